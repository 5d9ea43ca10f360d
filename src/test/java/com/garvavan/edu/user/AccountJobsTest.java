/*
 * Runs each account job end to end: the tests build real activities with Robolectric, click their
 * views and poll with waitUntil while the app talks to the server, whose lastSmsCode and
 * captchaText supply the codes a user would receive. Results are checked in three places: the
 * result code and finishing state of the activity, the live session in the app component, and a
 * session rebuilt from storage by a new CompoModule, which is what a restart would load. WeChat
 * login goes through the ShareSDK Wechat platform, whose account is removed after each test.
 * Helpers at the end read private presenter fields by reflection and press dialog buttons by
 * fragment tag.
 */
package com.garvavan.edu.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.basecompo.CompoModule;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.UiTestApplication;
import com.garvavan.edu.ui.SettingActivity;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.user.data.impl.UserRepository;
import com.garvavan.edu.user.ui.EditNickNameActivity;
import com.garvavan.edu.user.ui.PhoneLoginActivity;
import com.garvavan.edu.user.ui.UserInfoActivity;
import com.garvavan.edu.user.ui.WechatBindPhoneActivity;
import com.google.gson.Gson;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs against the stand-in server: phone login, WeChat login with phone binding,
 * nickname editing, logout and the expired-login prompt, started through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class)
public class AccountJobsTest extends StandInTest {

    /** The seeded user of the stand-in server: a VIP, so the me tab shows the nickname. */
    private static final String SEEDED_PHONE = "13800000000";

    @After
    public void tearDown() {
        // The sign-in stand-in keeps its account for the process, as the SDK does; start each test signed out.
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
    }

    @Test
    public void phoneLoginSavesTheSessionAndReturnsToLoginSelect() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        select.findViewById(com.garvavan.edu.R.id.tv_login_by_phone).performClick();
        // The phone login is started for a result, so the test takes its intent from the shadow's
        // queue and builds the screen from it.
        ShadowActivity.IntentForResult forLogin = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(PhoneLoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());

        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, forLogin.intent).setup().get();
        String phone = "13912345678";
        type(login, R.id.edt_phone_num, phone);
        login.findViewById(R.id.btn_sms_capture).performClick();
        // The code comes from the server's record for this number.
        waitUntil("the SMS code is sent", () -> server.lastSmsCode(phone) != null);

        type(login, R.id.edt_sms_captcha, server.lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("login finishes", login::isFinishing);

        // The result code set on the login screen is checked, then handed to the select screen
        // below.
        assertEquals(18, shadowOf(login).getResultCode());
        assertEquals(phone, liveSession().getUserInfo().getPhone());
        assertEquals("kept in storage for the next start", phone, storedSession().getUserInfo().getPhone());

        // receiveResult delivers the result to the select screen as if the login screen had
        // returned, and the select screen must finish on code 18.
        shadowOf(select).receiveResult(forLogin.intent, 18, null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void smsCountdownContinuesWhenTheLoginScreenIsOpenedAgain() {
        String phone = "13912340000";
        PhoneLoginActivity first = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(first, R.id.edt_phone_num, phone);
        TextView firstButton = first.findViewById(R.id.btn_sms_capture);
        firstButton.performClick();
        // The countdown label is digits, a space and s, for example 59 s.
        waitUntil("the SMS code is sent and the countdown runs",
                () -> server.lastSmsCode(phone) != null && firstButton.getText().toString().matches("\\d+ s"));
        // The first screen finishes mid-countdown; the next screen must show the same countdown,
        // so its state outlives the activity.
        first.finish();

        PhoneLoginActivity again = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        TextView smsButton = again.findViewById(R.id.btn_sms_capture);
        // Idling lets the new screen bring its label up to date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(smsButton.getText().toString(), smsButton.getText().toString().matches("\\d+ s"));
        // A different valid number is typed to show that the button stays disabled while counting.
        type(again, R.id.edt_phone_num, "13912340001");
        assertFalse("a valid number does not free the button mid-countdown", smsButton.isEnabled());
    }

    @Test
    public void wrongOrEmptySmsCodeIsRefused() {
        String phone = "13912349999";
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(login, R.id.edt_phone_num, phone);
        login.findViewById(R.id.btn_sms_capture).performClick();
        waitUntil("the SMS code is sent", () -> server.lastSmsCode(phone) != null);

        View loginButton = login.findViewById(R.id.btn_login);
        assertFalse("no code, no login", loginButton.isEnabled());
        // performClick calls the listener even on a disabled view, so the handler's empty-code
        // check runs and shows its toast.
        loginButton.performClick();
        assertEquals(login.getString(R.string.invalidate_sms_code_number), ShadowToast.getTextOfLatestToast());

        String code = server.lastSmsCode(phone);
        // Only the first digit changes: a leading 1 becomes 2, any other becomes 1, so 123456
        // gives 223456 and 654321 gives 154321, and the wrong code always differs.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        type(login, R.id.edt_sms_captcha, wrong);
        loginButton.performClick();
        waitUntil("the server refuses the code", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused code leaves nobody signed in.
        assertNull(liveSession().getUserInfo());
    }

    @Test
    public void newWechatUserBindsAPhoneAndIsLoggedIn() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        ShadowActivity.IntentForResult forBind = wechatLoginOfANewUser(select);
        assertEquals(WechatBindPhoneActivity.class.getName(), forBind.intent.getComponent().getClassName());
        // The binding screen must be started with request code 33.
        assertEquals(33, forBind.requestCode);

        WechatBindPhoneActivity bind = Robolectric.buildActivity(WechatBindPhoneActivity.class, forBind.intent).setup().get();
        String phone = "13712345678";
        submitBinding(bind, phone);
        waitUntil("binding finishes", bind::isFinishing);
        assertEquals(20, shadowOf(bind).getResultCode());

        // Handing code 20 back makes the select screen redo the WeChat login.
        shadowOf(select).receiveResult(forBind.intent, 20, null);
        waitUntil("the WeChat login is redone and succeeds", select::isFinishing);
        // The live session and the stored one both carry the newly bound phone.
        assertEquals(phone, liveSession().getUserInfo().getPhone());
        assertEquals(phone, storedSession().getUserInfo().getPhone());
    }

    @Test
    public void aPhoneBoundToAnotherWechatIsTakenOverAfterConfirming() {
        String phone = "13712340000";
        LoginSelectActivity first = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        WechatBindPhoneActivity firstBind = Robolectric.buildActivity(WechatBindPhoneActivity.class,
                wechatLoginOfANewUser(first).intent).setup().get();
        submitBinding(firstBind, phone);
        waitUntil("the first WeChat account binds the phone", firstBind::isFinishing);
        // Removing the first WeChat account makes the next WeChat login count as a new user.
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);

        LoginSelectActivity second = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        WechatBindPhoneActivity bind = Robolectric.buildActivity(WechatBindPhoneActivity.class,
                wechatLoginOfANewUser(second).intent).setup().get();
        // Kept before binding, so the takeover can be shown to keep this second account rather
        // than the first.
        String secondUnionid = liveSession().getUserInfo().getUnionid();
        submitBinding(bind, phone);
        // Any AlertDialog shown last satisfies the wait; the screen must not finish before it is
        // confirmed.
        waitUntil("the server answers -2113 and the app asks", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(bind.isFinishing());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the takeover finishes", bind::isFinishing);
        assertEquals(20, shadowOf(bind).getResultCode());
        assertEquals(phone, liveSession().getUserInfo().getPhone());
        // The taken-over phone now belongs to the second account's unionid.
        assertEquals(secondUnionid, liveSession().getUserInfo().getUnionid());
    }

    @Test
    public void leavingThePhoneBindingLogsTheWechatUserOut() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        ShadowActivity.IntentForResult forBind = wechatLoginOfANewUser(select);
        WechatBindPhoneActivity bind = Robolectric.buildActivity(WechatBindPhoneActivity.class, forBind.intent).setup().get();

        // Back is sent straight to onKeyDown, which sets result 21; the select screen then gets
        // that code.
        bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(21, shadowOf(bind).getResultCode());
        shadowOf(select).receiveResult(forBind.intent, 21, null);

        assertNull(liveSession().getUserInfo());
        // With the WeChat authorization gone, the next WeChat login authorizes again.
        assertFalse("the next attempt authorizes WeChat again", ShareSDK.getPlatform(Wechat.NAME).isAuthValid());
        assertFalse(select.isFinishing());
    }

    @Test
    public void nicknameChangeShowsInProfileAndMeTab() {
        // loginAs signs in without going through the login screens.
        loginAs(SEEDED_PHONE);
        ActivityController<UserInfoActivity> profileController = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity profile = profileController.get();
        profile.findViewById(R.id.sl_nick_name).performClick();
        Intent toEdit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditNickNameActivity.class.getName(), toEdit.getComponent().getClassName());

        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, toEdit).setup().get();
        type(edit, R.id.et_nick_name, "Renamed");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the nickname is saved", edit::isFinishing);

        // Pausing and resuming the profile lets its resume path show the saved nickname.
        profileController.pause().resume();
        assertEquals("Renamed", rightText(profile.findViewById(R.id.sl_nick_name)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the me tab; idling lets it show the nickname of the session.
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = main.findViewById(com.garvavan.edu.R.id.tv_nickname);
        assertEquals("Renamed", nickname.getText().toString());
    }

    @Test
    public void logoutFromSettingsClearsTheSession() {
        loginAs(SEEDED_PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.garvavan.edu.R.id.btn_login_out).performClick();
        // The logout button opens a dialog fragment tagged logOutConfirmDialog; idling lets it
        // show before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(settings, "logOutConfirmDialog");
        waitUntil("logout finishes", settings::isFinishing);

        assertNull(liveSession().getUserInfo());
        // The session rebuilt from storage is empty too, so a restart would stay signed out.
        assertNull("nothing left for the next start", storedSession().getUserInfo());
    }

    @Test
    public void afterAVipLogsOutTheMeTabHidesTheCrown() {
        loginAs(SEEDED_PHONE);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The later check reads this same view object, so the tab must update it on resume.
        View crown = main.findViewById(com.garvavan.edu.R.id.iv_avater_king);
        assertEquals("the VIP wears the crown", View.VISIBLE, crown.getVisibility());

        // The main screen is only paused during logout, so its resume must hide the crown based on
        // the cleared session.
        mainController.pause();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.garvavan.edu.R.id.btn_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(settings, "logOutConfirmDialog");
        waitUntil("logout finishes", settings::isFinishing);

        mainController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the signed-out visitor has no crown", View.GONE, crown.getVisibility());
    }

    @Test
    public void expiredTokenAsksToLogInAgain() {
        // Only phone, token and userType are set; the token is one the server never issued.
        UserInfo stale = new Gson().fromJson("{\"phone\":\"" + SEEDED_PHONE + "\",\"token\":\"stale-token\",\"userType\":3}", UserInfo.class);
        liveSession().saveUserInfo(stale);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Picking a birthday and confirming sends a profile update with the stale token, and its
        // refusal must bring up LoginDialog.
        profile.findViewById(R.id.sl_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive(profile, "timePickerDialog");
        waitUntil("the login-expired prompt shows",
                () -> profile.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);

        clickPositive(profile, "LoginDialog");
        // Confirming LoginDialog starts LoginSelectActivity for a result.
        ShadowActivity.IntentForResult toLogin = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull(toLogin);
        assertEquals(LoginSelectActivity.class.getName(), toLogin.intent.getComponent().getClassName());
    }

    // ---- helpers ----

    /** Signs a new WeChat account in from the login screen and returns the screen it is sent to. */
    private static ShadowActivity.IntentForResult wechatLoginOfANewUser(LoginSelectActivity select) {
        select.findViewById(com.garvavan.edu.R.id.rl_login_by_wechat).performClick();
        // The wait uses peek so the intent stays queued for the get below.
        waitUntil("the new WeChat user is sent to bind a phone",
                () -> shadowOf(select).peekNextStartedActivityForResult() != null);
        return shadowOf(select).getNextStartedActivityForResult();
    }

    /** Fills the binding form with the server's image captcha and SMS code, then binds. */
    private void submitBinding(WechatBindPhoneActivity bind, String phone) {
        // The captcha token is kept in the presenter's private smsToken field, which the server
        // turns into captcha text.
        Object presenter = field(bind, "presenter");
        // Polled because the captcha arrives some time after the screen starts.
        waitUntil("the image captcha is issued", () -> field(presenter, "smsToken") != null);
        type(bind, R.id.edt_phone_num, phone);
        type(bind, R.id.et_img_num, server.captchaText((String) field(presenter, "smsToken")));
        bind.findViewById(R.id.btn_sms_capture).performClick();
        waitUntil("the SMS code is sent", () -> server.lastSmsCode(phone) != null);
        type(bind, R.id.edt_sms_captcha, server.lastSmsCode(phone));
        bind.findViewById(R.id.btn_bind).performClick();
    }

    /** Logs this phone in through the app's own repository and keeps the session, as a login does. */
    private void loginAs(String phone) {
        // A new repository sends the same SMS and login requests as the screens; blockingFirst
        // waits for each reply.
        UserRepository repository = new UserRepository();
        repository.sendSms(phone, 3000, "login").blockingFirst();
        UserInfo user = repository.loginBySms(phone, server.lastSmsCode(phone), 3000, "", "").blockingFirst().getData();
        // Saving into the live session signs the app in for every screen built afterwards.
        liveSession().saveUserInfo(user);
    }

    private static UserSession liveSession() {
        // The session held by the application's component, as the running app sees it.
        return ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService();
    }

    /** The session as the next start of the app restores it from storage. */
    private static UserSession storedSession() {
        // A new module reads storage again, independent of the session already in memory.
        CompoModule module = new CompoModule(RuntimeEnvironment.getApplication());
        return module.createAccountCore(module.createStorage());
    }

    private static void type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        // setText fires text watchers, so the screen reacts as if the text were typed.
        input.setText(text);
    }

    private static String rightText(View settingItem) {
        // tv_right_text comes from the R of the com.garvavan.ui library, not the app's.
        return ((TextView) settingItem.findViewById(com.garvavan.ui.R.id.tv_right_text)).getText().toString();
    }

    private static void clickPositive(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        android.app.Dialog shown = dialog.getDialog();
        // The dialog may be a platform or a support AlertDialog; the two types are unrelated, so
        // each is cast separately.
        if (shown instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling runs the work the click posted, such as the dialog's follow-up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField finds only fields declared on the runtime class itself, not
            // inherited ones.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails with its cause and
            // callers need no checked exception.
            throw new AssertionError(e);
        }
    }
}
