/*
 * Hosts PhoneLoginFragment, which holds the whole phone login screen, inside rl_container of a
 * shared layout.
 */
package com.garvavan.edu.user.ui;

import android.os.Bundle;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.user.R;

@Route(path = "compo_user")
public class PhoneLoginActivity extends DaggerMvpActivity<BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_container, new PhoneLoginFragment())
                .commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The activity does no presenter work itself; it returns a plain BasePresenter while the
        // fragment injects its own.
        return new BasePresenter();
    }
}
