/*
 * Lists courses handed over in the arguments, rendering them through CourseListAdapter2 with a
 * light divider and the shared status layouts. The list is read in onCreate and given to the
 * adapter when createAdapter runs. The presenter comes from createListPresenter, which returns
 * null here. The protected hooks createListPresenter and hasItemDecoration are the points a
 * subclass can override.
 */
package com.garvavan.edu.ui.home.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.presenter.adapter.CourseListAdapter2;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;

import java.util.ArrayList;

public class TeacherVideoListFragment extends DaggerMvpListFragment<CourseData, BaseListPresenter> implements ListDataView<CourseData> {
    private ArrayList<CourseData> courseList = new ArrayList<>();
    @Override
    protected BaseListPresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       loadArguments();
    }

    private void loadArguments(){
        if (getArguments()!=null){
            // If the arguments lack course_list_key, getSerializable returns null and replaces the
            // empty default list. The cast assumes the stored value is an ArrayList of CourseData.
            courseList= (ArrayList<CourseData>) getArguments().getSerializable("course_list_key");
        }
    }


    /**
     * Returns null here; an overriding subclass supplies the presenter that createPresenter hands
     * to the base class.
     */
    protected BaseListPresenter<CourseData, ListDataView<CourseData>> createListPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The divider is added only when hasItemDecoration returns true. It is 1dp thick in
        // #E0E0E0, and offsets of 14dp and 0 are passed to the decoration.
        if(hasItemDecoration()){
            DividerItemDecoration itemDecoration=new DividerItemDecoration(getActivity(), 0,
                    DisplayUtils.dipToPx(getActivity(),1), Color.parseColor("#E0E0E0"));
            itemDecoration.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getActivity(),14),0});
            getRecyclerView().addItemDecoration(itemDecoration);
        }
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);

    }

    protected boolean hasItemDecoration() {
        return true;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        CourseListAdapter2 adapter = new CourseListAdapter2(getActivity());
        // The adapter starts from the list read in onCreate, so createAdapter relies on onCreate
        // having run first.
        adapter.setItems(courseList);
        return adapter;
    }
}
