/*
 * Draws the overlay layer under the player controls: cover image, back button, free-watch icon,
 * loading spinner and a buy prompt. createView inflates the layout and wires the clicks. attach
 * must follow it, because its observers on the presenter's view model touch the views found there.
 * The courseVideoBean observer sets the cover and buy prompt and caches the right flag. The
 * eventCode observer reads that flag to decide whether preparing or buffering shows the spinner.
 */
package com.garvavan.edu.widge.video;

import android.arch.lifecycle.Observer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.entity.EntityHolders;
import com.garvavan.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class VideoCtrlBgController implements BaseControlView {
    private View mContentView;
    private SimpleDraweeView mVideoCtrlBg;
    private ImageView watchFreeIcon;
    private IVideoPresenter mPresnter;
    private SimpleDraweeView mPgLoading;
    private LinearLayout mLlBuyContainer;
    private ImageView mIvCourseBuy;
    private TextView mTvCourseTitle;
    private ImageView mIvBack;
    //是否有权限
    private int mHasRight;

    public VideoCtrlBgController(IVideoPresenter presenter) {
        this.mPresnter = presenter;
    }

    @Override
    public View createView(ViewGroup container) {
        View videoContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.video_ctrl_bg, container, false);
        mContentView = videoContentView;
        mVideoCtrlBg = (SimpleDraweeView) videoContentView.findViewById(R.id.video_player_bg);
        watchFreeIcon = (ImageView) videoContentView.findViewById(R.id.iv_watch_free);
        mPgLoading = (SimpleDraweeView) videoContentView.findViewById(R.id.pb_loading);
        mLlBuyContainer = (LinearLayout) videoContentView.findViewById(R.id.ll_course_buy_contaier);
        mIvCourseBuy = (ImageView) videoContentView.findViewById(R.id.iv_course_buy);
        mTvCourseTitle = (TextView) videoContentView.findViewById(R.id.tv_course_name);
        mIvBack = (ImageView) videoContentView.findViewById(R.id.iv_back);

        // Starting free play hides the cover views first. It then rewrites the type of the view
        // model's own bean to CourseSubsetNormal before passing it on, so onFreePlay receives the
        // changed object.
        watchFreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVideoCtrlBg.setVisibility(View.GONE);
                mIvBack.setVisibility(View.GONE);
                watchFreeIcon.setVisibility(View.GONE);
                CourseVideoBean courseVideoBean = mPresnter.getViewModel().getCourseVideoBean();
                courseVideoBean.mCourseVideoTypes = CourseVideoBean.CourseVideoTypes.CourseSubsetNormal;
                showLoading();
                mPresnter.onFreePlay(courseVideoBean);
            }
        });
        mIvBack = (ImageView) videoContentView.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresnter.onBackPress();
            }
        });
        /**
         * 跳转购买
         */
        mIvCourseBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase step is not handled here; a HeaderHolder is posted on the default
                // EventBus for its subscriber.
                EventBus.getDefault().post(new EntityHolders.HeaderHolder());
            }
        });
        // Sets the spinner image once at inflation; afterwards showLoading and hideLoading only
        // toggle its visibility.
        ImageLoader.loadResourceImage(mPgLoading, R.drawable.video_loading, null);
        return videoContentView;
    }

    public void attach() {
        // observeForever registers without a lifecycle owner, so this runs for every bean value
        // until removed. A CourseGroup bean gets its class image as cover plus a visible back
        // button.
        mPresnter.getViewModel().courseVideoBean.observeForever(courseVideoBean -> {
            if (courseVideoBean.mCourseVideoTypes == CourseVideoBean.CourseVideoTypes.CourseGroup){
                ImageLoader.loadImage(mVideoCtrlBg, courseVideoBean.hxAttributes.classImage, null);
                mIvBack.setVisibility(View.VISIBLE);
            }
            CourseHXAttribute hxAttributes = courseVideoBean.hxAttributes;
            // Cached so the eventCode observer, which receives no bean, can test the right later.
            mHasRight = hxAttributes.hasRight;
            //未付费显示购买页面
            if (courseVideoBean.mCourseVideoTypes == CourseVideoBean.CourseVideoTypes.CourseSubsetNormal) {
                // Example: a CourseSubsetNormal bean with payment 1 and hasRight 0 stops the
                // spinner and shows the buy prompt titled with the course name. With payment 0 or
                // hasRight 1, this step changes nothing.
                if (courseVideoBean.payment == 1 && hxAttributes.hasRight == 0){
                    hideLoading();
                    mLlBuyContainer.setVisibility(View.VISIBLE);
                    mTvCourseTitle.setText(courseVideoBean.name);
                }
            }
        });
        // Maps player event codes to overlay changes; unlisted codes are ignored.
        mPresnter.getViewModel().eventCode.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                switch (code) {
                    case VideoPlayEvent.SCREEN_HIDE:

                        mVideoCtrlBg.setVisibility(View.GONE);
                        mIvBack.setVisibility(View.GONE);
                        watchFreeIcon.setVisibility(View.GONE);
                        showLoading();
                        break;
                    case VideoPlayEvent.STATE_PREPARING:
                    case VideoPlayEvent.STATE_BUFFERING:
                        // Preparing or buffering shows the spinner only when the cached right is
                        // 1; otherwise the spinner keeps its current state.
                        if (mHasRight == 1){
                            showLoading();
                        }
                        break;
                    case VideoPlayEvent.STATE_READY:
                        // READY hides the spinner whatever the right flag is.
                        hideLoading();
                        break;
                    case VideoPlayEvent.FREE_ICON_SHOW:
                        showFreeIcon();
                        break;
                    default:

                }
            }
        });
    }

    /**
     * 展示播放免费课程按钮
     */
    public void showFreeIcon(){
        watchFreeIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 免费观看
     */
    public void subCourseplay(){
        // Like the free-watch click, this hides the cover and free icon and shows the spinner, but
        // it neither changes the bean nor calls the presenter.
        if (mVideoCtrlBg.getVisibility() == View.VISIBLE){
            mVideoCtrlBg.setVisibility(View.GONE);
        }
        if (watchFreeIcon.getVisibility() == View.VISIBLE){
            watchFreeIcon.setVisibility(View.GONE);
        }
        mPgLoading.setVisibility(View.VISIBLE);
    }
    public void detach() {
    }

    public void hideLoading(){
        mPgLoading.setVisibility(View.GONE);
    }
    public void showLoading(){
        mPgLoading.setVisibility(View.VISIBLE);
    }

}
