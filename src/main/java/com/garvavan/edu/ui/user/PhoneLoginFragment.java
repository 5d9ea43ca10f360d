/*
 * Shows the phone login layout and nothing more. It creates a plain BasePresenter and adds no
 * behaviour once the view exists. onCreateView builds a join point and hands the FragmentAspectj
 * aspect a PhoneLoginOnCreateViewCall closure made from the packed arguments. createView inflates
 * the layout.
 */
package com.garvavan.edu.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneLoginFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> {

    /**
     * Static description of onCreateView, built once when the class loads.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    static {
        initStaticParts();
    }

    // Join point metadata used by the analytics aspect
    private static void initStaticParts() {
        Factory factory = new Factory("PhoneLoginFragment.java", PhoneLoginFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.user.PhoneLoginFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 27);
    }

    @Override
    protected BasePresenter<MvpView> createPresenter() {
        // Each call returns a new presenter with no setup.
        return new BasePresenter<>();
    }

    static final View createView(PhoneLoginFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Inflates with no parent and ignores container, so no layout_ attributes on the layout's
        // root are applied during inflation.
        return inflater.inflate(R.layout.fragment_phone_login, null, false);
    }

    // View creation runs through the analytics aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        try {
            // This fragment is both the executing object and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // Order: fragment, inflater, container, saved state, join point.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new PhoneLoginOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the base class work runs; no views are looked up.
        super.onViewCreated(view, savedInstanceState);

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }


}
