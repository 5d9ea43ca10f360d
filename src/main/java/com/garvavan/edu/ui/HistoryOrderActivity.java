/*
 * Lists the user's past orders in the shared common-list layout; HistoryOrderListPresenter loads
 * them and a HistoryOrderAdapter shows them. An item's cancel action opens a confirmation dialog,
 * and only its positive button asks the presenter to cancel that order id. Setup sets the toolbar
 * title and back arrow and registers four status layouts. It then links the presenter to this
 * activity, starts the first load and adds a divider 4 dp high between items.
 */
package com.garvavan.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpListActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.adapter.HistoryOrderAdapter;
import com.garvavan.edu.presenter.order.HistoryOrderListPresenter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.dialog.BaseDialog;

public class HistoryOrderActivity extends DaggerMvpListActivity {

    HistoryOrderListPresenter presenter;
    UserSession userSession;

    @Override
    protected BasePresenter createPresenter() {
        return injectedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_common_list);
    }




    private void initRecyclerView() {

        initToolbar();
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1,R.layout.layout_empty);
        setStatusLayout(4,R.layout.layout_loading);
        // The presenter is given this activity before the first requestData call.
        presenter.setActivity(this);
        presenter.requestData(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The divider height is 4 dp converted to pixels, drawn in the feedback_bkg colour.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, DisplayUtils.dipToPx(this,4),getResources().getColor(R.color.feedback_bkg)));

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.history_order));
    }

    @Override
    public void onStatusInflated(View view, int index) {
        super.onStatusInflated(view, index);

        // Status layouts without btn_refresh return null here and get no listener.
        View refreshView = view.findViewById(R.id.btn_refresh);
        if (refreshView != null) {
            refreshView.setOnClickListener(v -> onRefresh());
        }
    }


    protected HistoryOrderListPresenter injectedPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // The adapter calls this with an order id when cancel is tapped. Either button closes the
        // dialog, but only "是" calls cancelOrder.
        HistoryOrderAdapter adapter = new HistoryOrderAdapter(this, orderId -> {
            new BaseDialog.Builder(HistoryOrderActivity.this)
                    .setMessage("是否真的取消订单")
                    .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("是", (dialog, which) -> {
                                presenter.cancelOrder(orderId);
                                dialog.dismiss();
                            }

                    )
                    .build().show(getSupportFragmentManager(), "取消订单");
        });
        // Needs a logged-in session: if getUserInfo returns null, this line throws while the
        // adapter is being built.
        adapter.setSourcePage(userSession.getUserInfo().getUserToken());
        return adapter;

    }

    /**
     * Assigned from the layout in initRecyclerView and used there to add the divider.
     */
    private RecyclerView recyclerView;




}
