/*
 * Header layout for open courses that hosts a banner image, a vertically scrolling barrage list
 * and a countdown panel, and acts as the status view its presenter drives. Every constructor
 * inflates the children. initContent injects the presenter and session from the application's view
 * component. setCourseData forwards course data to the presenter. The status callbacks either hide
 * the panel or bind it, and the banner helper is hidden in both cases.
 */
package com.garvavan.edu.ui.opencourse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.layout.DaggerMvpRelativeLayout;
import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.R;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenter;
import com.garvavan.edu.presenter.home.OpenCourseStatusView;
import com.garvavan.edu.widge.VerticalScrolledListView;

import java.util.List;

public class OpenCourseHeaderView extends DaggerMvpRelativeLayout implements OpenCourseStatusView
{
  private SimpleDraweeView bannerView;
  private OpenCourseBanner openCourseBanner;
  private OpenCourseCountdownPanel countdownPanel;
  private VerticalScrolledListView barrageList;
  OpenCourseStatusPresenter presenter;
  UserSession repository;
  private CourseData courseData;
  private String roomId;
  @SuppressLint({"HandlerLeak"})

  public String getRoomId()
  {
    return this.roomId;
  }

  public void setRoomId(String paramString)
  {
    this.roomId = paramString;
  }

  public OpenCourseHeaderView(Context paramContext)
  {
    super(paramContext);
    initViews();
  }

  public OpenCourseHeaderView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews();
  }

  public OpenCourseHeaderView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initViews();
  }

  private void initViews()
  {
    // Attaches the layout to this view; the helpers below get this view as their parent, so the
    // countdown panel later inflates into it too.
    View localView = LayoutInflater.from(getContext()).inflate(R.layout.open_course_banner, this, true);
    this.bannerView = ((SimpleDraweeView)localView.findViewById(R.id.draweeview_banner));
    this.barrageList = ((VerticalScrolledListView)localView.findViewById(R.id.ve));
    this.openCourseBanner = new OpenCourseBanner(this);
    this.countdownPanel = new OpenCourseCountdownPanel(this, this.presenter);
  }

  @Override
  protected BasePresenter createPresenter()
  {
    // Returns the injected field, which stays null until initContent has run.
    return getPresenter();
  }

  /**
   * Injection goes through the context's application, so this view must sit in an Activity whose
   * application is InvestEduApplication; otherwise the casts throw.
   */
  @Override
  protected void initContent()
  {
    ((InvestEduApplication)((Activity)getContext()).getApplication()).getEduComponent().viewComponent().inject(this);
  }

  public OpenCourseStatusPresenter getPresenter()
  {
    return this.presenter;
  }

  @Override
  public void showEmptyStatus()
  {
    this.openCourseBanner.hide();
    this.countdownPanel.hidePreview();
  }

  @Override
  public void showCourseStatus(CourseData paramCourseData)
  {
    // Binding first makes the panel inflate its layout on the first non-empty status.
    this.countdownPanel.bind(paramCourseData);
    this.openCourseBanner.hide();
  }

  public void setScrolledListViewData(List<BarrageBean> paramList)
  {
    this.barrageList.setData(paramList);
  }

  public void setCourseData(CourseData paramCourseData)
  {
    this.courseData = paramCourseData;
    // Passes the course straight to the presenter, which must already have been injected through
    // initContent.
    this.presenter.setCourseData(paramCourseData);
  }
}
