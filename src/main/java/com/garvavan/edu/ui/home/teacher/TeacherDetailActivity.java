/*
 * Shows a teacher's profile screen. onCreate reads the teacher number from the "teacherNo" extra,
 * shows a loading dialog and asks the presenter for the detail, and the presenter answers through
 * the view methods. The screen is one RecyclerView whose only content is an inflated header
 * holding the profile, three list sections and an empty view; pull-to-refresh repeats the request
 * with the same teacher number. showTeacherDetail fills the header, keeps the detail for click
 * handlers and toggles each section and the empty view. showEmpty instead swaps the refreshable
 * area for a separate empty layout.
 */
package com.garvavan.edu.ui.home.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.TeacherArticlesListAdapter;
import com.garvavan.edu.presenter.adapter.CourseListAdapter2;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.adapter.TeacherLiveListAdapter;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailView;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.dialog.LoadingDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.List;

public class TeacherDetailActivity extends DaggerMvpActivity implements TeacherDetailView {

  @Override
  protected BasePresenter createPresenter() {
    return providePresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_teacher_detail);
    // initViews needs the content view set above. It can run before the extras are read because
    // the refresh handler reads teacherNo only when a refresh begins.
    initViews();
    loadIntentExtras();
    showLoadingDialog();
    // The first request goes out after loadIntentExtras so that it carries the teacher number; a
    // missing extra leaves that number null.
    presenter.loadTeacherDetail(teacherNo);
  }

  protected TeacherDetailPresenter providePresenter() {
    return presenter;
  }

  TeacherDetailPresenter presenter;

  private void loadIntentExtras() {
    if (getIntent() != null) {
      teacherNo = getIntent().getStringExtra("teacherNo");
    }
  }

  private String teacherNo;
  /**
   * Set by showTeacherDetail. The article-count, intro and article-more handlers read it, so they
   * rely on a detail having been shown.
   */
  private TeacherDetailBean teacherDetail;

  private PtrFrameLayout ptrLayout;
  private RecyclerView recyclerView;
  private RecyclerView videoRecyclerView;
  private RecyclerView liveRecyclerView;
  private RecyclerView articleRecyclerView;

  private CourseListAdapter2 videoAdapter;
  private TeacherLiveListAdapter liveAdapter;
  private HeaderFooterAdapter articleAdapter;

  private LinearLayout courseViewGroup;
  private LinearLayout liveViewGroup;
  private LinearLayout articleViewGroup;
  private LinearLayout emptyViewGroup;
  private LinearLayout emptyLayout;

  private HeaderFooterAdapter headerAdapter;
  private View headerView;

  private ImageView backView;

  private SimpleDraweeView avatarView;
  private TextView nameView;
  private TextView shortIntroView;
  private TextView introductionView;
  private TextView courseCountView;
  private TextView studentCountView;
  private TextView articleCountView;

  private LinearLayout teacherIntroView;

  private TextView courseVideoText;
  private ImageView courseVideoIcon;
  private TextView courseMoreView;
  private TextView liveMoreView;
  private TextView articleMoreView;

  private LoadingDialog loadingDialog;

  private void initViews() {
    ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);
    // The refreshable area starts hidden. It is revealed by the first showTeacherDetail, or stays
    // hidden when showEmpty runs.
    ptrLayout.setVisibility(View.GONE);
    ptrLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Each pull repeats the same request with the teacher number read in onCreate, and
        // hideLoading then ends the refresh.
        presenter.loadTeacherDetail(teacherNo);
      }
    });

    recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

    // The header is inflated without attaching, so its views are reached through headerView, and
    // it enters the list only once the header adapter holds it.
    headerView = LayoutInflater.from(this).inflate(R.layout.layout_teacher_detail_header,
      recyclerView, false);

    // Because headerView is not attached yet, this lookup finds the activity layout's empty view,
    // not the header's view with the same id, which bindHeaderViews stores as emptyViewGroup.
    emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_view);
    emptyLayout.setVisibility(View.GONE);

    // setupHeaderAdapter uses both recyclerView and headerView, so it has to follow their setup.
    setupHeaderAdapter();
    bindHeaderViews();
  }

  private void bindHeaderViews(){
    backView = (ImageView) headerView.findViewById(R.id.iv_back);
    backView.setOnClickListener(v->finish());

    avatarView = (SimpleDraweeView) headerView.findViewById(R.id.iv_avatar);
    nameView = (TextView) headerView.findViewById(R.id.tv_name);
    shortIntroView = (TextView) headerView.findViewById(R.id.tv_short_intro);
    introductionView = (TextView) headerView.findViewById(R.id.tv_introduction);
    studentCountView = (TextView) headerView.findViewById(R.id.tv_student_count);

    courseCountView = (TextView) headerView.findViewById(R.id.tv_course_count);
    // This count row and the course "more" link both track the same hot-more event with the
    // teacher number and open the teacher's course list; here tracking comes first.
    headerView.findViewById(R.id.ll_course_count).setOnClickListener(v->{
          SensorsTracker
            .trackEvent(EventProperty.Teacher_TeacherHotMoreId.getSensorEvent(),
              SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_TeacherHotMoreId, teacherNo)));

          Navigator.openTeacherCourse(TeacherDetailActivity.this, teacherNo);
        });

    articleCountView = (TextView) headerView.findViewById(R.id.tv_article_count);
    headerView.findViewById(R.id.ll_article_count).setOnClickListener(v->{
        // Articles are opened by the detail's news author id, not by the teacher number.
        Navigator.openArticles(TeacherDetailActivity.this, teacherDetail.getNewsAuthorId());
    });

    teacherIntroView = (LinearLayout) headerView.findViewById(R.id.ll_teacher_intro);
    teacherIntroView.setOnClickListener(v->{
          Navigator.openTeacherIntroduce(TeacherDetailActivity.this, teacherDetail);
          SensorsTracker
            .trackEvent(EventProperty.Teacher_TeacherIntroduceMoreId.getSensorEvent(),
              SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_TeacherIntroduceMoreId, teacherNo)));
        });

    courseViewGroup = (LinearLayout) headerView.findViewById(R.id.ll_course_view);
    courseMoreView = (TextView) headerView.findViewById(R.id.tv_course_more);
    courseMoreView.setOnClickListener(v-> {
      Navigator.openTeacherCourse(TeacherDetailActivity.this, teacherNo);
      SensorsTracker
        .trackEvent(EventProperty.Teacher_TeacherHotMoreId.getSensorEvent(),
          SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_TeacherHotMoreId, teacherNo)));
    });
    courseVideoText = (TextView) headerView.findViewById(R.id.tv_course_video);
    courseVideoIcon = (ImageView) headerView.findViewById(R.id.iv_course_video);
    videoRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_video_list);
    videoRecyclerView.setLayoutManager(new LinearLayoutManager(this,
      LinearLayout.VERTICAL, false));
    videoAdapter = new CourseListAdapter2(this);
    videoAdapter.setListener(new CourseListAdapter2.OnCourseClickListener() {
      @Override
      public void onItemClick(CourseData data) {
        // The buy type is set to TeacherBuy before the tap is tracked and the course is opened.
        BuyState.setBuyType(BuyType.TeacherBuy);
        SensorsTracker
          .trackEvent(EventProperty.Teacher_HotLessonId.getSensorEvent(),
            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_HotTeacherId, data.getTeacherNo()),
              TrackProperty.of(EventProperty.Teacher_HotLessonId, data.getCourseNo()),
              TrackProperty.of(EventProperty.Teacher_HotLessonType, data.getCourseType())));
        Navigator.openCourse(TeacherDetailActivity.this, data);
      }
    });
    videoRecyclerView.setAdapter(videoAdapter);
    // One decoration instance is built here and is also added to the article list further down.
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
      0,
      DisplayUtils.dipToPx(this, 1),Color.parseColor("#E0E0E0"));
    itemDecoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(this, 14), 0});
    videoRecyclerView.addItemDecoration(itemDecoration);

    liveViewGroup = (LinearLayout) headerView.findViewById(R.id.ll_live_view);
    liveRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_live_list);
    // Live courses scroll horizontally, unlike the vertical video and article lists.
    liveRecyclerView.setLayoutManager(new LinearLayoutManager(this,
      LinearLayout.HORIZONTAL, false));
    liveAdapter = new TeacherLiveListAdapter(this);
    liveAdapter.setListener(new TeacherLiveListAdapter.OnLiveClickListener() {
      @Override
      public void onItemClick(CourseData data) {
        Navigator.openCourse(TeacherDetailActivity.this, data);
        SensorsTracker
          .trackEvent(EventProperty.Teacher_LiveId.getSensorEvent(),
            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_LiveTeacherId, data.getTeacherNo()),
              TrackProperty.of(EventProperty.Teacher_LiveId, data.getCourseNo()),
              TrackProperty.of(EventProperty.Teacher_LiveType, data.getCourseType())));
      }
    });
    liveRecyclerView.setAdapter(liveAdapter);
    liveMoreView = (TextView) headerView.findViewById(R.id.tv_live_more);
    liveMoreView.setOnClickListener(v->{
        // This link tracks an event without properties before opening the teacher's live list.
        SensorsTracker.trackWithoutProperties(SensorEvent.TeacherLiveMore);
        Navigator.openTeacherLive(TeacherDetailActivity.this, teacherNo);
      }
    );

    articleViewGroup = (LinearLayout) headerView.findViewById(R.id.ll_article_view);
    articleRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_article_list);
    articleRecyclerView.setLayoutManager(new LinearLayoutManager(this,
      LinearLayout.VERTICAL, false));
    articleAdapter = new TeacherArticlesListAdapter(this, new TeacherArticlesListAdapter.OnArticleClickListener(){

        @Override
        public void onItemClick(CourseData data) {
          // Taps on items without attributes do nothing. Otherwise the URL and data type are
          // tracked, then passed with the ref id and name to openByType.
          if(data.getAttributes()!=null){
            SensorsTracker.trackEvent(EventProperty.Teacher_NewsUrl.getSensorEvent(),
              SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_NewsUrl, data.getAttributes().getUrl()),
                TrackProperty.of(EventProperty.Teacher_NewsType, data.getAttributes().getDataType())));
            Navigator.openByType(TeacherDetailActivity.this, data.getAttributes().getDataType(), data.getRefId(),
              data.getAttributes().getUrl(), data.getName());
          }

        }
      });
    articleRecyclerView.setAdapter(articleAdapter);
    articleRecyclerView.addItemDecoration(itemDecoration);
    articleMoreView = (TextView) headerView.findViewById(R.id.tv_article_more);
    articleMoreView.setOnClickListener(view ->{
      Navigator.openArticles(TeacherDetailActivity.this, teacherDetail.getNewsAuthorId());
      SensorsTracker
        .trackEvent(EventProperty.Teacher_TeacherNewMoreId.getSensorEvent(),
          SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Teacher_TeacherNewMoreId, teacherNo)));
    });

    // This header copy of the empty view is toggled by showTeacherDetail and shows when all three
    // sections are hidden.
    emptyViewGroup = (LinearLayout) headerView.findViewById(R.id.ll_empty_view);
  }

  // The list only hosts the header view, so it has no item delegates.
  private void setupHeaderAdapter() {
    headerAdapter = new HeaderFooterAdapter<>(new DelegateManager<HomeData>() {
      @Override
      public List<ItemDelegate> createDelegates() {
        return Collections.emptyList();
      }

      @Override
      public int getItemViewType(HomeData data) {
        return data.getItemType();
      }
    });
    headerAdapter.setHeaderView(headerView);
    recyclerView.setAdapter(headerAdapter);
  }

  @Override
  public void hideLoading() {
    // Ends the pull-to-refresh indicator; the loading dialog is handled separately by showLoading.
    ptrLayout.refreshComplete();
  }

  @Override
  public void showTeacherDetail(TeacherDetailBean detail) {
    // Only the first delivered detail changes the visibility; later refreshes find the area
    // already visible.
    if(ptrLayout.getVisibility()==View.GONE) {
      ptrLayout.setVisibility(View.VISIBLE);
    }

    teacherDetail = detail;

    ImageLoader.loadImage(avatarView, detail.getHeadPhoto(), null);
    shortIntroView.setText(detail.getShortIntroduction());
    nameView.setText(detail.getName());
    introductionView.setText(detail.getIntroduction());
    // The counts map values are cast to CharSequence, so a value of any other type throws
    // ClassCastException here.
    studentCountView.setText((CharSequence) detail.getNewsCourseCount().get("studentCount"));
    articleCountView.setText((CharSequence) detail.getNewsCourseCount().get("newsCount"));
    courseCountView.setText((CharSequence) detail.getNewsCourseCount().get("courseCount"));

    // Each of the three sections follows the same rule: a null or empty list from the presenter
    // hides it, otherwise it is shown and its adapter gets the list. For example, two videos and
    // nothing else leave only the video section visible and the empty view hidden.
    List<CourseData> courseVideos = presenter.getVideoCourses();
    // 课程视频
    if(courseVideos==null || courseVideos.isEmpty()){
      courseViewGroup.setVisibility(View.GONE);
    }else{
      courseViewGroup.setVisibility(View.VISIBLE);
      videoAdapter.setItems(courseVideos);
    }

    // 直播
    List<CourseData> courseLives = presenter.getPackageCourses();
    if(courseLives==null || courseLives.isEmpty()){
      liveViewGroup.setVisibility(View.GONE);
    }else{
      liveViewGroup.setVisibility(View.VISIBLE);
      liveAdapter.setItems(courseLives);
    }

    // 文章
    List<CourseData> newsCrouses = presenter.getLiveCourses();
    if(newsCrouses==null || newsCrouses.isEmpty()){
      articleViewGroup.setVisibility(View.GONE);
    }else{
      articleViewGroup.setVisibility(View.VISIBLE);
      articleAdapter.setItems(newsCrouses);
    }

    // The empty view appears only when all three sections are hidden. It reads the visibilities
    // set just above, so these blocks must run in this order.
    if(courseViewGroup.getVisibility()==View.GONE &&
      liveViewGroup.getVisibility()==View.GONE &&
      articleViewGroup.getVisibility()==View.GONE){
      emptyViewGroup.setVisibility(View.VISIBLE);
    }else{
      emptyViewGroup.setVisibility(View.GONE);
    }
  }

  public void showLoadingDialog()
  {
    // Any LoadingDialog already showing is dismissed first so that only one is up, and the new one
    // is kept for showLoading to close.
    LoadingDialog.dismissCurrent();
    loadingDialog = LoadingDialog.showDialog(this, "加载中，请稍候");
  }

  @Override
  public void showLoading() {
    // The dialog is dismissed only when one was created and is still showing; a second call, or a
    // call before showLoadingDialog, does nothing.
    if(loadingDialog!=null && loadingDialog.getDialog()!=null && loadingDialog.getDialog().isShowing()){
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showEmpty() {
    // Hides the whole refreshable area, header included, and shows the activity-level empty layout
    // rather than the header's empty view.
    ptrLayout.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.VISIBLE);
  }
}
