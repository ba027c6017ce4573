/*
 * Shows a bottom sheet with a grid of official app cells, an optional third-party grid with its
 * own header, and optional emoji and raise-hand rows. createView must run first, because it
 * inflates the layout and fills the lateinit view fields that every other method reads. Each grid
 * update adjusts cell margins, builds the grid views through ViewHandler and then resizes and
 * positions the sheet root from the stored cell counts. Visibility changes of the interactive rows
 * only add to the cached contentHeight. While in PIP mode, margin and layout-parameter updates are
 * skipped, so the sheet keeps its last size.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet2.Delegate
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet
import com.tencent.wemeet.sdk.behavior.BottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.VerticalBottomSheetBehavior
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.getDeviceRealScreenWidth
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp2px
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.updateMarginEnd
import com.tencent.wemeet.sdk.view.updateMarginStart
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.gridmenu.ViewHandler
import kotlin.math.min

/**
 * mode is only compared with 1 and 2, which choose width and horizontal placement; columnCount
 * sets cells per row and defaults to five.
 */
open class GridLayoutSheetDelegate(
    private val detachedDescendantViewOwner: View,
    private val mode : Int,
    private val columnCount: Int = 5
) : Delegate() {

    private lateinit var mOfficialLayout: FrameLayout
    private lateinit var mThirdPartLayout: FrameLayout
    private lateinit var mMoreMenuRoot: CoordinatorLayout // 更多工具菜单
    /**
     * Created on the first non-empty official list; later lists rebind it instead of creating a
     * new one.
     */
    private var appListAdapter: ViewHandler? = null
    /**
     * App list height plus 14dp of padding, cached by calculateSheetHeight so
     * updateInteractiveChildVisible can change the total without recounting rows; it stays 0 until
     * a grid update has run outside PIP mode.
     */
    private var contentHeight = 0
    private lateinit var mTvCancel: TextView
    private lateinit var mTvTitle: TextView
    private lateinit var mLineRight: View
    private lateinit var mLineLeft: View
    private lateinit var mFirstLineBg : View
    /**
     * Both counts are kept between calls because each grid update recomputes the height from the
     * two together.
     */
    private var thirdPartyAppSize = 0
    private var officialAppSize = 0
    private lateinit var mAppScrollView: NestedScrollView
    /**
     * True while the scroll view is scrolled below its top; it drives the first-line background.
     */
    private var isScrolled = false

    // 表情栏是否显示
    private var emojiVisible = false

    // 举手栏是否显示
    private var raiseHandVisible = false

    /**
     * Set by calculateAppListHeight when the cells need more than six rows.
     */
    private var isOverflowing = false

    /**
     * Replaced in createView by whether the host activity supports split windows, or false when
     * there is no activity.
     */
    private var isCompact = true

    /**
     * Attached to the coordinator child in createView; its state changes reach
     * bottomSheetCallback.
     */
    private val bottomSheetBehavior = VerticalBottomSheetBehavior<View>()

    /**
     * Resolved on first use from the inflated sheet, so it must not be read before createView.
     */
    private val templateView: View by lazy {
        sheetView().findViewById<View>(R.id.layoutTemplate)
    }

    override fun onAppsChanged(list: List<View>, rowCount: Int) {

    }

    override fun updateOfficialApps(children: List<View>, rowCount: Int) {
        // An empty list keeps the previous grid and count, but the layout update below still runs
        // with those old values.
        children.takeIf { it.isNotEmpty() }?.also {
            officialAppSize = it.size
            setAppCellMarginHorizontal(children)
            if (appListAdapter == null) {
                // The row argument is a floor division, so 12 cells in five columns pass 2 even
                // though three rows are drawn.
                appListAdapter = ViewHandler.create(
                    detachedDescendantViewOwner,
                    columnCount,
                    officialAppSize / columnCount,
                    it,
                    false
                )
            } else {
                appListAdapter?.bind(
                    columnCount,
                    officialAppSize / columnCount,
                    it,
                )
            }
            val view = appListAdapter?.createView(mOfficialLayout)
            // When the adapter returns a view that is already in mOfficialLayout, only a relayout
            // is needed; a new view is added and then refreshed.
            if (mOfficialLayout.indexOfChild(view) != -1) {
                mOfficialLayout.requestLayout()
            } else {
                mOfficialLayout.addView(view)
                appListAdapter?.refresh()
            }
        }
        updateLayoutParentParams(rowCount, officialAppSize, thirdPartyAppSize)
    }

    override fun updateThirdPartyApps(children: List<View>, rowCount: Int) {
        // The third-party grid is rebuilt from scratch on every call. An empty list clears it and
        // resets thirdPartyAppSize to zero, so the height reserves no rows for it.
        mThirdPartLayout.removeAllViews()
        thirdPartyAppSize = 0
        children.takeIf { it.isNotEmpty() }?.also {
            thirdPartyAppSize = it.size
            setAppCellMarginHorizontal(children)
            val handler = ViewHandler.create(detachedDescendantViewOwner, columnCount, thirdPartyAppSize / columnCount, it)
            mThirdPartLayout.addView(handler.createView(mThirdPartLayout))
        }
        updateLayoutParentParams(rowCount, officialAppSize, thirdPartyAppSize)
        // The divider lines and title belong to the third-party section and are hidden together
        // when it has no cells.
        val apps1Empty = children.isEmpty()
        mLineLeft.isVisible = !apps1Empty
        mLineRight.isVisible = !apps1Empty
        mTvTitle.isVisible = !apps1Empty
    }

    override fun resetScroll() {
        super.resetScroll()
        mAppScrollView.scrollTo(0,0)
        // Scrolling back to the top removes the reason for the first-line background, which the
        // scroll listener would also hide at scrollY 0.
        mFirstLineBg.isVisible = false
    }

    private fun getInteractiveHeight(): Int {
        // Each visible interactive row adds 60dp, so both visible add 120dp.
        val emojiHeight = if (emojiVisible) dp2px(60) else 0
        val raiseHandHeight = if (raiseHandVisible) dp2px(60) else 0
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "more menu layout ,  emojiHeight=$emojiHeight , raiseHandHeight=$raiseHandHeight", null,
            "GridLayoutSheetDelegate.kt", "getInteractiveHeight", 375
        )
        return emojiHeight + raiseHandHeight
    }

    private val isExpanded: Boolean
        get() = !isCompact

    private fun calculateAppListHeight(rowCount: Int, officialAppSize: Int, thirdPartyAppSize: Int): Int {
        // Rows are a ceiling division per section, added separately: 12 official and 3 third-party
        // cells in five columns give 3 + 1 = 4 rows, not ceil(15 / 5) = 3.
        val expectRows = officialAppSize / columnCount + (officialAppSize % columnCount).let {
            if (it == 0) {
                0
            } else {
                1
            }
        } +
            thirdPartyAppSize / columnCount + (thirdPartyAppSize % columnCount).let {
                if (it == 0) {
                    0
                } else {
                    1
                }
            }
        val displayRows = min(expectRows, 6)
        isOverflowing = expectRows > 6
        // 超出 6 行时只显示 5.4 行，提示列表可滚动
        val realDisplayRows = if (isOverflowing) 5.4f else displayRows.toFloat()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "more menu layout , officialAppSize=$officialAppSize , thirdPartyAppSize=$thirdPartyAppSize, " +
                "expectRows=$expectRows , realDisplayRows=$displayRows , rowCount=$rowCount , displayRows=$realDisplayRows",
            null, "GridLayoutSheetDelegate.kt", "calculateAppListHeight", 323
        )
        // Each row is 70dp high; four rows give 280dp.
        return (realDisplayRows * dp2px(70)).toInt()
    }

    private fun calculateSheetHeight(rowCount: Int, officialAppSize: Int, thirdPartyAppSize: Int): Int =
        calculateAppListHeight(rowCount, officialAppSize, thirdPartyAppSize).let {
            // The list height plus 12dp and 2dp gives contentHeight; the sheet then adds 18dp,
            // 56dp and the interactive rows, so four rows with no interactive rows give 280 + 14 +
            // 74 = 368dp.
            contentHeight = it + dp2px(12) + dp2px(2)
            contentHeight + dp2px(18) + dp2px(56) + getInteractiveHeight()
        }

    private fun calculateMoreMenuWidth(): Int {
        // 非紧凑模式或非 mode 1 时按列数计算宽度
        if (isExpanded || mode != 1) {
            // Width is the cell grid plus 6dp on each side: five columns give 350 + 12 = 362dp.
            return columnCount * dp2px(70) + dp2px(6) + dp2px(6)
        }
        // Compact mode 1 instead fills the real screen width, capped at 1440, minus the same 12dp;
        // screenWidth is only logged.
        val context = container()?.context?.asActivity() ?: AppGlobals.application
        val screenWidth = DeviceUtil.screenWidth
        val realScreenWidth = ScreenUtil.getDeviceRealScreenWidth(context)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "more menu layout, realScreenWidth = $realScreenWidth, " +
                "screenWidth = $screenWidth, ${context::class.java.simpleName}",
            null, "GridLayoutSheetDelegate.kt", "calculateMoreMenuWidth", 336
        )
        return min(realScreenWidth, 1440) - dp2px(6) - dp2px(6)
    }

    /**
     * 动态调整宫格左右间隙
     */
    private fun setAppCellMarginHorizontal(views: List<View>) {
        if (mIsInPIPMode) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "more menu mIsInPIPMode, ignore setAppCellMarginHorizontal",
                null, "GridLayoutSheetDelegate.kt", "setAppCellMarginHorizontal", 252
            )
            return
        }
        // The space left after the 52dp cells and 12dp of padding on each side is shared between
        // columns: at 362dp wide with five columns, 78dp remains, about 15.6dp per column.
        val contentWidth = calculateMoreMenuWidth() - (columnCount * dp2px(52) + dp2px(12) * 2)
        val columnMargin = contentWidth / columnCount
        // Only visible cells are changed, and each gets half the column share on its start and its
        // end, so hidden cells keep their old margins.
        views.filter { it.isVisible }.forEach {
            val margin = columnMargin / 2
            it.updateMarginStart(margin)
            it.updateMarginEnd(margin)
        }
    }

    /**
     * Set only through updatePIPMode; while true, margin and sheet layout updates return early.
     */
    private var mIsInPIPMode = false

    override fun updatePIPMode(isInPIPMode: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "more menu mIsInPIPMode:$isInPIPMode", null, "GridLayoutSheetDelegate.kt", "updatePIPMode", 169)
        mIsInPIPMode = isInPIPMode
    }

    private fun updateLayoutParentParams(rowCount: Int, officialAppSize: Int, thirdPartyAppSize: Int) {
        if (mIsInPIPMode) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "more menu mIsInPIPMode, ignore updateLayoutParentParams",
                null, "GridLayoutSheetDelegate.kt", "updateLayoutParentParams", 265
            )
            return
        }
        // The root's parent must give it RelativeLayout.LayoutParams, because every branch below
        // casts to that type.
        val params = mMoreMenuRoot.layoutParams.also {
            it.height = calculateSheetHeight(rowCount, officialAppSize, thirdPartyAppSize)
            it.width = calculateMoreMenuWidth()
        }
        val statusBarHeight = NavigationBarUtil.getStatusBarHeight()
        when {
            // Expanded sheets stick to the end edge, 95dp in for mode 2 and 16dp otherwise;
            // compact mode 2 uses 80dp; all other cases are centred horizontally, and each branch
            // removes the rule that would clash with its own.
            isExpanded -> {
                (params as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginEnd = dp2px(if (mode == 2) 95 else 16)
                    bottomMargin = dp2px(4)
                    // The top margin keeps the sheet below the status bar.
                    topMargin = statusBarHeight
                }
            }
            mode == 2 -> {
                (params as RelativeLayout.LayoutParams).apply {
                    removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginEnd = dp2px(80)
                    bottomMargin = dp2px(4)
                    topMargin = statusBarHeight
                }
            }
            else -> {
                (params as RelativeLayout.LayoutParams).apply {
                    removeRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    bottomMargin = dp2px(4)
                    topMargin = statusBarHeight
                }
            }
        }
    }

    override fun applyTitleAndButton(data: Variant) {
        // An empty string becomes a null text, so the view shows no text rather than an empty one.
        mTvTitle.text = data.asMap().getString("title_text").takeIf { it.isNotEmpty() }
        mTvCancel.text = data.asMap().getString("button_text").takeIf { it.isNotEmpty() }
    }

    override fun updateAttachState() {
        // When attached, the sheet is removed and added again so it becomes the container's last
        // child; otherwise it is only added if it is not already a child.
        if (attached) {
            attachView()
        } else {
            ensureAttached()
        }
    }

    private fun attachView() {
        if (sheetView().parent != null) {
            container()?.removeView(sheetView())
        }
        container()?.addView(sheetView())
    }

    private fun ensureAttached() {
        container()?.also {
            if (it.indexOfChild(sheetView()) == -1) {
                container()?.addView(sheetView())
            }
        }
    }

    fun removeInteractiveFrameLayout() {
        // Any exception while clearing the interactive container is logged and swallowed; this
        // also removes the template child that refreshInteractiveViews keeps.
        try {
            sheetView().findViewById<ViewGroup>(R.id.interactiveContainer).removeAllViews()
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "grid layout sheet delegate remove interactive container failed.exp:$e",
                null, "GridLayoutSheetDelegate.kt", "removeInteractiveFrameLayout", 109
            )
        }
    }

    override fun createView(): View {
        // Inflated without attaching, so the parent does not add the view here; updateAttachState
        // adds it later.
        val view = LayoutInflater.from(container()?.context).inflate(R.layout.layout_grid_sweet, container(), false)
        mOfficialLayout = view.findViewById(R.id.officialAppLayout)
        mThirdPartLayout = view.findViewById(R.id.thirdPartAppLayout)
        mMoreMenuRoot = view.findViewById(R.id.moreMenuRoot)
        mTvCancel = view.findViewById(R.id.tvCancel)
        mTvTitle = view.findViewById(R.id.tvThirdPartAppTitle)
        mLineRight = view.findViewById(R.id.lineRight)
        mLineLeft = view.findViewById(R.id.lineLeft)
        mFirstLineBg = view.findViewById(R.id.firstLineBg)
        mAppScrollView = view.findViewById(R.id.appScrollView)
        // The background is toggled only when the scrolled state differs from its visibility, so
        // most scroll events change nothing.
        mAppScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            isScrolled = scrollY > 0
            if (isScrolled != mFirstLineBg.isVisible) {
                mFirstLineBg.isVisible = isScrolled
            }
        })
        isCompact = container()?.context?.asActivity()?.let {
            SplitWindowManager.isActivitySplitSupported(it)
        } ?: false
        LoggerHolder.log(6, LogTag.DEFAULT.name, "GridLayoutSheet:onCreateView isCompact:$isCompact", null, "GridLayoutSheetDelegate.kt", "createView", 90)

        // The throttled listener ignores fast repeat taps before dismissing.
        mTvCancel.setOnThrottleClickListener {
            dismiss(true)
        }
        (view.findViewById<RelativeLayout>(R.id.coordinatorView).layoutParams as CoordinatorLayout.LayoutParams).behavior =
            bottomSheetBehavior
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior.setHideable(true)
        return view
    }

    override fun onShow() {
        super.onShow()
        setStatus(SweetSheet.Status.SHOW)
        // The cancel button's exposure is counted each time the sheet is shown.
        Statistics.stat("e#meeting_more#cancel#exposure", emptyMap())
    }

    override fun onCancelClick() {
        super.onCancelClick()
        Statistics.stat("e#meeting_more#cancel#click", emptyMap())
    }

    override fun onStatusChanged(oldValue: SweetSheet.Status, newValue: SweetSheet.Status) {
        // Only the first child of each grid layout is examined, which is the view added from
        // ViewHandler; its direct children that implement StatusListener get the status change.
        applyStatusToChildren(mOfficialLayout.getChildAt(0), oldValue, newValue)
        applyStatusToChildren(mThirdPartLayout.getChildAt(0), oldValue, newValue)
    }

    private fun applyStatusToChildren(
        layout: View?,
        oldValue: SweetSheet.Status,
        newValue: SweetSheet.Status
    ) {
        if (layout is ViewGroup) {
            layout.children.forEach {
                if (it is Delegate.StatusListener) {
                    it.onStatusChange(oldValue, newValue)
                }
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onHidden() {
            // no op
        }

        override fun onStateChanged(bottomSheet: View, newState: Int, dueToUserInteraction: Boolean) {
            // State value 5 dismisses the delegate, and state value 2 reports that the sheet has
            // settled.
            if (newState == 5) {
                this@GridLayoutSheetDelegate.dismiss()
            }
            if (newState == 2) {
                this@GridLayoutSheetDelegate.onSettled()
            }
        }

    }

    fun refreshInteractiveViews(children: List<View>) {
        val container = sheetView().findViewById<LinearLayoutCompat>(R.id.interactiveContainer)
        // Every child except the template is removed, so the template stays as the source of
        // layout params for new rows.
        container.children.filter {
            it.id != R.id.layoutTemplate
        }.forEach {
            container.removeView(it)
        }
        children.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it, templateView.layoutParams)
        }
    }

    /**
     * Chooses which interactive row updateInteractiveChildVisible changes.
     */
    enum class InteractiveChildType { RAISE_HAND, EMOJI }

    /**
     * 更新表情栏或举手栏的显示状态，并重新计算菜单高度
     */
    fun updateInteractiveChildVisible(type: InteractiveChildType, visible: Boolean) {
        // 表情栏显示状态未变化
        if (type == InteractiveChildType.EMOJI && visible == emojiVisible) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "more menu layout , EMOJI visible not change, no need update height",
                null, "GridLayoutSheetDelegate.kt", "updateInteractiveChildVisible", 175
            )
            return
        }
        // 举手栏显示状态未变化
        if (type == InteractiveChildType.RAISE_HAND && visible == raiseHandVisible) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "more menu layout , RAISE_HAND visible not change, no need update height",
                null, "GridLayoutSheetDelegate.kt", "updateInteractiveChildVisible", 180
            )
            return
        }
        if (type == InteractiveChildType.EMOJI) {
            emojiVisible = visible
        }
        if (type == InteractiveChildType.RAISE_HAND) {
            raiseHandVisible = visible
        }
        // 更新总高度
        mMoreMenuRoot.layoutParams.height =
            contentHeight + dp2px(18) + dp2px(56) + getInteractiveHeight()
    }

    companion object

}
