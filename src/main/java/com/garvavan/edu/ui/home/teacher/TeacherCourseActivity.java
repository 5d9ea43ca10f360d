/*
 * Hosts a TeacherCourseListFragment under a toolbar. The teacher number is read from the launching
 * intent's "teacher_no" extra and passed on in the fragment's arguments under the same key.
 */
package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.ui.component.activity.BaseActivity;

public class TeacherCourseActivity extends BaseActivity {

  String teacherNo="";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_articles_featured);

    setupToolbar();
    // findViews must run before the bundle is filled, or the fragment gets the empty default
    // instead of the intent's teacher number; a missing extra makes it null.
    findViews();
    TeacherCourseListFragment fragment = new TeacherCourseListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("teacher_no", teacherNo);
    fragment.setArguments(bundle);
    // On recreation the fragment manager restores the earlier fragment, so the new one is added
    // only on a first create.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }
  }

  private void findViews() {
    if(getIntent()!=null){
      teacherNo = getIntent().getStringExtra("teacher_no");
    }
  }

  private void setupToolbar(){
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(v->{
        finish();
    });

    TextView titleView = (TextView) findViewById(R.id.tv_title);
    titleView.setText(getString(R.string.hot_course));
  }
}
