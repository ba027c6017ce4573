/*
 * Builds a share panel on an ActionSheet, either bottom-anchored or centered, with up to two
 * horizontally scrollable rows of menu items in GridViews, an optional wide item and an optional
 * custom view. Callers set items, title, listeners and the wide item, then call show(), refresh()
 * or getOrCreateContentView(). createContentView sizes each grid from the icon size, the computed
 * spacing and the tallest wrapped title, then wires item clicks, exposure tracking and the cancel
 * button. The dirty flag, set by several setters, decides whether a cached content view is
 * rebuilt. While the content view is attached, an orientation sensor listener dismisses the sheet
 * once the configuration orientation differs from the value recorded at attach time.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.style.MenuItemStyle
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.ktextensions.getLocationOnScreen as getScreenLocation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getContext
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.getWideLayoutWidth
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DrawableUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import java.lang.ref.WeakReference

/**
 * 分享用的action sheet
 */
open class ShareActionSheet {

    /**
     * Set by every constructor and used for resources, inflation fallback and orientation checks;
     * several methods dereference it with !!.
     */
    private var context: Context? = null
    /**
     * Typed nullable because the MVVM constructor takes whatever ActionSheetHolder returns; every
     * use goes through ?., so with a null sheet show, refresh and dismiss do nothing visible.
     */
    private val sheet: ActionSheet?
    private var customView: View? = null
    /**
     * Replaced on each rebuild; read in a posted block to decide whether the row may scroll.
     */
    private var scrollView1: ElasticHorScrView? = null
    private var scrollView2: ElasticHorScrView? = null
    // 第一排要滚动需要的宽度
    private var width1 = 0
    // 第二排要滚动需要的宽度
    private var width2 = 0
    /**
     * Cached panel reused by show and getOrCreateContentView unless dirty; dismiss clears it so
     * the next show rebuilds.
     */
    private var contentView: View? = null
    private var title: CharSequence? = null
    private var headView: TextView? = null
    /**
     * Index 0 fills the first row and index 1 the second; createContentView ignores any further
     * entries.
     */
    private var items: Array<List<MenuItemStyle>>? = null
    private var wideItem: MenuItemStyle? = null
    private var wideMenuItemLayout: ConstraintLayout? = null
    private var wideMenuStub: ViewStub? = null
    /**
     * Set by setItems, setOnItemClickListener and setWideItem, cleared at the end of
     * createContentView. setTitle, setItemSpacing and setSidePadding do not set it.
     */
    private var dirty = false
    private var itemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Icon size in pixels from resources; the base for column width, grid height and the spacing
     * calculation.
     */
    private var itemSize = 0
    /**
     * Gap on each side of an icon inside its column, in pixels.
     */
    private var itemSpacing = 0
    private var itemHeight = 0
    private var textMargin = 0
    private var textSpacing = 0
    private var sidePadding = 0
    /**
     * Only hideHead changes it, to false, and nothing here sets it back, so every later rebuild
     * keeps the head hidden.
     */
    private var showHead = true
    /**
     * Selects the centered sheet and layout, and is passed to each adapter as its dark flag.
     */
    private var center = false
    /**
     * When true, calculateItemSpacing uses the wide layout width instead of the screen width.
     */
    private var wideLayout = false
    private var wideClick: View.OnClickListener? = null

    /**
     * Called through showAnimationListener when the sheet's show animation ends.
     */
    protected open fun onShowAnimationEnd() {}

    companion object {
        /**
         * Splits input after its first length characters: "ABCDEFGH" with 6 becomes "ABCDEF\nGH",
         * while strings of length 6 or less come back unchanged. Used to wrap the longest title
         * before its height is measured.
         */
        fun insertLineBreak(input: String, length: Int): String {
            return if (input.length > length) {
                input.substring(0, length) + "\n" + input.substring(length)
            } else input
        }
    }

    /**
     * A secondary constructor body runs after all property initializers, so showAnimationListener
     * and the exposure maps already exist when the listener is passed to the sheet here.
     */
    constructor(view: MVVMView<*>, center: Boolean, wide: Boolean) {
        context = view.getContext()
        this.center = center
        wideLayout = wide
        sheet = if (center) ActionSheetHolder.createCenterSheet(view, wide) else ActionSheetHolder.createSheet(view)
        sheet?.setShowAnimationListener(showAnimationListener)
        context?.run {
            resources?.run {
                itemSize = this.getDimensionPixelSize(R.dimen.common_shareDialog_item_image_size)
                itemHeight = itemSize
                textMargin =
                    this.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_margin)
                textSpacing =
                    this.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_spacing_extra)
            }
        }
    }

    /**
     * Delegates to the three-argument constructor, then keeps a custom view that createContentView
     * moves into the extension container.
     */
    constructor(
        view: MVVMView<*>,
        center: Boolean,
        wide: Boolean,
        customView: View?,
    ) : this(view, center, wide) {
        this.context = view.getContext()
        this.customView = customView
    }

    /**
     * Creates a plain ActionSheet for the Activity, so center and wideLayout stay false; resource
     * loading matches the MVVM constructor.
     */
    constructor(
        activity: Activity,
    ) {
        this.context = activity
        sheet = ActionSheet(activity, false, false)
        sheet.setShowAnimationListener(showAnimationListener)
        context?.run {
            resources?.run {
                itemSize = this.getDimensionPixelSize(R.dimen.common_shareDialog_item_image_size)
                itemHeight = itemSize
                textMargin =
                    this.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_margin)
                textSpacing =
                    this.getDimensionPixelOffset(R.dimen.common_shareDialog_item_text_spacing_extra)
            }
        }
    }


    /**
     * Forwards only the end of the show animation to onShowAnimationEnd.
     */
    private val showAnimationListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                onShowAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

    /**
     * Only marks the view stale; a sheet already showing is updated only through refresh or a
     * later show.
     */
    fun setItems(items: Array<List<MenuItemStyle>>) {
        this.items = items
        dirty = true
    }

    /**
     * Updates the live head if one was built; the stored title is applied again on each rebuild,
     * so no dirty flag is needed.
     */
    fun setTitle(title: CharSequence?) {
        this.title = title
        headView?.text = title
    }

    /**
     * calculateItemSpacing overwrites this at the start of show and getOrCreateContentView, so a
     * value set earlier does not survive those calls.
     */
    fun setItemSpacing(itemSpacing: Int) {
        this.itemSpacing = itemSpacing
    }

    /**
     * The listener is copied into each grid at build time, so dirty forces a rebuild that picks it
     * up.
     */
    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
        dirty = true
    }

    /**
     * Exposure state of the first row, keyed by item count: false until reported. initExposure
     * clears and refills it on every rebuild, so items can be reported again after a rebuild.
     */
    private var expMap1: MutableMap<Int, Boolean> = mutableMapOf()
    private var expMap2: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * Receives the count of each item the first time its cell is found on screen after the maps
     * are filled.
     */
    private var exposureCallback: ((Int) -> Unit)? = null

    fun setExposureCallback(callback: (Int) -> Unit) {
        this.exposureCallback = callback
    }

    /**
     * Handed straight to the sheet; has no effect when sheet is null.
     */
    fun setOnDismissListener(listener: (() -> Unit)?) {
        sheet?.setOnDialogDismissListener(listener)
    }

    /**
     * Overwritten by calculateItemSpacing in the same way as setItemSpacing.
     */
    fun setSidePadding(sidePadding: Int) {
        this.sidePadding = sidePadding
    }

    /**
     * Also attaches to the current wide layout; setupWideItemLayout later replaces that with a
     * listener that clicks the red dot first and then calls wideClick.
     */
    fun setWideItemClickListener(wideClick: View.OnClickListener) {
        this.wideClick = wideClick
        wideMenuItemLayout?.setOnClickListener(wideClick)
    }

    // 设置wide menu 布局的内容
    fun setWideItem(item: MenuItemStyle?) {
        // The stored item is read by setupWideItemLayout on the next rebuild, which the dirty flag
        // triggers. It is also kept as selectedItem.
        this.wideItem = item
        // TODO 放到这里是否符合逻辑
        wideMenuItemLayout?.visibility = item?.maxLines ?: View.GONE
        dirty = true
        selectedItem = item
    }

    // 根据分屏状态和屏幕宽度计算item间距和两侧边距
    private fun calculateItemSpacing() {
        // In split multi-window mode, item spacing and side padding are both fixed at 8dp.
        if (SplitWindowManager.isInSplitMultiWindow(context as? Activity, context?.contentResolver)) {
            setItemSpacing(DensityUtil.dp2px(8))
            setSidePadding(DensityUtil.dp2px(8))
            return
        }
        val width = if (wideLayout) DeviceUtil.getWideLayoutWidth() else com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth()
        // The remaining width is divided into twelve gaps around 5.5 icons. With width 1080 and
        // itemSize 144, itemWidth is 792, pad is (1080-792)/12 = 24, and side padding is
        // (24*6/5.5) ≈ 26.18, truncated to 26.
        val itemWidth: Int = (itemSize * 5.5f).toInt()
        val pad: Int = (width - itemWidth) / (6 * 2)
        setItemSpacing(pad)
        setSidePadding((pad * 6 / 5.5f).toInt())
    }

    fun show() {
        // Spacing is recomputed before any rebuild so the layout uses the current width and split
        // state.
        calculateItemSpacing()
        sheet?.let {
            if (contentView == null || dirty) {
                contentView = createContentView(center)
            }
            // Content is set again even when the sheet is already showing, but the animation and
            // onShow run only when it is not showing.
            it.setActionContentView(contentView, center, wideLayout)
            if (!isShowing()) {
                it.showAnimated()
                onShow()
            }
        }
    }

    /**
     * While showing, always rebuilds whether or not dirty is set and swaps the content in without
     * animating; it skips calculateItemSpacing, so the last computed spacing is reused. Otherwise
     * it falls back to show.
     */
    fun refresh() {
        sheet?.let {
            if (it.isShowing) {
                contentView = createContentView(center)
                it.setActionContentView(contentView, center, wideLayout)
                return
            }
        }
        show()
    }

    open fun onShow() {}

    /**
     * Called only by the cancel button, not by dismiss().
     */
    open fun onHide() {

    }

    /**
     * Inflates a new panel and rebinds every view field to it. Row sizes are computed from
     * itemSize, itemSpacing, sidePadding and textSpacing, so calculateItemSpacing must run first,
     * as show and getOrCreateContentView do.
     */
    protected fun createContentView(center: Boolean): View {
        // 优先使用mvvmDialog的context
        val context = sheet?.getMvvmDialogContext() ?: context
        val view = View.inflate(
            context,
            if (center) R.layout.share_action_sheet_center else R.layout.share_action_sheet,
            null
        )
        val extContainer = view.findViewById<RelativeLayout>(R.id.viewShareActionSheetExt)
        // A view can have only one parent, so the custom view is removed from its previous
        // container, such as an earlier panel, before being added. bringToFront puts it above the
        // container's other children.
        customView?.let { addView ->
            val parent = addView.parent
            val parentView = if (parent is ViewGroup) parent else null
            parentView?.removeView(addView)
            extContainer.addView(addView)
            addView.bringToFront()
        }
        // Repointed on each rebuild so setTitle and hideHead act on the visible head.
        headView = view.findViewById<TextView>(R.id.actionSheetHead)
        if (showHead) {
            headView!!.visibility = View.VISIBLE
            if (title != null) {
                headView!!.text = title
            }
        } else {
            hideHead()
        }
        scrollView1 = view.findViewById<ElasticHorScrView>(R.id.scrollView1)
        scrollView2 = view.findViewById<ElasticHorScrView>(R.id.scrollView2)
        // The wide item margins are set here from the current itemSpacing and sidePadding.
        setupWideItemLayout(view)

        // 多处设置布局的参数，先把几个地方需要的参数集中起来，保证计算起来很方便
        val views: Array<List<MenuItemStyle>> = getItems()
        // A missing row becomes an empty list, and that row's scroll view is hidden further down.
        val items1: List<MenuItemStyle> = when {
            views.isEmpty() -> {
                mutableListOf()
            }
            else -> {
                views[0]
            }
        }
        val isFirstGridViewEmpty = items1.isEmpty()

        val items2: List<MenuItemStyle> = when {
            views.size > 1 -> {
                views[1]
            }
            else -> {
                mutableListOf()
            }
        }

        val isSecondGridViewEmpty = items2.isEmpty()


        // Both rows measure their longest title, wrapped after six characters, in 10dp text at
        // column width. The taller result sets the height of both grids, so the two rows stay the
        // same height.
        val titlePaint = TextPaint().apply { textSize = DimenUtil.getDimension(R.dimen.textSize10dp) }
        // Icon plus spacing on both sides: 144 + 24 + 24 = 192 with the example numbers.
        val columnWidth = itemSize + itemSpacing + itemSpacing
        val titleLayout1 =
            StaticLayout(
                insertLineBreak(longestTitle(items1), 6),
                titlePaint,
                columnWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                textSpacing.toFloat(),
                true
            )

        val titleLayout2 =
            StaticLayout(
                insertLineBreak(longestTitle(items2), 6),
                titlePaint,
                columnWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                textSpacing.toFloat(),
                true
            )

        val titleHeight =
            if (titleLayout1.height >= titleLayout2.height) titleLayout1.height else titleLayout2.height

        // Fixed space below the titles, added to each grid's height.
        val bottomMargin = this.context!!.resources.getDimensionPixelOffset(
            R.dimen.common_shardDialog_scroll_view_bottom_margin2
        )

        //第一个scrollView里面的grid布局( 图标--文字--横向间隔(间隔左右一样大))
        if (!isFirstGridViewEmpty) {
            // Exposure state is reset and the scroll listeners are bound before the adapter is
            // attached.
            val grid1 = view.findViewById<View>(R.id.gridRowView1) as GridView
            initExposure(scrollView1, grid1, items1, expMap1)
            scrollView1!!.overScrollMode = View.OVER_SCROLL_NEVER

            // Only items whose maxLines is 0 get a column. This matches the filter in the
            // adapter's getCount and getItem, so columns and cells stay in step.
            var emptyCount = 0
            items1.forEach {
                if (it.maxLines == 0) {
                    emptyCount++
                }
            }
            grid1.columnWidth = columnWidth
            grid1.numColumns = emptyCount

            grid1.run {
                val pL: ViewGroup.LayoutParams = layoutParams
                setPadding(
                    sidePadding,
                    this.paddingTop,
                    sidePadding,
                    this.paddingBottom
                )
                // For example, 8 columns of 192 plus 26 padding on each side gives 1588, which is
                // saved in width1 for the scroll check.
                pL.width = emptyCount * columnWidth + sidePadding + sidePadding
                width1 = pL.width
                // Height is icon + text margin + shared title height + bottom margin.
                pL.height = itemSize + textMargin + titleHeight + bottomMargin
                layoutParams = pL
            }

            val adapter = ShareActionSheetAdapter(this.context, items1, center)

            grid1.adapter = adapter
            // Transparent selector; press feedback comes from the pressed-state icon drawables
            // built in the adapter.
            grid1.selector = ColorDrawable(0)
            grid1.onItemClickListener = itemClickListener
        }

        //第二个scrollView里面的grid布局
        if (!isSecondGridViewEmpty) {
            // Same setup as the first row, with its own exposure map and width2; smooth scrollbar
            // drawing is also turned off.
            val grid2 = view.findViewById<View>(R.id.gridRowView2) as GridView
            initExposure(scrollView2, grid2, items2, expMap2)
            scrollView2!!.overScrollMode = View.OVER_SCROLL_NEVER
            grid2.isSmoothScrollbarEnabled = false

            var emptyCount = 0
            items2.forEach {
                if (it.maxLines == 0) {
                    emptyCount++
                }
            }
            grid2.columnWidth = columnWidth
            grid2.numColumns = emptyCount

            grid2.run {
                val pL: ViewGroup.LayoutParams = layoutParams
                setPadding(
                    sidePadding,
                    this.paddingTop,
                    sidePadding,
                    this.paddingBottom
                )
                pL.width = emptyCount * columnWidth + sidePadding + sidePadding
                width2 = pL.width
                pL.height = itemSize + textMargin + titleHeight + bottomMargin
                layoutParams = pL
            }
            grid2.numColumns = emptyCount

            val adapter2 = ShareActionSheetAdapter(this.context, items2, center)

            grid2.adapter = adapter2
            grid2.selector = ColorDrawable(0)
            grid2.onItemClickListener = itemClickListener
        }

        //取消按钮
        val cancelView = view.findViewById<TextView>(R.id.actionSheetBottomBtn)
        cancelView.setText(R.string.cancel)
        // Dismisses with animation only if showing, then calls onHide in either case. Unlike
        // dismiss(), it neither unbinds the attach listener nor clears contentView.
        cancelView.setOnClickListener {
            sheet?.let {
                if (it.isShowing) {
                    it.dismissAnimated()
                }
            }
            onHide()
        }

        if (isFirstGridViewEmpty) {
            scrollView1!!.visibility = View.GONE
        }


        if (isSecondGridViewEmpty) {
            scrollView2!!.visibility = View.GONE
        }

        // Posted so it runs after layout, when the scroll views have measured widths. A row
        // scrolls only when its content is wider than its scroll view: a 1000px view holding a
        // 1588px grid scrolls.
        view.post {
            // 只有内容宽度超过scrollView的宽度时才允许滑动
            scrollView1!!.setMove(scrollView1!!.width < width1)
            scrollView2!!.setMove(scrollView2!!.width < width2)
        }

        // The listener is removed before it is added, so the same listener is never registered
        // twice on one view.
        bindAttachListener(view)
        // Cleared only after the whole build succeeds.
        dirty = false

        return view
    }

    private var orientationListener: OrientationListener? = null

    /**
     * Records the orientation at attach time as the baseline for checkOrientationChange, then
     * creates and enables a sensor listener bound to this sheet through SensorMonitor.
     */
    private fun registerOrientationListener(context: Context) {
        orientation = context.resources.configuration.orientation
        if (WeakReference(context).get() != null) {
            orientationListener = OrientationListener(context, this)
            SensorMonitor.orientEnable(orientationListener)
        }
    }

    /**
     * Stops sensor events; the next attach creates a new listener.
     */
    private fun disableOrientationListener() {
        orientationListener?.disable()
    }

    /**
     * Ties the orientation sensor to the panel's window attachment: enabled on attach, disabled on
     * detach.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            registerOrientationListener(context!!)
        }

        override fun onViewDetachedFromWindow(v: View) {
            disableOrientationListener()
        }
    }

    private fun bindAttachListener(view: View) {
        unbindAttachListener(view)
        view.addOnAttachStateChangeListener(attachListener)
    }

    private fun unbindAttachListener(view: View) {
        view.removeOnAttachStateChangeListener(attachListener)
    }

    /**
     * Runs only in the default process. An inflated ViewStub leaves its parent, so a stub that is
     * missing or has no ViewGroup parent cannot be inflated again; the method logs this and
     * returns.
     */
    private fun setupWideItemLayout(view: View) {
        if (AppGlobals.getApplication().isDefaultProcess()) {
            wideMenuStub = view.findViewById(R.id.wideMenuItem)
            if (wideMenuStub == null || wideMenuStub!!.parent.let { it !is ViewGroup }) {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "mWideMenuViewStub repeat inflate",
                    null,
                    "ShareActionSheet.kt",
                    "setupWideItemLayout",
                    553
                )
                return
            }
            wideMenuItemLayout = wideMenuStub!!.inflate() as? ConstraintLayout
            val wideItem = wideItem
            // When wideItem is null, the layout is inflated but keeps its layout-defined
            // visibility and gets no margins or click listener.
            if (wideItem != null) {
                wideMenuItemLayout?.findViewById<ImageView>(R.id.wideMenuItemImg)
                    ?.setBackgroundResource(wideItem.iconResId)
                wideMenuItemLayout?.findViewById<TextView>(R.id.wideMenuItemTitle)
                    ?.setText(wideItem.title)
                wideMenuItemLayout?.findViewById<TextView>(R.id.wideMenuItemDes)
                    ?.setText(wideItem.caption)
                val redDotView =
                    wideMenuItemLayout?.findViewById<CommonRedDotView>(R.id.redDotActionItem)
                // The red dot path is set only once the sheet reports its content view was added;
                // it falls back to an empty path when tooltip is null.
                sheet?.setOnContentViewAddedListener {
                    redDotView?.setRedDotPath(wideItem.tooltip ?: "")
                }
                wideMenuItemLayout?.visibility = View.VISIBLE
                // Clicking the wide item also triggers the red dot's own click before the caller's
                // wideClick.
                wideMenuItemLayout?.setOnClickListener {
                    redDotView?.performClick()
                    wideClick?.onClick(it)
                }
                wideMenuItemLayout?.let {
                    ViewUtils.setMarginLeft(it, itemSpacing + sidePadding)
                }
                wideMenuItemLayout?.let {
                    ViewUtils.setMarginRight(it, itemSpacing + sidePadding)
                }
                wideMenuItemLayout?.let {
                    ViewUtils.setMarginTop(it, DimenUtil.dp2px(24f))
                }
            }
        }
    }

    /**
     * Returns the first title of the greatest length, since ties do not replace it; an empty list
     * gives "". A null title throws because of !!.
     */
    private fun longestTitle(input: List<MenuItemStyle>): String {
        var titleString = ""
        input.forEach {
            val title = it.title!!
            if (title.length > titleString.length) {
                titleString = title
            }
        }
        return titleString
    }

    private var orientation = 0
    /**
     * Compares the configuration orientation, not the sensor angle, against the value saved on
     * attach; any difference dismisses the sheet. OrientationListener calls this on every sensor
     * event.
     */
    fun checkOrientationChange() {
        val nowOrientation = context!!.resources.configuration.orientation
        if (orientation != nowOrientation) {
            dismiss()
        }
    }

    /**
     * Works only while showing: it animates out, detaches the attach listener, stops orientation
     * events and drops the cached view so the next show rebuilds. A RuntimeException during
     * dismissal is swallowed.
     */
    fun dismiss() {
        try {
            sheet?.let {
                if (it.isShowing) {
                    it.dismissAnimated()
                    contentView?.let { content ->
                        unbindAttachListener(content)
                    }
                    disableOrientationListener()
                    contentView = null
                }
            }
        } catch (e: RuntimeException) {
            // dismiss失败时忽略
        }
    }

    /**
     * Returns an empty array when setItems was never called, which gives two empty rows.
     */
    fun getItems(): Array<List<MenuItemStyle>> {
        return items ?: arrayOf()
    }

    protected fun getContext(): Context? {
        return context
    }

    protected fun getContentView(): View? {
        return contentView
    }

    private var selectedItem: MenuItemStyle? = null
    /**
     * Same cache rule as show, but the view is not put into the sheet, so the caller can host it
     * elsewhere; never null because a missing view is created.
     */
    fun getOrCreateContentView(): View {
        calculateItemSpacing()
        if (contentView == null || dirty) {
            contentView = createContentView(center)
        }
        return contentView!!
    }

    /**
     * 隐藏顶部标题
     */
    fun hideHead() {
        // The flag also applies to later rebuilds, where createContentView calls hideHead again.
        showHead = false
        headView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    /**
     * False when there is no sheet.
     */
    fun isShowing(): Boolean = sheet?.run { isShowing } ?: false

    /**
     * Stored as each cell's tag so a recycled cell reuses its looked-up views; item points to the
     * item last bound.
     */
    class ActionSheetItemViewHolder constructor(
        val vLabel: TextView,
        val vIcon: ImageView,
        val vIconNew: ImageView,
        val redDotActionItem: ImageView,
        var item: MenuItemStyle? = null
    )

    /**
     * ActionSheet上链接的listView的itemclick, 由于一行放不下, 需要用到ScrollView + 多个ListView
     * 目前listView只用了GridView, 如果扩展用过其他ListView, 需要做兼容
     */
    private class ShareActionSheetAdapter(
        context: Context?,
        private val items: List<MenuItemStyle>,
        private val dark: Boolean
    ) : BaseAdapter() {
        /**
         * Inflates cells with the context passed in, while getView reads resources from the
         * parent's context.
         */
        private val inflater = LayoutInflater.from(context)
        private var resources: Resources? = null //经常要使用的一个资源类, 需要在getView中才能初始化

        private var iconSize = 0

        /**
         * Position counts only items whose maxLines is 0. With maxLines [0, 2, 0, 0], positions 0,
         * 1 and 2 map to list indexes 0, 2 and 3; position 3 and negative positions return null.
         */
        override fun getItem(position: Int): MenuItemStyle? {
            items?.run {
                if (position < 0) {
                    return null
                }
                var index = -1
                for (item in items) {
                    if (item.maxLines == 0) {
                        index++
                    }
                    if (index == position) {
                        return item
                    }
                }
            }
            return null
        }

        /**
         * Same filter as getItem: the example above gives 3.
         */
        override fun getCount(): Int {
            var count = 0
            items?.forEach {
                if (it.maxLines == 0) {
                    count++
                }
            }
            return count
        }

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses convertView and its tagged holder, or inflates and tags a new cell.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val r = parent.context.resources
            if (resources == null) {
                resources = r
            }
            if (iconSize == 0) {
                iconSize = r.getDimension(R.dimen.common_shareDialog_item_image_size).toInt()
            }
            var holder: ActionSheetItemViewHolder
            val view = if (convertView == null) {
                inflater.inflate(
                    R.layout.item_share_action,
                    parent,
                    false
                )
            } else {
                convertView
            }
            if (convertView == null) {
                val label = view.findViewById<TextView>(R.id.shareActionItemText)
                val icon = view.findViewById<ImageView>(R.id.shareActionItemIcon)
                val newIcon = view.findViewById<ImageView>(R.id.shareActionItemNewIv)
                val redDotView = view.findViewById<ImageView>(R.id.redDotActionItem)
                holder = ActionSheetItemViewHolder(label, icon, newIcon, redDotView)
                view.tag = holder
            } else {
                holder = view.tag as ActionSheetItemViewHolder
            }
            val curItem = getItem(position)
            holder.item = curItem
            //TODO 如果需要支持只显示一行的, 改这里
            if (curItem != null) {
                // The cell's view id takes the item's order value.
                view.id = curItem.order
                holder.vLabel.text = curItem.title
                // INVISIBLE keeps the badge's space, so labels do not shift between items.
                holder.vIconNew.visibility = if (curItem.visible) View.VISIBLE else View.INVISIBLE
                // When tooltip is null, the red dot's visibility is left as it was; otherwise the
                // dot shows for a non-empty tooltip.
                if (curItem.tooltip != null) {
                    holder.redDotActionItem.visibility = if ((curItem.tooltip?.length ?: 0) > 0) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }

                // 判断文本的颜色
                if (curItem.clickable) {
                    // Clickable items use the primary text color; other items use its 40 variant.
                    holder.vLabel.setTextColor(
                        r.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
                    )
                } else {
                    holder.vLabel.setTextColor(
                        r.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary_40)
                    )
                }

                //设置icon
                if (curItem.enabled) {
                    // The icon is inset into a rounded background, dark or white by the dark flag.
                    // If there is no icon, or the inset layer comes back null, the plain
                    // background is used.
                    val icon = curItem.resolveIcon(r)
                    val backgroundDrawable = if (dark) {
                        r.getDrawable(R.drawable.action_sheet_share_panel_bg_round_corner_dark)
                    } else {
                        r.getDrawable(R.drawable.action_sheet_share_panel_bg_round_corner_white)
                    }

                    val theDrawable = if (icon != null) {
                        DrawableUtil.createInsetLayer(
                            icon,
                            backgroundDrawable,
                            DimenUtil.dimenToPx(R.dimen.common_shareDialog_item_image_size)
                        ) ?: backgroundDrawable
                    } else {
                        backgroundDrawable
                    }

                    // Clickable items get a pressed state that draws a mask layer over the icon;
                    // other items get a tinted copy instead.
                    if (curItem.clickable) {
                        val maskDrawable =
                            r.getDrawable(R.drawable.action_sheet_share_panel_mask)
                        val selectedDrawable =
                            DrawableUtil.createLayerDrawable(theDrawable, maskDrawable)

                        val resultDrawable =
                            DrawableUtil.createPressedStateDrawable(theDrawable, selectedDrawable)

                        holder.vIcon.setImageDrawable(resultDrawable)
                    } else {
                        val resultDrawable = DrawableUtil.tintDrawable(theDrawable, Int.MAX_VALUE)
                        holder.vIcon.setImageDrawable(resultDrawable)
                    }
                    // The background is cleared because the composed drawable is already the
                    // image.
                    holder.vIcon.background = null
                } else {
                    // When not enabled, the image is a selector drawable and the icon goes into
                    // the background, taken from iconDrawable first and then iconResId.
                    holder.vIcon.setImageResource(R.drawable.action_sheet_share_panel_item_sel)
                    val draws = curItem.iconDrawable
                    if (draws != null) {
                        holder.vIcon.background = draws
                    } else {
                        holder.vIcon.setBackgroundResource(curItem.iconResId)
                    }
                }
            }
            return view
        }
    }

    /**
     * Resets the map with every item's count as a key set to false. Items that share a count
     * collapse into one key and are reported once.
     */
    private fun initExposure(
        scrollView: ElasticHorScrView?,
        gridView: GridView,
        item: List<MenuItemStyle>,
        itemsExp: MutableMap<Int, Boolean>
    ) {
        itemsExp.clear()
        item.forEach {
            itemsExp[it.count] = false
        }
        bindScrollListener(gridView, itemsExp)
        bindElasticScroll(scrollView, gridView, itemsExp)
    }

    /**
     * Screen width is captured once, when the listener is bound, and reused on each scroll
     * callback.
     */
    private fun bindElasticScroll(
        scrollView: ElasticHorScrView?,
        gridView: GridView,
        map: MutableMap<Int, Boolean>
    ) {
        val screenWidth = ScreenUtil.getScreenWidth(gridView.context)
        scrollView?.setOnElasticHorScrollListener {
            exposureItem(gridView, map, screenWidth)
        }
    }
    private fun bindScrollListener(
        gridView: GridView,
        map: MutableMap<Int, Boolean>
    ) {
        val screenWidth = ScreenUtil.getScreenWidth(gridView.context)
        // Each grid scroll event rechecks which cells are visible.
        gridView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                view: AbsListView?,
                scrollState: Int
            ) {

            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                exposureItem(
                    gridView,
                    map,
                    screenWidth
                )
            }
        })
    }

    /**
     * Returns early once every key is true. Each child cell maps to its adapter item. Items of
     * another type and keys not in the map are logged and skipped, and exposed keys are skipped.
     * Any exception is logged, not rethrown.
     */
    private fun exposureItem(
        gridView: GridView,
        map: MutableMap<Int, Boolean>,
        screenWidth: Int
    ) {
        val filteredList = map.filter {
            it.value
        }
        if (filteredList.size == map.size) {
            // 全部曝光了
            return
        }
        try {
            val count = gridView.childCount
            for (i in 0 until count) {
                val childAt = gridView.getChildAt(i)
                childAt ?: continue
                val postion = gridView.getPositionForView(childAt)
                val nextItem = gridView.adapter.getItem(postion)
                if (nextItem !is MenuItemStyle) {
                    val appErrorMess = "app ready to exposure failed, item is not ShareActionSheetItem!"
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        appErrorMess,
                        null,
                        "ShareActionSheet.kt",
                        "exposureItem",
                        506
                    )
                    continue
                }
                val key = nextItem.count
                if (map.containsKey(key)) {
                    if (map[key] == true) continue
                } else {
                    val appErrorMess = "app ready to exposure failed, data is inconsistent!"
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        appErrorMess,
                        null,
                        "ShareActionSheet.kt",
                        "exposureItem",
                        511
                    )
                    continue
                }
                val point = childAt.getScreenLocation()
                // Only the cell's left edge is tested: on a 1080px-wide screen, a cell starting at
                // x=1200 is not reported until scrolling brings it to 1080 or less, and a cell
                // partly cut off on the right still counts.
                if (point.x in 0..screenWidth) {
                    map[key] = true
                    exposureCallback?.invoke(nextItem.count)
                }
            }
        } catch (e: Exception) {
            val appErrorMess = "exposure app error, exp:${e.message}"
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                appErrorMess,
                null,
                "ShareActionSheet.kt",
                "exposureItem",
                527
            )
        }
    }

    /**
     * Reacts to every sensor orientation event by asking the sheet to compare configuration
     * orientations.
     */
    internal class OrientationListener(context: Context, private val sheet: ShareActionSheet) : OrientationEventListener(context) {

        override fun onOrientationChanged(orientation: Int) {
            sheet.checkOrientationChange()
        }
    }
}
