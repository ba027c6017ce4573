package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.FileRecord
import chat.ui.ChatViewUtils
import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.getLocationOnScreen as pointOnScreen
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenu
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLinearLayoutManger
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.dp
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "chat")
open class ChatMessageListView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0,
    val sourceType: Int = 1,
) : PoolSizeableRecyclerView(ctx, attrs, style), MVVMStatefulView, ChatPanelListener,
    OnSoftInputChangedListener, ChatMessageMenu.LongMenuParamsProvider {

    private var entry: UnReadTipsView? = null
    private var anchorMsgId: Long = 0
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(404774455)

    // 是否正在底部加载
    private var bottomLoading = false

    private val scrollListener = BottomScrollListener()

    override val viewParams: Variant
        get() = super<MVVMStatefulView>.viewParams

    private var pendingScrollPosition: Int = 0

    private fun doScrollToPositionBeforeVMTaken() {
        if (pendingScrollPosition <= 0) {
            return
        }
        post {
            if (pendingScrollPosition < getAdapterCasted().itemCount - 1) {
                scrollTargetMessageToBottom(pendingScrollPosition)
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat module tag scroll to bottom", null,
                    "ChatMessageListView.kt", "doScrollToPositionBeforeVMTaken\$lambda\$3", 121
                )
                scrollToBottom()
            }
            pendingScrollPosition = 0
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMStatefulView>.onActivityLifecycleEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getBaseActivity()?.let {
            it.addSoftInputKeyboardListener(
                this
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getBaseActivity()?.let {
            it.removeSoftInputKeyboardListener(
                this
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (adapter is ChatMessageListAdapter) {
            (adapter as ChatMessageListAdapter).dismissMenus()
        }
    }

    // 当点击消息空白处的时候关闭选项组件
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return super.onTouchEvent(e)
        }
        if (findChildViewUnder(
                e.rawX, e.rawY
            ) == null
        ) {
            ChatViewUtils.handleInputOutsideClick(this)
        }
        return super.onTouchEvent(e)
    }

    override fun onViewTreeInflated() {
        super<MVVMStatefulView>.onViewTreeInflated()
    }

    override fun onStatelessInit(data: Variant.Map) {
        super<MVVMStatefulView>.onStatelessInit(data)
    }

    override fun onStateChange(data: Variant.Map) {
        super<MVVMStatefulView>.onStateChange(data)
    }

    override fun onViewModelVisibilityChanged(isVisible: Boolean) {
        super<MVVMStatefulView>.onViewModelVisibilityChanged(isVisible)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelCreated(vm)
    }

    override fun onViewModelDestroyed() {
        super<MVVMStatefulView>.onViewModelDestroyed()
    }

    override fun onViewModelTaken() {
        val manager = (layoutManager as LinearLayoutManager)
        pendingScrollPosition = manager.findLastVisibleItemPosition()
        super<MVVMStatefulView>.onViewModelTaken()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        if (sourceType == 0) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onViewModelDetached() {
        super<MVVMStatefulView>.onViewModelDetached()
        if (sourceType == 0) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * 重置刷新和加载状态
     */
    private fun resetLoadingState() {
        getRefreshContainer()?.isRefreshing = false
        bottomLoading = false
        getAdapterCasted().setLoadingFooterVisible(false)
    }

    @VMProperty(name = 762190)
    fun onShowOrHideTopLoading(data: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag top loading $data", null,
            "ChatMessageListView.kt", "onShowOrHideTopLoading", 180
        )
        val refreshContainer = getRefreshContainer() ?: return
        refreshContainer.isRefreshing = data
    }

    @VMProperty(name = 721959)
    fun onSHowOrHideBottomLoading(showBottomLoading: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag bottom loading vm show loading ", null,
            "ChatMessageListView.kt", "onSHowOrHideBottomLoading", 187
        )
        if (showBottomLoading) {
            bottomLoading = true
            getAdapterCasted().setLoadingFooterVisible(true)
        }
    }

    @VMProperty(name = 869184)
    open fun onUpdateMessageList(data: Variant.Map) {
        val scrollToMid = data.getInt("ChatHistoryListMsgListFields_kIntegerMsgListScrollStatus")
        val scrollToMsgId = data.getString("ChatHistoryListMsgListFields_kStringMsgListScrollId")
        val updateType = data.getInt("ChatHistoryListMsgListFields_kIntegerMsgListUpdateType")
        val list = data["ChatHistoryListMsgListFields_kMsgListMsgList"].asList()
        resetLoadingState()
        getAdapterCasted().dispatchUpdate(
            updateType, list
        )
        doScrollToPositionBeforeVMTaken()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "chat module tag update list size ${list.sizeDeprecated()} type $updateType scrollMode $scrollToMid scrollMsgId $scrollToMsgId ",
            null, "ChatMessageListView.kt", "onUpdateMessageList", 161
        )
        when (scrollToMid) {
            1 -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat module tag scroll to bottom", null,
                    "ChatMessageListView.kt", "onUpdateMessageList", 165
                )
                scrollToBottom()
            }

            2 -> {
                val index = getAdapterCasted().indexOfMessage(scrollToMsgId)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat module tag scroll to top from position $index", null,
                    "ChatMessageListView.kt", "onUpdateMessageList", 171
                )
                scrollTargetMessageToTop(index)
            }
        }
    }

    private fun scrollTargetMessageToBottom(position: Int) {
        if (position > 0) {
            val manager = layoutManager as LinearLayoutManager
            val targetPosition = if (position < getAdapterCasted().itemCount - 1) {
                position + 1
            } else {
                position
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "chat module tag scroll message to bottom position $targetPosition", null,
                "ChatMessageListView.kt", "scrollTargetMessageToBottom", 219
            )
            if (position == getAdapterCasted().itemCount - 1) {
                scrollToBottom()
            } else {
                manager.scrollToPositionWithOffset(
                    targetPosition, measuredHeight
                )
            }
            if (!isNearBottom()) {
                scrollListener.updateSnapBottom(false)
            }
        }
    }

    private fun scrollTargetMessageToTop(position: Int) {
        if (position > getAdapterCasted().itemCount - 1) {
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag scroll message to top position $position", null,
            "ChatMessageListView.kt", "scrollTargetMessageToTop", 235
        )
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position, 16.0f.dp
        )
        post { updateVisibleRangeToVm() }
    }

    @VMProperty(name = 524454)
    fun onScrollToEnd() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag scroll to end", null,
            "ChatMessageListView.kt", "onScrollToEnd", 251
        )
        scrollToBottom()
    }

    @VMProperty(name = 160680)
    fun onScrollToMessage(data: Variant.Map) {
        val msgId = data.getString("ChatHistoryListScrollToMessageFields_kStringScrollToMessageMsgId")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag msgId:$msgId", null,
            "ChatMessageListView.kt", "onScrollToMessage", 197
        )
        val index = getAdapterCasted().indexOfMessage(msgId)
        post { scrollTargetMessageToBottom(index) }
    }

    @VMProperty(name = 412072)
    fun onUpdateUnreadTip(data: Variant.Map) {
        val content = data.getString("ChatHistoryListShowFastScrollTipsFields_kStringShowFastScrollInfoContent")
        val visible = content.isNotEmpty()
        entry?.setUnReadTipsState(visible, content)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "chat module tag content:$content, visible:$visible", null,
            "ChatMessageListView.kt", "onUpdateUnreadTip", 372
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (scrollListener.isSnapBottom()) {
            // 键盘已弹出且高度为0时，等键盘高度变化后再滚动到底部
            if (KeyboardUtil.isKeyboardVisible(getActivity()) && height == 0) {
                scrollToBottomRunnable = { scrollToBottom() }
            } else {
                scrollToBottom()
            }
        }
    }

    private fun scrollToBottom() {
        val last = getAdapterCasted().itemCount - 1
        val lm = (layoutManager as LinearLayoutManager)

        val lastView = lm.findViewByPosition(last)

        if (lastView != null) {
            val itemHeight = lastView.measuredHeight
            lm.scrollToPositionWithOffset(last, -itemHeight)
        } else {
            lm.scrollToPositionWithOffset(last, 0)
        }
        post { updateVisibleRangeToVm() }
        scrollListener.updateSnapBottom(true)
    }

    private var scrollToBottomRunnable: () -> Unit = {}

    private fun handleRunnable() {
        scrollToBottomRunnable()
        scrollToBottomRunnable = {}
    }

    override fun onSoftKeyboardHeightChanged(height: Int) {
        if (height == 0) {
            handleRunnable()
        }
        if (height > 0) {
            scrollToBottom()
        }
    }

    private val scrollUpDirection = -1
    private val scrollDownDirection = 1

    init {
        layoutManager = MVVMLinearLayoutManger(context)
        itemAnimator = null
        adapter = ChatMessageListAdapter(this)
        getAdapterCasted().setTemplateType(sourceType)
        ChatViewUtils.setOutsideClickEnabled(true)
        addOnScrollListener(scrollListener)
        setRecycledViewPoolMaxSize(0, 20)
        addItemDecoration(SpacingItemDecoration())
    }

    /**
     * 列表空闲时，若已滑到顶部或底部则加载更多消息
     */
    fun loadMoreDataWhileIdle() {
        val layoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // 如果第一个可见项是首项 并且已经无法向上滑动了，说明已经到顶了
        if (firstVisibleItemPosition == 0 && !canScrollVertically(scrollUpDirection)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "chat module tag load more data from idle top", null,
                "ChatMessageListView.kt", "loadMoreDataWhileIdle", 354
            )
            loadTopMoreMessage()
          // 向下滑动到底了
        } else if (lastVisibleItemPosition == getAdapterCasted().items.size - 1 && !canScrollVertically(
                scrollDownDirection
            )
        ) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "chat module tag load more data from idle bottom", null,
                "ChatMessageListView.kt", "loadMoreDataWhileIdle", 359
            )
            loadBottomMoreMessage()
        }
    }

    fun loadTopMoreMessage() {
        if (isViewModelAttached()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "chat module tag notify vm load more top data", null,
                "ChatMessageListView.kt", "loadTopMoreMessage", 298
            )
            updateVisibleRangeToVm()
            getViewModel().handle(
                935129,
                Variant.newMap().apply {
                    set("ChatHistoryListGetMoreMsgListFields_kBooleanPreivous", true)
                })
        }
    }

    fun loadBottomMoreMessage() {
        if (isViewModelAttached()) {
            if (!bottomLoading) {
                updateVisibleRangeToVm()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat module tagnotify vm load more bottom data", null,
                    "ChatMessageListView.kt", "loadBottomMoreMessage", 313
                )
                getViewModel().handle(
                    935129,
                    Variant.newMap().apply {
                        set("ChatHistoryListGetMoreMsgListFields_kBooleanPreivous", false)
                    })
            }
        }
    }

    /**
     * 外部通知菜单是否弹出
     */
    fun notifyMenuShowing(isShowing: Boolean) {
        logInfo("chat menu showing: $isShowing", "ChatMessageListView.kt", "notifyMenuShowing", 384)
        if (isShowing) {
            scrollListener.updateSnapBottom(false)
        }
    }

    // 将开关状态传给当前显示的每个消息容器
    fun setMessagesEnabled(enable: Boolean) {
        layoutManager?.let { manager ->
            for (i in 0 until manager.childCount) {
                (manager.getChildAt(i) as? ChatMessageContainer)?.setLongClickEnabled(enable)
            }
        }
    }

    private fun getRefreshContainer(): SwipeRefreshLayout? {
        return parent as? SwipeRefreshLayout
    }

    internal fun getAdapterCasted(): ChatMessageListAdapter {
        return adapter as ChatMessageListAdapter
    }

    open fun setEntry(entry: UnReadTipsView?) {
        this.entry = entry
    }

    @VMProperty(name = 267141)
    fun onGetAnchorMsgId() {
        if (anchorMsgId != 0L) {
            getViewModel().handle(
                427578,
                Variant.ofInteger(anchorMsgId)
            )
        }
    }

    override fun dismissPanel() {
        getViewModel().handle(778761)
    }

    private fun getBaseActivity(): BaseActivity? {
        return getActivity() as BaseActivity?
    }

    fun setAnchorMsgId(anchorMsgId: Long) {
        this.anchorMsgId = anchorMsgId
        if (anchorMsgId == 0L) {
            postDelayed({
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat module tag scroll to bottom from view init", null,
                    "ChatMessageListView.kt", "setAnchorMsgId\$lambda\$1", 100
                )
                scrollToBottom()
            }, 100)
        }
    }

    override val longMenuParams: ChatMessageMenu.LongMenuParams
        get() {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            return ChatMessageMenu.LongMenuParams(
                pointOnScreen().y + 20.0f.dp,
                pointOnScreen().y + measuredHeight - 20.0f.dp,
                rect.centerY()
            )
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuateZoFileShareResult(event: FileRecord) {
        if (event.index == 102) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "chat record view after meeting file share event code=${event.index} filePath=${event.filePath}",
                null, "ChatMessageListView.kt", "onQuateZoFileShareResult", 515
            )
            getViewModelScope().launch {
                val params = Variant.newMap().apply {
                    set("share_from", 26)
                    set("src_file_path", event.filePath)
                }
                getViewModel().handle(661229, params)
            }
        }
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(
                outRect, view, parent, state
            )
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 16.0f.dp
            }
            outRect.bottom = 16.0f.dp
        }
    }

    fun isNearBottom(): Boolean {
        val manager = (layoutManager as LinearLayoutManager)
        val lastVisibleItemIndex = manager.findLastVisibleItemPosition()
        return lastVisibleItemIndex > getAdapterCasted().itemCount - 2
    }

    private inner class BottomScrollListener : RecyclerView.OnScrollListener() {

        private fun isAtBottom(): Boolean {
            val lm = (layoutManager as LinearLayoutManager)
            val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
            val itemCount = lm.itemCount
            // 如果是最后一个可见Item的position与Item的总数一致，说明到达底部
            val canScrollVertically = canScrollVertically(scrollDownDirection)
            return lastVisibleItemPosition == itemCount - 1 && !canScrollVertically
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    updateSnapBottom(isAtBottom())
                    updateVisibleRangeToVm()
                    loadMoreDataWhileIdle()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    updateSnapBottom(false)
                }

                else -> {}
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateVisibleRangeToVm()
            updateSnapBottom(isAtBottom())
        }

        private var snapBottom: Boolean? = null

        fun updateSnapBottom(isSnapBottom: Boolean) {
            if (snapBottom != isSnapBottom && isViewModelAttached()) {
                snapBottom = isSnapBottom
                getViewModel().handle(
                    963644,
                    Variant.newMap().apply {
                        set("ChatHistoryListIsScrollBottomFields_kBooleanIsSnapBottom", isSnapBottom)
                    })
            }
        }

        fun isSnapBottom() = snapBottom == true

    }

    fun updateVisibleRangeToVm() {
        val layoutMgr = layoutManager as LinearLayoutManager
        var firstVisiblePos = layoutMgr.findFirstVisibleItemPosition()
        var lastVisiblePos = layoutMgr.findLastVisibleItemPosition()
        if (isViewModelAttached() && firstVisiblePos != RecyclerView.NO_POSITION && lastVisiblePos != RecyclerView.NO_POSITION && lastVisiblePos < layoutMgr.itemCount) {
            if (getAdapterCasted().hasLoadingFooter()) {
                lastVisiblePos -= 1
            }
            if (firstVisiblePos < 0 || lastVisiblePos > getAdapterCasted().items.size - 1) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "chat module tag visibleRange error", null,
                    "ChatMessageListView.kt", "updateVisibleRangeToVm", 333
                )
                return
            }
            val firstMsgId = (getAdapterCasted().items[firstVisiblePos] as ChatMessageListAdapter.MessageItem).id
            val lastMsgId = (getAdapterCasted().items[lastVisiblePos] as ChatMessageListAdapter.MessageItem).id
            getViewModel().handle(
                900462, Variant.newMap().apply {
                    set("ChatHistoryListUpdateVisibleRangeFields_kStringStartVisibleId", firstMsgId)
                    set("ChatHistoryListUpdateVisibleRangeFields_kStringEndVisibleId", lastMsgId)
                })
        }
    }

}
