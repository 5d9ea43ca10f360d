package com.garvavan.arch.base;

/**
 * Marker for the context a view lives in (Activity, Fragment or View).
 */

public interface ViewContext {
}
