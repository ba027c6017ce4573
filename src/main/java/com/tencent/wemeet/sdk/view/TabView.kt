/*
 * Keeps an ordered list of tabs, each keyed by an extension id, and shows one page per tab in a
 * ViewPager through an inner adapter. View-model callbacks add, remove, replace or show tabs; each
 * change to the list goes through notifyTabsChanged, which refreshes the adapter when needed and
 * hands the full list to the subclass's updateTabLayout. Selection also flows back: a page the
 * user selects, or selectTabAt and selectExtension, sends the extension id to the view model,
 * while showTab changes the page with that report suppressed. Subclasses supply the pager and call
 * setupViewPager exactly once; a second call throws.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getChildViewFromRef
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.random.Random

abstract class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), _MVVMViewGroup<TabView, TabView.TabChildItem>,
    ViewPager.OnPageChangeListener {

    /**
     * A tab's page view, extension id and the map it was built from.
     */
    data class TabItemCore(
        val view: View?,
        val extensionId: String,
        val raw: Variant.Map,
    ) {
        companion object {
            /**
             * The "view" entry is an integer reference resolved through the parent; without it the
             * view is null and the tab has no page yet.
             */
            fun create(parent: _MVVMViewGroup<*, *>, item: Variant.Map): TabItemCore {
                return TabItemCore(
                    view = if (item.has("view")) {
                        parent.getChildViewFromRef(item.getInteger("view"))
                    } else {
                        null
                    },
                    extensionId = item.getString("extension_id"),
                    raw = item.copy(),
                )
            }
        }
    }

    /**
     * Equality and hashing use only extensionId, so an item freshly built from a view-model map
     * matches the stored tab with the same id; removal and update lookups rely on this.
     */
    data class TabChildItem(
        val name: String,
        val icon_selected: String,
        val icon_normal: String,
        val red_dot_path: String,
        val style: Long,
        val core: TabItemCore,
    ) {
        object ViewItemFactoryImpl :
            _MVVMViewGroup.ViewItemFactory<TabChildItem> {
            override fun createViewItem(
                parent: _MVVMViewGroup<*, TabChildItem>,
                item: Variant.Map
            ): TabChildItem {
                // Properties come from the nested "propertites" map; only tab_red_dot_path is
                // checked with has and falls back to an empty string.
                val propertites = item.get("propertites").asMap()
                val name = propertites.getString("tab_name")
                val iconSelected = propertites.getString("tab_icon_path_select")
                val iconNormal = propertites.getString("tab_icon_path_normal")
                val style = propertites.getInteger("tab_style_type")
                val redDotPath = if (propertites.has("tab_red_dot_path")) {
                    propertites.getString("tab_red_dot_path")
                } else ""
                // The core is read from the outer item, so "view" and "extension_id" sit at the
                // top level, beside "propertites".
                val core = TabItemCore.create(parent, item)
                return TabChildItem(
                    name = name,
                    icon_selected = iconSelected,
                    icon_normal = iconNormal,
                    red_dot_path = redDotPath,
                    style = style,
                    core = core,
                )
            }
        }

        val extensionId get() = core.extensionId
        val view: View? get() = core.view

        override fun toString(): String {
            return "TabChildItem(name=$name, icon_selected=$icon_selected, icon_normal=$icon_normal, red_dot_path=$red_dot_path, style=$style, core=$core)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TabChildItem

            if (extensionId != other.extensionId) return false

            return true
        }

        override fun hashCode(): Int {
            return extensionId.hashCode()
        }
    }

    private var initialized: Boolean = false
    /**
     * Order matches pager positions; the adapter, updateTabLayout and onPageSelected all index
     * into this list.
     */
    private val tabs = arrayListOf<TabChildItem>()
    private val pagerAdapter = TabPagerAdapter()

    private inner class TabPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        // After notifyDataSetChanged the pager asks where each page now sits; a view still held by
        // a tab reports its new index, and anything else, such as a placeholder, gets
        // POSITION_NONE so the pager drops it and instantiates that position again. Example:
        // removing B from [A, B, C] moves C's view from 2 to 1.
        override fun getItemPosition(obj: Any): Int {
            val index = tabs.indexOfFirst {
                it.view === obj
            }
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        // A tab that already has a view reuses it; otherwise createTabView asks the view model for
        // one.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val tabView = tabs[position].view
            if (tabView != null) {
                addViewToPager(tabView, position)
                return tabView
            }
            return createTabView(position)
        }

        // Tab views stay in the pager, since removing one ends its view model; only placeholders
        // and views no tab holds any more are removed.
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (tabs.none { it.view === obj }) {
                container.removeView(obj as View)
            }
        }

        // The tab is read again after handle returns, so a view stored in tabs while the call ran
        // is used instead of a placeholder.
        private fun createTabView(position: Int): View {
            getViewModel(this@TabView).handle(
                android.R.attr.label,
                Variant.ofMap("extension_id" to tabs[position].extensionId)
            )
            val view = tabs[position].view
            if (view != null) {
                addViewToPager(view, position)
                return view
            }
            // VM engine 层没有构建好view时就使用随机颜色的View占位
            val dummyView = View(context)
            dummyView.setBackgroundColor(Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)))
            addViewToPager(dummyView, position)
            return dummyView
        }

    }

    protected abstract val viewPager: ViewPager

    /**
     * Called after each change to the tab list, with the whole list.
     */
    protected abstract fun updateTabLayout(tabs: List<TabChildItem>)

    @VMProperty(name = 537927682)
    internal fun showTab(tabContent: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, tabContent.toString(), null, "TabView.kt", "showTab\$module_core_productMainlandRelease", 152)
        // 遍历Tabs找出对应的TabItem
        val tabInfo = TabItemCore.create(this, tabContent)
        val index = tabs.indexOfFirst {
            it.extensionId == tabInfo.extensionId
        }
        if (index < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "tab not found: $tabContent", null, "TabView.kt", "showTab\$module_core_productMainlandRelease", 156)
            return
        }

        val tab = tabs[index]
        // Both item types are immutable, so the tab is replaced by a copy; its extensionId, and
        // thus its equality, stays the same.
        tabs[index] = tab.copy(
            core = tab.core.copy(view = tabInfo.view)
        )

        tabInfo.view?.let {
            addViewToPager(it, index)
        }
        setTabNotFromUser(index)
    }

    /**
     * Only sends the request to the view model; the page is not changed here.
     */
    fun selectTabAt(position: Int) {
        selectExtension(tabs[position].extensionId)
    }

    fun selectExtension(extensionId: String) {
        getViewModel(this).handle(
            android.R.attr.theme,
            Variant.ofMap("extension_id" to extensionId)
        )
    }

    protected fun setupViewPager() {
        if (initialized) {
            throw IllegalStateException("init already called")
        }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)
        initialized = true
    }

    /**
     * Views already in the pager are skipped, and the index is clamped to childCount. Example:
     * with 2 children and position 5 the view is added at index 2.
     */
    private fun addViewToPager(view: View, position: Int) {
        if (view !in viewPager.getChildren()) {
            viewPager.addView(
                view,
                if (position > viewPager.childCount) viewPager.childCount else position
            )
        }
    }

    private var notifyOnSelect = true
    /**
     * ViewPager reports onPageSelected during setCurrentItem, so the flag is cleared around the
     * call to keep a view-model-driven change from being reported back.
     */
    private fun setTabNotFromUser(position: Int) {
        notifyOnSelect = false
        viewPager.setCurrentItem(position, false)
        notifyOnSelect = true
    }

    /**
     * Pass true when the count or order of tabs changes; a change to a single tab's view skips the
     * adapter refresh.
     */
    private fun notifyTabsChanged(notifyAdapter: Boolean = false) {
        if (notifyAdapter) {
            pagerAdapter.notifyDataSetChanged()
        }
        updateTabLayout(tabs)
    }

    @VMProperty(name = 537927680)
    internal fun onTabAdd(newTab: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newTab.toString(), null, "TabView.kt", "onTabAdd\$module_core_productMainlandRelease", 175)
        val tab = TabChildItem.ViewItemFactoryImpl.createViewItem(this, newTab)
        val insertPosition = newTab.getInt("insert_index")
        // insert_index must lie between 0 and the current size, or ArrayList.add throws.
        tabs.add(insertPosition, tab)
        notifyTabsChanged(true)
    }

    fun getTabItem(position: Int): TabChildItem {
        if (position < 0 || position >= tabs.size) {
            throw IndexOutOfBoundsException("the index $position is out of bounds of tabs size ${tabs.size}".format(position, tabs.size))
        }
        return tabs[position]
    }

    @VMProperty(name = 537927681)
    internal fun onTabRemove(tab: Variant.Map) {
        // The item is built only to match the stored tab by extension id; the view removed from
        // the pager is the one resolved from this message.
        val tabItem = TabChildItem.ViewItemFactoryImpl.createViewItem(this, tab)
        tabs.remove(tabItem)
        if (tabItem.view != null) {
            viewPager.removeView(tabItem.view)
        }
        notifyTabsChanged(true)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Reports pages the user selects; while setTabNotFromUser runs the flag is false and nothing
     * is sent.
     */
    override fun onPageSelected(position: Int) {
        if (!notifyOnSelect) {
            return
        }
        getViewModel(this).handle(
            android.R.attr.theme,
            Variant.ofMap("extension_id" to tabs[position].extensionId)
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override val viewItemFactory: _MVVMViewGroup.ViewItemFactory<TabChildItem> get() = TabChildItem.ViewItemFactoryImpl

    override fun onChildViewTake(childItem: TabChildItem) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "should never happen: $childItem", null, "TabView.kt", "onChildViewTake", 208)
    }

    override fun onChildViewUpdate(childItem: TabChildItem) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childItem.toString(), null, "TabView.kt", "onChildViewUpdate", 200)
        // The lookup matches by extensionId; only the view is replaced, and the adapter is not
        // refreshed because the count and order stay the same.
        val index = tabs.indexOf(childItem)
        val tab = tabs[index]
        tabs[index] = tab.copy(
            core = tab.core.copy(view = childItem.view)
        )
        notifyTabsChanged()
    }

    override fun onChildViewsChanged(childrenItems: List<TabChildItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "TabView.kt", "onChildViewsChanged", 212)

        // The incoming list replaces every stored tab, in its own order.
        tabs.clear()
        tabs.addAll(childrenItems)
        notifyTabsChanged(true)
    }

    override fun onChildViewRemove(childItem: TabChildItem) {
        // Removal matches by extensionId, then the item's view, if any, is taken out of the pager.
        tabs.remove(childItem)
        childItem.view?.let { viewPager.removeView(it) }
        notifyTabsChanged(true)
    }
}
