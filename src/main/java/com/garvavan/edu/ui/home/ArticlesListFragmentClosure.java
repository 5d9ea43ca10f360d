/*
 * Lets AspectJ around advice proceed into ArticlesListFragment.onCreateView. The constructor's
 * array holds the fragment, inflater, container and saved state at indices 0 to 3, and run ignores
 * its own argument.
 */
package com.garvavan.edu.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticlesListFragmentClosure extends AroundClosure {

    public ArticlesListFragmentClosure(Object[] contexts) {
        super(contexts);
    }

    @Override
    public Object run(Object[] object) {
        return ((ArticlesListFragment) this.state[0]).onCreateView((LayoutInflater) this.state[1],(ViewGroup) this.state[2],(Bundle) this.state[3]);
    }
}
