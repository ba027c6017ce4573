/*
 * Keeps the home screen's tab bar and its ViewPager on the same selected page. Item selection from
 * the tab container goes to selectTabAt. ViewPager page changes reach onPageSelected, which
 * restyles the tab items, sets the status bar color and stores selectedPosition.
 * notifyChildPagesOfSelection then passes that position to the pages. updateTabLayout rebuilds the
 * tab items from a tab list and resets the selection to the first tab, and view-model properties
 * set the route tab and the bar's visibility.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.BackPressedHandler
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeTabSelectListener
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.TabView
import app.binding2.HomeTabViewBinding

@WemeetModule(name = "app")
class HomeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TabView(context, attrs) {

    /**
     * Index of the highlighted tab item. selectTab reads it as the item to un-highlight, so it is
     * updated only after selectTab runs.
     */
    private var selectedPosition = 0

    /**
     * True only while updateTabLayout calls selectTabAt(0), so an updateTabLayout reached during
     * that call returns without rebuilding the tabs.
     */
    private var suppressSelection = false

    private var currentTabFromRoute: String? = null

    private val binding: HomeTabViewBinding = HomeTabViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.homeTabContainer.itemSelectedListener = object : HomeTabContainer.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                selectTabAt(position)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var initialScroll = true
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ViewPager does not report its starting page through onPageSelected, so the first
                // scroll callback with zero offset runs the page-0 selection handling once.
                // initialScroll stays true until such a callback arrives.
                if (initialScroll && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    initialScroll = false
                }
            }

            // selectTab must run before selectedPosition changes, because it unbinds the item at
            // the old position. The pages are told only after the new position is stored.
            override fun onPageSelected(position: Int) {
                selectTab(position)
                selectedPosition = position
                notifyChildPagesOfSelection()
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        setupViewPager()
    }

    @VMProperty(name = RProp.HomePageTabContainerVm_kSetCurrentTabFromRoute)
    fun onSetCurrentTabFromRoute(currentTabFromRoute: String) {
        this.currentTabFromRoute = currentTabFromRoute
    }

    @VMProperty(name = RProp.HomePageTabContainerVm_kShowHomePageTabBar)
    fun onShowHomePageTabBar(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[home_tab], show = $show", null, "HomeTabView.kt", "onShowHomePageTabBar", 95);
        // GONE rather than INVISIBLE, so the hidden bar gives its height back to the layout.
        if (show) {
            binding.llTabBar.visibility = View.VISIBLE;
        } else {
            binding.llTabBar.visibility = View.GONE;
        }
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
        if (visible) {
            // Re-measures the tab items when the view model becomes visible again.
            binding.homeTabContainer.requestLayout()
        }
    }

    private fun selectTab(curPosition: Int) {
        if (curPosition == 2) {
            // Page 2 gets the quinary background color for the status bar, and every other page
            // gets the quaternary one.
            getActivity().setStatusBarColor(color.wm_color_background_quinary)
        } else {
            getActivity().setStatusBarColor(color.wm_color_background_quaternary)
        }
        // selectedPosition is set only to 0 or to a page position here, so this check always
        // passes; a position with no existing child is skipped.
        if (selectedPosition != -1) {
            // 将上次选中的设置为未选中
            val originalSelectedTab = binding.homeTabContainer.getChildAt(selectedPosition) as? HomeTabItemView
            originalSelectedTab?.bindTab(getTabItem(selectedPosition), false)
        }
        // 将当前选中的设置为选中
        (binding.homeTabContainer.getChildAt(curPosition) as? HomeTabItemView)?.bindTab(getTabItem(curPosition), true)
    }

    override fun updateTabLayout(tabs: List<TabChildItem>) {
        if (suppressSelection) {
            return
        }
        binding.homeTabContainer.run {
            // Every call rebuilds all tab items from the list, in list order, each 52 dp wide and
            // as tall as the container.
            removeAllViews()
            tabs.forEach { item ->
                val v = HomeTabItemView(context).apply { bindTab(item) }
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(52f), ViewGroup.LayoutParams.MATCH_PARENT
                )
                addView(v, layoutParams)
            }
        }
        // A limit of the tab count plus one keeps every page attached, so
        // notifyChildPagesOfSelection reaches all of them. For example, 4 tabs give a limit of 5.
        binding.viewPager.offscreenPageLimit = tabs.size + 1
        // Highlights tab 0 while selectedPosition still holds the old index, so the old item is
        // unbound first; with fewer items than the old index there is no old item to unbind.
        selectTab(0)
        selectedPosition = 0
        // selectTabAt(0) runs with suppressSelection set, and the pages are notified with position
        // 0 only afterwards.
        suppressSelection = true
        selectTabAt(0)
        suppressSelection = false
        notifyChildPagesOfSelection()
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(256)

    override fun onChildViewAdd(childItem: TabChildItem) {}

    override val viewPager: ViewPager
        get() = binding.viewPager

    fun isCurrentPageReady(): Boolean {
        // Takes the ViewPager child at the index given by currentItem. The result is true only if
        // that child is a BackPressedHandler whose handleBackPressed returns true, and
        // handleBackPressed is actually invoked as part of the check.
        val c = viewPager.getChildAt(viewPager.currentItem)
        return c != null && c is BackPressedHandler && c.handleBackPressed()
    }

    fun notifyChildPagesOfSelection() {
        // Only children that implement HomeTabSelectListener are told; other pages are skipped.
        binding.viewPager.children.forEach { (it as? HomeTabSelectListener)?.onTabSelected(selectedPosition) }
    }
}
