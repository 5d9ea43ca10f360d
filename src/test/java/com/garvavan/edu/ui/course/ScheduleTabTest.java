/*
 * Drives the course tab of MainActivity under Robolectric against the test server. Bookings are
 * seeded over HTTP before the activity starts. Helpers then walk nested fragment managers from the
 * course host to the my-courses pager, its visible list fragment and that fragment's RecyclerView,
 * and find rows by their text. Each helper returns null until its piece is laid out, so the tests
 * poll them through AppSteps.waitFor instead of asserting at once. One test moves a learning
 * course to the finished tab and cancels a booking; the other picks a day in the calendar and
 * books a trailer.
 */
package com.garvavan.edu.ui.course;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.ui.UiTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The schedule tab: "my courses" (learning, booked and finished lists, marking finished, cancelling a booking) and the course calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class, qualifiers = "w480dp-h2000dp")
public class ScheduleTabTest extends StandInTest {

    /**
     * Rows are found by these titles, and findViewsWithText matches any text that contains them,
     * ignoring case, so they must appear in the course data the server returns.
     */
    private static final String LEARNING = "Stock basics in ten lessons";
    private static final String BOOKED = "Open class: fund basics";

    /**
     * Posts the form to the server's base URL plus the path, then closes the response unread; only
     * the change on the server matters to the tests.
     */
    private void post(String path, FormBody form) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form).build()).execute().close();
    }

    /** The row of a list showing the text, or null. */
    private static View row(RecyclerView list, String text) {
        // The null check in the loop condition makes a list that is not laid out yet yield null
        // instead of throwing, so waitFor conditions can call this again and again.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // Only attached children are searched, so a row that is scrolled away or not bound yet
            // is not found.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Fragment myCourses(MainActivity main) {
        // Looks for the course host among the top-level fragments, then for the my-courses tab
        // among its children; requiring a view skips a tab that exists but is not created yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Coursefragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MyCourseTabFragment && c.getView() != null) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** The my-courses tab on screen. */
    private static CourseListFragment shownTab(MainActivity main) {
        // Throws if my-courses is not there yet, so callers wait for myCourses first.
        Fragment tabs = myCourses(main);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // The pager keeps pages beside the current one alive with views, so the user-visible
            // hint is what picks the page on screen.
            if (f instanceof CourseListFragment && f.getUserVisibleHint() && f.getView() != null) {
                return (CourseListFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView shownList(MainActivity main) {
        CourseListFragment tab = shownTab(main);
        return tab == null ? null : tab.getView().findViewById(R.id.recyclerview);
    }

    /** Shows a tab, pulling it to refresh when asked (a tab loads by itself only the first time it shows). */
    private static void showTab(MainActivity main, int tab, String text, boolean present, boolean pull) throws Exception {
        ((ViewPager) myCourses(main).getView().findViewById(R.id.vp)).setCurrentItem(tab);
        // The pull happens after the pager switched, because autoRefresh goes to the tab found on
        // screen; waiting first keeps shownTab from returning null.
        if (pull) {
            AppSteps.waitFor("tab " + tab, () -> shownTab(main) != null);
            shownTab(main).getRefreshLayout().autoRefresh();
        }
        // With present false the wait ends once the row is gone; for example, showTab(main, 0,
        // LEARNING, false, false) returns when no row on tab 0 contains that title.
        AppSteps.waitFor((present ? "" : "no ") + text + " on tab " + tab,
                () -> (row(shownList(main), text) != null) == present);
    }

    @Test
    public void finishedCourseMovesToFinishedTabAndCancelledBookingLeaves() throws Exception {
        // The token of the signed-in user books both courses directly on the server before any
        // screen exists, so the lists get them on their first load.
        UserInfo user = AppSteps.phone(server, "13800000000");
        post("api/course/1/education/android/" + user.getToken() + "/studying/course/appoint",
                new FormBody.Builder().add("courseNo", "C1000000001").build());
        // This booking sends the token in the form body; the one above puts it in the path.
        post("api/course/1/education/android/trailer/course/appoint",
                new FormBody.Builder().add("token", user.getToken()).add("courseNo", "C1000000011").build());

        // The activity is built only after seeding, so the lists of tab 2 load the booked courses.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        AppSteps.waitFor("my courses", () -> myCourses(main) != null && shownList(main) != null);
        showTab(main, 0, LEARNING, true, false);

        // Long press, then "finished" in the popup.
        row(shownList(main), LEARNING).performLongClick();
        // The long press opens a PopupWindow, and the application shadow keeps the latest one so
        // its content can be clicked.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.tv_course_learned).performClick();
        AppSteps.waitFor("learning list without it", () -> row(shownList(main), LEARNING) == null);
        // Tab 2 is pulled to refresh, since a tab that already loaded would keep its old list.
        showTab(main, 2, LEARNING, true, true);

        showTab(main, 1, BOOKED, true, false);
        // Cancelling is a click on the row's own cancel view; no confirmation step is expected
        // before the row leaves.
        row(shownList(main), BOOKED).findViewById(R.id.tv_cancel_appoint).performClick();
        AppSteps.waitFor("booking cancelled", () -> row(shownList(main), BOOKED) == null);
    }

    private static Fragment calendar(MainActivity main) {
        // The calendar is a sibling of the my-courses tab, so the search starts from the parent of
        // myCourses.
        Fragment tabs = myCourses(main).getParentFragment();
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof CourseAnnounceTabFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void calendarShowsTheChosenDaysTrailersAndBooksOne() throws Exception {
        AppSteps.phone(server, "13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        AppSteps.waitFor("my courses", () -> myCourses(main) != null);
        ((ViewPager) myCourses(main).getParentFragment().getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        AppSteps.waitFor("calendar", () -> calendar(main) != null);
        // Both lists are looked up once, and the same view objects are polled while the calendar
        // loads.
        RecyclerView days = calendar(main).getView().findViewById(R.id.calendar_date_list);
        RecyclerView trailers = calendar(main).getView().findViewById(R.id.recyclerview);
        // The seed's only trailer of today starts as the server starts, so it is on the day the test runs.
        AppSteps.waitFor("today's trailer", () -> row(trailers, "Fund picks of the week") != null && days.getChildCount() == 7);

        // The second date in the strip is clicked; the wait asks both that the BOOKED trailer
        // appears and that today's one is gone, so a list that was not reloaded cannot pass.
        days.getChildAt(1).performClick();
        AppSteps.waitFor("tomorrow's trailers", () -> row(trailers, BOOKED) != null
                && row(trailers, "Fund picks of the week") == null);
        row(trailers, BOOKED).findViewById(R.id.tv_course_appoint).performClick();
        // Booking success is read from the latest toast.
        AppSteps.waitFor("booked", () -> "Booked".equals(ShadowToast.getTextOfLatestToast()));
    }
}
