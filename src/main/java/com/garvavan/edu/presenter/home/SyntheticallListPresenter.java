/*
 * Loads pages of SyntheticalListBean through the synthetical list use case, sending pageNo and
 * pageSize. Non-empty results are handed to the base class's showData.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.List;

/**
 * Paged list for the synthetical section. It has no typed view of its own, so its view type is the plain ListDataView.
 */
public class SyntheticallListPresenter extends BaseListPresenter<SyntheticalListBean, com.garvavan.arch.base.list.ListDataView> {
    HomeDataUseCase.GetSyntheticalListUseCase syntheticalListUseCase;

    @Override
    protected int getFirstPage() {
        // Pages start at 1 here, so the first request sends pageNo=1 with pageSize=10.
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {
        RequestParams params = new RequestParams();
        params.putInt("pageNo", page);
        params.putInt("pageSize", getPageSize());
        syntheticalListUseCase.execute(params, new ResultCallback<List<SyntheticalListBean>>() {
            @Override
            public void onSuccess(List<SyntheticalListBean> bean) {
                // A null or empty successful result is dropped without calling showData, so the
                // base class never receives an empty page from this presenter.
                if (bean != null && bean.size() > 0) {
                    showData(bean, page);
                }
            }

            @Override
            public void onError(Response exception) {
                // Errors go to the base handler along with the page number that failed.
                handleRequestError(page, exception);
            }
        });
    }
}
