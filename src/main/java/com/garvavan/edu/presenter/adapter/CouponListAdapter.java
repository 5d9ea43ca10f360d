/*
 * Binds coupon entries into one row layout whose look depends on two inputs. Each coupon's type
 * sets the background, the large amount with its unit, and the limit line. The adapter-wide state
 * set through setState picks the stamp, the detail line and the button's text and action.
 * resources and couponInfo are per-bind scratch fields refreshed at the start of each onBindView.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.data.bean.CouponsBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class CouponListAdapter extends DelegateAdapter<CouponsBean.CouponList> {
    /**
     * Applies to every row and must be set before any row is bound, because switching on a null
     * string throws a NullPointerException.
     */
    public void setState(String state) {
        this.state = state;
    }

    private String state;
    private Context context;
    private final LayoutInflater inflater;
    private Resources resources;
    private CouponsBean.CouponList.Couponinfo couponInfo;

    public CouponListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_coupons_unuse, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, final CouponsBean.CouponList data, int position) {
        // Refreshed on each bind so the later branches can use it; the constructor does not set
        // it.
        resources = context.getResources();

        RelativeLayout relativeLayout = holder.findView(R.id.rl_info_container);
        ImageView mImgCouponType = holder.findView(R.id.coupons_type);

        //公用部分
        TextView tvLimit_user = holder.findView(R.id.tv_limit_user);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvYuan = holder.findView(R.id.tv_yuan);
        TextView tvLimitMoney = holder.findView(R.id.tv_limit_money);
        TextView tvFit_class = holder.findView(R.id.fit_class);
        //不同的展示效果
        couponInfo = data.getCoupon_info();
        // An unknown type leaves background, amount and unit as the recycled view last had them.
        switch (data.getCoupon_type()) {
            case "DISCOUNT_COUPON":
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.coupons_common));
                // The percent is turned into the shown figure: a percent of 80 gives 10 − 8 = 2,
                // followed by the percent unit string.
                tvPrice.setText(String.valueOf(10 - (data.getCoupon_info().getPercent() / 10)));
                tvYuan.setText(R.string.percent);
                tvLimitMoney.setVisibility(View.GONE);
                break;
            case "FULL_REDUCTION_COUPON":
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.coupons_common));
                tvPrice.setText(String.valueOf(data.getCoupon_info().getFullReductionAmount()));
                tvYuan.setText(R.string.yuan);
                // full_cut is filled with the limit amount and then the reduction amount, e.g. 100
                // and 20; the reduction also appears as the large price.
                tvLimitMoney.setText(String.format(context.getString(R.string.full_cut),
                        String.valueOf(data.getCoupon_info().getFullLimitAmount()),
                        String.valueOf(data.getCoupon_info().getFullReductionAmount())));
                tvLimitMoney.setVisibility(View.VISIBLE);
                break;
            case "EVERY_FULL_REDUCTION_COUPON":
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.coupons_common));
                tvPrice.setText(String.valueOf(data.getCoupon_info().getEveryFullReductionAmount()));
                tvYuan.setText(R.string.yuan);
                // Same layout as the full-reduction case, but built from the per-threshold amounts
                // and the every_full_cut template.
                tvLimitMoney.setText(String.format(context.getString(R.string.every_full_cut), String.valueOf(data.getCoupon_info().getEveryFullLimitAmount()),
                        String.valueOf(data.getCoupon_info().getEveryFullReductionAmount())));
                tvLimitMoney.setVisibility(View.VISIBLE);
                break;
            case "CASH_COUPON":
                relativeLayout.setBackground(resources.getDrawable(R.drawable.coupons_common));
                // With no coupon info the price text is not written and keeps whatever the
                // recycled view showed.
                if (couponInfo != null) {
                    tvPrice.setText(String.valueOf(couponInfo.getReplaceCashAmount()));
                }
                tvYuan.setText(resources.getString(R.string.yuan));
                tvLimitMoney.setVisibility(View.GONE);
                break;
            // Experience coupons get their own background and show a number of days with a 天 unit
            // instead of an amount.
            case "EXPERIENCE_COUPON":
                relativeLayout.setBackground(resources.getDrawable(R.drawable.coupons_all));
                if (couponInfo != null) {
                    tvPrice.setText(String.valueOf(couponInfo.getExperienceDays()));
                }
                tvYuan.setText("天");
                tvLimitMoney.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The button, state view, end date and plan name below are bound whatever the transfer
        // value.
        if (data.getTransfer() == 1) {
            // A transfer value of 1 shows the pick_out text; any other value ends with the fixed
            // text 限本人使用.
            tvLimit_user.setText(R.string.pick_out);
        } else {
            tvLimit_user.setText(R.string.can_not_pick_out);
            if (data.getTransfer() == 1) {
                tvLimit_user.setText("可分享转让");
            } else {
                tvLimit_user.setText("限本人使用");
            }
        }
        Button button = holder.findView(R.id.btn_learn);

        // The state decides the stamp image, the button and the detail line. The default case
        // leaves them untouched.
        switch (state) {
            case "AVAILABLE":
                mImgCouponType.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                // The fit line shows the fit_ares prefix followed by the pay object, and is hidden
                // when there is no pay object.
                if (TextUtils.isEmpty(data.getPayObject())) {
                    tvFit_class.setVisibility(View.GONE);
                } else {
                    tvFit_class.setText(context.getString(R.string.fit_ares) + data.getPayObject());
                    tvFit_class.setVisibility(View.VISIBLE);
                }
                // The click opens the coupon's course and teacher target and records an analytics
                // event with the coupon id, type, status and course number.
                button.setOnClickListener(v -> {
                    Navigator.openCouponsUsedByCourse(holder.itemView.getContext(), data.getCourseNo(), data.getTeacherNo());
                    SensorsTracker.trackEvent(EventProperty.Mine_DiscountId.getSensorEvent(), SensorsTracker.buildProperties(
                            TrackProperty.of(EventProperty.Mine_DiscountId, data.getCoupon_id()),
                            TrackProperty.of(EventProperty.Mine_DiscountType, data.getCoupon_type()),
                            TrackProperty.of(EventProperty.Mine_DiscountState, data.getCoupon_status()),
                            TrackProperty.of(EventProperty.Mine_DiscountLessonId, data.getCourseNo())
                    ));
                });
                break;
            case "CONSUME":
                mImgCouponType.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                // Used coupons replace the background chosen for the type with the used background
                // and stamp, and show the order number.
                relativeLayout.setBackground(resources.getDrawable(R.drawable.coupons_used));
                mImgCouponType.setBackgroundResource(R.mipmap.coupons_already_used);
                tvFit_class.setText(String.format(resources.getString(R.string.order_number), "" + data.getOrderId()));
                tvFit_class.setVisibility(View.VISIBLE);
                button.setText("查看");
                button.setTextColor(resources.getColor(R.color.color_9EA2AC));
                button.setBackgroundResource(R.drawable.btn_shape_gray);
                button.setOnClickListener(v -> Navigator.openHistoryOrder(holder.itemView.getContext()));
                break;
            case "INVALIDATION":
                mImgCouponType.setVisibility(View.VISIBLE);
                // Invalidated coupons share the used background but show the end date and hide the
                // button entirely.
                relativeLayout.setBackground(resources.getDrawable(R.drawable.coupons_used));
                tvFit_class.setText(String.format(resources.getString(R.string.end_day), "" + data.getCoupon_end_date()));
                tvFit_class.setVisibility(View.VISIBLE);
                mImgCouponType.setBackgroundResource(R.mipmap.coupons_invalid);
                button.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The limit time and plan name are written on every bind, whatever the
        // state.
        holder.setText(R.id.tv_limit_time, String.format(context.getString(R.string.limit_time), data.getCoupon_end_date()));
        holder.setText(R.id.tv_name, data.getPlan_name());
    }
}
