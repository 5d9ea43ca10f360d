/*
 * Runs phone-number plus SMS-code login. Two text watchers enable the SMS and login buttons only
 * for inputs that InputValidator accepts, and clicks pass the number, or the number and code, to
 * PhoneLoginPresenter. setSmsCountdown(true) starts a CountDownTimer that locks the SMS button and
 * records the send time in Storage. onResume reads that time back, so a countdown survives leaving
 * and returning to the screen. countingDown and countdownMillis are shared by the phone watcher,
 * the timer and onResume.
 */
package com.garvavan.edu.user.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.presenter.PhoneLoginPresenter;
import com.garvavan.edu.user.presenter.view.PhoneLoginView;
import com.garvavan.edu.user.util.InputValidator;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import javax.inject.Inject;

public class PhoneLoginFragment extends DaggerMvpFragment implements PhoneLoginView {

    @Inject
    PhoneLoginPresenter presenter;
    @Inject
    Storage dataHelper;
    private Resources resources;
    private EditText phoneInput;
    private TextView smsButton;
    private EditText codeInput;
    private TextView loginButton;
    /**
     * Length of the next countdown: normally 60000 ms, shortened by onResume to the time left, and
     * reset to 60000 when a countdown finishes.
     */
    private long countdownMillis = 60 * 1000;
    /**
     * Milliseconds since the stored send time, computed in onResume.
     */
    private long elapsedMillis = 0L;
    private CountDownTimer countDownTimer;
    /**
     * True while a countdown runs; the phone watcher checks it so typing cannot re-enable the SMS
     * button early.
     */
    private boolean countingDown;
    private LoadingDialog loadingDialog;
    /**
     * Holds the code last read by doLogin.
     */
    private String smsCode;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Sets the presenter's context to the host activity on every call before returning it.
     */
    protected PhoneLoginPresenter getPresenter() {
        presenter.setContext(activity);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent means layout parameters declared on the layout's root element
        // are not applied.
        return inflater.inflate(R.layout.fragment_phone_login, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        resources = getResources();
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView walkAround = (TextView) view.findViewById(R.id.tv_walk_around);
        phoneInput = (EditText) view.findViewById(R.id.edt_phone_num);
        smsButton = (TextView) view.findViewById(R.id.btn_sms_capture);
        codeInput = (EditText) view.findViewById(R.id.edt_sms_captcha);
        loginButton = (TextView) view.findViewById(R.id.btn_login);
        smsButton.setOnClickListener(v -> sendSmsCode());
        // Both the toolbar and the walk-around text close the host activity without logging in.
        toolbar.setOnClickListener(v -> getActivity().finish());
        loginButton.setOnClickListener(v -> doLogin());
        walkAround.setOnClickListener(v -> getActivity().finish());
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a valid number typed during a countdown still leaves the SMS button
                // disabled; once onFinish clears countingDown it re-enables the button itself.
                if (InputValidator.isPhoneNumber(s.toString()) && !countingDown) {
                    setSmsButtonEnabled(true);
                } else {
                    setSmsButtonEnabled(false);
                }
                updateLoginButton();
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
    }

    private void setSmsButtonEnabled(boolean enabled) {
        smsButton.setEnabled(enabled);
        // The enabled and disabled states use two different colours so the state shows on screen.
        smsButton.setTextColor(enabled ? resources.getColor(R.color.color_AA8133) : resources.getColor(R.color.color_AAAA8133));
    }

    /**
     * Both watchers call this, so the button follows the latest pair of inputs; either value being
     * invalid disables it.
     */
    private void updateLoginButton() {
        String phoneNum = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (InputValidator.isPhoneNumber(phoneNum) && InputValidator.isCode(code)) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(resources.getColor(R.color.white));
        } else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(resources.getColor(R.color.white_50));
        }
    }

    private void doLogin() {
        String phoneNum = phoneInput.getText().toString();
        smsCode = codeInput.getText().toString();
        // Checks again on click and names the invalid field; the phone number is checked first, so
        // with both invalid only its toast appears.
        if (!InputValidator.isPhoneNumber(phoneNum)) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_phone_number));
            return;
        }else if(!InputValidator.isCode(smsCode)){
            ToastUtils.getInstance().show(getString(R.string.invalidate_sms_code_number));
            return;
        }
        presenter.loginWithPhone(phoneNum, smsCode);
    }

    private void sendSmsCode() {
        String phoneNum = phoneInput.getText().toString();
        // An invalid number gets a toast and no request.
        if(InputValidator.isPhoneNumber(phoneNum)) {
            presenter.sendVerifyCode(phoneNum);
        }else{
            ToastUtils.getInstance().show(getString(R.string.invalidate_phone_number));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A zero means no send time is stored, and then nothing is restored.
        long lastTime = dataHelper.getLong(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.lastedSmsTimeKey, 0);
        if (lastTime != 0L) {
            elapsedMillis = System.currentTimeMillis() - lastTime;
            // Example: a send stored 20000 ms ago gives elapsed 20000, so the timer restarts for
            // 40000 ms; at 60000 ms or more the countdown is just marked over.
            if (elapsedMillis < 60 * 1000) {
                countdownMillis = 60 * 1000 - elapsedMillis;
                setSmsCountdown(true);
                // setSmsCountdown has just overwritten the stored time with now; writing lastTime
                // back keeps the window measured from the real send, so repeated resumes do not
                // stretch it.
                dataHelper.putLong(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.lastedSmsTimeKey, lastTime);
                countingDown = true;
            }else{
                countingDown = false;
            }
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {
        // Uses showLoading to show a fixed toast text.
        ToastUtils.getInstance().show("网络未连接，请检查您的网络设置");
    }

    @Override
    public void setSmsCountdown(boolean polled) {
        // A false argument does nothing.
        if (polled) {
            smsButton.setClickable(false);
            // Stores the start time that onResume uses to restore a countdown.
            dataHelper.putLong(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.lastedSmsTimeKey, System.currentTimeMillis());
            codeInput.requestFocus();
            // Cancels any earlier timer so only one timer updates the button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left; for example, 40000 ms until finish shows 40.
                    smsButton.setText(String.format(getString(R.string.sms_gap_time), millisUntilFinished / 1000));

                    // Setting the flag and disabling on each tick keeps the SMS button locked even
                    // if the phone watcher ran in between.
                    countingDown = true;
                    setSmsButtonEnabled(false);
                }

                @Override
                public void onFinish() {
                    smsButton.setText(R.string.sms_code_again);
                    smsButton.setClickable(true);
                    // Resets to the full minute so the next send gets a fresh 60-second countdown
                    // even after onResume shortened this one.
                    countdownMillis = 60 * 1000L;
                    countingDown = false;
                    setSmsButtonEnabled(true);
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onLoginResult(boolean success, String message) {
        // The message is toasted for both outcomes; only success sets result code 18 and closes
        // the host activity.
        ToastUtils.getInstance().show(message);
        if (success) {
            getActivity().setResult(18);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showProgress() {
        loadingDialog = LoadingDialog.show(getActivity(), getString(R.string.loading_login));
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that is actually showing, so early or repeated hideProgress
        // calls do nothing.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
