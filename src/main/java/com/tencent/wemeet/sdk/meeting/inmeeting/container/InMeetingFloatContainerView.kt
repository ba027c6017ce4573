/*
 * Hosts the views that float over the in-meeting centre area. Extension views from the MVVM
 * framework are sent by extension id to one of three places: this FrameLayout itself, an inner
 * flex layout, or corner buttons taken from a host. Each rebuild starts with
 * onChildViewsChangedStart, which clears the previous extensions before onChildViewsChangedIterate
 * adds each new item. onLayout stacks the banner, easter egg view and flex layout down from a top
 * margin and records each top in the custom LayoutParams. offsetFloatingViews later shifts those
 * views together relative to the recorded tops. showFloatContainer decides whether views in
 * containerViews are measured at zero size, and keeps the matching corner-button categories in
 * step.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import ec.BulletProvider
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipsView
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.LikeAnimPlayer
import com.tencent.wemeet.sdk.view.ViewUtils

/// 所有浮在中心视图的控件都放这里
/// 如引导，分享，刷礼物，弹幕等
/// View种类比较多，故用这类管理
@WemeetModule(name = "app")
class InMeetingFloatContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMViewGroup<InMeetingFloatContainerView> {

    companion object {}

    /**
     * Safe top inset of the display cutout, written only by the insets listener on API 28 and
     * above when a cutout exists; in landscape onLayout shifts the flex layout right by this
     * amount.
     */
    private var insetTop = 0
    /**
     * Besides its horizontal use, positionPipGuide subtracts this value vertically as the gap left
     * above the anchor view.
     */
    private val topAreaMarginHorizontal =
        resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_margin_h)
    private val topAreaGapHorizontal =
        resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_gap_horizontal) // 横向控件间隙大小
    private val topAreaGapVertical =
        resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_gap_vertical) // 纵向控件间隙大小
    /**
     * When false, every view in containerViews is measured at 0x0; it changes only through
     * showFloatContainer.
     */
    private var showContainer = true
    /**
     * Starting top position from which onLayout stacks the top-area views.
     */
    private var topAreaMarginVertical =
        resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_margin_v)
    /**
     * Set by bindCornerButtonHost; showFloatContainer uses it to switch category visibility and
     * does nothing while it is null.
     */
    private var cornerButtonHost: InMeetingCornerButtonProvider.CornerCategory? = null

    /**
     * The corner buttons stay null until bindCornerButtonHost fetches them, so a matching
     * extension view that arrives earlier is not bound to any button.
     */
    private var mainCornerButton: InMeetingCornerButtonProvider.CornerButton? = null  // 主按钮
    private var breakoutRoomButton: InMeetingCornerButtonProvider.CornerButton? = null  // 小房间按钮
    private var webShareButton: InMeetingCornerButtonProvider.CornerButton? = null  // web分享按钮
    private var toolboxSwitchButton: InMeetingCornerButtonProvider.CornerButton? = null // 应用推荐角标
    private var translatorSettingButton: InMeetingCornerButtonProvider.CornerButton? = null // 同传悬浮按钮
    private var melvitroButton: InMeetingCornerButtonProvider.CornerButton? = null

    /**
     * Assigned when the chat bullet extension arrives; removeExtensionViews does not clear it.
     */
    var bulletProvider: BulletProvider? = null
        private set

    /**
     * Recorded by offsetFloatingViews; any non-zero value turns off the parallax in
     * applyParallaxOffset.
     */
    private var topReserved: Int = 0 // 顶部预留区域高度

    /**
     * These references are nulled in removeExtensionViews, except likeAnimPlayer, which is set
     * from outside, and globalWatermarkView, which is kept across rebuilds.
     */
    private var preparationBanner: View? = null
    private var preparationCountDown: View? = null
    private var guideVideoPlayer: View? = null
    private var simTranslatorSetting: View? = null
    private var easterEggView: View? = null
    private var pipSettingGuide: View? = null
    private var likeAnimPlayer: LikeAnimPlayer? = null
    private var globalWatermarkView: View? = null

    /**
     * The stored player is handed over only when the give_like extension is processed, so it must
     * be set before that item arrives to reach the view.
     */
    fun setLikeAnimPlayer(likeAnimPlayer: LikeAnimPlayer?) {
        this.likeAnimPlayer = likeAnimPlayer
    }

    /**
     * Only views that implement InMeetingCornerButtonProvider are bound; any other view is skipped
     * silently. The button receives the view first, and then the view registers the button.
     */
    private fun bindCornerButton(btn: InMeetingCornerButtonProvider.CornerButton, view: View) {
        val provider = view as? InMeetingCornerButtonProvider ?: return
        btn.bindView(view)
        provider.registerButton(btn)
    }

    /**
     * Views in containerViews collapse while the container is hidden, and views in bannerViews
     * decide whether the flex layout gets an extra gap; onViewRemoved prunes both lists.
     */
    private var containerViews = arrayListOf<View>()
    private var bannerViews = arrayListOf<View>()
    /**
     * Inner layout from the inflated XML that holds the tips view and the status extensions, each
     * keyed by a tag or an extension id.
     */
    private val flexLayout: InMeetingFlexboxLayout

    init {
        // The layout must be inflated into this view before findViewById can return the flex
        // layout; the tips view is then added as the first flex child under
        // InMeetingFlexboxLayout.TAG.
        View.inflate(context, R.layout.inmeeting_float_container, this)
        flexLayout = findViewById(R.id.flexLayout)
        val tipsView = View.inflate(context, R.layout.in_meeting_tips_view, null) as InMeetingTipsView
        tipsView.setItemMargin(topAreaGapHorizontal, topAreaGapVertical)
        flexLayout.addChild(tipsView, InMeetingFlexboxLayout.TAG)
        // Returns the insets unchanged so other consumers still see them; requestLayout makes
        // onLayout apply the new insetTop.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutout = insets.displayCutout
                if (cutout != null) {
                    insetTop = cutout.safeInsetTop
                    requestLayout()
                }
            }
            insets
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(224)

    /**
     * The cast throws ClassCastException if the view is not a BulletProvider. The bottom margin is
     * pushed before the view is added, and the view joins containerViews so it collapses with the
     * container. apply returns the provider, which the caller stores.
     */
    private fun addBulletProvider(bullet: View) = (bullet as BulletProvider).apply {
        onBulletMarginChanged(resources.getDimensionPixelOffset(BaseR.dimen.bullet_controller_margin_bottom))
        addView(bullet)
        containerViews.add(bullet)
    }

    /**
     * 将滚动量传递给外部视图参与滚动
     */
    fun applyParallaxOffset(offset: Float) {
        // Parallax applies only while no top area is reserved. For example, an offset of 100 gives
        // a translation of 60 px on the easter egg, the banner and the flex layout; with a
        // reserved area, all three go back to 0.
        val y = if (topReserved == 0) offset else 0f
        val scrollValue = y * 0.6f
        easterEggView?.translationY = scrollValue
        preparationBanner?.translationY = scrollValue
        flexLayout.translationY = scrollValue
    }

    /**
     * Fetched corner buttons are clicked first, then the tracked views are removed, which prunes
     * them from both lists through onViewRemoved. The flex layout then drops its stale children,
     * and finally the references are cleared so the next iterate starts empty.
     */
    private fun removeExtensionViews() {
        mainCornerButton?.performClick()
        breakoutRoomButton?.performClick()
        webShareButton?.performClick()
        toolboxSwitchButton?.performClick()
        translatorSettingButton?.performClick()
        melvitroButton?.performClick()
        preparationBanner?.let { removeView(it) }
        preparationCountDown?.let { removeView(it) }
        guideVideoPlayer?.let { removeView(it) }
        easterEggView?.let { removeView(it) }
        simTranslatorSetting?.let { removeView(it) }
        pipSettingGuide?.let { removeView(it) }
        flexLayout.removeStaleChildren()
        preparationBanner = null
        preparationCountDown = null
        guideVideoPlayer = null
        easterEggView = null
        simTranslatorSetting = null
        pipSettingGuide = null
    }

    /**
     * The bullet margin dimension is read again because resources can resolve differently after a
     * configuration change; requestLayout reruns the landscape-dependent stacking.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        bulletProvider?.onBulletMarginChanged(
            resources.getDimensionPixelOffset(BaseR.dimen.bullet_controller_margin_bottom)
        )
        requestLayout()
    }

    /**
     * Counts as landscape if either the device screen is wider than it is tall or the
     * configuration reports landscape.
     */
    private fun isLandscapeLayout(): Boolean {
        return DeviceUtil.run {
                    screenWidth > screenHeight
                } || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * While the container is hidden, its tracked views are measured exactly 0x0 so they take no
     * space; all other children are measured normally by FrameLayout.
     */
    override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        if (child in containerViews && !showContainer) {
            val zeroSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child?.measure(zeroSize, zeroSize)
            return
        }
        super.measureChildWithMargins(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }

    /**
     * Keeps containerViews and bannerViews in sync however a child is removed.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        containerViews.remove(child)
        bannerViews.remove(child)
    }

    /**
     * Moves the view sideways without a relayout and returns its new right edge; for example, left
     * 20 with target 50 offsets the view by +30.
     */
    private fun moveLeftTo(it: View, target: Int): Int {
        val deltaX = target - it.left
        if (deltaX != 0) ViewCompat.offsetLeftAndRight(it, deltaX)
        return it.right
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // FrameLayout first places children by their gravity; the steps below then adjust those
        // positions with offsets.
        super.onLayout(changed, l, t, r, b)

        val defaultTopPosition = topAreaMarginVertical

        var currentTopPosition = defaultTopPosition

        // In landscape the banner is placed but does not push the views below it; in portrait the
        // result of placing it becomes the top for the next element.
        if (isLandscapeLayout()) {
            preparationBanner.takeIfNotGone().offsetToBelow(currentTopPosition)
        } else {
            currentTopPosition = preparationBanner.takeIfNotGone().offsetToBelow(currentTopPosition)
        }

        // Width comes from the root view, not from this container. For example, a root width of
        // 1080 and a guide width of 400 give a left edge of 340.
        val screenWidth =
            findViewById<View>(R.id.floatContainer).rootView.width
        pipSettingGuide.takeIfNotGone()?.let {
            val guidePos = (screenWidth - it.width) / 2
            moveLeftTo(
                it,
                guidePos
            )
        }

        // The easter egg goes one vertical gap below the current top, and the simultaneous
        // translator setting is brought to the front of the drawing order.
        easterEggView.takeIfNotGone().offsetToBelow(topAreaGapVertical + currentTopPosition)
        bringChildToFront(simTranslatorSetting)

        // An extra gap is added only in portrait, when some banner is visible with a non-zero
        // height; an empty banner list counts as all hidden.
        val hasVisibleBanner = !areAllChildrenHidden(bannerViews)
        if (hasVisibleBanner && !isLandscapeLayout()) {
            flexLayout.offsetToBelow(currentTopPosition + topAreaGapVertical)
        } else {
            flexLayout.offsetToBelow(currentTopPosition)
        }

        // In landscape with a cutout, the flex layout shifts right by the recorded top inset.
        if (isLandscapeLayout() && insetTop > 0) {
            flexLayout.offsetLeftAndRight(insetTop)
        }

        // 收集每个控件的 top 位置，供后续整体下移时使用
        easterEggView?.getFloatLayoutParams()?.topOffset = easterEggView?.top ?: 0
        // These tops are recorded after every layout pass, so offsetFloatingViews always shifts
        // from the latest positions; views with other LayoutParams types record nothing.
        preparationBanner?.getFloatLayoutParams()?.topOffset = preparationBanner?.top ?: 0
        flexLayout.getFloatLayoutParams()?.topOffset = flexLayout.top
    }

    /**
     * 按顶部位置与预留区域，将顶部控件从记录的 top 位置整体下移
     */
    fun offsetFloatingViews(topPos: Int, topReserved: Int) {
        // Uses the larger of topPos and topReserved, minus this container's top. For example,
        // topPos 80, topReserved 120 and top 0 give an offset of 120, so each view moves to its
        // recorded top plus 120.
        val offset = topPos.coerceAtLeast(topReserved) - top
        easterEggView?.let {
            it.takeIfNotGone().offsetToBelow((it.getFloatLayoutParams()?.topOffset ?: 0) + offset)
        }
        preparationBanner?.let {
            it.takeIfNotGone().offsetToBelow((it.getFloatLayoutParams()?.topOffset ?: 0) + offset)
        }
        flexLayout.let {
            it.takeIfNotGone().offsetToBelow((it.getFloatLayoutParams()?.topOffset ?: 0) + offset)
        }
        this.topReserved = topReserved
    }

    fun positionPipGuide(offset: Int, view: View) {
        // Places the guide just above the anchor view. For example, anchor y 900, margin 16 and
        // guide height 120 give a top of 764; a gone or null guide contributes a height of 0.
        var topPipGuide = view.y.toInt()

        topPipGuide -=
            topAreaMarginHorizontal
        topPipGuide -= pipSettingGuide.takeIfNotGone()?.height ?: 0
        pipSettingGuide.takeIfNotGone().offsetToBelow(topPipGuide)
    }

    /**
     * Returns true for an empty list. A view counts as hidden if ViewUtils reports it as not
     * visible or if it has zero height, and every view is checked.
     */
    private fun areAllChildrenHidden(children: List<View>): Boolean {
        var allHidden = true
        for (child in children) {
            allHidden = (!ViewUtils.isVisible(child) || child.height == 0) && allHidden
        }
        return allHidden
    }

    /**
     * Only GONE filters a view out; INVISIBLE views are still returned and still take part in
     * placement.
     */
    private fun View?.takeIfNotGone(): View? {
        return if (this != null && !isViewGone(this)) this else null
    }

    private fun isViewGone(view: View): Boolean {
        return view.visibility == View.GONE
    }

    /**
     * Each factory returns a new instance of the custom LayoutParams, so every child added through
     * them carries a topOffset field.
     */
    private fun createTopCenteredParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        return layoutParams
    }

    /**
     * Returns null for any other LayoutParams type; callers then skip recording, and
     * offsetFloatingViews falls back to a recorded top of 0.
     */
    private fun View.getFloatLayoutParams(): LayoutParams? {
        return when (val layoutParams = layoutParams) {
            is LayoutParams -> layoutParams
            else -> null
        }
    }

    private fun createCenteredParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    private fun createMatchParentParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        return layoutParams
    }


    private fun createTopBannerParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        return layoutParams
    }

    private fun createBottomParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        return layoutParams
    }

    private fun createWrapCenteredParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    private fun createWrapParams(): LayoutParams {
        val layoutParams = LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return layoutParams
    }

    /**
     * Anchored to the bottom and not added to containerViews, so it stays visible when the
     * container is hidden.
     */
    private fun addSimTranslatorSetting(item: ExtensionViewItem) {
        val view = item.view
        addView(view, createBottomParams())
        simTranslatorSetting = view
    }

    /**
     * Added to both lists, so it collapses with the container and also controls the extra gap
     * above the flex layout.
     */
    private fun addPreparationBanner(item: ExtensionViewItem) {
        val view = item.view
        addView(view, createTopBannerParams())
        containerViews.add(view)
        bannerViews.add(view)
        preparationBanner = view
    }

    /**
     * Collapses with the container, but plays no part in the banner gap.
     */
    private fun addGuideVideoPlayer(item: ExtensionViewItem) {
        val view = item.view
        addView(view, createWrapCenteredParams())
        containerViews.add(view)
        guideVideoPlayer = view
    }

    /**
     * Fills the container and belongs to neither list, so hiding the container leaves it measured
     * normally.
     */
    private fun addPreparationCountDown(item: ExtensionViewItem) {
        val view = item.view
        addView(view, createCenteredParams())
        preparationCountDown = view
    }

    /**
     * The view is raised one unit above this container's z; it is not added as a child here. The
     * cast to AnimPlayerListener throws if the view does not implement it, and the player is
     * passed only if it was set earlier.
     */
    private fun bindLikeAnimPlayer(item: ExtensionViewItem) {
        item.view.z = (z + 1)
        mainCornerButton?.let { bindCornerButton(it, item.view) }
        likeAnimPlayer?.let { (item.view as LikeAnimPlayer.AnimPlayerListener).onPlayerReady(it) }
    }

    override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: InMeetingFloatContainerView) {
        // Sends each item by extension id; ids that are not listed are only logged, and their
        // views are not attached.
        when (item.properties.extensionId()) {
            "video:extension:pip:setting_guide" -> {
                item.view.apply {
                    addView(this, createWrapParams())
                    pipSettingGuide = this
                }
            }

            "extension:chat.bullet" -> {
                bulletProvider = addBulletProvider(item.view)
            }

            "extension:inmeeting.floating_switch_to_toolbox_app" -> {
                toolboxSwitchButton?.let { bindCornerButton(it, item.view) }
            }

            "sim_interpret:extension:ai_sim_interpret.status",
            "extension:assistant.assistant_status",
            "extension:domain_discovery.domain_discovery_status",
            "extension:record.record_status",
            "extension:audio.enhance_voice",
            "extension:ai_summary.ai_summary_status",
            "extension:video.inmeeting_switch_resolution" -> {
                // Status extensions go into the flex layout keyed by their own id, which
                // removeStaleChildren later works from.
                flexLayout.addChild(item.view, item.properties.extensionId())
            }

            "extension:webinar.preparation_mode_banner" -> {
                addPreparationBanner(item)
            }

            "extension:webinar.preparation_mode_count_down" -> {
                addPreparationCountDown(item)
            }

            "extension:advertisements.easter_egg" -> {
                item.view.apply {
                    addView(this, createTopCenteredParams())
                    easterEggView = this
                }
            }

            "extension:sim_interpret.sim_translator_setting" -> addSimTranslatorSetting(item)

            "extension:webinar.guide_video_player" -> addGuideVideoPlayer(item)

            "extension:setting.inmeeting_global_watermark" -> {
                addView(item.view, createMatchParentParams())
                globalWatermarkView = item.view
            }

            "extension:breakout_room_icon" -> {
                breakoutRoomButton?.let {
                    bindCornerButton(it, item.view)
                }
            }

            "extension:rooms_controller.rooms_controller_status" -> {
                flexLayout.addChild(
                    item.view,
                    item.properties.extensionId()
                )
            }

            "extension:webshare.unfold" -> {
                webShareButton?.let {
                    bindCornerButton(it, item.view)
                }
            }

            "extension:sim_interpret.translator_setting" -> {
                translatorSettingButton?.let {
                    bindCornerButton(it, item.view)
                }
            }

            "extension:webinar.give_like" -> bindLikeAnimPlayer(item)

            "extension:melvitro_ai_assistant.float_icon" -> {
                melvitroButton?.let {
                    bindCornerButton(it, item.view)
                }

            }

            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, null, null,
                    "InMeetingFloatContainerView.kt", "onChildViewsChangedIterate", 260
                )
            }
        }

    }

    /**
     * Every rebuild first clears the previous extensions so that the iterate calls do not add
     * duplicates.
     */
    override fun onChildViewsChangedStart() {
        removeExtensionViews()
    }

    @VMProperty(name = 986109)
    fun showFloatContainer(needShowContainer: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ShowFloatContainer:${needShowContainer}", null,
            "InMeetingFloatContainerView.kt", "showFloatContainer", 441
        )
        // Repeated calls with the same value do nothing; a change relayouts, so the measure hook
        // collapses or restores the tracked views.
        if (showContainer != needShowContainer) {
            showContainer = needShowContainer
            requestLayout()
            // 当 floatContainer 隐藏/显示时，重设 cornerButton 的显示状态
            cornerButtonHost?.setCategoryVisible(2048, showContainer)
            cornerButtonHost?.setCategoryVisible(
                512,
                showContainer
            )
        }
    }

    /**
     * Should run before the extension items are iterated: the corner-button cases bind only to
     * buttons already fetched here, and the main category is made visible first.
     */
    fun bindCornerButtonHost(host: InMeetingCornerButtonProvider.CornerCategory) {
        cornerButtonHost = host
        // 主按钮默认显示
        host.setCategoryVisible(2048, true)
        mainCornerButton = host.getButton(2048)
        breakoutRoomButton = host.getButton(2049)
        webShareButton = host.getButton(6150)
        toolboxSwitchButton = host.getButton(264)
        translatorSettingButton = host.getButton(2057)
        melvitroButton = host.getButton(2058)
    }

    fun getInMeetingGlobalWatermarkView(): View? {
        return globalWatermarkView
    }

    /**
     * Adds topOffset, the top recorded for the child in onLayout; the no-argument constructor
     * defaults to wrap-content in both directions.
     */
    class LayoutParams : FrameLayout.LayoutParams {
        var topOffset = 0

        constructor() : super(WRAP_CONTENT, WRAP_CONTENT)
        constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
        constructor(p: ViewGroup.LayoutParams) : super(p)
    }

    /**
     * Only the custom type is accepted, so ViewGroup.addView turns any other params into the
     * custom type through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }
}
