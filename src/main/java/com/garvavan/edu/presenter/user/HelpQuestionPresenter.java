/*
 * Loads pages of help questions for one user id and hands them to BaseListPresenter's paging. The
 * caller sets the user id, and the injector fills questionHelpUseCase, before a page is loaded.
 * Each loadPage builds new parameters and passes rows or the error back to the base class with the
 * requested page number.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.QuestionBean;
import com.garvavan.edu.domain.UserUseCase;

import java.util.List;

public class HelpQuestionPresenter extends BaseListPresenter<QuestionBean, com.garvavan.arch.base.list.ListDataView> {

    /**
     * Assigned by HelpQuestionPresenterMembersInjector; loadPage calls it without a null check.
     */
    UserUseCase.getQuestionHelpUseCase questionHelpUseCase;

    /**
     * Stays 0 until setUserId is called, and 0 is then sent as the id.
     */
    private int userId;

    public HelpQuestionPresenter() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        // Twenty rows per page, so page 2 asks for rows 21 to 40.
        return 20;
    }

    @Override
    protected void loadPage(int pageNo) {
        RequestParams params = new RequestParams();
        // The user id goes under the key name held in AppConfig.ParamKeys.firstParam, not under a
        // literal key.
        params.putInt(AppConfig.ParamKeys.firstParam, userId);
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", getPageSize());
        questionHelpUseCase.execute(params, new ResultCallback<List<QuestionBean>>() {
            @Override
            public void onSuccess(List<QuestionBean> data) {
                showData(data, pageNo);
            }

            @Override
            public void onError(Response<List<QuestionBean>> error) {
                handleRequestError(pageNo, error);
            }
        });
    }
}
