package com.tencent.wework.foundation.logic.wwlink.view.list;

/**
 * 加载更多的回调。
 */
public interface LoadMoreListener {
    /**
     * 回调的函数。
     */
    void onLoadMore();
}
