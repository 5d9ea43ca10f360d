package com.garvavan.edu.ui.home.teacher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.host.ShadowApplicationInfo;
import com.garvavan.edu.host.ShadowDexFile;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.UiTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.EduServer;

/** A teacher's page, and from it the introduction and the teacher's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UiTestApplication.class, qualifiers = "w480dp-h2000dp",
        shadows = {ShadowDexFile.class, ShadowApplicationInfo.class})
public class TeacherScreensTest {

    private EduServer server;

    @Before
    public void setUp() throws Exception {
        server = new EduServer().start().pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("edu.server");
        // The next test's app starts ARouter again on its own context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static Intent started(android.app.Activity from, Class<?> screen) {
        Intent next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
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
        Intent toIntro = started(detail, TeacherIntroduceActivity.class);
        TeacherIntroduceActivity intro = Robolectric.buildActivity(TeacherIntroduceActivity.class, toIntro).setup().get();
        AppSteps.waitFor("introduction", () -> shows(intro.getWindow().getDecorView(), "Lin Wei teaches stock basics"));

        detail.findViewById(R.id.tv_course_more).performClick();
        Intent toCourses = started(detail, TeacherCourseActivity.class);
        assertEquals("T1000000004", toCourses.getStringExtra("teacher_no"));
        TeacherCourseActivity courses = Robolectric.buildActivity(TeacherCourseActivity.class, toCourses).setup().get();
        AppSteps.waitFor("the teacher's course list", () -> shows(courses.getWindow().getDecorView(), "Stock basics in ten lessons"));
    }
}
