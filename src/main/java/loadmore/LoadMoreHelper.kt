/*
 * Tracks the state of a footer that loads further pages for a BaseQuickAdapter. status moves
 * between Complete, Loading, Fail and End through the public load calls, and each change passes
 * getLoadMoreViewPosition() to the adapter. checkAutoLoad starts a load once the scroll position
 * comes near adapter.e(). checkPreLoad pauses that and turns it back on after 50 ms only when the
 * visible rows do not reach the end. bindLoadMoreClick restarts loading from a tap on the footer.
 */
package loadmore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.loadmore.LoadMoreView

open class LoadMoreHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) {

    private var status = LoadMoreStatus.Complete

    private var loadMoreEnd = false

    private var loadMoreView = LoadMoreViewFactory.getDefaultLoadMoreView()

    private var loadMoreEndClickEnabled = false

    private var preLoadEnabled = true

    private var loadMoreEnabled = false

    private val adapter = baseQuickAdapter

    private var autoLoad = true

    /**
     * Sets how close to adapter.e() the last item position must come before loading starts; with
     * adapter.e() at 20 and this at 1, positions 19 and above qualify.
     */
    private var preLoadNumber = 1

    private var checkFirstLoad = true

    /**
     * 加载更多
     */
    private fun loadMore() {
        status = LoadMoreStatus.Loading
        val recyclerView: RecyclerView?  = adapter.e0()
        recyclerView?.post {
            // 没有加载更多监听，这里无需回调
        }
    }

    /**
     * Returns true unless the first fully visible row is position 0 and the last fully visible row
     * plus one equals adapter.e(). For example, rows 0 to 9 fully shown with adapter.e() at 10
     * returns false.
     */
    private fun isNotAtEnd(layoutManager: LinearLayoutManager): Boolean {
        val isEnd =  (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.e() ) && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        return !isEnd
    }


    fun checkAutoLoad(lastItemPosition: Int) {
        // A load starts only when preloading and load-more are both on, the position is within
        // preLoadNumber of adapter.e(), status is Complete and autoLoad is still set.
        if (preLoadEnabled && isEnabledLoadMore() && lastItemPosition >= adapter.e() - preLoadNumber) {
            if (status != LoadMoreStatus.Complete ||
                    status == LoadMoreStatus.Loading ||
                    !autoLoad
            ) {
                return
            }
            loadMore()
        }
    }

    fun checkPreLoad() {
        if (checkFirstLoad) {
            return
        }
        // Blocks automatic loading until the delayed check below has measured the laid-out rows;
        // the 50 ms delay lets layout settle first.
        autoLoad = false
        val recyclerView = adapter.e0() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            recyclerView.postDelayed({
                if (isNotAtEnd(layoutManager)) {
                    autoLoad = true
                }
            }, 50)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            recyclerView.postDelayed({
                // A staggered grid has one last position per span, so the largest is used; spans
                // ending at 4, 7 and 6 give 7.
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastCompletelyVisibleItemPositions(into)
                val endPosition: Int = findMax(into)
                if (endPosition + 1 != adapter.e()) {
                    autoLoad = true
                }

            }, 50)
        }

    }

    fun isLoadMoreEndClickEnabled(): Boolean {
        return loadMoreEndClickEnabled
    }

    fun isEnabledLoadMore(): Boolean {
        return false
    }

    fun getLoadMoreStatus(): LoadMoreStatus {
        return status
    }

    fun getLoadMoreView(): LoadMoreView {
        return loadMoreView
    }

    /**
     * Gives -1 when adapter.g0() is true; otherwise it adds adapter.Z(), the size of adapter.U()
     * and adapter.X().
     */
    fun getLoadMoreViewPosition(): Int {
        return if(adapter.g0()) {
            -1
        }else {
            adapter.Z()  + adapter.U().size + adapter.X()
        }
    }

    /**
     * 加载更多完成
     */
    fun loadMoreComplete() {
        if (!isEnabledLoadMore()) {
            return
        }
        status = LoadMoreStatus.Complete
        adapter.k(getLoadMoreViewPosition())
        checkPreLoad()
    }
    /**
     * 加载更多失败
     */
    fun loadMoreFail() {
        if (!isEnabledLoadMore()) {
            return
        }
        status = LoadMoreStatus.Fail
        adapter.k(getLoadMoreViewPosition())
    }
    /**
     * 开始加载更多
     */
    fun startLoadMore() {
        // Stops a second load from starting while one is running; unlike the other status setters,
        // this one does not check isEnabledLoadMore().
        if (status == LoadMoreStatus.Loading) {
            return
        }
        status = LoadMoreStatus.Loading
        adapter.k(getLoadMoreViewPosition())
        loadMore()
    }
    /**
     * 全部加载完成
     */
    fun loadMoreEnd(isEnd: Boolean) {
        if (!isEnabledLoadMore()) {
            return
        }
        loadMoreEnd = isEnd
        status = LoadMoreStatus.End
        if (loadMoreEnd) {
            adapter.s(getLoadMoreViewPosition())
        } else {
            adapter.k(getLoadMoreViewPosition())
        }
    }

    fun setEnableLoadMore(enable: Boolean) {
        val oldEnableLoadMore = isEnabledLoadMore()
        loadMoreEnabled = enable
        val newEnableLoadMore = isEnabledLoadMore()
        // Only a change in isEnabledLoadMore() reaches the adapter. True to false calls adapter.s,
        // false to true resets status to Complete and calls adapter.m, and no change calls
        // neither.
        if (oldEnableLoadMore) {
            if (!newEnableLoadMore) {
                adapter.s(getLoadMoreViewPosition())
            }
        } else {
            if (newEnableLoadMore) {
                status = LoadMoreStatus.Complete
                adapter.m(getLoadMoreViewPosition())
            }
        }
    }

    fun bindLoadMoreClick(viewHolder: BaseViewHolder) {
        // A tap in Loading state, or in End without loadMoreEndClickEnabled, does nothing.
        viewHolder.itemView.setOnClickListener {
            //点击重新加载
            if (status == LoadMoreStatus.Fail) {
                startLoadMore()
                return@setOnClickListener
            }
            //加载完成状态下点击，开始加载更多
            if (status == LoadMoreStatus.Complete) {
                startLoadMore()
                return@setOnClickListener
            }
            //全部加载完成时，允许点击才重新加载
            if (isLoadMoreEndClickEnabled() && status == LoadMoreStatus.End) {
                startLoadMore()
                return@setOnClickListener
            }
        }
    }

    private fun findMax(lastVisiblePositions: IntArray?): Int {
        var max = -1
        if (lastVisiblePositions == null || lastVisiblePositions.isEmpty()) {
            return max
        }
        for (value in lastVisiblePositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }
}
