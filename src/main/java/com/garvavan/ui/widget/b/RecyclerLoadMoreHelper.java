/*
 * Watches a RecyclerView's scrolling and, when a downward scroll becomes idle or settling, finds
 * the last visible adapter position. Lists with fewer items than columns report onReachEnd when
 * the last item is visible. With preload on, onPreload fires once the last visible position
 * crosses a threshold set by preloadRatio and columnCount. With preload off, onReachEnd fires at
 * the last item. Toggling preload also shows or hides the adapter's footer.
 */
package com.garvavan.ui.widget.b;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.garvavan.ui.widget.a.FooterVisibility;

public class RecyclerLoadMoreHelper extends LoadMoreHelper<RecyclerView> {

    private FooterVisibility adapter;
    private String tag = RecyclerLoadMoreHelper.class.getName();

    private boolean scrolledDown;

    /**
     * @param columnCount 列数（单列为1）
     */
    public RecyclerLoadMoreHelper(RecyclerView view, int columnCount, float preloadRatio) {
        super(view, columnCount, preloadRatio);
        // Runs after attach; the view's adapter must already be set and must implement
        // FooterVisibility, or the cast fails.
        adapter = (FooterVisibility) view.getAdapter();
    }

    @Override
    public void attach() {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    default:
                        // Acts only after a downward scroll and only while the layout manager has
                        // items.
                        if (scrolledDown &&
                                (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) &&
                                recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getItemCount() != 0) {
                            int lastVisibleItem = 0;
                            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                lastVisibleItem =
                                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                                // Passing null makes the layout manager allocate one slot per
                                // span; the largest entry is taken.
                                int[] last = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions((int[]) null);
                                for (int position : last) {
                                    lastVisibleItem = Math.max(lastVisibleItem, position);
                                }
                            }
                            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                            // Also returns for layout managers of other types, since the position
                            // then stays 0.
                            if(lastVisibleItem == 0){
                                return;
                            }
                            // Integer division: true only when there are fewer items than columns;
                            // e.g. 2 items and 3 columns gives 0 - 1 < 0, so onReachEnd fires when
                            // position 1 is visible.
                            if ((totalItemCount / columnCount - 1) < 0) {
                                totalItemCount = totalItemCount - 1;
                                if (lastVisibleItem == totalItemCount) {
                                    if (listener != null) {
                                        listener.onReachEnd();
                                    }
                                }
                            } else if (preloadEnabled) {
                                // E.g. with 20 items, 2 columns and ratio 0.5 the threshold is 20
                                // - 1 - 1 = 18; with ratio 1 it is 19, the last item.
                                if (lastVisibleItem >= totalItemCount - (1 - preloadRatio) * columnCount - 1) {
                                    if (listener != null) {
                                        listener.onPreload();
                                    }
                                }
                            } else {
                                totalItemCount = totalItemCount - 1;
                                if (lastVisibleItem == totalItemCount) {
                                    if (listener != null) {
                                        listener.onReachEnd();
                                    }
                                }
                            }
                        }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }
        });
    }


    @Override
    public void setPreloadEnabled(boolean enabled) {
        super.setPreloadEnabled(enabled);
        // The footer is shown exactly while preload is on.
        adapter.setFooterVisible(enabled);
    }
}
