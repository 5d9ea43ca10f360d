/*
 * Builds and fills the student-card page shown in a pager. createView inflates the layout and
 * caches its child views in fields. onBind then casts its data to StudentCenterBean and fills
 * those cached views through bindData, so createView must run before any bind. bindData chooses
 * the card label suffix, date text, button text and background from the card status.
 * bindCourseClick wires the button to place an order with the session token and to log an
 * analytics event. Because the fields are overwritten on each createView call, only the views from
 * the latest call get bound.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.edu.widge.PagerViewHolder;
import com.garvavan.image.ImageLoader;

public class StudentCardViewHolder implements PagerViewHolder {
    /**
     * These view fields stay null until createView has run.
     */
    private TextView nameView, dateView, buyView;
    private SimpleDraweeView teacherAvatarView, foregroundImage;
    private Resources resources;
    private UserSession session;

    @Override
    public View createView(Context context) {
        View forgroundView = LayoutInflater.from(context).inflate(R.layout.vip_center_forground, null);
        foregroundImage = (SimpleDraweeView) forgroundView.findViewById(R.id.sdv_image_frg);
        nameView = (TextView) forgroundView.findViewById(R.id.tv_name);
        dateView = (TextView) forgroundView.findViewById(R.id.tv_date);
        buyView = (TextView) forgroundView.findViewById(R.id.tv_buy);
        teacherAvatarView = (SimpleDraweeView) forgroundView.findViewById(R.id.sdv_teacher_avater);

        return forgroundView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // The data is cast without a check, so any object other than a StudentCenterBean throws
        // ClassCastException.
        bindData(context, position, (StudentCenterBean) data);
    }

    public StudentCardViewHolder(UserSession session) {
        this.session = session;
    }

    /**
     * The student-card, teacher and user-card sub-beans are dereferenced without null checks, so
     * all three must be present.
     */
    public void bindData(Context context, int position, StudentCenterBean bean) {
        StudentCenterBean.StudentCardBeanBean studentCardBeanBean = bean.getStudentCardBean();
        StudentCenterBean.TeacherBeanBean teacherBeanBean = bean.getTeacherBean();
        StudentCenterBean.UserStudentCardBeanBean userStudentCardBeanBean = bean.getUserStudentCardBean();

        String memberType = studentCardBeanBean.getName();
        String refTeacherUrl = teacherBeanBean.getSpecialPhoto();
        long endDate = userStudentCardBeanBean.getEndDate();
        int status = userStudentCardBeanBean.getStatus();
        resources = context.getResources();
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        int teacherAvaterHeight = (int) resources.getDimension(R.dimen.student_center_teacher_avater_height);


        ImageLoader.loadImageWithSize(teacherAvatarView, refTeacherUrl, teacherAvaterHeight, 1);


        String endDateFormt = context.getString(R.string.student_card_end_date);
        String endedDateFotmat = context.getString(R.string.student_card_ended_date);
        // Both the active and the ended date strings are built up front from the same end date.
        // The status switch then picks at most one of them.
        String endDateString = String.format(endDateFormt, TextFormatUtils.formatChineseDate(endDate));
        String endedDateString = String.format(endedDateFotmat, TextFormatUtils.formatChineseDate(endDate));
        String tyqCourseNo = studentCardBeanBean.getTyqCourseNo();
        String memberTypeName = "";
        // 到期日期
        String endDateName = "";
        String btnName = "";
        // Status 0 and 1 show the trial or formal card label with the end date and a renew button.
        // Status 2 shows the expired label with the ended date. Status 3 shows the not-activated
        // label. Any other value leaves all three texts empty and binds no click.
        switch (status) {
            case 0:
                memberTypeName = "(体验卡)";
                endDateName = endDateString;
                btnName = "立即续费";
                bindCourseClick(context, bean);
                foregroundImage.setBackgroundResource(R.drawable.experience_student_frg);
                break;
            case 1:
                memberTypeName = "(正式卡)";
                endDateName = endDateString;
                btnName = "立即续费";
                bindCourseClick(context, bean);
                foregroundImage.setBackgroundResource(R.drawable.experience_student_frg);
                break;
            case 2:
                memberTypeName = "(已过期)";
                endDateName = endedDateString;
                btnName = "立即购买";
                bindCourseClick(context, bean);
                foregroundImage.setBackgroundResource(R.drawable.regular_student_frg);
                break;
            case 3:
                memberTypeName = "(未开通)";
                // For a card that was never activated, a non-empty trial course number offers a
                // trial; otherwise the button offers a purchase.
                if (!TextUtils.isEmpty(tyqCourseNo)) {
                    endDateName = "即刻申请体验吧";
                    btnName = "立即体验";
                } else {
                    endDateName = "你还未开通过";
                    btnName = "立即购买";
                }
                bindCourseClick(context, bean);
                foregroundImage.setBackgroundResource(R.drawable.regular_student_frg);
                break;
            default:
                break;
        }
        nameView.setText(memberType + memberTypeName);
        dateView.setText(endDateName);
        buyView.setText(btnName);
    }

    /**
     * When the course attributes map is null nothing is bound, so any listener set on the button
     * by an earlier bind stays in place.
     */
    private void bindCourseClick(Context context, StudentCenterBean bean) {
        StudentCenterBean.CoursedAttributesMapBean mapBean = bean.getCoursedAttributesMap();
        if (null != mapBean) {
            int priceId = mapBean.getPriceId();
            int productId = mapBean.getProductId();
            int groupId = mapBean.getGroupId();
            // The token is read once at bind time and captured by the listener, so a later token
            // change only takes effect after the next bind.
            String token = session.getUserInfo().getToken();
            buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the order call, the callback receives a link, which is logged together
                    // with the product id.
                    CourseApiHelper.placeOrder(context, token, productId,
                            priceId, groupId, 0, link ->
                                    SensorsTracker.trackEvent(EventProperty.Mine_StudentBannerId.getSensorEvent(),
                                            SensorsTracker.buildProperties(
                                                    TrackProperty.of(EventProperty.Mine_StudentBannerId, productId),
                                                    TrackProperty.of(EventProperty.Mine_StudentBannerLink, link))));
                }
            });
        }
    }
}
