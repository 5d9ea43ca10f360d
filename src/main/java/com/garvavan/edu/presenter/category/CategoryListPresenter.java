/*
 * Loads pages of course data for a category list by building a JSON screen object of label codes
 * and filters, wrapping it with paging fields in request parameters, and handing them to the
 * injected course-list use case. The category, fallback category code and filter map come in
 * through setters and are read again on every loadPage call, so a change applies to the next page
 * requested. Results come back through the callback into the base class's showData or
 * handleRequestError, along with the requested page index.
 */
package com.garvavan.edu.presenter.category;

import android.text.TextUtils;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.domain.CourseDataUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListPresenter extends BaseListPresenter<CourseData, CategoryListView> {

    /**
     * Assigned from outside by CategoryListPresenterMembersInjector and null until that runs, so
     * loadPage must not be called before injection.
     */
    CourseDataUseCase.GetCourseListUseCase getCourseListUseCase;
    private CourseCategoryData courseCategory;
    /**
     * Used as a screen key only when no category object is set, and then it is mapped to an empty
     * array.
     */
    private String categoryCode;

    public void setCategoryCode(String categoryCode){
        this.categoryCode = categoryCode;
    }
    @Override
    protected int getFirstPage() {
        // Pages are zero-based here. loadPage adds one before sending, so page 0 goes out as
        // page_number 1.
        return 0;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void showData(List<CourseData> data, int pageIndex) {
        super.showData(data, pageIndex);
    }

    @Override
    protected void loadPage(final int page) {
        // screen collects key-to-array-of-codes pairs and is sent as one JSON string under the
        // screen parameter.
        RequestParams params = new RequestParams();
        JSONObject screen = new JSONObject();
        JSONArray type = new JSONArray();

        if(courseCategory != null){
            List<CourseCategoryData.LabelsBean> labels = courseCategory.getLabels();
            // When the category itself has a group code, every label code goes under that single
            // key. For example, group g with labels a and b gives {"g":["a","b"]}.
            if (!TextUtils.isEmpty(courseCategory.getGroupCode())){
                for (CourseCategoryData.LabelsBean labelsBean : labels){
                    type.put(labelsBean.getCode());
                }
                try {
                    screen.put(courseCategory.getGroupCode(),type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // Without a category group code, labels are grouped by each label's own group
                // code.
                HashMap<String, List<String>> groupCodeMap = new HashMap<>();
                List<String> labelList = new ArrayList<>();

                // The first label's group is seeded with an empty list, so this branch needs at
                // least one label.
                groupCodeMap.put(labels.get(0).getGroupCode(), labelList);
                // A known group has its stored list fetched and appended to, and a new group gets
                // a fresh list. Either way the list is stored back under its group. For labels
                // (g1,a), (g2,b), (g1,c), the map ends as g1→[a,c] and g2→[b].
                for(int i=0;i< labels.size();i++){
                    if(groupCodeMap.keySet().contains(labels.get(i).getGroupCode())){
                        labelList = groupCodeMap.get(labels.get(i).getGroupCode());
                        labelList.add(labels.get(i).getCode());
                    }else{
                        labelList = new ArrayList<>();
                        labelList.add(labels.get(i).getCode());
                    }
                    groupCodeMap.put(labels.get(i).getGroupCode(), labelList);
                }

                if(groupCodeMap.size()>0){
                    Set<String> keys = groupCodeMap.keySet();
                    for(String key: keys){
                        List<String> codesList = groupCodeMap.get(key);
                        if(codesList.size() >0){
                            JSONArray array = new JSONArray();
                            for (String code: codesList){
                                array.put(code);
                            }
                            try {
                                screen.put(key,array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }else if(!TextUtils.isEmpty(categoryCode)){
            try {
                screen.put(categoryCode,type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 筛选框条件
        if(filters != null && filters.size() > 0){
            // Each non-empty filter value becomes a one-element array under its key. The exception
            // is the "type" key, whose value is parsed as an integer and sent as the separate sort
            // parameter; a non-numeric value there throws NumberFormatException.
            Set<String> keys = filters.keySet();
            for(String key : keys){
                if(!TextUtils.isEmpty(filters.get(key))){
                    if(TextUtils.equals(key,"type")){
                        params.putInt("sort",Integer.parseInt(filters.get(key)));
                    }else{
                        JSONArray filterArray = new JSONArray();
                        filterArray.put(filters.get(key));
                        try {
                            // A filter key equal to a group key already in screen replaces that
                            // group's codes, because JSONObject.put overwrites an existing key.
                            screen.put(key,filterArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // page_size is fixed at 10 here, matching getPageSize.
        params.putInt("page_number", page + 1);
        params.putInt("page_size", 10);
        params.putString("screen",screen.toString());

        getCourseListUseCase.execute(params, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> data) {
                // A null result shows the empty view instead of reaching showData.
                if(data == null || data.size() < 0){
                    view.showEmptyView();
                    return;
                }
                showData(data, page);
            }

            @Override
            public void onError(Response<List<CourseData>> response) {
                handleRequestError(page, response);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * A category set here takes precedence over categoryCode in loadPage.
     */
    public void setCourseCategory(CourseCategoryData category){
        this.courseCategory = category;
    }

    /**
     * Maps filter keys to values. It is read on every loadPage, and a null map adds nothing to the
     * request.
     */
    private HashMap<String,String> filters;

    public void setFilters(HashMap<String,String> filters){
        this.filters = filters;
    }

}
