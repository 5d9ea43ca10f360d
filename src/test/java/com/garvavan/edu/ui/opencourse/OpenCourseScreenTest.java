/*
 * Opens OpenCourseActivity against the test server and finds rows by text among the RecyclerView's
 * attached children. open() waits until the row of the upcoming free class appears, so each test
 * starts from a loaded list. One test books that class as a phone user and checks the button label
 * and the toast. The other signs in by WeChat without a phone and expects the phone-binding
 * screen.
 */
package com.garvavan.edu.ui.opencourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.ui.UiTestApplication;
import com.garvavan.edu.user.ui.WechatBindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The open-course list (live, upcoming, past) and booking a seat from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class, qualifiers = "w480dp-h2000dp")
public class OpenCourseScreenTest extends StandInTest {

    /** The upcoming free open class's row shows its teacher. */
    private static final String FUND_BASICS = "Chen Jie";

    /** The row showing the given text, once the list has it. */
    static View row(RecyclerView list, String text) {
        // A null list throws here; only attached children are searched, so an off-screen row is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static OpenCourseActivity open() throws Exception {
        OpenCourseActivity activity = Robolectric.buildActivity(OpenCourseActivity.class).setup().get();
        AppSteps.waitFor("open courses", () -> row(activity.getRecyclerView(), FUND_BASICS) != null);
        return activity;
    }

    @Test
    public void listMergesLiveUpcomingAndPastAndBooksASeat() throws Exception {
        // Booking needs a user with a phone, so the phone login comes before the screen opens.
        AppSteps.phone(server, "13800000000");
        OpenCourseActivity activity = open();
        RecyclerView list = activity.getRecyclerView();
        assertNotNull("the live open class", row(list, "Open class: market today"));
        assertNotNull("the past open classes", row(list, "Past open class"));

        Button book = row(list, FUND_BASICS).findViewById(R.id.btn_order);
        // The label before booking; the wait below looks the row up again each time, because the
        // list may bind a different view after the change.
        assertEquals("预约", book.getText().toString());
        book.performClick();
        AppSteps.waitFor("booked", () -> {
            View booked = row(activity.getRecyclerView(), FUND_BASICS);
            return booked != null && "已预约".contentEquals(((Button) booked.findViewById(R.id.btn_order)).getText());
        });
        // The toast text confirms the server accepted the booking.
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingWithoutAPhoneLeadsToPhoneBinding() throws Exception {
        // A WeChat login with no bound phone.
        AppSteps.wechat("wx-union-1");
        OpenCourseActivity activity = open();
        row(activity.getRecyclerView(), FUND_BASICS).findViewById(R.id.btn_order).performClick();
        AppSteps.started(activity, WechatBindPhoneActivity.class);
    }
}
