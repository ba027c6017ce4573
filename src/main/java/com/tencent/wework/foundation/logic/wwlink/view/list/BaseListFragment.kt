/*
 * Sets up a RecyclerView list backed by a LoadMoreAdapter and starts paging when the user scrolls
 * near an end. onViewCreated runs a fixed order: find the RecyclerView, install the layout
 * manager, adapter, gesture helper and decoration, attach the scroll listener, then call the
 * observeViewModel, onViewReady and startInitialLoad hooks. Each scroll calls canLoadBottom. It
 * checks the adapter's state flags and the local loading, suspension and has-more flags, then
 * tests whether the last or first visible item is within the preload threshold. A positive check
 * marks loading, calls the subclass's onLoadMore for the chosen direction and posts showLoading on
 * the adapter. Subclasses report the end of data through setBottomNoMore and setTopNoMore.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.tencent.wwlink.R
import decoration.RecyclerDecorator

/**
 * 列表Fragment基类
 *
 * 提供 LoadMoreAdapter、设置RecyclerView、添加滚动监听等通用功能。
 */
abstract class BaseListFragment : Fragment(), LoadMoreCapability {

    /**
     * Becomes false once setBottomNoMore(true) is called, and shouldLoadBottom then returns false
     * without looking at positions.
     */
    private var hasMore = true

    private var topHasMore = true

    protected lateinit var recyclerView: RecyclerView

    lateinit var adapter: LoadMoreAdapter

    // 滚动监听器
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private var loadMoreHelper: ListGestureHelper? = null

    // 是否正在加载更多数据
    private var loading = false

    // 是否暂停加载更多
    private var loadMoreSuspended = false

    private var loadTopEnabled = false

    private var loadBottomEnabled = true

    /**
     * Number of rows before an end at which loading begins; grid and staggered layouts multiply it
     * by the span count.
     */
    private val preloadThreshold = 5

    // 加载更多方向（默认向底部）
    private var loadMoreDirection = LoadMoreDirection.BOTTOM

    // 当前正在加载的方向
    private var currentLoadDirection = loadMoreDirection

    private val snapEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.base_list_fragment, container, false)
    }

    /**
     * Needs onViewCreated to have run first, because recyclerView, scrollListener and adapter are
     * lateinit and are assigned there.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除滚动监听器并释放资源
        recyclerView.removeOnScrollListener(scrollListener)
        adapter.releaseCells()
    }


    /**
     * 初始化RecyclerView，子类可override来自定义
     */
    open fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        // Must come before addScrollListener, because the listener calls canLoadBottom, which
        // reads adapter and the layout manager.
        setupRecyclerView()
        addScrollListener()
        observeViewModel()
        onViewReady(view)
        // Runs last, so loadData sees the adapter, layout manager and scroll listener already in
        // place.
        startInitialLoad()
    }

    /**
     * 设置 RecyclerView 的 Adapter、LayoutManager。
     */
    open fun setupRecyclerView() {
        // 设置布局管理器
        recyclerView.setLayoutManager(createLayoutManager()!!)

        // 创建适配器
        adapter = createAdapter()

        // 设置适配器
        recyclerView.setAdapter(adapter)


        // 按需设置 SnapHelper
        if (snapEnabled) {
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
        }

        // The helper receives this fragment as its LoadMoreCapability; context!! throws if the
        // fragment has no context.
        loadMoreHelper = ListGestureHelper(context!!, recyclerView, this)

        // 将 ItemAnimator 的动画时长设为 0
        (recyclerView.itemAnimator)?.changeDuration = 0

        recyclerView.addItemDecoration(RecyclerDecorator())
    }

    protected open fun isLoadMoreBlocked(): Boolean {
        // 提供给子类用于阻止加载更多
        return false
    }

    /**
     * Pops the fragment back stack if it has entries, otherwise finishes the host activity; any
     * Throwable from either step is caught and dropped.
     */
    open fun handleBack(): Unit {
        try {
            if ((this.fragmentManager?.backStackEntryCount ?: 0) > 0) {
                this.fragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 添加滚动监听，滚动时检测是否需要加载更多
     */
    private fun addScrollListener() {
        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled can report a zero scroll after a layout pass; those calls are ignored
                // so only real movement triggers a check.
                if (dy == 0 && dx == 0) return
                // The Boolean result is discarded; the call is made for its side effect of
                // starting a load.
                canLoadBottom()
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Reports only whether the top end still has pages; it checks no positions and starts no load.
     */
    override fun canLoadTop(): Boolean = topHasMore

    /**
     * Despite the name, it picks the end from loadMoreDirection and, when true, starts the load
     * itself. Every guard must pass: no block from the subclass, no empty, loading, error, no-more
     * or load-more state in the adapter, no suspension and no load already in flight.
     */
    override fun canLoadBottom(): Boolean = !isLoadMoreBlocked()
            && !adapter.hasEmptyState
            && !adapter.hasLoadingState
            && !adapter.isErrorState
            && !adapter.isNoMoreState
            && !adapter.isLoadMoreState
            && !loadMoreSuspended
            && !loading
            && when (loadMoreDirection) {
        LoadMoreDirection.BOTTOM -> shouldLoadBottom()
        LoadMoreDirection.TOP -> shouldLoadTop()
        // With BOTH the bottom is tried first, so when both ends are in range, as in a short list,
        // the bottom wins.
        LoadMoreDirection.BOTH -> when {
            shouldLoadBottom() -> {
                currentLoadDirection = LoadMoreDirection.BOTTOM
                true
            }
            shouldLoadTop() -> {
                currentLoadDirection = LoadMoreDirection.TOP
                true
            }
            else -> false
        }
    }.also {
        // loading is set before onLoadMore runs, so a scroll during that call cannot start a
        // second load. The posted block shows the loading row and clears the flag on a later
        // main-thread pass, after onLoadMore returns. If view is null, nothing is posted and
        // loading stays true until setLoading(false).
        if (it) {
            loading = true
            view?.post {
                adapter.showLoading(currentLoadDirection)
                loading = false
            }
            onLoadMore(currentLoadDirection)
        }
    }

    private fun shouldLoadBottom(): Boolean {
        if (!loadBottomEnabled || !hasMore) return false
        val layoutManager = recyclerView.layoutManager
        // Set before the position test, so currentLoadDirection becomes BOTTOM even when this
        // returns false.
        currentLoadDirection = LoadMoreDirection.BOTTOM
        return when (layoutManager) {
            is GridLayoutManager -> {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val spanCount = layoutManager.spanCount
                lastVisibleItem >= adapter.itemCount - 1 - preloadThreshold * spanCount
            }
            is LinearLayoutManager -> {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Example: 20 items give 20 - 1 - 5 = 14, so a last visible index of 14 or higher
                // triggers a load.
                lastVisibleItem >= adapter.itemCount - 1 - preloadThreshold
            }
            is StaggeredGridLayoutManager -> {
                val lastVisibleItems =
                    layoutManager.findLastVisibleItemPositions(null)
                val spanCount = layoutManager.spanCount
                val threshold = adapter.itemCount - 1 - preloadThreshold * spanCount
                // findLastVisibleItemPositions(null) returns one position per span, and loading
                // starts when any span reaches the bound.
                lastVisibleItems.any { it >= threshold }
            }
            else -> false
        }
    }

    private fun shouldLoadTop(): Boolean {
        if (!loadTopEnabled || !topHasMore) return false
        val layoutManager = recyclerView.layoutManager
        // As in shouldLoadBottom, TOP is recorded before the position test.
        currentLoadDirection = LoadMoreDirection.TOP
        return when (layoutManager) {
            is GridLayoutManager -> {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val spanCount = layoutManager.spanCount
                // Example: 3 spans give a bound of 15, so loading starts once the first visible
                // index is 15 or lower.
                firstVisibleItem <= preloadThreshold * spanCount
            }
            is LinearLayoutManager -> {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                firstVisibleItem <= preloadThreshold
            }
            is StaggeredGridLayoutManager -> {
                val firstVisibleItems =
                    layoutManager.findFirstVisibleItemPositions(null)
                val spanCount = layoutManager.spanCount
                val threshold = preloadThreshold * spanCount
                firstVisibleItems.any { it <= threshold }
            }
            else -> false
        }
    }

    protected fun setLoadMoreSuspended(suspended: Boolean) {
        loadMoreSuspended = suspended
    }

    protected fun setLoadTopEnabled(enabled: Boolean) {
        this.loadTopEnabled = enabled
    }

    protected fun setLoadBottomEnabled(enabled: Boolean) {
        this.loadBottomEnabled = enabled
    }

    fun getHasMore(): Boolean = hasMore

    protected fun getLoadBottomEnabled(): Boolean = loadBottomEnabled

    protected fun getLoadTopEnabled(): Boolean = loadTopEnabled

    protected fun getLoadMoreDirection(): LoadMoreDirection = loadMoreDirection

    protected fun getCurrentLoadDirection(): LoadMoreDirection = currentLoadDirection

    protected abstract fun onLoadMore(scrollDirection: LoadMoreDirection)

    /**
     * Marks the bottom end as having no more pages (or more again); canLoadBottom reads it.
     */
    protected fun setBottomNoMore(noMore: Boolean) {
        hasMore = !noMore
    }

    /**
     * Top-end counterpart of setBottomNoMore; canLoadTop and shouldLoadTop read the flag it sets.
     */
    protected fun setTopNoMore(noMore: Boolean) {
        topHasMore = !noMore
    }

    /**
     * The ends that may load, from the two enabled flags.
     */
    protected val enabledDirection: LoadMoreDirection
        get() = when {
            // When neither end is enabled, this still yields BOTTOM.
            loadTopEnabled && loadBottomEnabled -> LoadMoreDirection.BOTH
            loadTopEnabled -> LoadMoreDirection.TOP
            else -> LoadMoreDirection.BOTTOM
        }

    protected open fun shouldAddLoadMore(): Boolean = true

    /**
     * Lets subclasses set or clear the in-flight flag that canLoadBottom checks.
     */
    protected fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Called from onViewCreated before the first load, once the list is set up.
     */
    open fun observeViewModel() {}

    protected open fun onViewReady(view: View) {}

    /**
     * Reloads the list from its first page.
     */
    open fun onDataRefresh() {}

    /**
     * 子类实现数据加载
     */
    protected abstract fun loadData()

    open fun createAdapter(): LoadMoreAdapter = LoadMoreAdapter()

    /**
     * Uses activity as the context. If an override returns a manager that is not a
     * GridLayoutManager, LinearLayoutManager or StaggeredGridLayoutManager, the end checks return
     * false and scrolling never triggers a load.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    /**
     * 开始数据加载，子类可override来实现更复杂加载逻辑
     */
    open fun startInitialLoad() {
        // The default first load just calls loadData; later pages go through onLoadMore.
        loadData()
    }

}
