/*
 * Presenter-driven view: owns a lifecycle registry and exposes its ViewContext.
 */
package com.garvavan.arch.base;

import android.arch.lifecycle.LifecycleRegistryOwner;

/**
 * A view
 */

public interface MvpView extends LifecycleRegistryOwner {
    ViewContext getCtx();
}
