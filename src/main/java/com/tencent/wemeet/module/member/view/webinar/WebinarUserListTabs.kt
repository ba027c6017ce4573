/*
 * Shows a row of webinar member tabs that a view model drives through callbacks for the tab list,
 * the selected tab type, title changes and a trail-tips request. Tab taps and a pushed
 * attendee-switch signal go back to the view model as a tab type. When the view model then reports
 * a selection, the indicator moves and registered listeners hear about types 0 and 1. tabInfos is
 * the shared state: its order gives the indicator positions, and every lookup from type to
 * position scans it. At most one trail-tip bubble is held, and any current one is dismissed before
 * a new one is made.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.torvirio.getBaseActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import tabprovider.AttendeeTabSwitchProvider
import viewbinding.WebinarTabsLayoutBinding

/**
 * The layout is inflated into this view as the binding field is initialised, so the indicator
 * exists before any view model callback arrives.
 */
@WemeetModule(name = "member")
class WebinarUserListTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    @VMProperty(name = 859892)
    fun onTabButtonVisibleChanged(isVisisble: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tab row takes no layout space.
        visibility = if (isVisisble) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 863756)
    fun onTabInfosChanged(tabs: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tabs:$tabs", null, "WebinarUserListTabs.kt", "onTabInfosChanged", 68)
        // Positions in this list are the indicator positions that onTabClick and indexOfTabType
        // rely on.
        tabInfos = tabs.copy()
        val titles = tabInfos.map{ it.asMap().getString("WebinarMembersTabTabInfosFields_kStringTabInfoTitle") }
        val erisableInfos = tabInfos.map{it.asMap().getBoolean("WebinarMembersTabTabInfosFields_kBooleanTabInfoControlVisiable")}
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kBooleanTabInfoControlVisiable:$erisableInfos", null, "WebinarUserListTabs.kt", "onTabInfosChanged", 72)
        // Rebuilds the indicator with position 0 selected every time, whatever was selected
        // before; a tap reports its position to onTabClick.
        binding.indicator.setTabs(titles, 0, UserListTabIndicator.TabSelectListener { onTabClick(it) })
    }

    interface TabListener {
        fun onTabOneSelected()
        fun onTabZeroSelected()
    }

    override val viewModelType = 357587281

    /**
     * Empty until the first onTabInfosChanged, so type lookups made before then return -1 and are
     * ignored.
     */
    private var tabInfos = Variant.CREATOR.newList()

    /**
     * Listeners are only ever added here, and each one is called on every selection of type 0 or
     * 1.
     */
    private val tabListeners = ArrayList<TabListener>()

    val binding = WebinarTabsLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null when no bubble is showing or after dismissal; the dismiss listener and dismissTrailTips
     * both reset it.
     */
    private var trailTipsToolbar: ArrowTipsBubbleToolbar? = null

    private fun onTabClick(idx: Int) {
        // Turns the tapped position into the tab's type for the view model; the indicator itself
        // is moved later, by onTabSelected.
        val tabInfo = tabInfos.get(idx).asMap()
        viewModel.handle(1013456, Variant.CREATOR.ofInt(tabInfo.getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType")))
    }

    fun addTabListener(tabListener: TabListener) {
        tabListeners.add(tabListener)
    }

    @VMProperty(name = 543217)
    fun onTabSelected(type: Int) {
        // A type not in tabInfos is dropped silently, with no listener calls. Example: with tabs
        // of types [1, 0], type 0 selects position 1 and then calls onTabZeroSelected on each
        // listener.
        val index = indexOfTabType(type)
        if (index >= 0) {
            binding.indicator.selectTab(index)
            when (type) {
                0 -> {
                    for (listener in tabListeners) {
                        listener.onTabZeroSelected()
                    }
                }
                1 -> {
                    for (listener in tabListeners) {
                        listener.onTabOneSelected()
                    }
                }
                else -> {
                    // A type that is present but is neither 0 nor 1 still moves the indicator and
                    // is only logged.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "Unkown type: $type", null, "WebinarUserListTabs.kt", "onTabSelected", 101)
                }
            }
        }
    }

    @VMProperty(name = 179593)
    fun onTabTitleChanged(tabInfo: Variant.Map) {
        val type = tabInfo.getInt("WebinarMembersTabTabButtonFields_kIntegerType")
        val title = tabInfo.getString("WebinarMembersTabTabButtonFields_kStringTitle")
        // Updates the stored entry and the indicator text together so they stay in step; an
        // unknown type changes nothing.
        val index = indexOfTabType(type)
        if (index >= 0) {
            tabInfos.get(index).asMap().set("WebinarMembersTabTabInfosFields_kStringTabInfoTitle", title)
            binding.indicator.updateTabTitle(index, title)
        }
    }

    @VMProperty(name = 579381)
    fun onShowWebinarTrailTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "WebinarUserListTabs.kt", "onShowWebinarTrailTips", 78)
        showWebinarTrailTips(data)
    }

    /**
     * Linear scan that returns the first position with a matching type, or -1; if two tabs share a
     * type, the first one wins.
     */
    private fun indexOfTabType(type: Int): Int {
        for ((index, tabInfo) in tabInfos.withIndex()) {
            val tabInfoType = tabInfo.asMap().getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType")
            if (tabInfoType == type) {
                return index
            }
        }
        return -1
    }

    private fun change2AttendeeTabFromPush() {
        // Sends type 1 through launchWhenAttached in the view model scope instead of calling
        // handle at once.
        viewModelScope.launchWhenAttached {
            viewModel.handle(1013456, Variant.CREATOR.ofInt(1))
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // The provider is resolved from the hosting activity and watched in the view model scope;
        // only true values switch to the attendee tab, and false is ignored.
        ProviderRegistry.Lookup(AttendeeTabSwitchProvider::class.java).resolve(getBaseActivity())
            .watch(viewModelScope) {
                if (it) {
                    change2AttendeeTabFromPush()
                }
            }
    }

    private fun showWebinarTrailTips(params: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$params", null, "WebinarUserListTabs.kt", "showWebinarTrailTips", 131)
        // Clears any earlier bubble first so only one is held at a time.
        dismissTrailTips()

        val tips = params.getString("WebinarMembersTabWebinarTrailTipsFields_kStringTips")
        val duration = params.getInt("WebinarMembersTabWebinarTrailTipsFields_kIntegerDisplayDuration")
        val toolbar = ArrowTipsBubbleToolbar(context, 48, R.layout.layout_shadow_arrow_tips_bubble_toolbar, true)
        toolbar.text = tips
        toolbar.delayMillis = duration.toLong()
        // Any dismissal clears the stored reference through onTrailTipsDismissed.
        toolbar.onDismissListener = PopupWindow.OnDismissListener { onTrailTipsDismissed() }
        toolbar.onViewCloseClickListener = View.OnClickListener { onTrailTipsButtonClicked(it) }

        trailTipsToolbar = toolbar

        // Anchors to the indicator's second child, and post defers the show until that view's
        // queued work, such as pending layout, has run.
        binding.indicator.getChildAt(1).run {
            post { showTrailTipsAnchoredTo(this) }
        }
        return true
    }

    private fun onTrailTipsButtonClicked(view: View) {
        trailTipsToolbar?.dismiss()
    }

    private fun onTrailTipsDismissed() {
        trailTipsToolbar = null
    }

    private fun showTrailTipsAnchoredTo(view: View) {
        trailTipsToolbar?.show(view)
    }

    private fun dismissTrailTips() {
        trailTipsToolbar?.dismiss()
        trailTipsToolbar = null
    }
}
