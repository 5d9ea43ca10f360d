/*
 * Robolectric tests of the screens behind login, each starting after the demo user has logged in
 * through PhoneLoginActivity with the SMS code the test server recorded. The server comes from
 * StandInTest, whose @Before JUnit 4 runs before this class's own, so it is running when logIn
 * starts. Each test builds one screen, waits with AppSteps.waitFor until its list or views are
 * filled from the server, then taps and checks the visible text or the intent of the next screen.
 * The helpers filled, nextScreen and rowsWithCancel wait for a list, read the started screen's
 * class and count cancellable orders.
 */
package com.garvavan.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.ui.user.CouponsUsedByCourseActivity;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.edu.user.ui.PhoneLoginActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The "me" tab's screens behind login, on the stand-in server's data: coupons by status,
 * order history, watch history, the student centre and the help centre's FAQ.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UiTestApplication.class)
public class MeScreensTest extends StandInTest {

    /**
     * The login phone number, which is also the key the server's recorded SMS code is looked up
     * by.
     */
    private static final String PHONE = "13800000000";
    @Before
    public void setUp() throws Exception {
        logIn();
    }

    private static UserSession session() {
        // The session is the app component's core service, the same object the login screen fills,
        // so its token tells when login is done.
        return ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService();
    }

    /** The demo user logs in on the app's phone login screen with the code the server sent. */
    private void logIn() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num)).setText(PHONE);
        login.findViewById(R.id.btn_sms_capture).performClick();
        // The code request is asynchronous, so this polls until the server has recorded a code for
        // this number; that code is then typed as a user would.
        AppSteps.waitFor("sms code", () -> server.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.edt_sms_captcha)).setText(server.lastSmsCode(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        // Login counts as done only once the session holds user info with a token.
        AppSteps.waitFor("login", () -> session().getUserInfo() != null && session().getUserInfo().getToken() != null);
    }

    private static RecyclerView filled(Activity activity, View root) throws Exception {
        AppSteps.waitFor("list", () -> {
            RecyclerView list = root.findViewById(R.id.recyclerview);
            // Requiring attached children as well as adapter items means getChildAt(0) works for
            // the callers.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        return root.findViewById(R.id.recyclerview);
    }

    private static String nextScreen(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, so the assertion fails
        // with a message rather than a NullPointerException.
        assertNotNull("a screen was opened", next);
        return next.getComponent().getClassName();
    }

    /**
     * Counts only attached rows whose cancel button is visible, which marks an order that can
     * still be cancelled.
     */
    private static int rowsWithCancel(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View cancel = list.getChildAt(i).findViewById(R.id.tv_cancel);
            if (cancel != null && cancel.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void couponsByStatusOpenCoursesOrOrders() throws Exception {
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        // Three pager children means one page for each coupon status; child 0 is the unused tab
        // and child 1 the used tab.
        AppSteps.waitFor("tabs", () -> pager.getAdapter() != null && pager.getChildCount() == 3);

        // unused: the user's available coupons; "use" opens the courses of that coupon
        RecyclerView unused = filled(activity, pager.getChildAt(0));
        assertEquals("20 off the workshop", ((TextView) unused.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        unused.getChildAt(0).findViewById(R.id.btn_learn).performClick();
        Intent toCourses = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponsUsedByCourseActivity.class.getName(), toCourses.getComponent().getClassName());
        // The coupon's course number reaches the coupon-courses screen through the courseNo extra.
        assertEquals("C1000000002", toCourses.getStringExtra("courseNo"));

        // used: under the saved-money header, "view" opens the order history
        RecyclerView used = filled(activity, pager.getChildAt(1));
        // Child 0 of the used tab is the saved-money header, so the used coupon is the second
        // child.
        AppSteps.waitFor("used coupon", () -> used.getChildCount() > 1);
        used.getChildAt(1).findViewById(R.id.btn_learn).performClick();
        assertEquals(HistoryOrderActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aStatusWithNoCouponsShowsTheEmptyView() throws Exception {
        // A new user holds only the welcome coupons, none of them used.
        AppSteps.phone(server, "13900000001");
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        AppSteps.waitFor("tabs", () -> pager.getAdapter() != null && pager.getChildCount() == 3);
        ArrayList<View> shown = new ArrayList<>();
        AppSteps.waitFor("empty used tab", () -> {
            // findViewsWithText adds matches to the list, so it stays empty until the empty view's
            // text shows in the used tab.
            pager.getChildAt(1).findViewsWithText(shown, activity.getString(R.string.live_empty), View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }

    /** A course's screen, as a course card opens it. */
    private static CourseVideoActivity openCourse(String courseNo) {
        CourseData course = new CourseData();
        course.setCourseNo(courseNo);
        course.setSource("1");
        // The course travels as the parcelable course_info extra, as a course card sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class).putExtra("course_info", course);
        return Robolectric.buildActivity(CourseVideoActivity.class, intent).setup().get();
    }

    @Test
    public void anOrderPlacedOnACourseShowsUnpaidInOrdersAndCancels() throws Exception {
        // Buying the paid workshop: its course screen, Buy, and on to the adviser screen with the order page.
        CourseVideoActivity buying = openCourse("C1000000002");
        View buyBar = buying.findViewById(R.id.ll_course_buy);
        // The buy bar becomes visible only once the course has loaded, so the tap waits for it.
        AppSteps.waitFor("buy bar", () -> buyBar.getVisibility() == View.VISIBLE);
        buyBar.findViewById(R.id.btn_course_buy).performClick();
        // started checks that Buy opened BindAdviserActivity, which is where the order has been
        // placed.
        AppSteps.started(buying, BindAdviserActivity.class);

        // Orders lists that order alone, unpaid: it can be cancelled and is not marked paid.
        HistoryOrderActivity activity = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        RecyclerView list = filled(activity, activity.getWindow().getDecorView());
        // Exactly one item shows that the order just placed is the only one on the user's list.
        assertEquals(1, list.getAdapter().getItemCount());
        View order = list.getChildAt(0);
        assertEquals("Technical analysis workshop", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        // The cancelled label stays hidden while the order is unpaid.
        assertEquals(View.GONE, order.findViewById(R.id.already_canel).getVisibility());
        assertEquals(1, rowsWithCancel(list));
        order.findViewById(R.id.tv_cancel).performClick();
        AppSteps.waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel button disappearing is the sign that the server has accepted the
        // cancellation.
        AppSteps.waitFor("order cancelled", () -> rowsWithCancel(list) == 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The order stays on the list and now shows the cancelled label in place of the cancel
        // button.
        assertEquals("已取消", ((TextView) list.getChildAt(0).findViewById(R.id.already_canel)).getText().toString());
    }

    @Test
    public void watchHistoryOpensTheCourse() throws Exception {
        // Looking at a course while logged in puts it into the history.
        CourseVideoActivity watched = openCourse("C1000000001");
        // Opening the course while logged in has already recorded it in the history, so its screen
        // can be closed.
        watched.finish();

        HistoryViewActivity activity = Robolectric.buildActivity(HistoryViewActivity.class).setup().get();
        RecyclerView list = filled(activity, activity.getWindow().getDecorView());
        assertEquals("Stock basics in ten lessons", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
        // The history row reopens the course with the same course_info extra key that openCourse
        // uses.
        assertEquals("C1000000001", ((CourseData) next.getParcelableExtra("course_info")).getCourseNo());
    }

    @Test
    public void studentCentreShowsTheCardsWhoseButtonOrdersAndOpensTheWelfarePage() throws Exception {
        StudentCenterActivity activity = Robolectric.buildActivity(StudentCenterActivity.class).setup().get();
        View welfare = activity.findViewById(R.id.sdv_coupons);
        // Loading is over once the welfare view is visible and the status view is GONE.
        AppSteps.waitFor("cards", () -> welfare.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.status_view).getVisibility() == View.GONE);
        // The first card, its name and button on screen; a tap on the button starts an order.
        View cards = activity.findViewById(R.id.banner_view);
        // getGlobalVisibleRect returns true only when part of the first card's name is on screen.
        assertTrue(cards.findViewById(R.id.tv_name).getGlobalVisibleRect(new Rect()));
        AppSteps.tap(cards.findViewById(R.id.tv_buy));
        AppSteps.started(activity, BindAdviserActivity.class);
        welfare.performClick();
        Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The welfare URL must sit under the server's h5/welfare/ path and end with the logged-in
        // user's token.
        assertTrue(url, url.startsWith(server.url() + "h5/welfare/")
                && url.endsWith("token=" + session().getUserInfo().getToken()));
    }

    @Test
    public void faqOpensItsAnswerPage() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = filled(activity, activity.getWindow().getDecorView());
        // The first FAQ row is the server's first question.
        assertEquals("How do I log in with my phone?",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_left_text)).getText().toString());
        list.getChildAt(0).performClick();
        Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The answer page's URL must be built on the test server's URL.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith(server.url()));
    }
}
