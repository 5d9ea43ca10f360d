/*
 * Runs a paged keyword search over courses and tags each result for display before handing it to
 * the list base class. setSearchParams stores the first flag, type and keyword that every later
 * loadPage sends, and the searched field names are fixed in the keys parameter. Results pass
 * through assignStatusAndIndex, which rewrites status and index fields on the returned course
 * objects in place.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.domain.CourseDataUseCase;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchListPresenter extends BaseListPresenter<CourseData,CourseSearchListView>{

    /**
     * These defaults are sent if setSearchParams has not been called: first 0, type 0 and a null
     * keyword.
     */
    private int firstFlag = 0 ;
    private int searchType = 0;
    private String keyword = null;

    CourseDataUseCase.CourseSearchUseCase courseSearchUseCase;

    /**
     * The use case arrives through the constructor rather than by field assignment from an
     * injector.
     */
    public CourseSearchListPresenter(CourseDataUseCase.CourseSearchUseCase courseSearchUseCase) {
        this.courseSearchUseCase = courseSearchUseCase;
    }

    public void setSearchParams(int first,int type,String keyWord) {
        this.firstFlag = first;
        this.searchType = type;
        this.keyword = keyWord;
    }

    @Override
    protected int getFirstPage() {
        // Pages are one-based and sent unchanged as pageNo, so the first request uses pageNo 1.
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {

        RequestParams params = new RequestParams();
        params.putInt("first",firstFlag);
        params.putInt("type" , searchType);
        params.putString("keyWord",keyword);
        params.putInt("pageNo",page);
        params.putString("keys","courseName,title,introduction,content,authorName");

        this.courseSearchUseCase.execute(params, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> data) {
                // showEmptyResult is called on every response, before showData on success and
                // before handleRequestError on failure.
                view.showEmptyResult();
                showData(assignStatusAndIndex(page,data),page);
            }

            @Override
            public void onError(Response<List<CourseData>> response) {
                view.showEmptyResult();
                handleRequestError(page, response);
            }

        });
    }

    /**为搜索接口返回的数据按课程类型设置课程状态：类型0/2为4，类型1为5，其余为3。
     *  在第一页中，每组的第一条数据设置dataIndex：该组不少于2条时为1，否则为2*/
    private List<CourseData> assignStatusAndIndex(int page,List<CourseData> data) {

        // The returned list holds the same CourseData objects in their original order; only their
        // fields are changed.
        List<CourseData> sortList = new ArrayList<>();

        // Each index records the position of the first course in its group, or stays -1 when this
        // page has none of that group.
        int index_video_type = -1;/*在线视频*/
        int index_book_type = -1;/*专业书籍*/
        int index_material_type = -1;/*课件*/

        int video_type_count = 0;
        int book_type_count = 0;
        int material_type_count = 0;

        // For course types [1, 0, 0, 3], the statuses become 5, 4, 4, 3. The first indexes are
        // material 0, video 1 and book 3, and the counts are 1, 2 and 1.
        for(int index = 0; index < data.size(); index++){
            CourseData course = data.get(index);
            switch (course.getCourseType()){
                case 0:
                case 2:
                    video_type_count += 1;
                    course.setCourseStatus(4);
                    if(index_video_type < 0){
                        index_video_type = index;
                    }
                    break;
                case 1:
                    material_type_count += 1;
                    course.setCourseStatus(5);
                    if(index_material_type < 0){
                        index_material_type = index;
                    }
                    break;
                default:
                    book_type_count += 1;
                    course.setCourseStatus(3);
                    if(index_book_type < 0){
                        index_book_type = index;
                    }
                    break;
            }
            sortList.add(course);
        }

        // Continuing that example on page 1, the video course at index 1 gets dataIndex 1, while
        // the material at 0 and the book at 3 get 2. Every other course keeps the dataIndex it
        // already had.
        if(page == getFirstPage()){

            if(index_video_type >= 0 ){
                int status = video_type_count >= 2 ? 1 : 2;
                sortList.get(index_video_type).setDataIndex(status);
            }

            if(index_material_type >= 0){
                int status = material_type_count <2 ? 2 : 1;
                sortList.get(index_material_type).setDataIndex(status);
            }

            if(index_book_type >= 0){
                int status = book_type_count <2 ? 2 : 1;
                sortList.get(index_book_type).setDataIndex(status);
            }
        }

        return sortList;
    }

}
