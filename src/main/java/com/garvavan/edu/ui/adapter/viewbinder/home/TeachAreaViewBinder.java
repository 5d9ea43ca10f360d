/*
 * Fills one home-feed row for a teacher's area: a photo, a title built from the teacher's name, a
 * short introduction and a horizontal list of that teacher's course cards. onCreateView inflates
 * the row and keeps the parent's Context. onBindView and the inner CourseAdapter both use that
 * Context, so onCreateView has to run before either of them. Each bind reuses the RecyclerView's
 * existing CourseAdapter, or creates one, and gives it the row's position and teacher number. Each
 * card's background comes from setRowBackground, using the card's position and that row index.
 * Clicks on the row or on a card navigate and send analytics events.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.TeacherCourseData;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class TeachAreaViewBinder implements ItemDelegate<HomeData<TeacherCourseData>> {
    /**
     * Stays null until the first onCreateView; the outer bind and the inner adapter's inflation
     * both read the value it was last given.
     */
    private Context context;

    @Override
    public View onCreateView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_teacher_area, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, final HomeData<TeacherCourseData> item, int position) {
        // Only row position 3 shows begin_line. Every other position hides it explicitly, because
        // a recycled holder may still show it from an earlier bind.
        if (position == 3){
            holder.findView(R.id.begin_line).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.begin_line).setVisibility(View.GONE);
        }
        // A status of -2 returns after the divider is set, so the remaining views keep whatever
        // the layout or a previous bind left in them.
        if (item.getStatus() == -2) {
            return;
        }
        TeacherCourseData data = item.getPayload();
        SimpleDraweeView draweeViewTeacher = (SimpleDraweeView) holder.findView(R.id.draweeview_teacher);
        ImageLoader.loadImage(draweeViewTeacher,data.getSpecialPhoto(),null);


        TextView textViewTitle = (TextView) holder.findView(R.id.tv_title);
        // The title is the teacher name followed by a fixed suffix. Fake bold thickens the drawn
        // text without needing a bold typeface.
        textViewTitle.setText(data.getName()+"老师专区>>");
        textViewTitle.getPaint().setFakeBoldText(true);
        holder.setText(R.id.tv_desc,data.getShortIntroduction());

        holder.setImageResource(R.id.img_line, R.drawable.shape_teacher_line);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_card);
        // The inner adapter is created only on the first bind of this RecyclerView. Later binds of
        // a recycled view update rowIndex and teacherNo and replace its items.
        CourseAdapter teachAdapter = (CourseAdapter) recyclerView.getAdapter();
        if (teachAdapter == null) {
            // The row position given here is reassigned right below, so the constructor values
            // only matter until those assignments run.
            teachAdapter = new CourseAdapter(position,item.getPayload().getTeacherNo());
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(teachAdapter);
        }
        teachAdapter.rowIndex = position;
        teachAdapter.teacherNo = item.getPayload().getTeacherNo();
        // rowIndex and teacherNo are assigned before the new course list is handed over, so cards
        // bound from this list read the current row's values.
        teachAdapter.setItems(data.getCourseBeanList());
        // The listener is replaced on every bind and captures this item. It opens the teacher
        // detail for its teacher number and records the zone entry with the source "home".
        holder.findView(R.id.rl_teach_area).setOnClickListener(view -> {
                    Navigator.openTeacherDetail(view.getContext(),item.getPayload().getTeacherNo());

            SensorsTracker.trackEvent(EventProperty.EnterTeacherZoneSource.getSensorEvent(),
                    SensorsTracker.buildProperties(TrackProperty.of(EventProperty.EnterTeacherZoneSource, "home")));
                }
                );
    }

    @Override
    public int getItemViewType() {
        return 402;
    }

    // Odd rows cycle the card backgrounds forward, even rows in reverse order.
    public void setRowBackground(LinearLayout llContainer, int position,int rowIndex){
        // Example: card position 5 gives 5 % 4 = 1, so the card gets second when rowIndex is 1 and
        // third when rowIndex is 2. Neighbouring rows therefore never start with the same
        // background.
        if ((rowIndex % 2) == 1){
            switch (position % 4){
                case 0:
                    llContainer.setBackgroundResource(R.mipmap.first);
                    break;
                case 1:
                    llContainer.setBackgroundResource(R.mipmap.second);
                    break;
                case 2:
                    llContainer.setBackgroundResource(R.mipmap.third);
                    break;
                case 3:
                    llContainer.setBackgroundResource(R.mipmap.fourth);
                    break;
            }
        }else {
            switch (position % 4){
                case 0:
                    llContainer.setBackgroundResource(R.mipmap.fourth);
                    break;
                case 1:
                    llContainer.setBackgroundResource(R.mipmap.third);
                    break;
                case 2:
                    llContainer.setBackgroundResource(R.mipmap.second);
                    break;
                case 3:
                    llContainer.setBackgroundResource(R.mipmap.first);
                    break;
            }
        }
}



    /**
     * Adapter for the course cards of one teacher row. rowIndex and teacherNo are reassigned by
     * the outer binder on each bind, and cards are inflated with the outer binder's Context.
     */
    private class CourseAdapter extends DelegateAdapter<CourseData> {
        private int rowIndex;
        private String teacherNo;

        public CourseAdapter(int rowIndex, String teacherNo) {
            this.rowIndex = rowIndex;
            this.teacherNo = teacherNo;
        }


        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_course_card, parent, false);
        }

        @Override
        public void onBindView(ItemViewHolder holder, final CourseData item, int position) {
            // teacherNo is read when the click happens, so a reused adapter reports the teacher of
            // its most recent bind. The buy type is set right after navigation starts, and the
            // event then carries the teacher, the course number and the course type.
            holder.findView(R.id.card_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openCourse(holder.itemView.getContext(), item);
                    BuyState.setBuyType(BuyType.HomeTeacherBuy);

                    SensorsTracker.trackEvent(EventProperty.Home_HomeTeacher.getSensorEvent(),
                            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Home_HomeTeacher, teacherNo),
                                    TrackProperty.of(EventProperty.Home_HomeLesson, item.getCourseNo()),
                                    TrackProperty.of(EventProperty.Home_TeacherLessonType, item.getCourseType())));
                }
            });
            holder.setText(R.id.tv_title, item.getName());
            holder.setText(R.id.tv_desc, item.getShortIntroduction());
            double price = item.getPrice();
            // Example: price 9.9 with unit U shows "￥9.9/每U". A whole price such as 10 prints as
            // "10.0", since a double is concatenated. Zero or a negative price shows the
            // course_free string instead.
            if(price>0){
               holder.setText(R.id.tv_price, "￥"+item.getPrice() + "/每"+item.getPriceUnit());
            }else {
                holder.setText(R.id.tv_price, holder.itemView.getContext().getString(R.string.course_free));
            }

            // Icon per course type; unknown types show no icon.
            int iconId = 0;
            // Types 2 and 5 share one icon; any other value, 1 included, leaves iconId at 0.
            switch (item.getCourseType()) {
                case 0:{
                    iconId = R.drawable.ic_live_pub_course;
                }
                break;
                case 2:
                case 5:{
                    iconId = R.drawable.ic_live_video;
                }
                break;
                case 3:{
                    iconId = R.drawable.icon_live_audio;
                }
                break;
                case 4:{
                    iconId = R.drawable.ic_live_pic_art;
                }
                break;

            }
            ImageView iconImage = (ImageView)holder.findView(R.id.img_icon);
            // The icon is hidden with GONE when iconId is 0, so a recycled card does not keep the
            // previous course's icon.
            if (iconId > 0) {
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageResource(iconId);
            } else {
                iconImage.setVisibility(View.GONE);
            }
            // The background depends on both the card's position in the row and the outer row
            // index, which makes adjacent rows cycle in opposite directions.
            setRowBackground((LinearLayout)holder.findView(R.id.card_container),position,rowIndex);
        }
    }


}
