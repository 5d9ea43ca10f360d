/*
 * Edits the user's nickname. The field is prefilled from UserSession, a hint view appears while
 * the field has text, and the save button sends any non-blank value to EditNickNamePresenter.
 * Blank input never reaches the presenter and gets a toast instead. NickNameView's finish() is
 * satisfied by Activity.finish(), so the presenter can close this screen through the view
 * interface.
 */
package com.garvavan.edu.user.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.presenter.EditNickNamePresenter;
import com.garvavan.edu.user.presenter.view.NickNameView;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import javax.inject.Inject;

@Route(path = "compo_user")
public class EditNickNameActivity extends DaggerMvpActivity implements NickNameView {

    @Inject
    UserSession userSession;
    @Inject
    EditNickNamePresenter presenter;

    private EditText nickNameInput;
    private TextView hintView;
    private LoadingDialog loadingDialog;

    /**
     * Hands the base class the injected presenter through getPresenter, the same instance
     * submitNickName calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        nickNameInput = (EditText) findViewById(R.id.et_nick_name);
        hintView = (TextView) findViewById(R.id.tv_hint);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvSave.setOnClickListener(v -> submitNickName());
        tvTitle.setText(getString(R.string.nick_name));
        UserInfo userInfo = userSession.getUserInfo();
        // Without session user info nothing is prefilled and the text watcher is never attached,
        // so the hint keeps its layout visibility.
        if (userInfo != null) {
            String nickName = userInfo.getNickname();
            if (!TextUtils.isEmpty(nickName)) {
                nickNameInput.setText(nickName);
                // Moves the cursor after the prefilled text so typing appends to it.
                nickNameInput.setSelection(nickNameInput.getText().length());
            }
            nickNameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    // Shows the hint for any text, even whitespace only, and hides it when the
                    // field is empty.
                    hintView.setVisibility(!TextUtils.isEmpty(input) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Being protected, a subclass can override it to change what createPresenter returns, while
     * submitNickName keeps using the field directly.
     */
    protected EditNickNamePresenter getPresenter() {
        return presenter;
    }

    private void submitNickName() {
        String nickName = nickNameInput.getText().toString();
        // Rejects empty and whitespace-only input: "   " trims to "" and shows the toast. A value
        // that passes is sent untrimmed, so " Ann " reaches the presenter with its spaces.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
            ToastUtils.getInstance().show(getString(R.string.illegal_nick_name));
        } else {
            presenter.updateNickName(nickName);
        }

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {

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
