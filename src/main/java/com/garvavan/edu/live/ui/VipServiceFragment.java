/*
 * Shows a paged list of course cards in a list fragment whose presenter is supplied by injection.
 * The fragment registers status layouts, adds a header divider once the activity exists, and binds
 * each CourseData into a card showing a title, a label, a lesson count or duration, a price, a
 * type icon, activity tags and a teacher image. Tapping a card asks the presenter to open the
 * course and records a tracking event. The two error layouts get a refresh button that calls
 * onRefresh.
 */
package com.garvavan.edu.live.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.Label;
import com.garvavan.edu.live.R;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "compo_live")
public class VipServiceFragment extends DaggerMvpListFragment implements ListDataView {


    /**
     * Assigned by the members injector; it stays null until injection runs, and createPresenter
     * hands it back unchanged.
     */
    VipServicePresenter injectedPresenter;


    @Override
    protected BasePresenter createPresenter() {
        return preparedPresenter();
    }

    @Override
    public void onAttach(Context context) {
        // A context that implements ViewContext is passed to setCtx before the base class's
        // onAttach runs; any other context skips that call.
        if (context instanceof ViewContext) {
            setCtx((ViewContext) context);
        }

        super.onAttach(context);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status codes map to layouts as follows: 1 is empty, 2 is server error, 3 is network
        // error and 4 is loading. onStatusInflated relies on 2 and 3 being the two error layouts.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header is inflated against the recycler view so it gets layout params, but it is not
        // attached (false), because the adapter places it as its header.
        View header = LayoutInflater.from(getActivity()).inflate(com.garvavan.edu.live.R.layout.layout_header_divider, getRecyclerView(), false);
        getAdapter().setHeaderView(header);
    }

    protected VipServicePresenter preparedPresenter() {
        return injectedPresenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // Each row is inflated from the VIP card layout and filled by bindItem.
        return new DelegateAdapter<CourseData>() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.item_vip_serv, parent, false);
            }

            @Override
            public void onBindView(ItemViewHolder holder, CourseData data, int position) {
                bindItem(holder, data, position);
            }
        };
    }

    private void bindItem(ItemViewHolder holder, CourseData data, int position) {

        // The click opens the course through the presenter first, then sets the buy type, then
        // sends one tracking event carrying the course number, course type and teacher number.
        holder.itemView.setOnClickListener(v -> {
            injectedPresenter.openCourse(data);
            BuyState.setBuyType(BuyType.LessonBuy);
            SensorsTracker.trackEvent(EventProperty.LessonDetail_VipId.getSensorEvent(), SensorsTracker.buildProperties(
                    TrackProperty.of(EventProperty.LessonDetail_VipId, data.getCourseNo()),
                    TrackProperty.of(EventProperty.LessonDetail_VipType, data.getCourseType()),
                    TrackProperty.of(EventProperty.LessonDetail_VipTeacherId, data.getTeacherNo())));
        });
        ImageView teacherView = (ImageView) holder.findView(R.id.draweeview_teacher);
        holder.setText(R.id.title, data.getName());
        holder.setText(R.id.sort_title, data.getShortIntroduction());


        SimpleDraweeView sdvLabel = (SimpleDraweeView) holder.findView(R.id.sdv_label);
        TextView tv_label = (TextView) holder.findView(R.id.tv_label);

        // Only the first label is shown. Visibility is set in both branches, because a row can be
        // rebound with a different item.
        List<Label> labels = data.getLabels();
        if (labels != null && labels.size() > 0) {
            sdvLabel.setVisibility(View.VISIBLE);
            tv_label.setVisibility(View.VISIBLE);
            Label label = labels.get(0);
            String labelImage = label.getImage();
            String backColor = label.getBackColor();
            String name = label.getName();

            // With an image URL, the image view loads it and the text loses its background.
            // Without one, the image is cleared and the text gets its own mutated copy of the
            // label shape.
            if (!TextUtils.isEmpty(labelImage)) {
                ImageLoader.loadImage(sdvLabel, labelImage, null);

                tv_label.setBackground(null);
            } else {
                sdvLabel.setImageURI((String) null);
                // mutate so the color is not shared with other labels using the same drawable
                GradientDrawable background = (GradientDrawable) getContext().getDrawable(R.drawable.bg_label).mutate();
                // The color is applied only when backColor is non-empty. Color.parseColor throws
                // IllegalArgumentException on text it cannot parse.
                if (!TextUtils.isEmpty(backColor)) {
                    background.setColor(Color.parseColor(String.valueOf(backColor)));
                }
                tv_label.setBackground(background);
                sdvLabel.setBackground(null);
            }
            tv_label.setText(name);
        } else {
            sdvLabel.setVisibility(View.GONE);
            tv_label.setVisibility(View.GONE);
        }

        // A nonzero child-course count takes priority. Otherwise the duration is divided by 60 and
        // truncated: 150 gives 2.5, which becomes 2. Any value under 60 gives 0, which shows an
        // empty text.
        if (data.getSonCourseNum() != 0) {
            holder.setText(R.id.tv_course_count, "共" + data.getSonCourseNum() + "节");
        } else {
            int duration = (int) (data.getDuration() / 60.0);
            if (duration > 0) {
                holder.setText(R.id.tv_course_count, "共" + duration + "分钟");
            } else {
                holder.setText(R.id.tv_course_count, "");
            }
        }
        // The price is turned into text with String.valueOf, so that exact text decides the free
        // check in formatPrice.
        holder.setSpannedText(R.id.tv_price, formatPrice(String.valueOf(data.getPrice()), data.getPriceUnit()));

        TextView old = (TextView) holder.findView(R.id.tv_old_price);
        // The old price is shown only when it is above zero. It is struck through by adding the
        // strike flag to the existing paint flags.
        if (data.getVoidPrice() > 0) {
            old.setVisibility(View.VISIBLE);
            old.setText("￥" + data.getVoidPrice());
            old.setPaintFlags(old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            old.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) holder.findView(R.id.tv_type);
        // Course types 2 to 5 each pick an icon; any other value clears the image.
        switch (data.getCourseType()) {
            case 2:
                imageView.setImageResource(R.mipmap.teacher_video);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.teacher_voice);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.sy_pic_note);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.sy_live);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }

        ActLabelsGroupView viewById = (ActLabelsGroupView) holder.findView(R.id.label_group);
        View insideLine = holder.findView(R.id.inside_line);
        // Each activity becomes one tag item, with its keyword as the text, its back color as the
        // type and its introduction as the content. The inside line is shown and hidden together
        // with the tag group.
        if (data.getActivities() != null && data.getActivities().size() > 0) {
            viewById.setVisibility(View.VISIBLE);
            insideLine.setVisibility(View.VISIBLE);
            List<ActLabelsGroupView.LabelItem> activities = new ArrayList<>();
            for (int i = 0; i < data.getActivities().size(); i++) {
                ActLabelsGroupView.LabelItem labelItem = new ActLabelsGroupView.LabelItem();
                labelItem.setLabelText(data.getActivities().get(i).getKeyword());
                labelItem.setLabelType(data.getActivities().get(i).getBackColor());
                labelItem.setContent(data.getActivities().get(i).getIntroduction());
                activities.add(labelItem);
            }
            viewById.setLabels(activities);
        } else {
            viewById.setVisibility(View.GONE);
            insideLine.setVisibility(View.GONE);
        }


        // Without attributes, the teacher image is cleared rather than left showing whatever it
        // had before.
        CourseAttributes attributes = data.getAttributes();
        if (attributes != null) {
            ImageLoader.loadImage((SimpleDraweeView) teacherView, attributes.getListImage(), null);
        } else {
            ((SimpleDraweeView) teacherView).setImageURI((String) null);
        }
        //最后一个分割线隐藏
        holder.findView(R.id.divider).setVisibility(position == adapter.getTotalCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds the price text: a yen sign, then either the fixed free text at 1.2x size when the
     * price is exactly "0" or "0.0", or the price at 1.3x followed by "/" and the unit. For
     * example, price "19.9" with unit "U" gives "￥19.9/U". A price text such as "0.00" is not
     * treated as free.
     */
    public static SpannableStringBuilder formatPrice(String price, String unit) {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        SpannableString unitTag = new SpannableString("￥");
        // The yen sign gets a 1x span, which is normal size, covering its single character.
        unitTag.setSpan(new RelativeSizeSpan(1f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.append(unitTag);


        if (price.equals("0") || price.equals("0.0")) {
            SpannableString spannableString = new SpannableString("免费");
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.append(spannableString);
        } else {
            SpannableString priceSpan = new SpannableString(String.valueOf(price));
            priceSpan.setSpan(new RelativeSizeSpan(1.3f), 0, String.valueOf(price).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.append(priceSpan);
            SpannableString unitSpan = new SpannableString(unit);
            unitSpan.setSpan(new RelativeSizeSpan(1f), 0, String.valueOf(unit).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The slash is appended as plain text, with no size span.
            spanString.append("/");
            spanString.append(unitSpan);
        }
        return spanString;
    }

    @Override
    public void onStatusInflated(View inflatedView, int status) {
        super.onStatusInflated(inflatedView, status);
        // Only the two error layouts, status 2 and 3, get their refresh button wired here; this
        // method does nothing for the empty and loading layouts.
        if (status == 2 || status == 3) {
            inflatedView.findViewById(R.id.btn_refresh).setOnClickListener(v -> onRefresh());
        }
    }

}
