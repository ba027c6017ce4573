package com.chad.library.adapter.base.d;

/**
 * Stands in for the list library's load-more listener (BRVAH OnLoadMoreListener) under the shrunk
 * name the first commit calls: a() is onLoadMore().
 */
public interface h {
    void a();
}
