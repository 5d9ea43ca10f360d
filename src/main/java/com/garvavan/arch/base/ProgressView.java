/*
 * Stateful view that can also show and hide a progress indicator.
 */
package com.garvavan.arch.base;

/**
 * 有进度条的View
 */
public interface ProgressView extends StatefulView{

	void showProgress();

	void hideProgress();
	
}
