/*
 * Lets the user switch the profile gender between two mutually exclusive checked rows and sends
 * each change straight to EditGenderPresenter. The initial checks come from the gender stored in
 * UserSession. Every click on either row goes through toggleGender, which flips both rows and
 * calls the presenter at once, so there is no separate save step. showProgress and hideProgress
 * back the ProgressView callbacks with a loading dialog.
 */
package com.garvavan.edu.user.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ProgressView;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.data.UserTypes;
import com.garvavan.edu.user.presenter.EditGenderPresenter;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import javax.inject.Inject;

@Route(path = "compo_user")
public class EditGenderActivity extends DaggerMvpActivity<BasePresenter> implements ProgressView {

    @Inject
    UserSession userSession;
    @Inject
    EditGenderPresenter presenter;

    private AppCompatCheckedTextView maleCheckBox;
    private AppCompatCheckedTextView femaleCheckBox;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_gender);
        initViews();
    }

    /**
     * Preselects from the session gender; a value matching neither MALE nor FEMALE leaves both
     * rows unchecked until the first tap.
     */
    private void initViews() {
        int gender = userSession.getUserInfo().getGender();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        maleCheckBox = (AppCompatCheckedTextView) findViewById(R.id.ctv_male);
        femaleCheckBox = (AppCompatCheckedTextView) findViewById(R.id.ctv_female);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.gender));
        maleCheckBox.setChecked(gender == UserTypes.Gender.MALE.getType());
        femaleCheckBox.setChecked(gender == UserTypes.Gender.FEMALE.getType());
        // Both rows share one handler, so a tap on either row flips the selection rather than
        // choosing the tapped row.
        maleCheckBox.setOnClickListener(v -> toggleGender());
        femaleCheckBox.setOnClickListener(v -> toggleGender());
        maleCheckBox.setCheckMarkDrawable(R.drawable.text_view_check_style);
        femaleCheckBox.setCheckMarkDrawable(R.drawable.text_view_check_style);
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The female row is derived from the male row after it flips, which keeps exactly one row
     * checked. Example: with male checked at start, male becomes unchecked, female becomes checked
     * and 2 is sent; with neither checked at start, male becomes checked and 1 is sent.
     */
    public void toggleGender() {
        maleCheckBox.setChecked(!maleCheckBox.isChecked());
        femaleCheckBox.setChecked(!maleCheckBox.isChecked());
        presenter.updateGender(!maleCheckBox.isChecked() ? 2 : 1);

    }

    @Override
    public void showProgress() {
        loadingDialog = LoadingDialog.show(this, getString(R.string.loading_text));
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showProgress call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
