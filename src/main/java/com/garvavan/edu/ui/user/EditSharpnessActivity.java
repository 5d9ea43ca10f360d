/*
 * Lets the user pick the video playback clarity from three check items and stores the choice in
 * the injected Storage under user_setting and key_sharpness. At start it reads the stored code,
 * passing ORIGIN's code as the default to getInt, and checks the matching item. Each tap sets
 * sharpness, redraws all three checks from it and writes the new code straight away, with no
 * separate save step.
 */
package com.garvavan.edu.ui.user;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.data.VideoClarity;

import javax.inject.Inject;

public class EditSharpnessActivity extends DaggerMvpActivity<BasePresenter> {

    @Inject
    Storage settings;

    private AppCompatCheckedTextView superCheck;
    private AppCompatCheckedTextView highCheck;
    private AppCompatCheckedTextView normalCheck;
    /**
     * The single value all three checks are derived from in updateCheckState.
     */
    private VideoClarity.ClarityLevel sharpness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sharpness);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.tv_title);
        superCheck = findViewById(R.id.ctv_super);
        highCheck = findViewById(R.id.ctv_high);
        normalCheck = findViewById(R.id.ctv_normal);
        superCheck.setCheckMarkDrawable(R.drawable.text_view_check_style);
        highCheck.setCheckMarkDrawable(R.drawable.text_view_check_style);
        normalCheck.setCheckMarkDrawable(R.drawable.text_view_check_style);
        tvTitle.setText(getString(R.string.play_sharpness));
        // Only the toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener((v) -> finish());
        superCheck.setOnClickListener((v) -> updateCheck(v));
        highCheck.setOnClickListener((v) -> updateCheck(v));
        normalCheck.setOnClickListener((v) -> updateCheck(v));

        // Read after the views are bound, so updateCheckState can apply it at once.
        sharpness  = VideoClarity.ClarityLevel.fromCode(settings.getInt("user_setting", "key_sharpness", VideoClarity.ClarityLevel.ORIGIN.getCode()));
        updateCheckState();
    }

    private void updateCheckState() {
        // Exactly one item is checked when sharpness is one of these three levels; any other level
        // leaves all three unchecked.
        superCheck.setChecked(sharpness == VideoClarity.ClarityLevel.ORIGIN);
        highCheck.setChecked(sharpness == VideoClarity.ClarityLevel.HIGH);
        normalCheck.setChecked(sharpness == VideoClarity.ClarityLevel.NORMAL);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    public void updateCheck(View view) {
        // ctv_super maps to ORIGIN, ctv_high to HIGH and ctv_normal to NORMAL. An unmatched id
        // keeps the current level, which is still redrawn and saved.
        switch (view.getId()) {
            case R.id.ctv_super:
                sharpness = VideoClarity.ClarityLevel.ORIGIN;
                break;
            case R.id.ctv_high:
                sharpness = VideoClarity.ClarityLevel.HIGH;
                break;
            case R.id.ctv_normal:
                sharpness = VideoClarity.ClarityLevel.NORMAL;
                break;
        }
        updateCheckState();
        saveSharpness();
    }

    private void saveSharpness() {
        // Stores the level's code, the same form fromCode reads back on the next start.
        settings.putInt("user_setting", "key_sharpness", sharpness.getCode());
    }

}
