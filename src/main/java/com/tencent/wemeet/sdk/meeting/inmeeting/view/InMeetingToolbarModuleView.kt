/*
 * Lays out the in-meeting bottom toolbar as a row of equal-width tiles, with a trailing "more"
 * icon that opens a SweetSheet holding the remaining tiles. Extension items arrive through the
 * MVVM child callbacks and are kept sorted by position. handleChildrenItemsUpdate then splits them
 * into three groups: interactive items for the grid delegate, pinned tiles placed in this row, and
 * overflow tiles for the sheet. The sheet and its GridLayoutSheetDelegate are rebuilt on window
 * attach and on configuration change, and released on window detach. Methods annotated with
 * VMProperty apply view-model state, including the end-meeting action sheet. EventBus
 * subscriptions, accessibility listeners and shared-state watchers live only between view-model
 * attach and detach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.model.CloudRecordClickEvent
import app.model.EmojiPanelVisibleChangedEvent
import app.model.RaiseHandViewVisibleChangedEvent
import app.model.VariantData
import holders.SimulatorPanelWidthStateHolder
import holders.ToolbarFollowUpStateHolder
import holders.ToolbarPairStateHolder
import app.torvirio.MVVMViewUtils
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.toViews
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet2.ExtensionViewTemporaryController
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet
import com.tencent.wemeet.sdk.meeting.inmeeting.GridLayoutSheetDelegate
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.isCompactView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.properties.Delegates

/**
 * 底部工具栏 - ViewGroup.
 */
@WemeetModule(name = "app")
class InMeetingToolbarModuleView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMViewGroup<InMeetingToolbarModuleView>, RetainRemovedDescendantViewGroup,
    ExtensionViewContainer, ExtensionViewTemporaryController, InMeetingToolBar {

    /**
     * Receives toolbar-driven UI changes; the immersive and meeting-info callbacks are forwarded
     * only after onMeetingJoined has set isInMeeting.
     */
    interface ToolbarCallback {
        fun onMeetingInfoShown()
        fun onMeetingInfoHidden()
        fun onImmersiveEntered()
        fun onImmersiveExited()
        fun onDisposeChanged(isDispose: Boolean)
    }

    /**
     * Set only by onMeetingJoined. It gates touch interception, the immersive and info-bar
     * callbacks, and the handling of media-not-accessible.
     */
    private var isInMeeting = false
    /**
     * Raised by onMediaNotAccessible and cleared after a permission grant, so the view model's
     * action is replayed once per request.
     */
    private var mediaNotAccessible = false

    private var sweetSheet: SweetSheet? = null
    private var callback: ToolbarCallback? = null
    internal var actionSheet: ActionSheetInterface? = null
    private var thirdPartMenuData: Variant? = null
    private var gridDelegate: GridLayoutSheetDelegate? = null
    /**
     * Tiles currently placed in this row, in display order. onBlockAllAction also reads this list.
     */
    private var pinnedTiles: List<View> = emptyList()
    /**
     * Compact tiles that did not fit in the row. They are handed to the sheet, not added as
     * children here.
     */
    private var overflowTiles: List<View> = emptyList()
    /**
     * Views supplied by onThirdPartAppListChanged and shown only inside the sheet.
     */
    private var thirdPartTiles: List<View> = emptyList()

    /**
     * Added as the first child in init. doAddTiles and onTabBarUIDataChanged keep it as the last
     * child.
     */
    private val moreIconView = MoreIconView(context)
    private val extensionItems = mutableListOf<ExtensionViewItem>()
    /**
     * Only reassigning this property triggers updateBottomApps. Mutating the set in place, for
     * example with clear(), does not notify the grid delegate.
     */
    private var bottomAppList: MutableSet<ExtensionViewItem> by Delegates.observable(linkedSetOf()) { _, _, _ ->
        updateBottomApps()
    }
    /**
     * Items with these extension ids are taken out of the tile list and shown through the grid
     * delegate's interactive views instead.
     */
    private val interactiveExtensionIds = listOf("extension:interactive", "extension:interactive_emoji")
    /**
     * Maximum number of compact tiles shown without the more icon. Its value changes through
     * onTabBarUIDataChanged.
     */
    private var tileCount = 5
    /**
     * Evaluated on each call, so it follows later changes to tileCount. One slot is left for the
     * more icon when the tiles overflow.
     */
    private var mTileCount = { tileCount - 1 }
    /**
     * True while the member-tile scale animation runs. isDrawerOpen reports it.
     */
    private var animating = false
    /**
     * Job of the current follow-up watcher. It is cancelled and replaced each time the pair state
     * emits.
     */
    private var followUpJob: Job? = null

    init {
        addView(moreIconView)
    }

    /**
     * Runs once, on the first global layout, when the final height is known. It then unregisters
     * itself, so the extra bottom padding is not added again on every layout.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            applyHuaweiCornerPadding()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    /**
     * Reports the combined touch-exploration state, not the raw flag. It does nothing when no view
     * model is attached.
     */
    private val accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener { _ ->
        if (isViewModelAttached()) {
            getViewModel().handle(
                56,
                Variant.CREATOR.ofMap("accessibility_enable" to isTouchExplorationActive())
            )
        }
    }

    /**
     * Sends the same message as accessibilityStateListener, so a change to either accessibility
     * setting re-reports the combined state.
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { _ ->
            if (isViewModelAttached()) getViewModel().handle(
                56,
                Variant.CREATOR.ofMap("accessibility_enable" to isTouchExplorationActive())
            )
        }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(11)

    fun setCallback(cb: ToolbarCallback) {
        callback = cb
    }

    internal fun onLayoutPrepared() {
    }

    /**
     * Recurses through nested ViewGroups, so every descendant gets the same enabled state, not
     * just direct children.
     */
    private fun setChildrenEnabled(viewGroup: ViewGroup, enable: Boolean) {
        viewGroup.forEach {
            it.isEnabled = enable
            if (it is ViewGroup) setChildrenEnabled(it, enable)
        }
    }

    /**
     * Places each view at index i of this layout, so child order matches the list order. A view
     * already in this layout is detached and reattached, which moves it without a full removal. A
     * view held by an ExtensionViewTemporaryController is moved the same way, with its params
     * converted through generateLayoutParams to tile params. Any other view is removed from its
     * parent and appended with addView.
     */
    private fun doAddTiles(items: List<View>) {
        items.forEachIndexed { i, it ->
            val parent = it.parent
            if (parent == this) {
                detachViewFromParent(it)
                attachViewToParent(it, i, it.layoutParams)
            } else if (parent is ExtensionViewTemporaryController) {
                parent.detachViewFromParent(it)
                attachViewToParent(it, i, generateLayoutParams(it.layoutParams))
            } else {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it)
            }
        }
        // The more icon is always moved to the last position
        val moreIconLayoutParams = moreIconView.layoutParams
        // A negative index means the more icon is not a child. That case is only logged, and no
        // relayout is requested.
        val moreIconIndex = indexOfChild(moreIconView)
        if (moreIconIndex >= 0) {
            detachViewFromParent(moreIconIndex)
            attachViewToParent(moreIconView, childCount, moreIconLayoutParams)
            requestLayout()
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "InMeetingToolbarModuleView.kt", "doAddTiles", 310)
        }
    }

    /**
     * The settings flag defaults to false, so the padding is unchanged unless it has been set.
     */
    private fun applyHuaweiCornerPadding() {
        val context = AppGlobals.application
        val sp = context.appSettingsPrefs
        if (sp.getBoolean("huawei_corner_device_list_ui_compat",false)) {
            val cornerPaddingBottom = DimenUtil.getPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_14)
            // The height grows by the same amount as the padding, so the content area keeps its
            // size. For example, with a bottom padding of 4 px and a target of 42 px, the diff is
            // 38 and the view becomes 38 px taller.
            val diff = cornerPaddingBottom - paddingBottom
            setPadding(paddingLeft,paddingTop,paddingRight,cornerPaddingBottom)
            ViewUtils.setHeight(this, height + diff)
        }
    }

    /**
     * Rebuilds the row from extensionItems. It updates the PiP controller's audio and video flags
     * from the visible items, moves the interactive items to bottomAppList, and drops duplicate
     * views. It then splits the rest into pinned and overflow tiles. The activity must be an
     * InMeetingController, or the cast throws.
     */
    private fun handleChildrenItemsUpdate() {
        val isAudioAdded = extensionItems.any { it.properties.extensionId() == "extension:audio" && it.properties.visible }
        val isVideoAdded = extensionItems.any { it.properties.extensionId() == "extension:video" && it.properties.visible }
        (this.context.asActivity() as InMeetingController).pipController.run {
            hasAudio = isAudioAdded
            hasVideo = isVideoAdded
        }
        val interactiveItems =
            extensionItems.filter { interactiveExtensionIds.contains(it.properties.extensionId()) }.toSet()
        // The interactive items are removed from extensionItems itself, so they stay out of this
        // row until a later update adds them back.
        extensionItems.removeAll(interactiveItems)
        bottomAppList.clear()
        // Reassigning the property fires the observer once, which refreshes the grid delegate with
        // the interactive views.
        bottomAppList = interactiveItems.toMutableSet()
        var views = extensionItems.toViews()

        if (views.size != views.toSet().size) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "size not equal", null,
                "InMeetingToolbarModuleView.kt", "handleChildrenItemsUpdate", 222)
            // toSet keeps the first occurrence of each view in its original order, so the position
            // sort survives de-duplication.
            views = views.toSet().toList()
        }

        val (compactView, unCompactView) = views.partition { ViewUtils.isCompactView(it) }
        // Example with tileCount 5, seven compact views and one non-compact view. The row gets the
        // first 4 compact views plus the non-compact one, three compact views go to the overflow,
        // and the more icon is shown. With exactly five compact views, the else branch pins all of
        // them and hides the icon.
        if (compactView.size > tileCount) {
            pinnedTiles = compactView.take(mTileCount()) + unCompactView
            pinnedTiles.forEach { it.background = null }
            overflowTiles = compactView - pinnedTiles
            doAddTiles(pinnedTiles)
            ViewUtils.setVisible(moreIconView, true)
        } else {
            ViewUtils.setVisible(moreIconView, false)
            overflowTiles = emptyList()
            pinnedTiles = compactView + unCompactView
            pinnedTiles.forEach { it.background = null }
            doAddTiles(pinnedTiles)
        }
    }

    /**
     * The action code defaults to 0 when the map has no "action" key. The view model is called
     * only if the user is still in the meeting and the media flag is still raised when the
     * permission is granted.
     */
    private fun handleAction(data: Variant.Map) {
        val action = if (data.has("action")) data.getInt("action") else 0
        (getActivity() as BaseActivity).requestPermissionHandler(object : PermissionGuideHandler(this, data) {
            override fun onPermissionGranted(permission: String) {
            if (isInMeeting && mediaNotAccessible) {
                mediaNotAccessible = false
                getViewModel().handle(action, data)
            }
        }})
    }

    /**
     * Returns false when the accessibility service is unavailable. Otherwise both touch
     * exploration and accessibility must be enabled.
     */
    private fun isTouchExplorationActive(): Boolean {
        val am = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?: return false
        return am.isTouchExplorationEnabled && am.isEnabled
    }

    internal fun isLandscape() = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The click listener is throttled. The sheet is created here through setupViewpager, because
     * setupViewpager reads the parent, which is available only once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        moreIconView.setOnThrottleClickListener {
            sweetSheet?.toggle()
            viewModelScope.launch {
                ToolBarTipsHelper.dismissAllTips(true)
            }
        }
        setupViewpager()
        ToolBarTipsHelper.attachToolBar(context, this, moreIconView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Ignored before onMeetingJoined. Afterwards it raises the flag and asks for the permission
     * named in the data.
     */
    @VMProperty(name = RProp.ToolbarVm_kShowMediaNotAccessible)
    fun onMediaNotAccessible(data: Variant.Map) {
        if (!isInMeeting) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not joined media room", null,
                "InMeetingToolbarModuleView.kt", "onMediaNotAccessible", 397)
            return
        }
        mediaNotAccessible = true
        handleAction(data)
    }

    /**
     * Delivered only while registered, that is, between view-model attach and detach. It updates
     * nothing when no grid delegate exists yet.
     */
    @Subscribe
    fun onInteractiveRaiseHandViewVisibleChanged(event: RaiseHandViewVisibleChangedEvent) {
        gridDelegate?.updateInteractiveChildVisible(GridLayoutSheetDelegate.InteractiveChildType.RAISE_HAND, event.visible)
    }

    @Subscribe
    fun onInteractiveEmojiPanelViewVisibleChanged(event: EmojiPanelVisibleChangedEvent) {
        gridDelegate?.updateInteractiveChildVisible(GridLayoutSheetDelegate.InteractiveChildType.EMOJI, event.visible)
    }

    /**
     * Keeps extensionItems sorted by position, which the list must already be. For positions [1,
     * 3, 5] and a new item at 4, the search returns -3 and the item goes to index 2. When the
     * position already exists, the new item is inserted at the index found.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        val priority = childItem.properties.position
        val i = extensionItems.binarySearchBy(priority) { it.properties.position }
        if (i >= 0) {
            extensionItems.add(i, childItem)
        } else {
            extensionItems.add(-i - 1, childItem)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "i = $i, item = $childItem", null,
            "InMeetingToolbarModuleView.kt", "onChildViewAdd", 255)
        handleChildrenItemsUpdate()
        // When the item's view is not a child of this row, it sits outside the row, so the sheet
        // contents are refreshed as well.
        if (childItem.view.parent != this) refreshSheetAndTiles()
    }

    /**
     * The item is removed from the bookkeeping and the row is rebuilt before its view is taken off
     * whatever parent holds it, which may be the sheet.
     */
    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childItem", null,
            "InMeetingToolbarModuleView.kt", "onChildViewRemove", 278)
        extensionItems.removeAll { it == childItem }
        handleChildrenItemsUpdate()
        (childItem.view.parent as? ViewGroup)?.removeView(childItem.view)
    }

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewUpdate(childItem)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childItem", null,
            "InMeetingToolbarModuleView.kt", "onChildViewUpdate", 274)
    }

    /**
     * Unlike onChildViewRemove, this does not rebuild the row or the sheet. It only forgets the
     * item and removes its view.
     */
    override fun onChildViewTake(childItem: ExtensionViewItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childItem", null,
            "InMeetingToolbarModuleView.kt", "onChildViewTake", 264)
        extensionItems.removeAll { it == childItem }
        (childItem.view.parent as? ViewGroup)?.removeView(childItem.view)
    }

    /**
     * Replaces all items at once. Their properties are applied to the views before the row is
     * rebuilt from them.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childrenItems", null,
            "InMeetingToolbarModuleView.kt", "onChildViewsChanged", 198)
        childrenItems.applyPropertiesToViews()
        extensionItems.clear()
        extensionItems.addAll(childrenItems)
        handleChildrenItemsUpdate()
    }

    /**
     * Rebuilds the items from the map's "data_source" list, then pushes the new overflow tiles to
     * the sheet.
     */
    @VMProperty(name = RProp.ToolbarVm_kRoleChangeModel)
    fun onRoleChanged(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$map", null, "InMeetingToolbarModuleView.kt", "onRoleChanged", 316)
        onChildViewsChanged(ExtensionViewItem.from(this, map.get("data_source").asList()))
        refreshOverflowSheet()
    }

    /**
     * Closes the tips and the sheet before it is rebuilt. The PiP check runs only above SDK level
     * N; below that the rebuild always happens. The rebuild uses 4 rows in landscape and 5
     * otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        ToolBarTipsHelper.dismissAllTips(true)
        sweetSheet?.dismiss()
        var isPipMode = false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            isPipMode = (getActivity() as? InMeetingController)?.pipController?.isInPipMode() == true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPipMode: $isPipMode", null,
            "InMeetingToolbarModuleView.kt", "onConfigurationChanged", 812)
        if (!isPipMode) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setupViewpager(4)
            } else {
                setupViewpager(5)
            }
        }
        // Posted, so the action sheet's padding is recomputed after the current configuration pass
        // instead of during it.
        post { applyWindowInsetsPadding() }
    }

    /**
     * Registers with EventBus, sends the current tileCount, and reports accessibility only when it
     * is active. It then starts the shared-state watchers on viewModelScope, so they stop with the
     * view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMViewGroup>.onViewModelAttached(vm)
        EventDispatcher.getDefault().register(this)
        getViewModel().handle(55, Variant.CREATOR.ofInt(tileCount))
        if (isTouchExplorationActive())
            getViewModel().handle(56, Variant.CREATOR.ofMap("accessibility_enable" to true))
        registerAccessibilityListeners()
        watchShared(
            ProviderRegistry.Accessor(ToolbarPairStateHolder::class.java).resolve(MVVMViewUtils.getBaseActivity(this)),
            viewModelScope
        ) { pair ->
            followUpJob?.cancel()
            // Each new pair value gets a fresh child job of the scope's job. This cancels the
            // previous follow-up watcher, and the new watcher refreshes only when the follow-up
            // value equals the current pair.
            val job = SupervisorJob(viewModelScope.coroutineContext[Job])
            followUpJob = job
            watchShared(
                ProviderRegistry.Accessor(ToolbarFollowUpStateHolder::class.java).resolve(MVVMViewUtils.getBaseActivity(this)),
                CoroutineScope(viewModelScope.coroutineContext + job)
            ) { if (it == pair) refreshSheetAndTiles() }
        }
        // A width of 0 is ignored, so the toolbar keeps its current width until a real panel width
        // arrives.
        watchShared(
            ProviderRegistry.Accessor(SimulatorPanelWidthStateHolder::class.java).resolve(MVVMViewUtils.getBaseActivity(this)),
            viewModelScope
        ) { width ->
            if (width != 0) adjustLandscapeWidth(width)
        }
    }

    /**
     * Mirrors onViewModelAttached: EventBus delivery and the accessibility callbacks stop here.
     */
    override fun onViewModelDetached() {
        super<MVVMViewGroup>.onViewModelDetached()
        EventDispatcher.getDefault().unregister(this)
        unregisterAccessibilityListeners()
    }

    fun setupViewpager() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setupViewpager(4)
        } else {
            setupViewpager(5)
        }
    }

    /**
     * Requires the parent to be a RelativeLayout, or the cast throws. A new SweetSheet and grid
     * delegate replace the old ones each time. The old delegate's interactive frame layout is
     * removed first.
     */
    private fun setupViewpager(rowCount: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${parent.javaClass}", null,
            "InMeetingToolbarModuleView.kt", "setupViewpager", 503)
        val parent: RelativeLayout = parent as RelativeLayout
        sweetSheet = SweetSheet(parent)

        gridDelegate?.removeInteractiveFrameLayout()
        val orientation = resources.configuration.orientation
        gridDelegate = GridLayoutSheetDelegate(this, orientation)
        gridDelegate?.setExpandable(false)
        sweetSheet?.setDelegate(gridDelegate!!)
        sweetSheet?.setOnSheetStateListener(object : SweetSheet.OnSheetStateListener {
            override fun onCollapsed() {
                // Both sheet-state callbacks return early once the view is detached. Otherwise
                // they would call getViewModel on a detached view.
                if (!isAttachedToWindow) return
                moreIconView.setIconResource(R.drawable.toolbar_icon_more_fold)
                getViewModel().handle(32, Variant.CREATOR.ofMap("tips_type" to 18))
                onSheetStateChanged(false)
            }

            override fun onExpanded() {
                if (!isAttachedToWindow) return
                moreIconView.setIconResource(com.tencent.wemeet.sdk.R.drawable.toolbar_icon_more_spread)
                getViewModel().handle(31, Variant.CREATOR.ofMap("tips_type" to 18))
                onSheetStateChanged(true)
            }
        })
        sweetSheet?.setRowCount(rowCount)

        // Runs after the new delegate exists, so the interactive views are attached to this
        // delegate rather than the replaced one.
        updateBottomApps()

        // Tiles still attached elsewhere are detached before the sheet takes them
        for (view in overflowTiles) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        for (view in thirdPartTiles) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        // Pushes the overflow tiles, the third-party data and the third-party tiles into the newly
        // created sheet.
        refreshSheetAndTiles()
    }

    /**
     * 刷新底部app栏以及面板
     */
    internal fun updateBottomApps() {
        // Does nothing until setupViewpager has created a grid delegate.
        gridDelegate?.refreshInteractiveViews(bottomAppList.toViews())
    }

    /**
     * 适配[横屏模式]的工具栏宽度
     */
    private fun adjustLandscapeWidth(simulatorSettingPanelWidth: Int) {
        // Only applies in landscape. Example: a parent 2000 px wide and a panel 600 px wide give a
        // toolbar 1400 px wide. A parent that is not a View counts as width 0.
        if (isLandscape()) {
            layoutParams = layoutParams.apply {
                width = ((parent as? View)?.width ?: 0) - simulatorSettingPanelWidth
            }
        }
    }

    @VMProperty(name = RProp.ToolbarVm_kNeedBlockAllAction)
    fun onBlockAllAction(needBlock: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, needBlock.toString(), null,
            "InMeetingToolbarModuleView.kt", "onBlockAllAction", 371)
        // Overflow tiles sit in the sheet rather than under this view, so they are toggled
        // separately from the recursive pass.
        setChildrenEnabled(this, !needBlock)
        pinnedTiles.forEach { it.isEnabled = !needBlock }
        overflowTiles.forEach { it.isEnabled = !needBlock }
    }

    @VMProperty(name = RProp.ToolbarVm_kHideMoreMenu)
    fun dismissSweetSheet() {
        sweetSheet?.dismiss()
    }

    @VMProperty(name = RProp.ToolbarVm_kShowMoreMenu)
    fun onShowMoreMenuShow(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null,
            "InMeetingToolbarModuleView.kt", "onShowMoreMenuShow", 794)
        // Expands the sheet only when it is not already showing, and does nothing when no sheet
        // exists.
        sweetSheet?.apply {
            if (!isShowing()) expand()
        }
    }

    @VMProperty(name = RProp.ToolbarVm_kShowNewTagInMoreButton)
    fun onShowNewTagInMoreButton(show: Boolean) {
        moreIconView.setShowNewTag(show)
    }

    @VMProperty(name = RProp.ToolbarVm_kMoreMenuUnreadInfo)
    fun onShowUnreadInfo(count: Int) {
        moreIconView.setUnreadCount(count)
    }

    @VMProperty(name = RProp.ToolbarVm_kToolbarMoreRedDotInfo)
    fun onBindRedDot(data: Variant.Map) {
        // Passes an empty string when the map has no "red_dot_path" key.
        moreIconView.setMoreRedDotPath(if (data.has("red_dot_path")) data.getString("red_dot_path") else "")
    }

    @VMProperty(name = RProp.ToolbarVm_kWebinarState)
    fun onUpdateDelegateUiIfWebinar(isNotMeetingWebinar: Boolean) {
        updateBottomApps()
    }

    @VMProperty(name = RProp.ToolbarVm_kTabBarUIData)
    fun onTabBarUIDataChanged(map: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "phone_call_step: $map", null,
            "InMeetingToolbarModuleView.kt", "onTabBarUIDataChanged", 323)
        // The row is rebuilt only when "count" changes: all children are cleared, the more icon is
        // re-added, and the tiles are laid out again. The background colour is applied on every
        // call.
        if (map.asMap().getInt("count") != tileCount) {
            removeAllViews()
            addView(moreIconView)
            // The growth check is taken before tileCount is overwritten, so it compares the new
            // count against the old one.
            val toInt = map.asMap().getInt("count") > tileCount
            tileCount = map.asMap().getInt("count")
            handleChildrenItemsUpdate()
            // When the count grew and animation is requested, the first visible member tile scales
            // from 0 to full size on both axes over 300 ms. The animating flag is set for the
            // duration.
            if (map.asMap().getBoolean("animation") && toInt) {
                val input = extensionItems.filter { it.properties.extensionId() == "extension:member" && it.properties.visible }[0]
                val scaleX = ObjectAnimator.ofFloat(input.view, "scaleX", 0f, 1f)
                val scaleY = ObjectAnimator.ofFloat(input.view, "scaleY", 0f, 1f)
                val scaleAnimation = AnimatorSet().apply {
                    playTogether(scaleX, scaleY)
                    duration = 300
                    addListener(object : AnimationListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }
                    })
                }
                scaleAnimation.start()
            }
        }
        setBackgroundColor(map.asMap().getString("bg_color").toColorOrDefault())
    }

    @VMProperty(name = RProp.ToolbarVm_kShowMeetingEndAlert)
    fun onShowMeetingEndAlert(variant: Variant) {
        KeyboardUtil.hideSoftInput(this)
        try {
            if (variant.type() != 7) return
            val map: Variant.Map = variant.asMap()
            actionSheet =
                ActionSheetHolder.obtain(this)?.let { actionSheet ->
                    val items = map.get("items").asList()
                    var clicked = false
                    for (index in 0 until items.sizeDeprecated()) {
                        // Each item map is copied, so every click handler dispatches its own
                        // item's "action" and data.
                        val itemMap = items[index].asMap().copy()
                        val destructive = if (itemMap.getBoolean("destructive")) 1 else 0
                        // Items flagged as AI hosting get a right-icon button, with the arrow
                        // drawable only when "show_arrow_icon" is set. Other items get a plain
                        // button. The destructive flag maps to 1 or 0.
                        if (itemMap.has("is_ai_hosting_item") && itemMap.getBoolean("is_ai_hosting_item")) {
                            val showArrow = itemMap.has("show_arrow_icon") && itemMap.getBoolean("show_arrow_icon")
                            actionSheet.addButtonWithRightIcon(
                                itemMap.getString("title"),
                                if (showArrow) com.tencent.wemeet.sdk.R.drawable.icon_ai_host_link else 0,
                                0f,
                                destructive,
                                0
                            ) { _, _, _ ->
                                clicked = true
                                onEndAlertItemClicked(itemMap)
                            }
                        } else {
                            actionSheet.addButton(itemMap.getString("title"), 0, destructive, 0) { _, _, _ ->
                                clicked = true
                                onEndAlertItemClicked(itemMap)
                            }
                        }
                    }

                    // Every button press cancels the sheet after the item's own handler runs.
                    actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.cancel() }
                    // Clearing the field on dismiss is what lets exitMeeting send its message
                    // again after the alert closes.
                    actionSheet.setOnDialogDismissListener {
                        clicked = false
                        this@InMeetingToolbarModuleView.actionSheet = null
                    }
                    if (map.has("title")) {
                        val title = map.getString("title")
                        // With a learn-more link, the clickable span covers only the link text at
                        // the end. For title "End?" and content "Learn", the text is "End? Learn"
                        // (10 characters), and the span runs from 5 to 10. Tapping it hides the
                        // alert.
                        val mainTitle: CharSequence = if (!map.has("ai_hosting_learn_more_link")) title else {
                            val content = map.getString("ai_hosting_learn_more_link")
                            val text = "$title $content"
                            SpanFactory.createClickableSpan(context, text, text.length - content.length, text.length) {
                                viewModelScope.launch {
                                    onHideMeetingEndAlert()
                                }
                            }
                        }
                        actionSheet.setMainTitle(mainTitle)
                    }

                    // 添加取消按钮
                    actionSheet.addCancelButton(R.string.cancel)
                    // Padding is reapplied only when the navigation-bar insets actually change,
                    // not on every insets dispatch.
                    var lastNavInsets = Insets.NONE
                    ViewCompat.setOnApplyWindowInsetsListener(actionSheet.getRootView()) { _, windowInsets ->
                        val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                        if (lastNavInsets != navInsets) {
                            lastNavInsets = navInsets
                            applyWindowInsetsPadding()
                        }
                        windowInsets
                    }

                    // From Android P onwards, the dialog window is allowed into the display cutout
                    // on the short edges.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val window = (actionSheet as BaseDialog).window
                        val attrs = window?.attributes
                        if (attrs != null) {
                            attrs.layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        }
                    }
                    // System-window fitting is turned off, so only applyWindowInsetsPadding pads
                    // the root view.
                    actionSheet.getRootView().fitsSystemWindows = false
                    applyWindowInsetsPadding()
                    actionSheet.showAnimated()
                    actionSheet
                }
        } catch (ex: IllegalArgumentException) {
            logError(ex, "onShowMeetingEndAlert", "InMeetingToolbarModuleView.kt", "onShowMeetingEndAlert", 734)
        }
    }

    private fun onEndAlertItemClicked(itemMap: Variant.Map) {
        KeyboardUtil.hideSoftInput(this)
        // Returns without dispatching when the view model has already detached.
        getViewModelChecked()?.handle(itemMap.getInt("action"), itemMap)
    }

    /**
     * Returns the view model only while it is attached. Otherwise it logs and returns null.
     */
    internal fun getViewModelChecked(): StatefulViewModel? {
        if (isViewModelAttached()) return getViewModel()
        LoggerHolder.log(1, LogTag.DEFAULT.name, "vm is destroyed while showing hangup dialog", null,
            "InMeetingToolbarModuleView.kt", "onShowMeetingEndAlert\$lambda\$37\$getViewModelChecked", 618)
        return null
    }

    /**
     * Keeps the root view's top padding and takes the left, right and bottom padding from the
     * activity's navigation-bar insets. It does nothing when no action sheet exists.
     */
    private fun applyWindowInsetsPadding() {
        actionSheet?.getRootView()?.let { rootView ->
            val insets = NavigationBarUtil.getNavigationBarInsets(getActivity())
            rootView.setPadding(insets.left, rootView.paddingTop, insets.right, insets.bottom)
        }
    }

    /**
     * Sticky delivery on the main thread, so the latest posted menu data arrives as soon as the
     * view registers. It is stored and applied on the next refreshSheetContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onThirdPartAppMenuData(event: VariantData) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update : menu data $event", null,
            "InMeetingToolbarModuleView.kt", "onThirdPartAppMenuData", 916)
        thirdPartMenuData = event.variant
    }
    /**
     * While the end alert is showing, repeated calls are logged and ignored, so the exit message
     * is not sent twice.
     */
    fun exitMeeting() {
        if (isViewModelAttached()) {
            actionSheet?.run { if (isShowing()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "duplicate call exit meeting", null,
                    "InMeetingToolbarModuleView.kt", "exitMeeting", 585)
                return
            } }
            getViewModel().handle(18)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "no view model attached: $this", null,
                "InMeetingToolbarModuleView.kt", "exitMeeting", 590)
        }
    }

    /**
     * Shows the toolbar and switches on the isInMeeting gates used by touch handling and the
     * callbacks.
     */
    fun onMeetingJoined() {
        ViewUtils.setVisible(this, true)
        isInMeeting = true
        isClickable = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordLeaveImmersiveMode(event: CloudRecordClickEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event", null,
            "InMeetingToolbarModuleView.kt", "onCloudRecordLeaveImmersiveMode", 889)
        onSecondaryAction()
    }

    /**
     * Broadcast through EventBus from the sheet's expand and collapse callbacks.
     */
    fun onSheetStateChanged(open: Boolean) {
        EventDispatcher.getDefault().post(ExtensionViewContainer.SheetStateChangedEvent(open))
    }

    fun onPrimaryAction() {
        getViewModel().handle(21)
    }

    fun onSecondaryAction() {
        getViewModel().handle(22)
    }

    @VMProperty(name = RProp.ToolbarVm_kHideMeetingEndAlert)
    fun onHideMeetingEndAlert() {
        actionSheet?.cancel()
    }

    fun onImmersiveModeChanged(immersiveMode: Boolean) {
        if (isInMeeting) {
            if (immersiveMode) callback?.onImmersiveEntered()
            else callback?.onImmersiveExited()
        }
    }

    fun onMeetingInfoBarChanged(hideMeetingInfoTopBar: Boolean) {
        if (isInMeeting) {
            if (hideMeetingInfoTopBar) callback?.onMeetingInfoHidden()
            else callback?.onMeetingInfoShown()
        }
    }

    /**
     * Until onMeetingJoined, every touch is intercepted, so child tiles receive none.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = !isInMeeting || super.onInterceptTouchEvent(ev)

    fun onPipModeChanged(isInPIPMode: Boolean) {
        sweetSheet?.setPipMode(isInPIPMode)
    }

    /**
     * Releases the sheet created in onAttachedToWindow and detaches the tips helper.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseSheet()
        ToolBarTipsHelper.detachToolBar()
    }

    private fun releaseSheet() {
        sweetSheet?.detach()
        sweetSheet?.destroy()
        sweetSheet = null
    }

    @VMProperty(name = RProp.ToolbarVm_kDisposeInMeetingView)
    fun onDisposeMeetingFlagUpdate(dispose: Boolean) {
        callback?.onDisposeChanged(dispose)
    }

    /**
     * All three generateLayoutParams overrides pass through applyTileLayoutParams, so every child
     * gets tile params however it is added.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        val lpLinearLayout = super.generateLayoutParams(lp)
        return applyTileLayoutParams(lpLinearLayout)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        return applyTileLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        val layoutParams = super.generateLayoutParams(attrs)
        return applyTileLayoutParams(layoutParams)
    }

    /**
     * Zero width with weight 1 gives each child an equal share of the row. For example, five
     * children in 1000 px get 200 px each, at full height with no margins.
     */
    private fun applyTileLayoutParams(lpLinearLayout: LayoutParams): LayoutParams {
        lpLinearLayout.width = 0
        lpLinearLayout.height = LayoutParams.MATCH_PARENT
        lpLinearLayout.weight = 1f
        lpLinearLayout.gravity = Gravity.CENTER
        lpLinearLayout.setMargins(0,0,0,0)
        return lpLinearLayout
    }

    fun isSweetSheetVisible() = sweetSheet?.isShowing() == true

    /**
     * Returns true only when a showing sheet was asked to collapse. Otherwise it returns false and
     * does nothing.
     */
    fun tryCloseSheet() =
        if (sweetSheet?.isShowing() == true) {
            sweetSheet?.collapse(true)
            true
        } else {
            false
        }

    private fun unregisterAccessibilityListeners() {
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.run {
            removeAccessibilityStateChangeListener(accessibilityStateListener)
            removeTouchExplorationStateChangeListener(touchExplorationListener)
        }
    }

    private fun registerAccessibilityListeners() {
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.run {
            addAccessibilityStateChangeListener(accessibilityStateListener)
            addTouchExplorationStateChangeListener(touchExplorationListener)
        }
    }

    /**
     * Reports the member-tile animation state, not the state of any drawer or sheet.
     */
    override fun isDrawerOpen() = animating

    fun refreshSheetAndTiles() {
        refreshOverflowSheet()
        refreshSheetContent()
    }

    /**
     * Passes 4 in landscape and 5 otherwise, the same values setupViewpager gives to setRowCount.
     */
    private fun refreshOverflowSheet() {
        sweetSheet?.setOverflowViews(overflowTiles, when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 4
            else -> 5
        })
    }

    /**
     * Only stores the views and refreshes the sheet content. The overflow tiles are left as they
     * are.
     */
    fun onThirdPartAppListChanged(views: List<View>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update reSetupViewPager start, size=${views.size}", null,
            "InMeetingToolbarModuleView.kt", "onThirdPartAppListChanged", 908)
        thirdPartTiles = views
        refreshSheetContent()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web app update reSetupViewPager end", null,
            "InMeetingToolbarModuleView.kt", "onThirdPartAppListChanged", 911)
    }

    /**
     * Menu data is pushed only once onThirdPartAppMenuData has stored some. The third-party tiles
     * are always pushed, even when the list is empty.
     */
    private fun refreshSheetContent() {
        thirdPartMenuData?.let {
            sweetSheet?.setThirdPartMenuData(it)
        }
        thirdPartTiles.let {
            sweetSheet?.setThirdPartViews(it, when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 4
                else -> 5
            })
        }
    }

    /**
     * True only for views held in the third-party or overflow lists, that is, views shown in the
     * sheet.
     */
    override fun isTileView(v: View): Boolean {
        return (thirdPartTiles + overflowTiles).let {
            it.isNotEmpty() && it.contains(v)
        }
    }

    override fun isSweetSheetOpen() = sweetSheet?.isShowing() == true

    // A view is in the toolbar when it is one of its tiles here or in the sheet.
    override fun containsView(view: View) = view.parent == this || isTileView(view)
    override fun isBarExpanded() = isSweetSheetOpen()
    override fun isBarVisible() = isShown
    /**
     * These overrides expose ViewGroup's protected detach and attach methods through the
     * controller interface. This is how doAddTiles can call them on another container.
     */
    override fun attachViewToParent(child: View, index: Int, params: android.view.ViewGroup.LayoutParams)
            = super.attachViewToParent(child, index, params)
    override fun detachViewFromParent(index: Int)
            = super.detachViewFromParent(index)
    override fun detachViewFromParent(child: View)
            = super.detachViewFromParent(child)

    companion object
}
