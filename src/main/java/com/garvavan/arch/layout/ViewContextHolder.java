/*
 * Supplies a ViewContext and a LifecycleRegistry for a plain View. It uses an explicitly set
 * ViewContext, or else looks them up on the view's Context.
 */
package com.garvavan.arch.layout;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.content.Context;
import android.view.View;

import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.base.ViewContext;

public class ViewContextHolder implements MvpView{

    private ViewContext ctx;

    public View view;

    public ViewContextHolder(View view){
        this.view=view;
    }

    @Override
    public ViewContext getCtx() {
        // The lookup is lazy and cached once it succeeds. If the Context is not a ViewContext,
        // this returns null and tries again on the next call.
        if (ctx==null){
            Context context = view.getContext();
            if (context instanceof ViewContext){
                ctx=(ViewContext) context;
            }
        }
        return ctx;
    }

    public void setCtx(ViewContext ctx) {
        // Setting null makes getCtx fall back to the view's Context again.
        this.ctx = ctx;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        // Tries the set ctx first, then the view's Context. Callers must handle null when neither
        // is a LifecycleRegistryOwner.
        if (ctx instanceof  LifecycleRegistryOwner){
            return ((LifecycleRegistryOwner)ctx).getLifecycle();
        }else{
            // Reads the ctx field, not getCtx(), so the result is the same whether or not getCtx
            // has cached the Context yet.
            Context context = view.getContext();
            if (context instanceof LifecycleRegistryOwner){
                return ((LifecycleRegistryOwner)context).getLifecycle();
            }
        }
        return null;
    }
}
