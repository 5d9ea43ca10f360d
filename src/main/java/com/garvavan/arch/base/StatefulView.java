/*
 * View that, beside its normal content, can switch to a loading or retry display.
 */
package com.garvavan.arch.base;

/**
 * 有多个状态的View，除了正常内容，还有loading，retry状态
 */

public interface StatefulView extends MvpView {

	void showRetry();

	void showLoading();

}
