/*
 * View contract for a list of VIP trial areas, adding list, error, loading and empty-state
 * callbacks to ListDataView.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.data.bean.VIPTryAreaBean;

import java.util.List;

public interface VIPTryAreaView extends ListDataView<VIPTryAreaBean> {
    void showVIPTryAreas(List<VIPTryAreaBean> vIPTryAreaList);

    void showError();

    void hideLoading();

    void showEmpty();
}
