/*
 * Declares the view contract a presenter uses to close the nickname editor.
 */
package com.garvavan.edu.user.presenter.view;

import com.garvavan.arch.base.ProgressView;

public interface NickNameView extends ProgressView {
    void finish();
}
