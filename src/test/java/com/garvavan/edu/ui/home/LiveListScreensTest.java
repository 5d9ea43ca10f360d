package com.garvavan.edu.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.ui.UiTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The home tab's lists of lives: the experience area and picture-text lives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class, qualifiers = "w480dp-h2000dp")
public class LiveListScreensTest extends StandInTest {

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Waits until the screen shows every text: a live course, an upcoming one (by its teacher), a past one. */
    private static void waitForAll(Activity screen, String... texts) throws Exception {
        for (String text : texts) {
            AppSteps.waitFor(text, () -> shows(screen, text));
        }
    }

    @Test
    public void experienceAreaListsLiveUpcomingAndPastLives() throws Exception {
        ExpAreaActivity area = Robolectric.buildActivity(ExpAreaActivity.class).setup().get();
        // The banner comes first; the courses are below it.
        AppSteps.waitFor("experience courses", () -> area.getRecyclerView().getAdapter().getItemCount() > 3);
        area.getRecyclerView().scrollToPosition(area.getRecyclerView().getAdapter().getItemCount() - 1);
        waitForAll(area, "Experience live: first steps", "Lin Wei", "Past experience live");
    }

    @Test
    public void pictureTextLivesListLiveUpcomingAndPast() throws Exception {
        GTLiveActivity lives = Robolectric.buildActivity(GTLiveActivity.class).setup().get();
        waitForAll(lives, "Morning market notes", "Chen Jie", "Past picture-text live");
    }

    @Test
    public void pastOpenClassRowShowsItsCourseName() throws Exception {
        // the past open classes, as the open courses' "more" opens them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryCourseActivity.class).putExtra("code", "edu_app_gkk");
        HistoryCourseActivity past = Robolectric.buildActivity(HistoryCourseActivity.class, intent).setup().get();
        AppSteps.waitFor("past open classes", () -> past.getRecyclerView().getChildCount() > 0);
        View row = past.getRecyclerView().getChildAt(0);
        org.junit.Assert.assertEquals("Open class: last week's market",
                ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pastLivesOfATeacherListHisPastOpenClasses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryCourseActivity.class)
                .putExtra("teacherNo", "T1000000004").putExtra("code", "edu_app_gkk");
        HistoryCourseActivity past = Robolectric.buildActivity(HistoryCourseActivity.class, intent).setup().get();
        waitForAll(past, "Past open class");
        // Only that teacher's past open classes: not another teacher's past live, nor his current ones.
        org.junit.Assert.assertFalse(shows(past, "Past experience live"));
        org.junit.Assert.assertFalse(shows(past, "Free live open class"));
    }
}
