/*
 * Builds a meeting-dashboard panel from values pushed by a view model into the @VMProperty
 * handlers, which fill texts, toggle visibility and register throttled clicks that all funnel into
 * onClick. The meeting-info list drives a TabLayout and ViewPager of ValvaZaFragment pages:
 * rebuildTabs recreates the pages from the stored list, and updateSelectedTab redraws every tab
 * header and tells the view model which tab is selected. Layout switches between a portrait bottom
 * sheet, whose height is estimated from the selected page's list sizes, and a landscape side
 * panel; it is reapplied on inflate, on configuration change and whenever window insets change.
 * The list field is lateinit, so tab selection and pay-guide refresh only work after
 * onArrayMeetingInfoList has stored a list, and page creation also needs the view to be attached
 * to a FragmentActivity window.
 */
package com.tencent.wemeet.module.meetingdashboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.meetingdashboard.R
import com.tencent.wemeet.module.valvaza.view.ValvaZaFragment
import com.tencent.wemeet.module.valvaza.view.onClickBuy
import com.tencent.wemeet.module.valvaza.view.onMeetingInfoFailed
import com.tencent.wemeet.module.valvaza.view.updateSelectTab
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R as UikitR
import databinding.MeetingDashboardBinding
import kotlinx.coroutines.launch

/**
 * A LinearLayout whose orientation is flipped at runtime. As its own View.OnClickListener, it lets
 * every clickable child registered in the property handlers share the single id-based dispatch in
 * onClick.
 */
@WemeetModule(name = "meeting_dashboard")
class ValvaZaView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle),
    MVVMViewGroup<ValvaZaView>, View.OnClickListener {
    companion object

    /**
     * Passing this as the parent attaches the inflated layout as children of this view during
     * construction, so every binding field exists before onFinishInflate runs.
     */
    internal val binding: MeetingDashboardBinding =
        MeetingDashboardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds one page per entry of mArrayMeetingInfoList. The same list instance is handed to
     * ValvaZaPagerAdapter, so clearing or refilling it changes the adapter's page count directly.
     */
    private val fragments = mutableListOf<ValvaZaFragment>()
    /**
     * Replaced with a new adapter on every rebuildTabs and dropped on detach.
     */
    internal var pagerAdapter: ValvaZaPagerAdapter? = null
    /**
     * Copy target for the meeting-code button in onClick. It stays null until
     * onCopyMeetingCodeText or onMeetingItem sets it, and while null a click copies nothing.
     */
    private var meetingCode: String? = null
    /**
     * Copy target for the link views. It is set only when onMeetingItem receives the URL-for-copy
     * key.
     */
    private var meetingUrl: String? = null
    /**
     * Assigned only in onArrayMeetingInfoList. updateViewPagerHeight, rebuildTabs and
     * onDetachedFromWindow check isInitialized first. The tab listener and refreshPayGuide read it
     * directly, so they rely on being reached only after a list has been stored.
     */
    private lateinit var mArrayMeetingInfoList: Variant.List
    /**
     * Index of the page to show first. Within this class, only rebuildTabs assigns it, from the
     * entry whose IsSelected flag is true. The tab listener and the height and pay-guide code all
     * read it.
     */
    var selectedIndex: Int = 0
    /**
     * Last status-bar insets seen by the insets listener. They are kept only to detect a change;
     * applyInsetPadding reads its values from NavigationBarUtil instead.
     */
    private var statusBarInsets: Insets = Insets.NONE
    /**
     * Last navigation-bar insets seen by the insets listener, used the same way for change
     * detection.
     */
    private var navigationBarInsets: Insets = Insets.NONE

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(455463009)

    /**
     * Lays out for the current orientation before installing listeners, so the first insets
     * dispatch already finds the right orientation in place.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 根据初始方向更新布局
        updateLayoutForOrientation()
        // 设置Tab监听器
        setupTabListener()

        // 设置窗口insets监听器
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val newStatusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val newNavigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Insets can be dispatched repeatedly with identical values. Comparing with the stored
            // copies keeps padding and size recalculation to real changes only.
            val statusBarChanged = statusBarInsets != newStatusBarInsets
            val navigationBarChanged = navigationBarInsets != newNavigationBarInsets
            if (statusBarChanged || navigationBarChanged) {
                statusBarInsets = newStatusBarInsets
                navigationBarInsets = newNavigationBarInsets
                applyInsetPadding()
            }
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
    }

    /**
     * Releases the pages and the adapter when the view leaves the window. Because fragments backs
     * the adapter, clearing it first makes the adapter report zero pages before it is unset from
     * the ViewPager.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 清理fragments
        if (fragments.isNotEmpty()) {
            fragments.clear()
        }

        // 清理pager adapter
        pagerAdapter = null
        binding.viewPager.adapter = null

        // 清理数据
        if (::mArrayMeetingInfoList.isInitialized && mArrayMeetingInfoList.sizeDeprecated() > 0) {
            mArrayMeetingInfoList.clear()
        }
    }

    /**
     * Rebuilds orientation-specific layout and inset padding when the configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        updateLayoutForOrientation()
    }

    /**
     * Stores the code the copy button puts on the clipboard. onMeetingItem writes the same field
     * when its copy key is present, so whichever value arrives last wins.
     */
    @VMProperty(name = 478335)
    fun onCopyMeetingCodeText(meetingCode: String) {
        this.meetingCode = meetingCode
    }

    /**
     * Empty lists are ignored, so an empty update leaves the existing tabs in place. If the view
     * is not attached yet, rebuildTabs returns early and onAttachedToWindow rebuilds from the
     * stored list later.
     */
    @VMProperty(name = 570275)
    fun onArrayMeetingInfoList(arrayMeetingInfoList: Variant.List) {
        if (arrayMeetingInfoList.isNotEmpty() && arrayMeetingInfoList.sizeDeprecated() > 0) {
            this.mArrayMeetingInfoList = arrayMeetingInfoList.copy()
            rebuildTabs()
        }
    }

    /**
     * Applies the pay-guide look: icon, title, colours and buy button.
     */
    @VMProperty(name = 728031)
    fun onPayGuideMap(payGuideMap: Variant.Map) {
        applyPayGuideInfo(payGuideMap)
    }

    /**
     * An empty map leaves the loading spinner in place. Any non-empty map swaps the spinner for
     * the signal icon, text and detail arrow.
     */
    @VMProperty(name = 944269)
    fun onNetworkLevel(mapNetworkLevel: Variant.Map) {
        if (mapNetworkLevel.isEmpty()) return
        ViewUtils.setVisible(binding.signalProgress, false)
        ViewUtils.setVisible(binding.signalIcon, true)
        ViewUtils.setVisible(binding.signalText, true)
        ViewUtils.setVisible(binding.signalDetailIcon, true)

        // A missing text key shows an empty label, not the previous text.
        binding.signalText.text = if (mapNetworkLevel.has("ValvaZaNetworkLevelFields_kStringStateValueText")) mapNetworkLevel.getString("ValvaZaNetworkLevelFields_kStringStateValueText") else ""
        val networkDisplayState = if (mapNetworkLevel.has("ValvaZaNetworkLevelFields_kIntegerNetworkDisplayState")) mapNetworkLevel.getInt("ValvaZaNetworkLevelFields_kIntegerNetworkDisplayState") else 0
        // A missing state key falls back to 0, which reaches the else branch. For example, state 2
        // shows the normal icon, while 0 or 7 show the disconnected icon.
        val signalIconResId = when (networkDisplayState) {
            // 网络状态好
            1 -> BaseR.drawable.network_quality_signal_great
            // 网络状态正常
            2 -> BaseR.drawable.network_quality_signal_normal
            // 网络状态较差
            3 -> BaseR.drawable.network_quality_signal_bad
            // 网络断开
            else -> BaseR.drawable.network_quality_signal_disconnect
        }
        binding.signalIcon.setImageResource(signalIconResId)

        // The listeners are registered again on every update. The 1000 ms throttle drops repeated
        // taps, and onClick picks the action by view id.
        binding.signalText.setOnThrottleClickListener(this, 1000)
        binding.signalDetailIcon.setOnThrottleClickListener(this, 1000)
    }

    /**
     * Only a map carrying the retry-text key switches the indicator area into its failed state.
     * Any other map leaves the current state untouched.
     */
    @VMProperty(name = 1082337)
    fun onMeetingInfoFailed(failedInfoMap: Variant.Map) {
        if (failedInfoMap.has("ValvaZaGetMeetingInfoListFailedFields_kStringRetryText")) {

            val failedText = failedInfoMap.getString("ValvaZaGetMeetingInfoListFailedFields_kStringFailedText")
            val retryText = failedInfoMap.getString("ValvaZaGetMeetingInfoListFailedFields_kStringRetryText")

            // The tab and pager container is hidden, and the progress layout is reused to show the
            // failed and retry texts instead of the spinner and loading text.
            ViewUtils.setVisible(binding.indicatorContainer, false)
            ViewUtils.setVisible(binding.indicatorProgressLayout, true)

            ViewUtils.setVisible(binding.indicatorFailedText, true)
            ViewUtils.setVisible(binding.indicatorRetryText, true)

            ViewUtils.setVisible(binding.indicatorProgressBar, false)
            ViewUtils.setVisible(binding.indicatorProgressText, false)

            binding.indicatorFailedText.text = failedText
            binding.indicatorRetryText.text = retryText

            // Inside the lambda, the call with no arguments does not match this one-parameter
            // member. It resolves to the imported onMeetingInfoFailed extension, launched in
            // viewModelScope.
            binding.indicatorRetryText.setOnClickListener {
                viewModelScope.launch {
                    onMeetingInfoFailed()
                }
            }
        }
    }

    /**
     * Shows or hides the elapsed-time row from its visibility flag. onMeetingItem toggles the same
     * row from its own keys, so the later update decides what is shown.
     */
    @VMProperty(name = 181536)
    fun onElapsedTime(elapsedTimeMap: Variant.Map) {
        val visibility = elapsedTimeMap.getBoolean("ValvaZaElapsedTimeFields_kBooleanVisibility")
        if (visibility) {
            ViewUtils.setVisible(binding.elapsedTimeLayout, true)

            val titleText = elapsedTimeMap.getString("ValvaZaElapsedTimeFields_kStringTimeTipsText")
            val timeText = elapsedTimeMap.getString("ValvaZaElapsedTimeFields_kStringTime")
            binding.elapsedTimeTitle.text = titleText
            binding.elapsedTime.text = timeText

        } else {
            ViewUtils.setVisible(binding.elapsedTimeLayout, false)
        }
    }

    /**
     * On every tab selection, redraws all tab headers, moves the pager with animation and may
     * report the tab's pay type to the view model. Unselect and reselect are ignored.
     */
    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // updateSelectedTab ends by calling select() on this already-selected tab.
                // TabLayout treats that as a reselect, which is a no-op here, so the two methods
                // do not recurse.
                updateSelectedTab(tab.position, mArrayMeetingInfoList)
                binding.viewPager.setCurrentItem(tab.position, true)

                // Reads the pay type of the entry under the tab. This assumes the list has an
                // entry for every tab position, which rebuildTabs provides by creating one page
                // per entry.
                val payType =
                    mArrayMeetingInfoList.get(tab.position).asMap()
                        .getInt("ValvaZaMeetingInfoListFields_kIntegerMeetingPayInfoMeetingPayType")

                // Selecting the initially flagged page does not notify. For example, with
                // selectedIndex 1, tapping tab 0 sends tab 0's pay type, while tapping back to tab
                // 1 sends nothing. The same check keeps rebuildTabs's own select() call from
                // notifying.
                if (tab.position != selectedIndex) {
                    viewModel.handle(239151, Variant.ofInt(payType))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    // 根据方向更新布局
    private fun updateLayoutForOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
        // 应用 insets 内边距
        applyInsetPadding()
    }

    /**
     * 应用当前横竖屏对应的 insets 内边距
     */
    private fun applyInsetPadding() {
        updateViewPagerHeight()
        val insets = NavigationBarUtil.getNavigationBarInsets(activity)
        binding.viewDashboardContent.setPadding(0, 0, 0, insets.bottom)
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        binding.viewDashboardContent.children.forEachIndexed { index, view ->
            if (index == 0) {
                // In portrait the first child is padded start uikit_dimen_16, top dp_28 and end
                // uikit_dimen_16. In landscape it gets start dp_28, top uikit_dimen_16 plus the
                // status-bar top inset, and end uikit_dimen_16 plus the navigation-bar right
                // inset, which keeps it clear of a side navigation bar.
                view.setPadding(
                    if (isPortrait) DimenUtil.getDimenPx(UikitR.dimen.uikit_dimen_16) else DimenUtil.getDimenPx(
                        R.dimen.wm_meeting_dashboard_ui_dp_28
                    ),
                    if (isPortrait) DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_28) else DimenUtil.getDimenPx(
                        UikitR.dimen.uikit_dimen_16
                    ) + NavigationBarUtil.getStatusBarInsets(activity).top,
                    DimenUtil.getDimenPx(UikitR.dimen.uikit_dimen_16) + (if (isPortrait) 0 else insets.right),
                    0
                )
            } else {
                view.setPadding(
                    0,
                    0,
                    if (isPortrait) 0 else insets.right,
                    0
                )
            }
        }

        // The tab strip and pager are offset by dp_12 in landscape and by 0 in portrait, so
        // switching back to portrait removes the landscape offset.
        val margin =
            if (isPortrait) 0 else DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_12)
        ViewUtils.setTopOffset(
            binding.tabLayout,
            margin
        )
        ViewUtils.setTopOffset(
            binding.viewPager,
            margin
        )
    }

    // 应用竖屏布局
    private fun applyPortraitLayout() {
        binding.mainLayout.orientation = VERTICAL
        binding.mainLayout.gravity = Gravity.BOTTOM
        // 设置上层背景的尺寸约束
        val outerViewLp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            0
        )
        outerViewLp.weight = 1f
        binding.outerView.layoutParams = outerViewLp

        // The dp_560 height set here is temporary: applyInsetPadding runs right after and
        // updateViewPagerHeight overwrites it with the estimate from the list sizes.
        val lp = binding.dashboardContainer.layoutParams
        lp.width = LayoutParams.MATCH_PARENT
        lp.height = DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_560)
        binding.dashboardContainer.background =
            getDrawable(R.drawable.wm_meeting_dashboard_bg)

        // Portrait uses a flat colour behind the tab area instead of the landscape drawable.
        val indicatorContainerBgDrawable = ColorDrawable()
        indicatorContainerBgDrawable.color = getColor(UtilR.color.wm_color_background_senary)
        binding.indicatorContainer.background = indicatorContainerBgDrawable
        ViewUtils.setMarginTop(binding.indicatorContainer,
            DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_0))
        ViewUtils.setMarginTop(binding.tabLayout, DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_0))
        ViewUtils.setMarginTop(binding.viewPager, DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_0))

        ViewUtils.setVisible(binding.topDashPort, true)
        ViewUtils.setVisible(binding.topDashLand, false)

        // Returns the scroll position to the top when entering portrait.
        binding.scrollView.smoothScrollTo(0, 0)
        binding.scrollView.setScrollingEnabled(true)
    }

    // 应用横屏布局
    private fun applyLandscapeLayout() {
        binding.mainLayout.orientation = HORIZONTAL
        binding.mainLayout.gravity = Gravity.END
        // 设置上层背景的尺寸约束
        val outerViewLp = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT
        )
        outerViewLp.weight = 1f
        binding.outerView.layoutParams = outerViewLp

        binding.dashboardContainer.background =
            getDrawable(R.drawable.wm_meeting_dashboard_bg_land)
        binding.indicatorContainer.background =
            getDrawable(R.drawable.wm_meeting_dashboard_list_land)
        ViewUtils.setMarginTop(binding.tabLayout, DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_12))
        ViewUtils.setMarginTop(binding.viewPager, DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_12))

        ViewUtils.setVisible(binding.topDashPort, false)
        ViewUtils.setVisible(binding.topDashLand, true)

        binding.scrollView.setScrollingEnabled(true)
    }

    // 更新tab选中状态
    private fun updateSelectedTab(selectedPosition: Int, arrayMeetingInfoList: Variant.List) {
        val tabCount = binding.tabLayout.tabCount
        for (j in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(j)
            if (tab != null) {
                // Clearing the old custom view first makes setCustomView install the new one
                // instead of keeping the earlier header.
                tab.customView = null
                val layout = getTabView()
                val valvaZaIndicatorTitle = layout.findViewById<TextView>(R.id.valvaZaIndicatorTitle)
                val valvaZaIndicatorHint = layout.findViewById<ImageView>(R.id.valvaZaIndicatorHint)
                val map = arrayMeetingInfoList.get(j).asMap()

                val meetingPayText =
                    map.getString("ValvaZaMeetingInfoListFields_kStringMeetingPayInfoMeetingPayText")
                val isCurMeeting =
                    map.getBoolean("ValvaZaMeetingInfoListFields_kBooleanMeetingPayInfoIsCurMeeting")

                valvaZaIndicatorTitle.text = meetingPayText

                valvaZaIndicatorTitle.setTextColor(
                    if (isCurMeeting) ContextCompat.getColor(
                        context,
                        UtilR.color.wm_color_text_primary
                    ) else
                        ContextCompat.getColor(context, UtilR.color.wm_color_text_tertiary)
                )

                val valvaZaIndicatorIsCur =
                    layout.findViewById<View>(R.id.valvaZaIndicatorIsCur)
                // The is-current marker is always hidden; the current meeting is shown only
                // through the title colour.
                ViewUtils.setVisible(valvaZaIndicatorIsCur, false)
                // INVISIBLE rather than GONE keeps each tab's header the same size whether or not
                // it is selected.
                valvaZaIndicatorHint.visibility =
                    if (selectedPosition == j) View.VISIBLE else View.INVISIBLE

                tab.setCustomView(layout)
                if (selectedPosition == j) {
                    tab.select()
                }
            }
        }

        // After the headers are redrawn, reports the list and selected position through the
        // imported updateSelectTab.
        viewModelScope.launch {
            updateSelectTab(arrayMeetingInfoList, selectedPosition)
        }
    }

    /**
     * Shows the pay guide stored under the selected entry's pay_guide key and hides the whole
     * guide when that key is missing. Only the title and buy button are set here; the icon and
     * colours come from applyPayGuideInfo. Within this class, it runs only from rebuildTabs.
     */
    private fun refreshPayGuide() {
        val map = mArrayMeetingInfoList.get(selectedIndex).asMap()
        if (!map.has("pay_guide")) {
            ViewUtils.setVisible(binding.payGuide.root, false)
            return
        }

        ViewUtils.setVisible(binding.payGuide.root, true)

        val payGuideMap = map.get("pay_guide").asMap().copy()
        val title = payGuideMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")
        ViewUtils.setVisible(binding.payGuide.upgradeTitle, title.isNotEmpty())
        binding.payGuide.upgradeTitle.text = title

        val showPayButton = payGuideMap.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoShowPayButton")
        if (showPayButton) {
            ViewUtils.setVisible(binding.payGuide.upgradeAction, true)
            ViewUtils.setVisible(binding.payGuide.upgradeArrow, true)

            val payButtonText =
                payGuideMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonText")
            binding.payGuide.upgradeAction.text = payButtonText

            val payUrl = payGuideMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayUrl")
            val openInApp = payGuideMap.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoOpenInApp")
            // The URL and in-app flag are captured when the listener is created, so a later
            // pay-guide update must register a new listener to change them.
            binding.payGuide.upgradeAction.setOnThrottleClickListener(View.OnClickListener {
                openBuyUrl(payUrl, openInApp)
            }, 1000)
        } else {
            ViewUtils.setVisible(binding.payGuide.upgradeAction, false)
            ViewUtils.setVisible(binding.payGuide.upgradeArrow, false)
        }
    }

    /**
     * Applies a pay-guide map pushed by the view model. Every key except the show-button flag is
     * optional. It never changes the visibility of payGuide.root, which refreshPayGuide controls.
     */
    private fun applyPayGuideInfo(payGuideInfoMap: Variant.Map) {
        // The icon is loaded only when the URL key is present and non-empty; otherwise the icon
        // view is hidden.
        if (payGuideInfoMap.has("ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl") && payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl").isNotEmpty()) {
            ViewUtils.setVisible(binding.payGuide.upgradeIcon, true)
            GlideImageLoader.loadImage(
                binding.payGuide.upgradeIcon.context,
                payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoIconUrl"),
                ImageViewTarget(binding.payGuide.upgradeIcon, 0)
            )
        } else {
            ViewUtils.setVisible(binding.payGuide.upgradeIcon, false)
        }

        if (payGuideInfoMap.has("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")) {
            val title = payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTitle")
            ViewUtils.setVisible(binding.payGuide.upgradeTitle, title.isNotEmpty())
            binding.payGuide.upgradeTitle.text = title
        }

        // The title colour changes only when a non-empty colour string is given; otherwise the
        // current colour stays.
        if (payGuideInfoMap.has("ValvaZaPayGuideFields_kStringPayGuideInfoTextColor")) {
            val titleColor = payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoTextColor")
            if (titleColor.isNotEmpty()) {
                binding.payGuide.upgradeTitle.setTextColor(titleColor.toColorOrDefault())
            }
        }

        val showPayButton = payGuideInfoMap.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoShowPayButton")
        if (showPayButton) {
            ViewUtils.setVisible(binding.payGuide.upgradeAction, true)
            ViewUtils.setVisible(binding.payGuide.upgradeArrow, true)

            val payButtonText =
                payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonText")
            binding.payGuide.upgradeAction.text = payButtonText

            val payButtonTextColor =
                if (payGuideInfoMap.has("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonTextColor")) payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayButtonTextColor") else ""
            // An empty or invalid colour string falls back to the septenary text colour. For
            // example, "" or an unparsable value both give the fallback. The arrow is tinted with
            // the same colour so it matches the button text.
            val color =
                if (payButtonTextColor.isEmpty() || !ColorUtil.isValidColor(payButtonTextColor)) {
                    ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary)
                } else ColorUtil.toColor(payButtonTextColor, context)

            binding.payGuide.upgradeAction.setTextColor(color)
            binding.payGuide.upgradeArrow.setColorFilter(color)
            val payUrl = payGuideInfoMap.getString("ValvaZaPayGuideFields_kStringPayGuideInfoPayUrl")
            val openInApp = payGuideInfoMap.getBoolean("ValvaZaPayGuideFields_kBooleanPayGuideInfoOpenInApp")
            binding.payGuide.upgradeAction.setOnThrottleClickListener(View.OnClickListener {
                openBuyUrl(payUrl, openInApp)
            }, 1000)
        } else {
            ViewUtils.setVisible(binding.payGuide.upgradeAction, false)
            ViewUtils.setVisible(binding.payGuide.upgradeArrow, false)
        }
    }

    // 根据tab重组view
    private fun rebuildTabs() {
        // Fragment transactions need the host activity's fragment manager, so nothing is built
        // while detached. onAttachedToWindow calls this method again.
        if (!isAttachedToWindow) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[ValvaZa] not attached to window.",
                null, "ValvaZaView.kt", "updateViewPagerUI", 462)
            return
        }

        if (::mArrayMeetingInfoList.isInitialized && mArrayMeetingInfoList.isNotEmpty()) {
            ViewUtils.setVisible(binding.indicatorProgressLayout, false)
            ViewUtils.setVisible(binding.indicatorContainer, true)
            ViewUtils.setVisible(binding.tabLayout, true)
            ViewUtils.setVisible(binding.viewPager, true)

            // FragmentPagerAdapter looks up existing fragments by tag before calling getItem.
            // Removing the old pages synchronously with commitNow makes the new adapter use the
            // newly created instances.
            for (fragment in fragments) {
                val transaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commitNow()
            }

            fragments.clear()

            // One page per entry. If several entries are flagged selected, the last one wins; if
            // none is flagged, selectedIndex keeps its previous value. For example, with three
            // entries and entry 2 flagged, selectedIndex becomes 2.
            for (i in mArrayMeetingInfoList.indices) {
                val variant = mArrayMeetingInfoList.get(i)
                val dashboardFragment =
                    ValvaZaFragment.newInstance(variant)
                dashboardFragment.setDashboardView(this)
                fragments.add(dashboardFragment)

                if (variant.asMap().getBoolean("ValvaZaMeetingInfoListFields_kBooleanMeetingPayInfoIsSelected")) {
                    selectedIndex = i
                }
            }

            // Unlinking the tabs before swapping adapters keeps the TabLayout from reacting to the
            // old adapter while it is replaced.
            binding.tabLayout.setupWithViewPager(null)
            binding.viewPager.adapter = null

            pagerAdapter = ValvaZaPagerAdapter(
                (activity as FragmentActivity).supportFragmentManager,
                fragments
            )

            binding.viewPager.adapter = pagerAdapter
            // Keeps every page alive. With three pages the limit is 2; with one page it is 0,
            // which ViewPager raises to its minimum of 1.
            binding.viewPager.offscreenPageLimit = fragments.size - 1

            binding.viewPager.setCurrentItem(selectedIndex, true)

            pagerAdapter?.notifyDataSetChanged()
            // Linking rebuilds the tabs from the adapter without titles, because getPageTitle is
            // not overridden. The next call then gives each tab its custom header.
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            updateSelectedTab(selectedIndex, mArrayMeetingInfoList)

            // The pay guide and container height both depend on selectedIndex, so they are
            // refreshed only after it has been set.
            refreshPayGuide()
            updateViewPagerHeight()
        }
    }

    @SuppressLint("InflateParams")
    private fun getTabView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.wm_meeting_dashboard_title_view, null)
    }

    // 更新面板容器尺寸
    private fun updateViewPagerHeight() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            var capacityListSize = 0
            var indicatorListSize = 0
            if (::mArrayMeetingInfoList.isInitialized && mArrayMeetingInfoList.sizeDeprecated() > 0) {
                capacityListSize =
                    mArrayMeetingInfoList.get(selectedIndex).asMap().get("capacity_list").asList().size()
                indicatorListSize =
                    mArrayMeetingInfoList.get(selectedIndex).asMap().get("indicator_list").asList().size()
            }
            // 按列表项数量估算高度(dp),再加上导航栏底部 inset
            val viewPagerHeight =
                DimenUtil.dpToPx(capacityListSize * 38 + 79 + indicatorListSize * 40 + 270.0f + 16.0f) +
                    NavigationBarUtil.getNavigationBarInsets(activity).bottom

            val layoutParams = binding.dashboardContainer.layoutParams
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = viewPagerHeight
        } else {
            val layoutParams = binding.dashboardContainer.layoutParams

            layoutParams.width =
                DimenUtil.getDimenPx(R.dimen.wm_meeting_dashboard_ui_dp_400)
            layoutParams.height = LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Type 1 and type 2 each show their own drawable. Type 0 and any other value hide the icon.
     */
    private fun setMediaChannelIcon(mediaBackendIconType: Int) {
        when (mediaBackendIconType) {
            0 -> {
                ViewUtils.setVisible(binding.mediaChannelIcon, false)
            }
            1 -> {
                binding.mediaChannelIcon.setImageResource(R.drawable.wm_meeting_dashboard_media_channel_normal)
                ViewUtils.setVisible(binding.mediaChannelIcon, true)
            }
            2 -> {
                binding.mediaChannelIcon.setImageResource(R.drawable.wm_meeting_dashboard_media_channel_pere)
                ViewUtils.setVisible(binding.mediaChannelIcon, true)
            }
            else -> {
                ViewUtils.setVisible(binding.mediaChannelIcon, false)
            }
        }
    }

    /**
     * Fills the meeting details. An empty map is ignored, leaving earlier values shown. Most text
     * fields fall back to empty when their key is missing, and several rows are shown only when
     * their title key is present.
     */
    @VMProperty(name = 618448)
    fun onMeetingItem(mapMeetingItem: Variant.Map) {
        if (mapMeetingItem.isEmpty()) return

        // Outside taps, the top bars and the link all route to onClick; the throttle drops taps
        // repeated within 1000 ms.
        binding.outerView.setOnThrottleClickListener(this, 1000)
        binding.topDashPort.setOnThrottleClickListener(this, 1000)
        binding.topDashLand.setOnThrottleClickListener(this, 1000)
        binding.link.setOnThrottleClickListener(this, 1000)

        binding.meetingSubject.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringSubject")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringSubject") else ""

        // The link container stays hidden. Only its dash, text and icon are shown, and only when
        // the URL-for-copy value is non-empty.
        ViewUtils.setVisible(binding.link, false)
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingUrlForCopy") && mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingUrlForCopy").isNotEmpty()) {
            ViewUtils.setVisible(binding.linkDash, true)
            ViewUtils.setVisible(binding.linkText, true)
            ViewUtils.setVisible(binding.linkIcon, true)

            binding.linkText.text = mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingLinkTitle")
            binding.linkText.setOnThrottleClickListener(this, 1000)
            binding.linkIcon.setOnThrottleClickListener(this, 1000)
        } else {
            ViewUtils.setVisible(binding.linkDash, false)
            ViewUtils.setVisible(binding.linkText, false)
            ViewUtils.setVisible(binding.linkIcon, false)
        }

        binding.encryptTips.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingEncryptTips")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingEncryptTips") else ""

        binding.meetingCodeTitle.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingCodeTitle")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingCodeTitle") else ""
        binding.meetingCode.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingCode")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingCode") else ""
        // The copy values are overwritten only when their keys are present, so a map without them
        // keeps the previous code and URL.
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingCodeForCopy")) {
            meetingCode = mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingCodeForCopy")
        }
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringMeetingUrlForCopy")) {
            meetingUrl = mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringMeetingUrlForCopy")
        }

        binding.meetingCodeCopy.setOnThrottleClickListener(this, 1000)

        val mediaBackendIconType = mapMeetingItem.getInt("ValvaZaMeetingItemFields_kIntegerMediaBackendIconType")

        setMediaChannelIcon(mediaBackendIconType)
        binding.mediaChannelIcon.setOnThrottleClickListener(this, 1000)

        binding.creatorTitle.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringCreatorTitle")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringCreatorTitle") else ""
        binding.creator.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringCreator")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringCreator") else ""
        val creatorIconResId = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringCreatorIconResId")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringCreatorIconResId") else ""
        // The account-type badge is visible only when a non-empty resource id string is given,
        // though updateResId receives the value either way.
        ViewUtils.setVisible(binding.creatorAccountType, creatorIconResId.isNotEmpty())
        binding.creatorAccountType.updateResId(
            creatorIconResId)

        // The organizer, password and PSTN password rows are each shown only when their title key
        // is present. Their values are then read without a presence check.
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringOrganizerNameTitle")) {
            ViewUtils.setVisible(binding.organizerLayout, true)
            binding.organizerTitle.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringOrganizerNameTitle")
            binding.organizer.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringOrganizerName")
        } else {
            ViewUtils.setVisible(binding.organizerLayout, false)
        }

        binding.participateTitle.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringParticipateTitle")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringParticipateTitle") else ""
        binding.participate.text = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringParticipate")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringParticipate") else ""
        val participateIconResId = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringParticipateIconResId")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringParticipateIconResId") else ""
        ViewUtils.setVisible(binding.participateAccountType, participateIconResId.isNotEmpty())
        binding.participateAccountType.updateResId(
            participateIconResId)
        val participateIdTitle = if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringParticipateIdTitle")) mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringParticipateIdTitle") else ""
        var participateId = ""
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringParticipateId")) {
            participateId = mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringParticipateId")
        }
        // The wrapper row stays hidden. Only the combined text view is toggled, showing the title
        // and id formatted by the string resource in that order.
        ViewUtils.setVisible(binding.participateIdLayout, false)
        if (participateId.isNotEmpty()) {
            ViewUtils.setVisible(binding.participateIdText, true)
            binding.participateIdText.text = resources.getString(R.string.wm_meeting_dashboard_participateId_content,
                participateIdTitle,
                participateId)
        } else {
            ViewUtils.setVisible(binding.participateIdText, false)
        }

        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringElapsedTimeTitle")) {
            ViewUtils.setVisible(binding.elapsedTimeLayout, true)
            binding.elapsedTimeTitle.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringElapsedTimeTitle")
            binding.elapsedTime.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringElapsedTime")
        } else {
            ViewUtils.setVisible(binding.elapsedTimeLayout, false)
        }

        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringPasswordTitle")) {
            ViewUtils.setVisible(binding.passwordLayout, true)
            binding.passwordTitle.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringPasswordTitle")
            binding.password.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringPassword")
        } else {
            ViewUtils.setVisible(binding.passwordLayout, false)
        }

        if(mapMeetingItem.has("ValvaZaMeetingItemFields_kStringPstnPasswordTitle")) {
            ViewUtils.setVisible(binding.pstnPasswordLayout, true)
            binding.pstnPasswordTitle.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringPstnPasswordTitle")
            binding.pstnPassword.text =
                mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringPstnPassword")
        }else{
            ViewUtils.setVisible(binding.pstnPasswordLayout, false)
        }

        // A missing QR flag hides the QR view. When the flag is present, the click listener is
        // registered even if the flag is false.
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kBooleanIsShowQrCode")) {
            ViewUtils.setVisible(binding.qrCode,
                mapMeetingItem.getBoolean("ValvaZaMeetingItemFields_kBooleanIsShowQrCode"))
            binding.qrCode.setOnThrottleClickListener(this, 1000)
        } else {
            ViewUtils.setVisible(binding.qrCode, false)
        }

        // Sets the loading text for the progress indicator shown while the meeting list is
        // loading.
        if (mapMeetingItem.has("ValvaZaMeetingItemFields_kStringLoadingText")) {
            binding.indicatorProgressText.text = mapMeetingItem.getString("ValvaZaMeetingItemFields_kStringLoadingText")
        }
    }

    /**
     * Dispatches by view id and runs each action in viewModelScope. The outer area and both top
     * bars close the screen. Link taps copy the URL, then notify the view model; the code button
     * notifies, then copies. A null copy value skips only the copy, and an unmatched id does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.valvaZaOuterView -> viewModelScope.launch {
                finishView()
            }

            R.id.valvaZaQr -> viewModelScope.launch {
                viewModel.handle(655002)
            }

            R.id.valvaZaTopDashPort, R.id.valvaZaTopDashLand -> viewModelScope.launch {
                finishView()
            }

            R.id.valvaZaLink, R.id.valvaZaLinkText, R.id.valvaZaLinkIcon -> viewModelScope.launch {
                meetingUrl?.let { copyText(it) }
                viewModel.handle(288509)
            }

            R.id.valvaZaTvSignal,  R.id.valvaZaIvSignalDetail -> viewModelScope.launch {
                viewModel.handle(406001)
            }

            R.id.valvaZaMeetingCodeCopy -> viewModelScope.launch {
                viewModel.handle(854443)
                meetingCode?.let { copyText(it) }
            }

            R.id.valvaZaMediaChannelIcon -> viewModelScope.launch {
                viewModel.handle(219607)
            }
        }
    }

    /**
     * Finishing the host activity is how every outside tap and top-bar tap closes the dashboard.
     */
    private fun finishView() {
        activity.finish()
    }

    /**
     * Puts the text on the system clipboard using this view's context.
     */
    private fun copyText(string: String) {
        ClipboardUtil.copyTextToClipboard(context, string)
    }

    /**
     * Removes every tab-selected listener, including the one setupTabListener adds in
     * onFinishInflate. From then on, tab selection no longer moves the pager or notifies the view
     * model.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.tabLayout.clearOnTabSelectedListeners()
    }

    /**
     * Covers a list that arrived while the view was detached, when rebuildTabs had returned early.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rebuildTabs()
    }

    /**
     * Logs the indicator type, then forwards to the imported onClickBuy in viewModelScope. The
     * pay-guide buttons call it with only the URL and in-app flag, so indicatorType stays -1 for
     * them.
     */
    fun openBuyUrl(url: String, openInApp: Boolean = true, indicatorType: Int = -1) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "indicatorType= $indicatorType",
            null, "ValvaZaView.kt", "onClickBuy", 777)
        viewModelScope.launch {
            onClickBuy(url, openInApp, indicatorType)
        }
    }

    /**
     * Serves the prebuilt pages from the shared list without creating any. getItem returns the
     * stored instance, and the count follows the list, so clearing the view's fragments list
     * leaves the adapter with zero pages.
     */
    class ValvaZaPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val fragmentList: List<ValvaZaFragment>
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): ValvaZaFragment = fragmentList[position]
    }

}
