/*
 * Coupon list screen contract: the generic list callbacks plus a display for the total coupon
 * amount.
 */
package com.garvavan.edu.presenter.order;

import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.edu.data.bean.CouponsBean;

public interface CouponsListView extends ListDataView<CouponsBean.CouponList> {


    void showTotalCouponMoney(Double total_coupon_money);
}
