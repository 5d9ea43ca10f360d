/*
 * Manages the search history kept in UserSession. New terms are recorded at the front without
 * duplicates and capped at ten; an entry can be removed by position or the history cleared. The
 * view is told whether to show the history or its empty state. Each change reads the stored list,
 * edits it and writes the whole list back through saveHistory.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.domain.CourseDataUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseSearchPresenter extends BasePresenter<CourseSearchView> {

    CourseDataUseCase.CourseSearchUseCase courseSearchUseCase;
    UserSession appRepository;

    public CourseSearchPresenter() {
    }

    // 获取搜索历史
    public ArrayList<String> getSearchHistory() {

        // A missing history becomes a new empty list, so callers can add to the result safely.
        return (appRepository.getHistory() == null) ? new ArrayList<>() : appRepository.getHistory();
    }

    // 记录搜索历史
    public void addSearchHistory(String newHisotry) {

        ArrayList<String> mLastReadList = getSearchHistory();
        if (mLastReadList == null) {
            mLastReadList = new ArrayList<>();
        }

        // 必须要删掉重复的数据
        Iterator<String> itrator = mLastReadList.iterator();
        // Drops every earlier copy of the term, so a repeated search moves to the front: history
        // [b, a, c] plus a becomes [a, b, c].
        while (itrator.hasNext()) {

            String temp = itrator.next();
            if (temp.equals(newHisotry)) {
                itrator.remove();
            }
        }

        mLastReadList.add(0, newHisotry);
        // 最多保留10个
        if (mLastReadList.size() > 10) {
            // With eleven entries after the insert, only the first ten, the newest, are kept and
            // the oldest at the end is dropped.
            mLastReadList = new ArrayList<>(mLastReadList.subList(0, 10));
        }

        // 最后保存
        appRepository.saveHistory(mLastReadList);
    }

    public void removeSearchHistory(int position) {

        ArrayList<String> mLastReadList = getSearchHistory();
        // An out-of-range position leaves the list unchanged, and the list is still written back.
        if (mLastReadList != null && position >= 0 && position < mLastReadList.size()) {
            mLastReadList.remove(position);
        }

        appRepository.saveHistory(mLastReadList);
    }

    public void clearSearchHistory() {

        appRepository.clearHistory();
    }


    /**
     * 刷新历史搜索
     */
    public void refreshHistoryView() {

        List<String> strList = getSearchHistory();
        if (strList != null && !strList.isEmpty()) {
            view.showSearchHistory();
        } else {
            view.showEmptySearchHistory();
        }
    }
}
