package com.garvavan.edu.common.analytics;

import static org.junit.Assert.assertTrue;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.ui.UiTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A click the category screen tracks reaches the analytics SDK with its event and property, as
 * SensorsTracker hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class)
public class TrackedClickTest extends StandInTest {

    private static boolean tracked(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorsDataAPI")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchClickOnCategoryTabIsTracked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        ShadowLooper.idleMainLooper();
        // The home tab has a search box of its own: take the category screen's.
        main.getSupportFragmentManager().findFragmentByTag("category").getView()
                .findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the search click is tracked with its source",
                tracked("track enter_search_page {\"enter_search_page_source\":\"class_home\"}"));
    }
}
