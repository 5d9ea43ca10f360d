/*
 * Shows the coupons list inside a titled screen whose toolbar back icon closes it.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.order.CouponsFragment;
import com.garvavan.ui.component.activity.BaseActivity;

public class CouponsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_with_title);
        findViews();
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new CouponsFragment()).commit();
        }
    }

    private void findViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.discount_coupons));
    }
}
