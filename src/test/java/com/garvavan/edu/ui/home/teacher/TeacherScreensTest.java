package com.garvavan.edu.ui.home.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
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

/** A teacher's page, and from it the introduction and the teacher's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class, qualifiers = "w480dp-h2000dp")
public class TeacherScreensTest extends StandInTest {

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void teacherPageShowsHisCoursesAndLeadsToIntroAndCourseList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class)
                .putExtra("teacherNo", "T1000000004");
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        AppSteps.waitFor("teacher header", () -> {
            TextView name = detail.findViewById(R.id.tv_name);
            return name != null && "Lin Wei".contentEquals(name.getText());
        });
        AppSteps.waitFor("the teacher's videos", () -> {
            RecyclerView videos = detail.findViewById(R.id.rv_video_list);
            return videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0;
        });

        detail.findViewById(R.id.ll_teacher_intro).performClick();
        Intent toIntro = AppSteps.started(detail, TeacherIntroduceActivity.class);
        TeacherIntroduceActivity intro = Robolectric.buildActivity(TeacherIntroduceActivity.class, toIntro).setup().get();
        AppSteps.waitFor("introduction", () -> shows(intro.getWindow().getDecorView(), "Lin Wei teaches stock basics"));

        detail.findViewById(R.id.tv_course_more).performClick();
        Intent toCourses = AppSteps.started(detail, TeacherCourseActivity.class);
        assertEquals("T1000000004", toCourses.getStringExtra("teacher_no"));
        TeacherCourseActivity courses = Robolectric.buildActivity(TeacherCourseActivity.class, toCourses).setup().get();
        AppSteps.waitFor("the teacher's course list", () -> shows(courses.getWindow().getDecorView(), "Stock basics in ten lessons"));
    }

    /** The page of the teacher's live screen for one live type ("live" or "ggk"), once it is laid out. */
    private static View tab(TeacherLivePublicActivity screen, String type) {
        android.support.v4.app.Fragment tabs = screen.getSupportFragmentManager().findFragmentById(R.id.rl_container);
        for (android.support.v4.app.Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("live_type_key"))) {
                return page.getView();
            }
        }
        return null;
    }

    /** Opens the lives page of a teacher. */
    private static TeacherLivePublicActivity openLives(String teacherNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherLivePublicActivity.class)
                .putExtra("teacherNo", teacherNo);
        return Robolectric.buildActivity(TeacherLivePublicActivity.class, intent).setup().get();
    }

    @Test
    public void teacherLivesPageListsHisLivesAndHisOpenClasses() throws Exception {
        TeacherLivePublicActivity lives = openLives("T1000000004");
        // The live tab: his picture-text live now (the banner shows its 80 clicks), his two lives to come, no past open class.
        AppSteps.waitFor("the teacher's live now", () -> tab(lives, "live") != null && shows(tab(lives, "live"), "80"));
        // The picture-text live has a list image and no advertise image; the banner shows the list image.
        String banner = String.valueOf(((SimpleDraweeView) tab(lives, "live")
                .findViewById(R.id.sd_live_card)).getController());
        assertTrue(banner, banner.contains("/img/c7_list.png"));
        ArrayList<View> upcoming = new ArrayList<>();
        tab(lives, "live").findViewsWithText(upcoming, "Lin Wei", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, upcoming.size());
        assertFalse(shows(tab(lives, "live"), "Past open class"));
        // The open-class tab (kept alive beside it): his open class now (950 clicks) and his past one.
        AppSteps.waitFor("his open class now", () -> tab(lives, "ggk") != null && shows(tab(lives, "ggk"), "950"));
        AppSteps.waitFor("his past open class", () -> shows(tab(lives, "ggk"), "Past open class"));
    }

    @Test
    public void openClassTabOfATeacherWithoutOpenClassesShowsTheEmptyState() throws Exception {
        // Zhao Min has lives but no open class: the open-class tab gets an empty list.
        TeacherLivePublicActivity lives = openLives("T1000000006");
        String empty = lives.getString(R.string.live_empty);
        String serverError = lives.getString(R.string.live_server_error);
        AppSteps.waitFor("the open-class tab's state", () -> tab(lives, "ggk") != null
                && (shows(tab(lives, "ggk"), empty) || shows(tab(lives, "ggk"), serverError)));
        assertFalse(shows(tab(lives, "ggk"), serverError));
    }
}
