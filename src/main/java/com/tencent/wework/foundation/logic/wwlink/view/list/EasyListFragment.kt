/*
 * Generic list screen that feeds a LoadMoreAdapter from an EasyViewModel. observeViewModel creates
 * the view model and subscribes to its live data. onDataRefresh and onLoadMore send requests built
 * by the subclass hooks createRequest and buildRequest. Each ListEvent passes through handleData
 * on the UI thread, which filters it, turns it into cells with fetchData and sets the no-more
 * flags. It then applies the cells inside one beginChange/endChange batch, so DiffUtil works out
 * the visible changes. The load key from buildLoadKey is stored and sent with the next load-more
 * request.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import androidx.lifecycle.Observer
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.EasyViewModel
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.ErrorData
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.ListEvent
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.NormalData

/**
 * @see EasyViewModel
 * @see BaseListFragment
 *
 *
 * [REQUEST] 请求参数
 * [DATA] 响应值
 *
 * 容易上手的通用列表页
 * Easy List Fragment
 */
abstract class EasyListFragment<REQUEST, DATA> : BaseListFragment() {
    /**
     * Assigned in observeViewModel. Before that, the load methods silently do nothing.
     */
    protected lateinit var viewModel: EasyViewModel

    /**
     * Set from buildLoadKey after each applied result and passed with the next loadMoreData call.
     */
    private var loadKey: Any? = null

    private fun handleError(data: ListEvent): Boolean {
        if (data is ErrorData) {
            onLoadError(data.errorCode, data.errorMsg, data.isLoadMore)
            return true
        }

        return false
    }

    /**
     * 该方法用来刷新 BaseListFragment
     */
    private fun handleData(c: ListEvent) {
        // When the fragment has no activity, the event is dropped.
        activity?.runOnUiThread {
            // The checks run in order: the subclass hook, then errors, then ignored events. Any of
            // them returning true ends processing.
            if (isDataHandled(c) || handleError(c) || isDataIgnored(c)) return@runOnUiThread

            // Unchecked cast: any event that gets past the three checks is treated as NormalData
            // of DATA.
            val d = c as NormalData<DATA>

            val list = fetchData(d.data, d.isLoadMore)
            // Empty only when no cells came back and this is a refresh or the adapter has nothing.
            // A load-more that returns nothing while items exist is not empty; it continues and
            // updates the no-more flags.
            val isListEmpty = list.isEmpty() && (adapter.isEmpty || !d.isLoadMore)

            if (isListEmpty) {
                onEmptyResult(d.data)
                return@runOnUiThread
            }
            var scrollToStart = false
            // 如果该次请求无需再加载视为 hasNextPage 为 false
            when (getLoadMoreDirection()) {
                // isLoadAllowed returning false marks the configured direction as exhausted. BOTH
                // leaves both flags as they were.
                LoadMoreDirection.BOTTOM -> setBottomNoMore(!isLoadAllowed(d.data, d.isLoadMore, getLoadMoreDirection()))
                LoadMoreDirection.TOP -> setTopNoMore(!isLoadAllowed(d.data, d.isLoadMore, getLoadMoreDirection()))
                LoadMoreDirection.BOTH -> {}
            }
            // For BOTH, the list counts as finished only when neither direction can load.
            val noMoreData = when (enabledDirection) {
                LoadMoreDirection.BOTTOM -> !canLoadBottom()
                LoadMoreDirection.TOP -> !canLoadTop()
                LoadMoreDirection.BOTH -> !canLoadBottom() && !canLoadTop()
            }
            // Opens a batch so that replaceCells(false), updateData and subclass edits are not
            // notified one by one. endChange(true) diffs all of them against the snapshot.
            adapter.beginChange()

            if (d.isLoadMore) {
                adapter.updateData(list, noMoreData, getLoadMoreDirection(), false)
            } else {
                scrollToStart = true
                adapter.replaceCells(list, false)

                if (noMoreData && shouldAddLoadMore()) {
                    adapter.addLoadMoreState(getLoadMoreDirection())
                }
            }

            // Called inside the batch, so changes the subclass makes here are part of the same
            // diff.
            onAdapterReady(adapter)

            adapter.endChange(true)
            setLoadKey(buildLoadKey(d.data, d.isLoadMore))
            // Posted so the scroll runs after this block, once the diff has been dispatched.
            recyclerView.post {
                scrollToStartIfNeeded(scrollToStart, getLoadMoreDirection())
            }

            // 收工
            finishLoading()
        }
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        if (::viewModel.isInitialized) {
            viewModel.loadMoreData(buildRequest(scrollDirection), loadKey)
        }
    }

    override fun observeViewModel() {
        viewModel = createViewModel()
        viewModel.liveData.observe(viewLifecycleOwner, object : Observer<ListEvent?> {

            override fun onChanged(c: ListEvent?) {
                if (c != null) {
                    handleData(c)
                }
            }
        })

        // viewModel is assigned before the base implementation runs.
        super.observeViewModel()
    }

    override fun loadData() {
        onDataRefresh()
    }

    override fun onDataRefresh() {
        if (::viewModel.isInitialized) {
            // Loading is shown before the request is sent. Only the success path of handleData
            // calls finishLoading.
            setLoading(true)
            viewModel.requestData(createRequest())
        }
    }

    protected open fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        // A failed refresh shows the error state; a failed load-more only removes the loading
        // indicator and keeps the items.
        if (!fromLoadMore) adapter.showErrorState()
        else adapter.removeLoadingState()
    }

    protected fun setLoadKey(loadKey: Any?) {
        this.loadKey = loadKey
    }

    open fun scrollToStartIfNeeded(
            scrollToStart: Boolean,
            loadMoreDirection: LoadMoreDirection,
    ) {
        if (scrollToStart) {
            when (loadMoreDirection) {
                LoadMoreDirection.BOTTOM -> {
                    // BOTTOM lists start at index 0, so a refresh jumps there; TOP lists start at
                    // the last item.
                    recyclerView.scrollToPosition(0)
                }
                LoadMoreDirection.TOP -> {
                    // TOP lists jump to the last index; with an empty adapter this is -1.
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
                else -> {}
            }
        }
    }

    /**
     * 返回 false 时该方向视为没有更多数据
     */
    open fun isLoadAllowed(data: DATA, fromLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Default: every direction may load more.
        return true
    }

    open fun buildRequest(scrollDirection: LoadMoreDirection): REQUEST? {
        return null
    }

    open fun buildLoadKey(data: DATA, fromLoadMore: Boolean): Any? {
        return null
    }

    protected open fun onEmptyResult(data: DATA?) {
        adapter.showEmptyState()
    }

    protected abstract fun fetchData(data: DATA, isLoadMore: Boolean): List<Cell>

    abstract fun createRequest(): REQUEST?

    abstract fun createViewModel(): EasyViewModel

    protected open fun isDataHandled(easyData: ListEvent): Boolean = false

    protected open fun isDataIgnored(easyData: ListEvent): Boolean = false

    /**
     * Reached only after a result has been applied. Empty, error, handled and ignored events
     * return earlier without calling it.
     */
    protected open fun finishLoading() {
        setLoading(false)
    }

    protected open fun onAdapterReady(adapter: LoadMoreAdapter) {}
}
