/*
 * Shows a countdown to a course's start inside a host view group, together with a booking button.
 * The layout is inflated into the parent on the first bind. bind also stores the course, so the
 * button can post it on the default EventBus for the activity to handle. bind chooses between a
 * day/hour summary and a running CountDownView depending on how far away the start is.
 */
package com.garvavan.edu.ui.opencourse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.event.Event;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenter;
import com.garvavan.edu.widge.CountDownView;
import com.garvavan.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class OpenCourseCountdownPanel {
    private View previewView;
    private ViewGroup parent;
    private TextView titleView;
    private CountDownView countDownView;
    private TextView orderButton;
    private TextView dayCountView;
    private TextView hourCountView;
    LinearLayout dayAndHourLayout;
    SimpleDraweeView countImage;
    OpenCourseStatusPresenter presenter;
    private CourseData courseData;
  public OpenCourseCountdownPanel(ViewGroup paramViewGroup, OpenCourseStatusPresenter paramOpenCourseStatusPresenter)
  {
    this.parent = paramViewGroup;
    this.presenter = paramOpenCourseStatusPresenter;

  }

  /**
   * Inflates at most once, guarded by previewView being null. Views are looked up on the parent,
   * so these ids must be unique within it. Returns the preview container that bind makes visible.
   */
  private View ensureViews()
  {
    if (this.previewView == null) {
      LayoutInflater.from(this.parent.getContext()).inflate(R.layout.layout_opencourse_countdown, this.parent, true);
      this.titleView = ((TextView)this.parent.findViewById(R.id.tv_title));
      this.previewView = this.parent.findViewById(R.id.rv_preview);
      this.countDownView = ((CountDownView)this.parent.findViewById(R.id.count_down_view));
      this.orderButton = ((TextView)this.parent.findViewById(R.id.btn_order));
      this.orderButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View paramView)
        {
          OpenCourseCountdownPanel.this.postBespeakEvent();
        }
      });
     this.dayAndHourLayout = ((LinearLayout)this.parent.findViewById(R.id.day_and_hour));
      this.dayCountView = ((TextView)parent.findViewById(R.id.day_count));
      this.hourCountView = ((TextView)parent.findViewById(R.id.hour_count));
      this.countImage = ((SimpleDraweeView)parent.findViewById(R.id.count_image));
     }
    return this.previewView;
  }

  public void postBespeakEvent(){
    // Posts a STATE_THIRD event carrying the last bound course; before any bind it carries null.
    EventBus.getDefault().post(new Event<CourseData>(Event.STATE_THIRD,this.courseData));
  }

  public void bind(CourseData paramCourseData)
  {
    this.courseData = paramCourseData;
    // Must come first, because the views below exist only after ensureViews has run.
    ensureViews().setVisibility(View.VISIBLE);
    if(paramCourseData.getAttributes() != null){
      ImageLoader.loadImage(this.countImage,paramCourseData.getAttributes().getAdvertiseImage(),null);
    }
    // Zero or less means not booked and shows the gold-text booking style; otherwise the grey
    // booked style is shown.
    if(paramCourseData.getIsBespeak() <=0){
      orderButton.setText("立即预约");
      this.orderButton.setBackgroundResource(R.drawable.btn_order_big);
      this.orderButton.setTextColor(parent.getContext().getResources().getColor(R.color.color_61450E));
    }else{
      orderButton.setText("已预约");
      this.orderButton.setBackgroundResource(R.drawable.btn_has_order);
      this.orderButton.setTextColor(parent.getContext().getResources().getColor(R.color.color_bababa));
    }
    // The gap is the course's start time minus its own current-time field, not the device clock.
    // When DateUtils judges it to be at least two days, the static day/hour view replaces the live
    // countdown.
    if(DateUtils.isAtLeastTwoDaysOld(paramCourseData.getStartTime() - paramCourseData.getCurrentTime())){
      this.dayAndHourLayout.setVisibility(View.VISIBLE);
      this.countDownView.setVisibility(View.INVISIBLE);
      // The formatted value is split on ':' into a day part and an hour part, shown with day and
      // hour suffixes.
      String[] nums = DateUtils.formatDaysAndHours(paramCourseData.getStartTime() - paramCourseData.getCurrentTime()).split(":");
      this.dayCountView.setText(String.format("%s天",nums[0]));
      this.hourCountView.setText(String.format("%s小时",nums[1]));
    }else{
      this.dayAndHourLayout.setVisibility(View.INVISIBLE);
      this.countDownView.setVisibility(View.VISIBLE);
      this.countDownView.start(paramCourseData.getStartTime() - paramCourseData.getCurrentTime());
    }
    // The title reads as the time left until the broadcast on the start date, formatted as month
    // and day.
    this.titleView.setText("距" + DateUtils.formatMillis(paramCourseData.getStartTime(),"MM月dd日") + "开播还有");
  }

  public void hidePreview()
  {
    if (this.previewView != null)
      this.previewView.setVisibility(View.GONE);
  }
}
