/*
 * Shows one page of coupons for a single status inside the coupons pager, with a header line that
 * reports a total amount for consumed and invalidated coupons. The parent sets couponType and
 * status before the page is shown, and status also goes through the instance state so a recreated
 * page keeps it. View creation passes through the FragmentAspectj aspect to the static createView,
 * which inflates the header and then has the superclass build the list view. Once the activity
 * exists, the injected presenter is set up with the status and asked for data, and
 * showTotalCouponMoney from CouponsListView updates the header.
 */
package com.garvavan.edu.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.adapter.CouponListAdapter;
import com.garvavan.edu.presenter.order.CouponsListPresetner;
import com.garvavan.edu.presenter.order.CouponsListView;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponsListFragment extends DaggerMvpListFragment<com.garvavan.edu.data.bean.CouponsBean.CouponList, CouponsListPresetner> implements CouponsListView {

    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    CouponsListPresetner injectedPresenter;

    /**
     * Set by the pager from the first column of this page's status row.
     */
    public String couponType;

    /**
     * Label inside headerView. It is created in createView and updated by showTotalCouponMoney.
     */
    public TextView headerText;
    /**
     * Status key that is sent to the presenter and selects the header text, for example CONSUME or
     * INVALIDATION.
     */
    public String status;

    static {
        initStaticParts();
    }

    // Join point metadata used by the analytics aspect
    private static void initStaticParts() {
        Factory factory = new Factory("CouponsListFragment.java", CouponsListFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.order.CouponsListFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 58);
    }


    @Override
    protected CouponsListPresetner createPresenter() {
        // Returns injectedPresenter. The members injector must run before this, or the
        // presenter is null.
        return preparedPresenter();
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }


    public void setCouponStatus(String status) {
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the status only when the parent has not set one, so a value from
        // setCouponStatus wins over saved state. It runs first so status is in place when the base
        // class's onCreate runs.
        if (status == null && savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("status", status);
    }

    /**
     * Inflated in createView and given to the adapter as its header in createAdapter.
     */
    private View headerView;

    static final View createView(CouponsListFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Inflated against the recycler view for its layout parameters but not attached. The
        // adapter shows it as a header instead.
        fragment.headerView = inflater.inflate(R.layout.coupon_header, fragment.getRecyclerView(), false);
        fragment.headerText = (TextView)fragment.headerView.findViewById(R.id.coupons_header);

        // This cast needs the header label's parent in coupon_header to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fragment.headerText.getLayoutParams();


        // Stretches the label to the full display width and centres its text. For example, on a
        // display 1080 pixels wide, lp.width becomes 1080.
        WindowManager wm = (WindowManager) fragment.requireContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        lp.width = width;
        fragment.headerText.setLayoutParams(lp);
        fragment.headerText.setGravity(Gravity.CENTER_HORIZONTAL);
        fragment.headerText = (TextView)fragment.headerView.findViewById(R.id.coupons_header);
        // The header is ready before the superclass builds the list view.
        return fragment.superOnCreateView(inflater,container,savedInstanceState);
    }

    // View creation runs through the analytics aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // Packed in the order CouponsListOnCreateViewCall.run reads it back.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new CouponsListOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect or from createView pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers one layout per status code: 1 empty, 2 server error, 3 network error, 4
        // loading.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    protected CouponsListPresetner preparedPresenter() {
        // Returns whatever the members injector stored; nothing here creates a presenter.
        return injectedPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // status must already be set by setCouponStatus or restored from saved state. The pager adapter
        // sets it before handing out the fragment.
        injectedPresenter.setup(status,requireContext());
        // The first request comes right after setup, so the status is already in the presenter.
        injectedPresenter.requestData(true);
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // Only the CONSUME and INVALIDATION statuses get the header; any other status gives a list
        // without it. status must be non-null here, because a switch on a null String throws
        // NullPointerException.
        CouponListAdapter adapter = new CouponListAdapter(getActivity());
        adapter.setState(status);
        switch (status){
            case "CONSUME":
                adapter.setHeaderView(headerView);
                adapter.setHeaderVisible(true);
                break;
            case "INVALIDATION":
                adapter.setHeaderView(headerView);
                adapter.setHeaderVisible(true);
                break;
            default:
                break;
        }
        return adapter;
    }


    @Override
    protected void lazyLoad(boolean isFirst) {
        super.lazyLoad(isFirst);
        // Only the first lazy load triggers a refresh. Later calls run only the superclass logic.
        if (!isFirst)return;
        onRefresh();
    }

    @Override
    public void onStatusInflated(View view, int newStatus) {
        super.onStatusInflated(view, newStatus);
        // The search covers only the inflated status view, so only layouts that contain
        // btn_refresh get the handler.
        View refreshButton = view.findViewById(R.id.btn_refresh);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void showTotalCouponMoney(Double money) {

        // Unboxing a null money throws. A zero hides the header, and a nonzero value shows it.
        if(money==0){
            headerText.setVisibility(View.GONE);
        } else {
            headerText.setVisibility(View.VISIBLE);
        }

        // Any other status sets no text, so the label keeps its previous text. The amount goes
        // through String.valueOf, so 12.5 is inserted into the format as 12.5.
        switch (status){
            case "CONSUME":
                headerText.setText(String.format(getString(R.string.save_money_num), String.valueOf(money)));
                break;
            case "INVALIDATION":
                headerText.setText(String.format(getString(R.string.miss_money_num), String.valueOf(money)));
                break;
        }

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the static createView reach the superclass onCreateView, which it cannot call
        // through super.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
