/*
 * Binds course search results into a list row: cover image, corner badge, highlighted title,
 * summary and teacher, lesson count, a media-type icon, price and struck-through original price,
 * and promotion labels. onCreateView inflates the row and onBindView fills it from one CourseData,
 * setting visibility on both branches of every optional part. A view bound again for another item
 * therefore keeps no state from the previous one. Taps on the section header and on the row go to
 * the Listener set through setListener, which must be set before any tap.
 */
package com.garvavan.edu.ui.adapter.viewbinder.courseSearch;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.Label;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseViewBinder implements ItemDelegate<CourseData> {

    private String keyword;
    /**
     * Compared only against 1 to decide whether the first item of the section shows the "more"
     * link.
     */
    private int mode;

    public SearchCourseViewBinder(int mode) {
        this.mode = mode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list_adapter, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, final CourseData courseBean, int position) {
        // Same section-header rule as the other search binders: a positive dataIndex shows the
        // header, and the header is enabled with the more link only when mode is 1 and dataIndex
        // is 1.
        if (courseBean.getDataIndex() > 0) {
            holder.findView(R.id.ll_title_view).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_list_title, "课程");
            holder.findView(R.id.tv_more).setVisibility(mode == 1 && courseBean.getDataIndex() == 1? View.VISIBLE : View.GONE);
            holder.findView(R.id.ll_title_view).setEnabled(mode == 1 && courseBean.getDataIndex() == 1);
            holder.findView(R.id.ll_title_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick();
                }
            });
        } else {
            holder.findView(R.id.ll_title_view).setVisibility(View.GONE);
        }

        holder.findView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(courseBean);
            }
        });

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findView(R.id.sd_course_cover);
        // An absent attributes object, a null image, or an empty image all fall back to the
        // bundled default picture.
        if (courseBean.getAttributes() != null && courseBean.getAttributes().getListImage() != null
                && !TextUtils.isEmpty(courseBean.getAttributes().getListImage())) {
            ImageLoader.loadImage(simpleDraweeView, courseBean.getAttributes().getListImage(), null);
        } else {
            ImageLoader.loadResourceImage(simpleDraweeView, R.mipmap.list_default_image, null);
        }

        // Ranking positions are not used in search results, so the rank badge is always hidden
        // here.
        holder.findView(R.id.tv_rank_pos).setVisibility(View.GONE);

        TextView tvCorner = (TextView) holder.findView(R.id.tv_label);
        SimpleDraweeView simple_course = (SimpleDraweeView) holder.findView(R.id.sdv_label);
        List<Label> cornerBeen = courseBean.getLabels();
        // Only the first label is shown, even when the list holds several.
        if (cornerBeen != null && cornerBeen.size() > 0) {
            simple_course.setVisibility(View.VISIBLE);
            tvCorner.setVisibility(View.VISIBLE);
            Label corner = cornerBeen.get(0);
            String pic = corner.getImage();
            String color = corner.getBackColor();
            String name = corner.getName();

            // An image badge wins over the colour style: the image is loaded and both backgrounds
            // are cleared so that no colour from an earlier binding shows behind it.
            if (!TextUtils.isEmpty(pic)) {
                ImageLoader.loadImage(simple_course, pic, null);
                tvCorner.setBackground(null);
                simple_course.setBackgroundColor(Color.TRANSPARENT);
            } else {
                //加载文字样式
                simple_course.setController(null);
                tvCorner.setBackground(null);
                // A non-empty backColor must be a string Color.parseColor accepts, such as "#FF883B",
                // or it throws IllegalArgumentException.
                simple_course.setBackgroundColor(TextUtils.isEmpty(color)
                        ? Color.TRANSPARENT : Color.parseColor(color));

            }
            // The label name is set in both branches, so an image badge can also carry text.
            tvCorner.setText(name);
        } else {
            simple_course.setVisibility(View.GONE);
            tvCorner.setVisibility(View.GONE);
        }
        holder.setSpannedText(R.id.tv_title,
                TextFormatUtils.highlightMatches(courseBean.getName(), keyword, Color.parseColor("#FF883B")));
        holder.setSpannedText(R.id.tv_sort_title,
                TextFormatUtils.highlightMatches(courseBean.getShortIntroduction(), keyword, Color.parseColor("#FF883B")));
        holder.findView(R.id.ll_view_count).setVisibility(View.GONE);

        if (courseBean.getTeacherBean() != null) {
            holder.setSpannedText(R.id.teacher_name,
                    TextFormatUtils.highlightMatches("讲师:" + courseBean.getTeacherBean().getName(), keyword, Color.parseColor("#FF883B")));
        } else {
            holder.setText(R.id.teacher_name, "讲师：--");
        }
        // Lesson count followed by a unit character; for example, 12 sub-courses display as "12节".
        holder.setText(R.id.tv_total_time, courseBean.getSonCourseNum() + "节");
        ImageView mImg = (ImageView) holder.findView(R.id.iv_type);
        // The icon is made visible first because the default case hides it. Types 0 and 2 share
        // the video icon, 3 shows the audio icon, and any other type hides it.
        mImg.setVisibility(View.VISIBLE);
        switch (courseBean.getCourseType()) {
            case 0:
            case 2:
                mImg.setImageResource(R.drawable.ic_course_video);
                break;
            case 3:
                mImg.setImageResource(R.drawable.ic_course_audio);
                break;
            default:
                mImg.setVisibility(View.GONE);
                break;
        }

        TextView tvPriceSign = (TextView) holder.findView(R.id.tv_price_sign);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        TextView tvPriceUnit = (TextView) holder.findView(R.id.tv_price_unit);

        // A zero or negative price shows the free text and hides both the currency sign and the
        // unit. A positive price, for example, shows the formatted amount with "/" plus the price
        // unit after it.
        if (courseBean.getPrice() <= 0) {
            tvPriceSign.setVisibility(View.GONE);
            tvPrice.setText("免费");
            tvPriceUnit.setVisibility(View.GONE);
        } else {
            tvPriceSign.setVisibility(View.VISIBLE);
            tvPrice.setText(TextFormatUtils.formatPrice(courseBean.getPrice()));
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/" + courseBean.getPriceUnit());
        }

        TextView tvVoidPrice = (TextView) holder.findView(R.id.tv_void_price);
        // The original price is shown only when positive, with a currency prefix, and its paint
        // gets the strike-through flag OR-ed into its existing flags.
        if (courseBean.getVoidPrice() > 0) {
            tvVoidPrice.setVisibility(View.VISIBLE);
            tvVoidPrice.setText("￥" + TextFormatUtils.formatPrice(courseBean.getVoidPrice()));
            tvVoidPrice.getPaint().setFlags(tvVoidPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvVoidPrice.setVisibility(View.GONE);
        }

        ActLabelsGroupView mLabelGroup = (ActLabelsGroupView) holder.findView(R.id.label_group);
        View insideLine = holder.findView(R.id.inside_line);
        // Each activity becomes one LabelItem: its keyword is the label text, its backColor the
        // label type, and its introduction the content. The divider line is shown or hidden
        // together with the label group.
        if (courseBean.getActivities() != null && courseBean.getActivities().size() > 0) {
            mLabelGroup.setVisibility(View.VISIBLE);
            insideLine.setVisibility(View.VISIBLE);
            List<ActLabelsGroupView.LabelItem> mList = new ArrayList<>();
            for (int i = 0; i < courseBean.getActivities().size(); i++) {
                ActLabelsGroupView.LabelItem labelItem = new ActLabelsGroupView.LabelItem();
                labelItem.setLabelText(courseBean.getActivities().get(i).getKeyword());
                labelItem.setLabelType(courseBean.getActivities().get(i).getBackColor());
                labelItem.setContent(courseBean.getActivities().get(i).getIntroduction());
                mList.add(labelItem);
            }
            mLabelGroup.setLabels(mList);
        } else {
            mLabelGroup.setVisibility(View.GONE);
            insideLine.setVisibility(View.GONE);

        }


    }

    private Listener listener;


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType() {
        // Distinct from the 5 and 3 of the article and live binders, so the adapter can route
        // course rows here.
        return 4;
    }

    public interface Listener {
        void onMoreClick();
        void onItemClick(CourseData courseData);
    }
}
