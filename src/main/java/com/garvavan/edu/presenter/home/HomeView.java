/*
 * Home view contract: shows a list of HomeData items and an empty state, and shows text through
 * showMessage or showToast.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.entity.HomeData;

import java.util.List;

public interface HomeView extends MvpView{
    void showItems(List<HomeData> items);

    void showMessage(String msg);

    void showEmpty();

    void showToast(String msg);

}
