/*
 * Robolectric test of the VIP try area: it waits for the server's teacher blocks to fill the list,
 * lays the list out at a fixed size so its rows exist as children, then checks the first teacher's
 * name and that tapping the teacher's intro image opens TeacherDetailActivity.
 */
package com.garvavan.edu.ui;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.ui.home.teacher.TeacherDetailActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * VIP try area: teacher blocks with their courses from the server; a teacher opens TeacherDetail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UiTestApplication.class)
public class VIPTryAreaTest extends StandInTest {

    @Test
    public void teacherBlocksShowAndOpenTheTeacher() throws Exception {
        VIPTryAreaActivity activity = Robolectric.buildActivity(VIPTryAreaActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil("the teacher blocks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 1080 by 5000 px so that it attaches child
        // rows for getChildAt(0) to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View block = list.getChildAt(0);
        TextView teacher = block.findViewById(R.id.tv_teacher);
        assertTrue(teacher.getText().length() > 0);
        // The intro image inside the block is what opens the teacher's screen.
        block.findViewById(R.id.iv_techer_intro).performClick();
        assertEquals(TeacherDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
