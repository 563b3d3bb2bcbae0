package com.branorio.Utility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Watches a RecyclerView with a LinearLayoutManager and calls onLoadMore once when the list end
 * comes into view, as LoadMoreListView does for a ListView.
 */
public class LoadMore {

    private RecyclerView recyclerView;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean isLoading;
    private int visibleThreshold = 1;

    public LoadMore(RecyclerView rv) {
        this.recyclerView = rv;
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Fires only while armed, then disarms, so each setLoadingMore(true) gives at most
                // one callback.
                if (isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    isLoading = false;
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * true arms one onLoadMore callback; false cancels a pending one.
     */
    public void setLoadingMore(boolean status) {
        this.isLoading = status;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
