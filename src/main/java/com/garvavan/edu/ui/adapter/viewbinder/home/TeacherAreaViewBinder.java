/*
 * Binds a placeholder teacher area row under view type -402 that holds a horizontal RecyclerView
 * of course cards; the nested adapter is created once per row view and later binds only refill it
 * with the payload's course list. The context captured in onCreateView is also used by the inner
 * adapter, so onCreateView must run before binding or card inflation.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.TeacherCourseData;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class TeacherAreaViewBinder implements ItemDelegate<HomeData<TeacherCourseData>>
{
    /**
     * Set by onCreateView from the parent and read by the inner adapter; one binder instance holds
     * the context of the last parent it created a view for.
     */
    private Context context;

    @Override
    public View onCreateView(ViewGroup parent) {
        this.context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_teacher_area_ph, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeData<TeacherCourseData> item, int position) {
        final TeacherCourseData data = item.getPayload();
        final RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_card);
        CourseCardAdapter adapter = (CourseCardAdapter) recyclerView.getAdapter();
        // A null adapter means this row view is new; layout manager and adapter are set only then,
        // so a recycled row reuses both.
        if (adapter == null) {
            adapter =new CourseCardAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
        // A null payload leaves the previously shown cards in place.
        if (data != null) {
            adapter.setItems(data.getCourseBeanList());
        }
    }

    @Override
    public int getItemViewType() {
        return -402;
    }

    private class CourseCardAdapter extends DelegateAdapter<CourseData> {
        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_course_card_ph, parent, false);
        }

        @Override
        public void onBindView(ItemViewHolder holder, CourseData item, int position) {
        }
    }
}
