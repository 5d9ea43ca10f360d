/*
 * Builds the home list header: a paging banner, a vertical barrage list, one open-lesson card,
 * three recommended-course cards, a tab row and a search hint. The constructor inflates the layout
 * and creates the card binders. The presenter then pushes data in through the HomeHeaderView
 * callbacks, each of which binds views and sets click handlers that open a screen and record an
 * analytics event. Barrages reload through refreshHandler: hideLoading and showError start a
 * one-minute loop on message 0, showEmpty stops it, and detaching from the window pauses it until
 * the view is attached again.
 */
package com.garvavan.edu.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.layout.DaggerMvpRelativeLayout;
import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseTypes;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.home.HomeHeaderPresenter;
import com.garvavan.edu.presenter.home.HomeHeaderView;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.edu.widge.BannerHolder;
import com.garvavan.edu.widge.VerticalScrolledListView;
import com.garvavan.image.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import static com.garvavan.edu.common.analytics.BuyType.JXClass;
import static com.garvavan.edu.common.analytics.TrackProperty.of;
import static com.garvavan.edu.common.analytics.EventProperty.Home_BannerId;
import static com.garvavan.edu.common.analytics.EventProperty.Home_BannerLink;
import static com.garvavan.edu.common.analytics.EventProperty.Home_JXBanner;
import static com.garvavan.edu.common.analytics.EventProperty.Home_JXTitle;
import static com.garvavan.edu.common.analytics.EventProperty.Home_LessonType;

public class HomeListHeaderView extends DaggerMvpRelativeLayout implements HomeHeaderView {
    private ConvenientBanner<NewsBean> bannerView;
    private VerticalScrolledListView scrolledListView;
    /**
     * Binds the first course passed to setCourseList when that course is an open class.
     */
    private OpenLessonViewBinder openLessonBinder;
    /**
     * Three slots filled in initView, one per child of the lesson row; setCourseList binds into
     * every slot its list reaches.
     */
    private RecCourseViewBinder[] lessonBinders;
    // getInLive() value of a course that is live right now
    private int liveStatusValue = 1;

    private TextView searchTextView;

    /**
     * Set by the inject call in initContent. These injected fields carry no initializer, because a
     * field initializer runs after the super constructor returns and would overwrite any value
     * injected during it.
     */
    @Inject UserSession coreServices;
    @Inject Storage keyValueStore;
    private String roomId;



    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected presenter, so it is null if asked for before initContent has
        // injected this view.
        return getHeaderPresenter();
    }

    @Inject HomeHeaderPresenter presenter;

    public HomeListHeaderView(Context context) {
        super(context);
        // Runs after the field initializers, so refreshHandler and tabClickListener already exist
        // when initView wires the tabs. keyValueStore must be injected by then too, since initView
        // reads the search hint from it.
        initView(context);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_header, this, true);
        bannerView = (ConvenientBanner) findViewById(R.id.bannerview);
        scrolledListView = (VerticalScrolledListView) findViewById(R.id.ve);
        LinearLayout llLesson = (LinearLayout) findViewById(R.id.ll_less);
        View openLesson = findViewById(R.id.rl_rec_open_course);
        openLessonBinder = new OpenLessonViewBinder(openLesson);
        lessonBinders = new RecCourseViewBinder[3];
        // The lesson row must have no more than three children, or writing past the array's end
        // throws.
        for (int i = 0; i < llLesson.getChildCount(); i++) {
            RecCourseViewBinder courseViewBinder = new RecCourseViewBinder(llLesson.getChildAt(i));
            lessonBinders[i] = courseViewBinder;
        }
        ViewGroup tabbar = (ViewGroup) findViewById(R.id.lesson_tabbar);
        // Every child of the tab row shares tabClickListener, which tells them apart by view id.
        for (int i = 0; i < tabbar.getChildCount(); i++) {
            tabbar.getChildAt(i).setOnClickListener(tabClickListener);
        }

        searchTextView=(TextView) findViewById(R.id.tv_head_search);
        // Shows the hint stored under key_search_tool_tips, or the search_tips string resource
        // when none is stored.
        searchTextView.setText(keyValueStore.getString("key_search_tool_tips", getResources().getString(R.string.search_tips)));

    }

    @Override
    public void hideLoading() {

        // Starts the barrage loop at once: refreshHandler loads barrages now and then every 60000
        // ms.
        refreshHandler.sendEmptyMessage(0);
    }

    @Override
    public void setBannerList(List<NewsBean> dataList) {
        // Pages are built by BannerHolder, and the click listener below indexes the same list, so
        // a click position maps straight to a NewsBean.
        bannerView.setPages(() -> new BannerHolder(), dataList);
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                NewsBean newsBean=dataList.get(position);
                // Records the banner's id and its attribute url before opening the news item with
                // this view's context.
                SensorsTracker.trackEvent(Home_BannerId.getSensorEvent(), SensorsTracker.buildProperties(
                        of(Home_BannerId, newsBean.id),
                        of(Home_BannerLink,newsBean.attribute.url)));

                Navigator.openNews(newsBean, getContext());

            }
        });
        // Only a single page stops auto-turning; any other size, zero included, turns pages every
        // 2500 ms.
        if (dataList.size() == 1) {
            bannerView.stopTurning();
        } else {
            bannerView.startTurning(2500);
        }
    }

    @Override
    public void setCourseList(List<CourseData> dataList) {
        // A null or empty list returns without touching either card, so both keep their previous
        // binding.
        if (dataList != null) {
            int size = dataList.size();
            if (size > 0) {
                // an open class at the head of the list goes to the open-lesson card
                boolean crowdFunding = dataList.get(0).isOpenClass();
                // When the head of the list is not an open class, the open-lesson card is left
                // showing what it showed before.
                if (crowdFunding) {
                    CourseData course = dataList.get(0);
                    openLessonBinder.bind(course);
                }
                // Without an open class, slots past the end of the list keep their old binding.
                // With one, items shift by one: from a list of 3, items 1 and 2 fill slots 0 and
                // 1, and slot 2 keeps its old binding.
                for (int i = 0; i < lessonBinders.length; i++) {
                    if (!crowdFunding) {
                        if (i < size) {
                            lessonBinders[i].bind(dataList.get(i));
                        }
                    } else {
                        // size - 1 counts the courses after the open class; with a list of 1 the
                        // loop binds nothing.
                        if (i < size - 1){
                            lessonBinders[i].bind(dataList.get(i + 1));
                        }
                    }
                }
            }
        }
    }

    // reloads the barrages once a minute while message 0 is pending
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 0 acts here; showEmpty and showError also post and remove messages
            // by pollingState, which is 0 or 1.
            if (msg.what == 0) {
                presenter.loadBarrages();
                // Reposting from inside the handler keeps the loop going; removing the pending
                // message 0 is the only way to end it.
                refreshHandler.sendEmptyMessageDelayed(0, 60000);

            }
        }
    };

    // true while the minute loop is held because the view is off the window
    private boolean barragePollingPaused;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a loop paused by onDetachedFromWindow, and reloads at once instead of
        // waiting out the rest of the minute. For example, if the view was detached 20 s into a
        // wait, it reloads on reattach and then every 60 s.
        if (barragePollingPaused) {
            barragePollingPaused = false;
            refreshHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A loop is running only while message 0 is queued; if none is queued, nothing is marked
        // paused and reattaching starts nothing.
        if (refreshHandler.hasMessages(0)) {
            barragePollingPaused = true;
            refreshHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Injects this view through the application's view component. getContext() must be an Activity
     * whose application is InvestEduApplication, or the casts throw ClassCastException.
     */
    @Override
    protected void initContent() {

        ((InvestEduApplication) ((Activity) getContext()).getApplication()).getEduComponent().viewComponent().inject(this);
    }


    protected HomeHeaderPresenter getHeaderPresenter() {
        return presenter;
    }


    @Override
    public void setScrolledListViewData(List<BarrageBean> dataList) {
        // A null or empty list leaves the barrage view's visibility and data as they were.
        if (dataList != null && dataList.size() > 0) {
            scrolledListView.setVisibility(View.VISIBLE);
            scrolledListView.setData(dataList);
        }
    }

    private View.OnClickListener tabClickListener = v -> {
        // Each known tab opens its screen and then records its own event; clicks on any other id
        // do nothing.
        switch (v.getId()) {
            case R.id.rv_live:
                Navigator.openGTLive(getContext());
                SensorsTracker.trackWithoutProperties(SensorEvent.TuwenLive);
                break;
            case R.id.rv_open_lesson:
                Navigator.openOpenCourse(getContext());
                SensorsTracker.trackWithoutProperties(SensorEvent.HomeGkkLesson);
                break;
            case R.id.rv_vip_lesson:
                Navigator.openVipTryArea(getContext());
                SensorsTracker.trackWithoutProperties(SensorEvent.VipArea);
                break;
            case R.id.rv_exp_lesson:
                Navigator.openExpArea(getContext());
                SensorsTracker.trackWithoutProperties(SensorEvent.ExperienceArea);
                break;
            default:
                break;
        }
    };


    @Override
    public void showEmpty() {
        // Stops the loop only while pollingState is 0. The first call removes message 0 and sets
        // the state to 1, so a second call removes code 1, which is never posted.
        refreshHandler.removeMessages(pollingState);
        pollingState=1;

    }

    @Override
    public void showError() {
        // Resets the code to 0 and posts it now, which restarts the barrage loop even after
        // showEmpty stopped it.
        pollingState=0;
        refreshHandler.sendEmptyMessage(pollingState);
    }

    private class OpenLessonViewBinder {
        private SimpleDraweeView lessonImage;
        private TextView viewCountText;
        private ImageView labelImage;
        private SimpleDraweeView liveImage;

        public OpenLessonViewBinder(View itemView) {
            lessonImage = (SimpleDraweeView) itemView.findViewById(R.id.draweeview_open_lesson);
            ImageLoader.loadResourceImage(lessonImage, R.drawable.home_live_placeholder, null);
            viewCountText = (TextView) itemView.findViewById(R.id.tv_view);
            labelImage = (ImageView) itemView.findViewById(R.id.img_label);
            liveImage = (SimpleDraweeView) itemView.findViewById(R.id.img_live);
        }

        public void bind(CourseData data) {

            // Each view that bind touches is set on both branches, so rebinding with another
            // course leaves nothing from the previous one; setOnClickListener also replaces the
            // old listener.
            viewCountText.setVisibility(View.VISIBLE);
            labelImage.setVisibility(View.VISIBLE);

            // The live badge appears only when getInLive() equals liveStatusValue, which is 1.
            if (data.getInLive() == liveStatusValue) {
                liveImage.setVisibility(View.VISIBLE);
                ImageLoader.loadResourceImage(liveImage, R.drawable.home_head_live, null);
            } else {
                liveImage.setVisibility(View.GONE);
            }

            ImageLoader.loadImage(lessonImage, data.getAttributes().getLongImage(), null);
            viewCountText.setText(TextFormatUtils.formatCount(data.getViewNum()));

            lessonImage.setOnClickListener(view ->{
                // Records the click before navigating; the analytics event carries the course URL,
                // number and type.
                CourseApiHelper.recordCourseClick("", data.getCourseNo(), "view");
                Navigator.openCourse(getContext(), data);
                BuyState.setBuyType(JXClass);
                SensorsTracker.trackEvent(Home_JXBanner.getSensorEvent(),SensorsTracker.buildProperties(
                        of(Home_JXBanner,data.getAttributes().getUrl()),
                        of(Home_JXTitle,data.getCourseNo()),
                        of(Home_LessonType,data.getCourseType())));
            });
        }
    }

    /**
     * Message code used by showEmpty and showError: 0 is the refresh code that handleMessage acts
     * on, and it is 1 after showEmpty has stopped the loop.
     */
    int pollingState=0;

    private class RecCourseViewBinder {
        private SimpleDraweeView lessonImage;
        private TextView labelText;
        private TextView viewCountText;
        private TextView titleText;
        private TextView descText;
        private View titlePlaceholder;
        private View descPlaceholder;
        private ImageView bottomView;
        private RelativeLayout container;

        public RecCourseViewBinder(View itemView) {
            container = (RelativeLayout) itemView.findViewById(R.id.open_course_container);
            lessonImage = (SimpleDraweeView) itemView.findViewById(R.id.draweeview_lesson);
            labelText = (TextView) itemView.findViewById(R.id.tv_label);
            viewCountText = (TextView) itemView.findViewById(R.id.tv_view);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            titlePlaceholder = itemView.findViewById(R.id.ph_title);
            descPlaceholder = itemView.findViewById(R.id.ph_desc);
            bottomView = (ImageView) itemView.findViewById(R.id.course_bottom_view);
        }

        public void bind(CourseData data) {
            // Bind hides the title and description placeholders and shows the count, label and
            // bottom image once real data arrives.
            ImageLoader.loadImage(lessonImage, data.getImage(), null);
            viewCountText.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            titlePlaceholder.setVisibility(View.GONE);
            descPlaceholder.setVisibility(View.GONE);
            viewCountText.setText(TextFormatUtils.formatCount(data.getViewNum()));
            labelText.setText(CourseTypes.getCourseName(data.getCourseType()));
            bottomView.setVisibility(View.VISIBLE);
            titleText.setText(data.getName());
            titleText.getPaint().setFakeBoldText(true);
            descText.setText(data.getShortIntroduction());
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here navigation comes before the click record, and the Home_JXBanner
                    // property holds the course id where the open-lesson card sends its URL.
                    Navigator.openCourse(getContext(), data);
                    CourseApiHelper.recordCourseClick("", data.getCourseNo(), "view");
                    BuyState.setBuyType(JXClass);
                    SensorsTracker.trackEvent(Home_JXBanner.getSensorEvent(),SensorsTracker.buildProperties(
                            of(Home_JXBanner,data.getId()),
                            of(Home_JXTitle,data.getCourseNo()),
                            of(Home_LessonType,data.getCourseType())));
                }
            });
        }
    }
}
