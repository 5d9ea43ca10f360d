package com.garvavan.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.course.CourseSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.EduServer;

/**
 * The search and category screens as MainActivity opens them, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = UiTestApplication.class)
public class HomeScreensTest {

    private EduServer server;

    @Before
    public void setUp() throws Exception {
        server = new EduServer().start().pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("edu.server");
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Advancing the clock lets layout passes and posted delays run as they would on a device.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Test
    public void searchShowsGroupedResultsAndRefusesEmptyKeyword() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search_key);

        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_list_view).getVisibility());

        input.setText("Stock");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search results", () -> {
            RecyclerView list = search.findViewById(R.id.recyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = search.findViewById(R.id.recyclerview);
        ShadowLooper.idleMainLooper();
        boolean courseGroup = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_list_title);
            if (title != null && title.getVisibility() == View.VISIBLE && "课程".contentEquals(title.getText())) {
                courseGroup = true;
            }
        }
        assertTrue("the course group has its title", courseGroup);
    }

    private static RecyclerView categoryList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return pager == null || pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recyclerview);
    }

    @Test
    public void categoryFilterNarrowsTheList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        waitFor("category list", () -> {
            RecyclerView list = categoryList(main);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        int all = categoryList(main).getAdapter().getItemCount();

        main.findViewById(R.id.ll_sort_condition).performClick();
        android.widget.PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        java.util.ArrayList<View> beginner = new java.util.ArrayList<>();
        popup.getContentView().findViewsWithText(beginner, "Beginner", View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the filter popup offers the server's labels", beginner.isEmpty());
        beginner.get(0).performClick();
        waitFor("filtered list", () -> categoryList(main).getAdapter().getItemCount() < all);
    }
}
