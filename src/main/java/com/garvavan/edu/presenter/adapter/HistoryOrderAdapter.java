/*
 * Binds one row of an order history list from a HistoryOrder. The row shows the name, the amount
 * paid, the struck-through original price, the order number, the creation time and the image. A
 * cancel button and a pay button change their look, label and click target with the order status.
 * Cancelling is handed to the OnCancelListener given to the constructor, with the order id as a
 * string. Paying opens the order's operate URL in a web view, while paid and cancelled orders
 * instead reopen the product through openOrder. The view fields are overwritten on each bind, and
 * showPaid and showPayButton act on the row bound last, so they are only called inside onBindView
 * after those fields are set.
 */
package com.garvavan.edu.presenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.data.bean.HistoryOrder;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * 类描述：历史清单列表项
 */

public class HistoryOrderAdapter extends DelegateAdapter<HistoryOrder> {

    private final LayoutInflater inflater;
    private Activity activity;
    private OnCancelListener listener;
    /**
     * These three fields point at the views of the row currently being bound, not at any
     * particular order.
     */
    private TextView cancelButton;
    private TextView payButton;
    private TextView paidLabel;
    /**
     * Passed to Navigator.openLink by openOrder. It has to be set before a paid or cancelled order
     * is tapped, or the link gets null.
     */
    private String sourcePage;

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
    public HistoryOrderAdapter(Activity activity, OnCancelListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // With a null root, the layout_* attributes on the item's root element are not applied
        // from the XML.
        return inflater.inflate(R.layout.item_history_order, null, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindView(ItemViewHolder holder, HistoryOrder bean, int position) {
        holder.setText(R.id.tv_name, bean.getProductname());
        holder.setText(R.id.tv_price_new, String.valueOf(bean.getShijiAmount()));
        paidLabel = (TextView) holder.findView(R.id.already_canel);
        cancelButton = (TextView) holder.findView(R.id.tv_cancel);
        cancelButton.setOnClickListener(view -> {
            listener.onCancel(String.valueOf(bean.getOrderid()));
        });
        payButton = (TextView) holder.findView(R.id.tv_pay);
        // This web view target is the default for every status. Statuses 1 and 2 replace it below
        // with openOrder.
        payButton.setOnClickListener(view -> {
            Navigator.openWebView(activity, bean.getOperateUrl(), "支付", true);
        });
        // Status 0 uses the primary pay style and keeps cancel visible. Status 1 shows the paid
        // label with the extend button, and status 2 shows the cancelled label with the rebook
        // button. Status 3 shows the paid label and hides the whole button row. Statuses 9 and 10
        // show the secondary extend button without a label. Any other value leaves the views as
        // the last bind set them.
        switch (bean.getStatus()) {
            case 0:
                paidLabel.setVisibility(View.GONE);
                payButton.setVisibility(View.VISIBLE);
                payButton.setBackgroundResource(R.drawable.pay_order_btn_bkg);
                payButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                payButton.setText("立即支付");
                cancelButton.setVisibility(View.VISIBLE);

                holder.findView(R.id.btn_layout).setVisibility(View.VISIBLE);
                break;
            case 1://0待支付 1已支付 2已取消
                showPaid();
                showPayButton(holder, R.string.extend_pay_now);
                holder.findView(R.id.btn_layout).setVisibility(View.VISIBLE);
                payButton.setOnClickListener(view -> openOrder(bean));
                break;
            case 2:
                paidLabel.setText("已取消");
                paidLabel.setVisibility(View.VISIBLE);
                showPayButton(holder, R.string.rebook_order);
                holder.findView(R.id.btn_layout).setVisibility(View.VISIBLE);
                payButton.setOnClickListener(view -> openOrder(bean));
                break;
            case 3:
                showPaid();
                payButton.setVisibility(View.GONE);
                holder.findView(R.id.btn_layout).setVisibility(View.GONE);
                break;
            case 9:
                showPayButton(holder, R.string.extend_pay_now);
                paidLabel.setVisibility(View.GONE);
                holder.findView(R.id.btn_layout).setVisibility(View.VISIBLE);
                break;
            case 10:
                showPayButton(holder, R.string.extend_pay_now);
                paidLabel.setVisibility(View.GONE);
                holder.findView(R.id.btn_layout).setVisibility(View.VISIBLE);
                break;
        }
        TextView orgPrice = (TextView) holder.findView(R.id.tv_price_old);
        // setFlags replaces every paint flag, so strike-through and anti-aliasing are both set
        // here together.
        orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null total clears the price text.
        if (bean.getTotalAmount() != null) {
            orgPrice.setText("￥" + bean.getTotalAmount());
        } else {
            orgPrice.setText("");
        }
        TextView tv_order_num = (TextView) holder.findView(R.id.tv_order_number);
        // TextView.setTextSize(float) takes sp, so the order number and time become 12sp or 14sp
        // depending on screen width.
        tv_order_num.setTextSize(getExtraCount());
        TextView tv_order_time = (TextView) holder.findView(R.id.tv_order_time);
        tv_order_time.setTextSize(getExtraCount());
        holder.setText(R.id.tv_order_number, String.format(activity.getString(R.string.order_number), bean.getStrorderid()));
        holder.setText(R.id.tv_order_time, bean.getDisplayCreatetime());
        SimpleDraweeView sdvImage = (SimpleDraweeView) holder.findView(R.id.iv_image);
        ImageLoader.loadImage(sdvImage, bean.getImage(), null);
    }

    /**
     * A package order (isPackage 1) opens with the product id in the fifth openLink argument and
     * zeros elsewhere. A single product (isPackage 0) passes the product id and price id as the
     * third and fourth arguments. BuyState.setIds gets the same ids in its matching slots. Any
     * other isPackage value does nothing.
     */
    private void openOrder(HistoryOrder bean) {
        int isPackage = bean.getIsPackage();
        if (isPackage == 1) {
            //跳转班型
            BuyState.setIds(0, bean.getProductid(), 0);
            Navigator.openLink(activity, sourcePage, 0, 0, bean.getProductid(), 0);
        } else if (isPackage == 0) {
            //跳转单品
            BuyState.setIds(bean.getProductid(), 0, bean.getPriceid());
            Navigator.openLink(activity, sourcePage, bean.getProductid(), bean.getPriceid(), 0, 0);
        }
    }

    private void showPaid() {
        paidLabel.setVisibility(View.VISIBLE);
        paidLabel.setText("已支付");
    }

    /**
     * Hides cancel and gives the pay button the secondary background with gold text. The label is
     * a string resource id, not literal text.
     */
    private void showPayButton(ItemViewHolder holder, int text) {
        cancelButton.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);
        payButton.setBackgroundResource(R.drawable.other_order_btn_bkg);
        payButton.setText(text);
        payButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_AA8133));
    }

    @SuppressLint("NewApi")
    public float getExtraCount() {
        // getRealMetrics measures the whole display, system bars included. For example, a width of
        // 720 returns 12 and a width of 1080 returns 14.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (screenWidth <= 720) {
            return 12;
        } else {
            return 14;
        }
    }

    public interface OnCancelListener {
        void onCancel(String orderid);
    }
}
