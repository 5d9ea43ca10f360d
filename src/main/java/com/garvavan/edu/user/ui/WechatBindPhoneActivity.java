/*
 * Screen that attaches a phone number using an image captcha and an SMS code, with every request
 * delegated to the injected presenter. initViews, run from onCreate, wires the listeners and
 * fetches the first captcha. showError loads an image path into the captcha view, and
 * setSubmitEnabled sets a result and closes the screen. sendSmsCode and the handler share the
 * countdown field, and onDestroy clears pending timer messages.
 */
package com.garvavan.edu.user.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.user.R;
import com.garvavan.edu.user.presenter.WechatBindPhonePresenter;
import com.garvavan.edu.user.presenter.view.UserInfoView;
import com.garvavan.edu.user.util.InputValidator;
import com.garvavan.image.ImageLoader;

@Route(path = "compo_user")
public class WechatBindPhoneActivity extends DaggerMvpActivity implements UserInfoView {

    private EditText phoneInput;
    private EditText imageCodeInput;
    private EditText smsCodeInput;
    private TextView smsButton;
    private SimpleDraweeView captchaImage;
    private Button bindButton;
    private Toolbar toolbar;
    private ImageView refreshButton;
    /**
     * Seconds left before the SMS button works again; 60 is both the start value and the value
     * restored when the timer ends.
     */
    int countdown = 60;

    WechatBindPhonePresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return getWechatPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind_phone);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dropping all queued ticks first keeps handleMessage from updating smsButton after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        phoneInput = (EditText) findViewById(R.id.edt_phone_num);
        imageCodeInput = (EditText) findViewById(R.id.et_img_num);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        smsCodeInput = (EditText) findViewById(R.id.edt_sms_captcha);
        smsButton = (TextView) findViewById(R.id.btn_sms_capture);
        captchaImage = (SimpleDraweeView) findViewById(R.id.sd_img_code);
        bindButton = (Button) findViewById(R.id.btn_bind);

        // The refresh icon and the captcha image itself both fetch a new captcha.
        refreshButton.setOnClickListener(v -> refreshCaptcha());
        smsButton.setOnClickListener(v -> sendSmsCode());
        captchaImage.setOnClickListener(v -> refreshCaptcha());
        bindButton.setOnClickListener(v -> bindPhone());

        // Closing through the toolbar reports the cancel result of setSubmitEnabled(false), which
        // already finishes the activity.
        toolbar.setNavigationOnClickListener((view) -> {
            setSubmitEnabled(false);
            finish();
        });

        // Each of the three watchers re-runs updateBindButton after every edit, so the bind button
        // follows the current text.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });

        imageCodeInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });

        smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });

        refreshCaptcha();
    }

    /**
     * Enables the button only when the phone passes isPhoneNumber, the SMS code passes isCode and
     * the image-captcha text, held in password, passes isPassword; otherwise it is disabled and
     * drawn with white_50.
     */
    private void updateBindButton() {
        String phone = phoneInput.getText().toString();
        String password = imageCodeInput.getText().toString();
        String code = smsCodeInput.getText().toString();
        if (InputValidator.isPhoneNumber(phone) && InputValidator.isCode(code) && InputValidator.isPassword(password)) {
            bindButton.setEnabled(true);
            bindButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            bindButton.setEnabled(false);
            bindButton.setTextColor(getResources().getColor(R.color.white_50));
        }
    }

    /**
     * Delegates entirely to the presenter's requestSmsCode and changes no view itself.
     */
    public void refreshCaptcha() {
        presenter.requestSmsCode();
    }

    /**
     * Loads the given path into captchaImage through ImageLoader; no text is shown to the user.
     */
    @Override public void showError(String path) {
        ImageLoader.loadImage(captchaImage, path, null);
    }

    /**
     * Both branches finish the activity; since RESULT_FIRST_USER is 1, true reports result 20 and
     * false reports 21.
     */
    @Override public void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            setResult(Activity.RESULT_FIRST_USER + 19);
            finish();
        } else {
            setResult(Activity.RESULT_FIRST_USER + 20);
            finish();
        }
    }

    // Counts the SMS resend delay down once per second, then re-enables the button
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Trace: sendSmsCode shows 60 and posts the first tick, ticks one to sixty take countdown
        // from 59 down to 0, and tick sixty-one finds 0 and restores 60, the label and
        // clickability, about 61 seconds after the press.
        @Override
        public void handleMessage(Message msg) {
            if (countdown != 0) {
                countdown--;
                smsButton.setText(String.format(getString(R.string.sms_gap_time), countdown));
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                countdown = 60;
                smsButton.setText(getString(R.string.get_verify_code));
                smsButton.setClickable(true);
            }

        }
    };

    /**
     * Checks the phone with isPhoneNumber but the image code only for emptiness, toasting the
     * first failure and sending nothing.
     */
    private void sendSmsCode() {
        String phone = phoneInput.getText().toString();
        String code = imageCodeInput.getText().toString();

        if (!InputValidator.isPhoneNumber(phone)) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_phone_number));
        } else if (code.isEmpty()) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_im_code_number));
        } else {
            smsButton.setText(String.format(getString(R.string.sms_gap_time), countdown));
            // Disabling clicks stops a second press from starting a parallel tick chain while one
            // runs.
            smsButton.setClickable(false);
            // The timer starts before the presenter call and does not depend on its outcome.
            handler.sendEmptyMessageDelayed(1, 1000);
            presenter.submitVerifyCode(phone, code);
        }

    }

    /**
     * Validates phone, image code and SMS code in that order, stopping at the first failure. Only
     * the phone and SMS code go to bindWechatPhone, and the presenter is given this activity just
     * before.
     */
    private void bindPhone() {
        String phone = phoneInput.getText().toString();
        String code = imageCodeInput.getText().toString();
        String smsCode = smsCodeInput.getText().toString();

        if (!InputValidator.isPhoneNumber(phone)) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_phone_number));
        } else if (code.isEmpty()) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_im_code_number));
        } else if (smsCode.isEmpty()) {
            ToastUtils.getInstance().show(getString(R.string.invalidate_sms_code_number));
        } else {
            presenter.setActivity(WechatBindPhoneActivity.this);
            presenter.bindWechatPhone(phone, smsCode);
        }
    }

    protected WechatBindPhonePresenter getWechatPresenter() {
        return presenter;
    }

    /**
     * The back key reports the cancel result and finishes, yet the event still goes on to the
     * superclass handler.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setSubmitEnabled(false);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
