/*
 * Screen contract for binding an adviser: it shows a looked-up adviser and the bind outcome, and
 * inherits the progress calls.
 */
package com.garvavan.edu.presenter.other;

import com.garvavan.arch.base.ProgressView;
import com.garvavan.edu.data.bean.AdviserBean;

public interface BindAdviserView extends ProgressView {
    void showAdviser(AdviserBean adviser);

    void showBindResult(boolean successFlag);
}
