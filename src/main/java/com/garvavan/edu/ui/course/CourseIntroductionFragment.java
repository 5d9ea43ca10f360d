/*
 * Shows a course's introduction tab: course text and prices, an optional ad image, a teacher card,
 * and a teacher bio that can be collapsed and expanded. The presenter pushes data in through
 * showCourseVideo and showTeacherInfo. bindViews registers one-shot pre-draw listeners that store
 * measured sizes in fields. The ad-image callback later reads adWidth to size the ad.
 * toggleIntroduction animates the bio container between collapsedHeight and expandedHeight, which
 * showTeacherInfo sets. The "join" image and the teacher-detail row act only after the matching
 * data has been stored.
 */
package com.garvavan.edu.ui.course;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseVideoAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.core.entity.TeacherInfoBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.course.CourseDetailTabView;
import com.garvavan.edu.presenter.course.CourseIntroductionPresenter;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.DpUtils;

public class CourseIntroductionFragment extends DaggerMvpFragment
        implements View.OnClickListener, CourseDetailTabView {

    private RelativeLayout teacherIntroContainer;
    private TextView teacherIntroText;
    private TextView introToggleButton;
    private ImageView introScreenView;
    private TextView courseNameView;
    private TextView courseShortIntroView;
    private LinearLayout teacherIntroLayout;
    private SimpleDraweeView teacherIconView;
    private TextView teacherNameView;
    private TextView teacherShortIntroView;
    private ImageView teacherInfoView;
    private LinearLayout teacherIntroDetailLayout;
    private LinearLayout screenContainer;
    private TextView courseIntroView;
    private SimpleDraweeView courseAdView;
    private TextView shoppingNoticeView;
    private TextView priceView;
    private TextView voidPriceView;
    private TextView buyButton;
    private TextView viewTimeView;
    private TextView updateView;
    /**
     * Starts true because showTeacherInfo leaves the container collapsed. While true, the next
     * toggle expands; each toggle flips it.
     */
    private boolean expanded = true;
    /**
     * Kept so a running animation can be cancelled before a new one starts; otherwise two update
     * listeners would write the container height at once.
     */
    private ValueAnimator heightAnimator;
    /**
     * Height in pixels of three lines of the teacher bio. It is set only when the bio has more
     * than three lines, and stays 0 otherwise.
     */
    private int collapsedHeight;
    private int expandedHeight;
    /**
     * Measured width of the ad view from its pre-draw listener. It stays 0 until a draw pass has
     * run.
     */
    private int adWidth;
    private int teacherIntroHeight;
    private TeacherInfoBean teacher;
    private LinearLayout courseIntroductionLayout;
    private LinearLayout courseIntroLayout;
    UserSession dataSource;
    CourseIntroductionPresenter presenter;
    private CourseVideoBean courseVideo;
    private ImageView joinView;
    private int introTextHeight;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the presenter field as is, so the field must be set before the base class asks
        // for a presenter.
        return getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_introduction, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        teacherIntroContainer = (RelativeLayout) view.findViewById(R.id.rl_techer_introduction);
        teacherIntroText = (TextView) view.findViewById(R.id.tv_teacher_introduction);
        introToggleButton = (TextView) view.findViewById(R.id.tv_introduction_all);
        introScreenView = (ImageView) view.findViewById(R.id.iv_introduction_screen);
        courseNameView = (TextView) view.findViewById(R.id.tv_course_name);
        courseShortIntroView = (TextView) view.findViewById(R.id.tv_course_short_intro);
        teacherIntroLayout = (LinearLayout) view.findViewById(R.id.ll_teacher_intro);
        teacherIconView = (SimpleDraweeView) view.findViewById(R.id.iv_teacher_icon);
        teacherNameView = (TextView) view.findViewById(R.id.tv_teacher_name);
        teacherShortIntroView = (TextView) view.findViewById(R.id.tv_teacher_short_intro);
        teacherInfoView = (ImageView) view.findViewById(R.id.iv_teacher_info);
        teacherIntroDetailLayout = (LinearLayout) view.findViewById(R.id.ll_teacher_intro_detail);
        screenContainer = (LinearLayout) view.findViewById(R.id.ll_screen_container);
        courseIntroLayout = (LinearLayout) view.findViewById(R.id.ll_course_intro);
        courseIntroView = (TextView) view.findViewById(R.id.tv_course_intro);
        courseAdView = (SimpleDraweeView) view.findViewById(R.id.iv_course_ad);
        shoppingNoticeView = (TextView) view.findViewById(R.id.tv_shopping_notice);
        priceView = (TextView) view.findViewById(R.id.tv_course_price);
        voidPriceView = (TextView) view.findViewById(R.id.tv_course_void_price);
        buyButton = (TextView) view.findViewById(R.id.btn_course_buy);
        viewTimeView = (TextView) view.findViewById(R.id.tv_course_view_time);
        updateView = (TextView) view.findViewById(R.id.tv_course_update);
        courseIntroductionLayout = (LinearLayout) view.findViewById(R.id.ll_course_introducation);
        joinView = (ImageView) view.findViewById(R.id.iv_join_view);

        // Both clicks go to onClick below, which switches on the view id.
        introToggleButton.setOnClickListener(this);
        teacherIntroDetailLayout.setOnClickListener(this);

        ViewTreeObserver vto = teacherIntroContainer.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the measurement is taken once. Returning true
                // lets that first frame draw normally.
                teacherIntroContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                teacherIntroHeight = teacherIntroContainer.getMeasuredHeight();
                return true;
            }
        });

        ViewTreeObserver vt = courseAdView.getViewTreeObserver();
        // Registered on the teacher container's observer, but removes itself from the ad view's
        // observer, then records the ad width.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                courseAdView.getViewTreeObserver().removeOnPreDrawListener(this);
                adWidth = courseAdView.getMeasuredWidth();
                return true;
            }
        });


        teacherIntroText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                teacherIntroText.getViewTreeObserver().removeOnPreDrawListener(this);
                introTextHeight = teacherIntroText.getMeasuredHeight();
                return true;
            }
        });

        // Does nothing until showCourseVideo has stored a course; then it asks the presenter to
        // add that course number to the user's courses.
        joinView.setOnClickListener(v -> {
            if (courseVideo != null) {
                String courseNo = courseVideo.courseNo;

                presenter.addToMyCourses(courseNo);
            }
        });
    }

    protected CourseIntroductionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_introduction_all:
                toggleIntroduction();
                break;
            case R.id.ll_teacher_intro_detail:
                // teacher is set only by showTeacherInfo with a non-null value, so a tap before
                // then does nothing. Otherwise it opens the teacher page and records an
                // enter-teacher-zone event with source "room".
                if (teacher != null) {
                    Navigator.openTeacherDetail(getActivity(), teacher.teacherNo);
                    SensorsTracker.trackEvent(EventProperty.EnterTeacherZoneSource.getSensorEvent(),
                            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.EnterTeacherZoneSource,
                                    "room")));
                }
                break;
        }
    }

    /**
     * Heights are padded asymmetrically: collapsed gets +20dp and expanded gets +60dp. Example:
     * 40px lines, 6 bio lines, density 2 gives 120+40=160px and 240+120=360px, so expanding
     * animates 160→360 over one second.
     */
    private void toggleIntroduction() {
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        if (expanded) {
            heightAnimator = ValueAnimator.ofInt(collapsedHeight + (int) DpUtils.dipToPx(getContext(), 20F), expandedHeight + (int) DpUtils.dipToPx(getContext(), 60F));
            heightAnimator.setInterpolator(new DecelerateInterpolator());
            // The screen overlay image is hidden while fully expanded and shown again when
            // collapsing.
            introScreenView.setVisibility(View.GONE);
            introToggleButton.setText("收起");
            introToggleButton.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            heightAnimator = ValueAnimator.ofInt(expandedHeight + (int) DpUtils.dipToPx(getContext(), 60F), collapsedHeight + (int) DpUtils.dipToPx(getContext(), 20F));
            heightAnimator.setInterpolator(new DecelerateInterpolator());
            introScreenView.setVisibility(View.VISIBLE);
            introToggleButton.setText("查看全部");
            introToggleButton.setGravity(Gravity.CENTER);
        }

        heightAnimator.setDuration(1000);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each frame writes the animated value straight into the layout params and
                // requests a new layout, so the container grows frame by frame.
                teacherIntroContainer.getLayoutParams().height = value;
                teacherIntroContainer.requestLayout();
            }
        });
        heightAnimator.start();
        // Flipped after start(), so the next tap runs the opposite direction.
        expanded = !expanded;
    }

    /**
     * Only the first call takes effect: once a course is stored, later calls are ignored. The
     * argument is dereferenced right away, so it must not be null.
     */
    public void showCourseVideo(CourseVideoBean courseVideo) {
        if (this.courseVideo == null) {
            this.courseVideo = courseVideo;

            courseIntroLayout.setVisibility(View.VISIBLE);
            courseIntroductionLayout.setVisibility(View.VISIBLE);

            String courseName = courseVideo.name;
            String shortIntro = courseVideo.shortIntroduction;
            String shoppingNotice = courseVideo.shoppingNotice;
            String courseIntro = courseVideo.introduction;
            String priceUnit = courseVideo.priceUnit;
            CourseVideoAttribute attribute = courseVideo.attributes;

            // Each text is set only when non-empty, so an empty field keeps whatever the layout
            // shows.
            if (!TextUtils.isEmpty(courseName) && courseNameView != null) {
                courseNameView.setText(courseName);
            }

            if (!TextUtils.isEmpty(shortIntro) && courseShortIntroView != null) {
                courseShortIntroView.setText(shortIntro);
            }

            if (!TextUtils.isEmpty(shoppingNotice) && shoppingNoticeView != null) {
                shoppingNoticeView.setText(shoppingNotice);
            }

            if (!TextUtils.isEmpty(courseIntro) && courseIntroView != null) {
                courseIntroView.setText(courseIntro);
            }

            if (priceView != null) {
                // The price is formatted first, then combined with its unit into a styled span.
                SpannableStringBuilder ssb = TextFormatUtils.formatPriceSpan(
                        TextFormatUtils.formatPrice(courseVideo.price),
                        courseVideo.priceUnit);
                priceView.setText(ssb);
            }


            // The ad is shown only when the course has a detail image URL. Otherwise the ad view
            // is hidden.
            if (attribute != null && !TextUtils.isEmpty(attribute.detailImage)
                    && courseAdView != null) {
                courseAdView.setVisibility(View.VISIBLE);

                // The image is prefetched as a bitmap, not bound to the drawee, so the view's
                // height can be computed from the bitmap before it is displayed.
                ImageLoader.prefetchImage(Uri.parse(attribute.detailImage), null,
                        new BaseBitmapDataSubscriber() {
                            @Override
                            protected void onNewResultImpl(Bitmap bitmap) {
                                // Scale the ad to the measured width, keeping the bitmap's aspect ratio
                                ViewGroup.LayoutParams params = courseAdView.getLayoutParams();
                                int height = 0;

                                try{
                                    // Example: adWidth 1080 with a 600×300 bitmap gives
                                    // 1080*300/600 = 540. A zero-width bitmap throws
                                    // ArithmeticException, which is caught, leaving height 0.
                                    height = adWidth * bitmap.getHeight() / bitmap.getWidth();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                params.height = height;
                                ResizeOptions resizeOptions = adWidth > 0 && height > 0
                                        ? new ResizeOptions(adWidth, height) : null;

                                courseAdView.setLayoutParams(params);
                                // Shows a copy of the delivered bitmap, not the pipeline's own
                                // instance.
                                courseAdView.setImageBitmap(Bitmap.createBitmap(bitmap));
                            }

                            @Override
                            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                            }

                        });
            } else {
                courseAdView.setVisibility(View.GONE);
            }

            if (voidPriceView != null) {
                voidPriceView.setText(String.format(getString(R.string.course_void_price_s), TextFormatUtils.formatPrice(courseVideo.voidPrice)));
                // ORing the flag adds strike-through while keeping the paint's other flags.
                voidPriceView.getPaint().setFlags(voidPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (viewTimeView != null) {
                viewTimeView.setText(String.format(getString(R.string.course_view_num), courseVideo.viewNum));
            }

            if (updateView != null) {
                updateView.setText(String.format(getString(R.string.course_update), courseVideo.sonCourseNum));
            }
        }
    }

    /**
     * A null teacher hides the whole teacher card. Otherwise the teacher is stored for the detail
     * click and each non-empty field is shown.
     */
    public void showTeacherInfo(TeacherInfoBean teacher) {
        if (teacher == null) {
            teacherIntroLayout.setVisibility(View.GONE);
        } else {
            this.teacher = teacher;
            String imagePath = this.teacher.headPhoto;
            String teacherName = teacher.name;
            String shortIntro = teacher.shortIntroduction;
            String intro = teacher.introduction;

            teacherIntroLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath) && teacherIconView != null) {
                ImageLoader.loadImage(teacherIconView, imagePath, null);
            }

            if (!TextUtils.isEmpty(teacherName) && teacherNameView != null) {
                teacherNameView.setText(teacherName);
            }

            if (!TextUtils.isEmpty(shortIntro) && teacherShortIntroView != null) {
                teacherShortIntroView.setText(shortIntro);
            }

            if (!TextUtils.isEmpty(intro) && teacherIntroText != null) {
                teacherIntroText.setText(intro);
            }

            // Only bios longer than three lines become collapsible. Example: 40px lines and 5
            // lines give collapsedHeight 120 and expandedHeight 200, and the container starts at
            // 120px plus 20dp with the "view all" row shown.
            if (teacherIntroText.getLineCount() > 3) {
                collapsedHeight = teacherIntroText.getLineHeight() * 3;
                expandedHeight = teacherIntroText.getLineHeight() * teacherIntroText.getLineCount();
                screenContainer.setVisibility(View.VISIBLE);
                teacherIntroContainer.getLayoutParams().height = collapsedHeight + (int) DpUtils.dipToPx(getContext(), 20F);
                teacherIntroContainer.requestLayout();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
