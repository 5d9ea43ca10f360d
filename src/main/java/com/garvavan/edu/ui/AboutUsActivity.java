/*
 * Shows the about screen from its layout and closes the activity when the toolbar's navigation
 * icon is tapped; it keeps no state and loads no data.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.garvavan.edu.R;
import com.garvavan.ui.component.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
