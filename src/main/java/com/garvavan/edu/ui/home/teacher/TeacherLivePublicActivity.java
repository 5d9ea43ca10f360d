/*
 * Hosts a TeacherLiveTabFragment in the common container layout and passes the teacherNo intent
 * extra on as the fragment's teacherNo argument.
 */
package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;

import com.garvavan.edu.R;
import com.garvavan.ui.component.activity.BaseActivity;

public class TeacherLivePublicActivity extends BaseActivity {
    private String teacherNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        if (this.getIntent() != null) {
            teacherNo = this.getIntent().getStringExtra("teacherNo");
        }
        com.garvavan.edu.ui.home.teacher.TeacherLiveTabFragment fragment = new com.garvavan.edu.ui.home.teacher.TeacherLiveTabFragment();
        Bundle args = new Bundle();
        args.putString("teacherNo", teacherNo);
        fragment.setArguments(args);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, fragment).commit();
        }
    }
}
