/*
 * Shows a teacher's avatar, name, short introduction and full introduction from the
 * TeacherDetailBean parcel passed under "teacher_detail_key". Nothing is fetched, and the injected
 * presenter is only returned from createPresenter. onCreate sets the content view, reads the
 * extra, sets up the toolbar, binds the views and fills them, in that order.
 */
package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.presenter.home.teacher.TeacherIntroducePresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherIntroduceView;
import com.garvavan.image.ImageLoader;

public class TeacherIntroduceActivity extends DaggerMvpActivity implements TeacherIntroduceView {

  @Override
  protected BasePresenter createPresenter() {
    return providePresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_teacher_introduce);
    // The extra must be read before populateViews, and the views bound after setContentView.
    // Without the extra, teacherDetail stays null and populateViews fails on its first getter.
    loadIntentExtras();
    setupToolbar();
    bindViews();
    populateViews();
  }

  protected TeacherIntroducePresenter providePresenter() {
    return presenter;
  }

  TeacherIntroducePresenter presenter;


  private TeacherDetailBean teacherDetail;

  private SimpleDraweeView avatarView;
  private TextView nameView;
  private TextView shortIntroView;
  private TextView introView;

  private void loadIntentExtras() {
    if(getIntent()!=null){
      teacherDetail = getIntent().getParcelableExtra(
        "teacher_detail_key");
    }
  }

  private void setupToolbar(){
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    // The toolbar's navigation button only closes this screen.
    toolbar.setNavigationOnClickListener(v->finish());
    TextView titleView = (TextView) findViewById(R.id.tv_title);
    titleView.setText(getString(R.string.teacher_intro_title));
  }

  private void bindViews(){
    avatarView = (SimpleDraweeView) findViewById(R.id.iv_avatar);
    nameView = (TextView) findViewById(R.id.tv_name);
    shortIntroView = (TextView) findViewById(R.id.tv_short_intro);
    introView = (TextView) findViewById(R.id.tv_introduction);
  }

  private void populateViews(){
    ImageLoader.loadImage(avatarView, teacherDetail.getHeadPhoto(), null);
    nameView.setText(teacherDetail.getName());
    shortIntroView.setText(teacherDetail.getShortIntroduction());
    introView.setText(teacherDetail.getIntroduction());
  }
}
