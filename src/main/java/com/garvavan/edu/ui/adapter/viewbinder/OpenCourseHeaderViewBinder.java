/*
 * Binds the open course header row by inflating item_opencourse_header and handing the roomId
 * field, then the course data, to the OpenCourseHeaderView inside it, which does the rest of the
 * display. The binder reports view type 889.
 */
package com.garvavan.edu.ui.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.ui.opencourse.OpenCourseHeaderView;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class OpenCourseHeaderViewBinder implements ItemDelegate<CourseData> {
    private String roomId;

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_opencourse_header, viewGroup, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData data, int i) {
        OpenCourseHeaderView headView = holder.findView(R.id.open_head_view);
        headView.setRoomId(roomId);
        headView.setCourseData(data);
    }

    @Override
    public int getItemViewType() {
        return 889;
    }
}
