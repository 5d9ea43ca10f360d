/*
 * Base activity that pairs a pull-to-refresh container and a RecyclerView with a
 * BaseListPresenter, and implements the ListDataView callbacks that presenter drives.
 * setupPullAndPaging links the pull gesture to onRefresh, which resets the presenter's paging. It
 * links the near-bottom scroll helper to requestData(false), which loads the next page. The
 * presenter answers through showItems, showEmptyState, showErrorState and setLoadingMore, which
 * update the adapter, the refresh indicator and the shown state.
 */
package com.garvavan.arch.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.garvavan.arch.R;
import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.base.list.ListDataView;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.b.LoadMoreHelper;
import com.garvavan.ui.widget.b.RecyclerLoadMoreHelper;
import com.garvavan.ui.widget.ptr.PtrExFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Base class of activity(MVP architecture) with a RecyclerView list.
 */
public abstract class MvpListActivity<T, P extends BaseListPresenter>
		extends MvpActivity<P> implements ListDataView<T> {
	private PtrExFrameLayout ptrLayout;
	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	private HeaderFooterAdapter<T> adapter;
	/**
	 * Created only when a presenter exists and paging is enabled; otherwise it stays null, which
	 * setLoadingMore checks before using it.
	 */
	private LoadMoreHelper<RecyclerView> pagingController;

	/**
	 * Called once from initRecyclerView; the adapter it returns is the one showItems fills and the
	 * empty and error handlers clear.
	 */
	protected abstract HeaderFooterAdapter createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs initViews to have found ptrLayout and recyclerView already; returning false from
		// the hook leaves both without refresh or paging handlers.
		if (shouldSetupList())
			setupPullAndPaging();
	}

	protected boolean shouldSetupList() {
		return true;
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		this.setContentView(R.layout.layout_mvplistactivity);
	}

	@Override
	void initViews() {
		super.initViews();
		ptrLayout = (PtrExFrameLayout) findViewById(R.id.layout_content);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		initRecyclerView();
	}

	protected boolean isRefreshEnabled() {
		return true;
	}

	protected boolean isPagingEnabled() {
		return true;
	}

	/**
	 * Init pull to refresh and data loading.
	 */
	private void setupPullAndPaging() {
		if (presenter != null) {
			getStateLayout().setAlwaysShowContent(true);

            if (this.isRefreshEnabled()) {
                ptrLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        onRefresh();
                    }
                });
            } else {
                ptrLayout.setEnabled(false);
            }
            if (isPagingEnabled()) {
                pagingController = new RecyclerLoadMoreHelper(recyclerView, ((BaseListPresenter) presenter).getPageSize(), 1.0F);
                pagingController.setListener(new LoadMoreHelper.LoadMoreListener() {
                    @Override
                    public void onPreload() {
                        // 到底部触发加载
                        ((BaseListPresenter) presenter).requestData(false);
                    }

                    @Override
                    public void onReachEnd() {
                        Toast.makeText(MvpListActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                });
            }
		}
	}

	/**
	 * Handle refresh operation.
     */
    protected void onRefresh() {
        // Overridable; passing true makes the presenter reset its page state instead of advancing
        // it.
        showState(4);
        ((BaseListPresenter) presenter).requestData(true);
    }

	private void initRecyclerView() {
		adapter = createAdapter();
		layoutManager = createLayoutManager();
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		onRecyclerViewReady(recyclerView);
	}

	@Override
	public void showContent() {
		showState(4);
	}

	/**
	 * Hook you action after RecyclerView is setup.
	 * 
	 * @param recyclerView the list view that was just set up
	 */
	protected void onRecyclerViewReady(RecyclerView recyclerView) {
	}

	@Override
	public void showItems(List<T> items, boolean isLoadMore) {
		// Appended pages go to the end of the adapter; a null page is ignored, and the refresh
		// indicator and state are left alone.
		if (isLoadMore) {
			if (items != null) {
				adapter.addItems(items);
			}
		} else {
			// A non-append result replaces the list and stops the indicator; a non-empty list
			// scrolls back to the top, while a null or empty one switches to state 1.
			stopRefreshing(false);
			adapter.setItems(items);
			if (items != null && items.size() != 0) {
				recyclerView.scrollToPosition(0);
			} else {
				showState(1);
			}
		}
	}

	@Override
	public void showEmptyState(boolean isFirstPage) {
		stopRefreshing(false);
		// Only a first-page result clears the rows; for later pages the loaded items stay and just
		// the indicator stops.
		if (isFirstPage) {
			adapter.clear();
			showState(2);
		}
	}

	@Override
	public void showErrorState(boolean isFirstPage) {
		stopRefreshing(false);
		if (isFirstPage) {
			adapter.clear();
			showState(3);
		}
	}

	@Override
	public void setLoadingMore(boolean enable) {
		// Called from the presenter when its has-more flag changes; does nothing if paging is off
		// or the helper was never created.
		if (isPagingEnabled() && pagingController != null) {
			pagingController.setPreloadEnabled(enable);
		}
	}

	/**
	 * Get PtrLayout container
	 */
	public PtrExFrameLayout getPtrLayout() {
		return ptrLayout;
	}

	/**
	 * Get RecyclerView you can set parameter you want.
	 */
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(this);
	}

	protected void stopRefreshing(boolean hasMore) {
		// Skipped until initViews has found the container; hasMore picks refreshComplete over
		// refreshFailed, and every caller in this class passes false.
		if (ptrLayout != null) {
			showState(0);
			if (hasMore) {
				ptrLayout.refreshComplete();
			} else {
				ptrLayout.refreshFailed();
			}
		}
	}

}
