/*
 * Turns a ListView's scroll events into one load-more callback at a time. The constructor installs
 * a scroll listener that fires only while the caller has armed it with setLoadingMore(true) and
 * the last visible row is within visibleThreshold of the end. It then calls onLoadMore once and
 * disarms itself, so the caller must arm it again before the next request.
 */
package com.branorio.Utility;

import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView {

    private ListView listView;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean isLoading;
    private int visibleThreshold = 1;

    private int lastVisibleItem, totalItemCount;


    public LoadMoreListView(ListView lv) {
        this.listView = lv;
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LoadMoreListView.this.totalItemCount = totalItemCount;
                lastVisibleItem =  LoadMoreListView.this.listView.getLastVisiblePosition();
                // With 20 items and a threshold of 1, this fires once the last visible position
                // reaches 19, since 20 <= 19 + 1.
                if (isLoading && (LoadMoreListView.this.totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    // End has been reached
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Cleared even when no listener is set, so later scrolls stay quiet until
                    // setLoadingMore(true) is called again.
                    isLoading = false;
                }

            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadingMore(boolean status) {
        this.isLoading = status;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


}
