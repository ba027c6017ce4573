/*
 * A horizontal strip of text tabs built from a `Variant` list. `setTabItems` turns each map into
 * an item with an id, a title and a selected background chosen by position, then `rebuildTabs`
 * replaces the old tab views. The lists `items` and `tabViews` line up by index, and `selectTab`
 * depends on that. A tap reports the tab's item id through the listener. A rebuild leaves every
 * tab at normal weight, so `selectTab` must be called again to mark the selection.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import mediaprocess.binding.PerspectiveSwitchTabItemBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "media_process")
class MultiPerspectiveMirrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The selected background is fixed by the item's position in the list, not by the view model.
     */
    private data class PerspectiveSwitchItem(var itemId: Int, var title: String?, var selectedBackgroundResId: Int)

    init {
        orientation = HORIZONTAL
    }

    private var items: MutableList<PerspectiveSwitchItem> = mutableListOf()

    /**
     * Holds only the tab views this class added, in the same order as `items`.
     */
    private var tabViews = mutableListOf<TextView>()
    private var tabClickListener: TabClickListener? = null

    fun setOnTabClickListener(listener: TabClickListener?) {
        tabClickListener = listener
    }

    interface TabClickListener {
        fun onTabClick(itemId: Int)
    }

    private fun rebuildTabs() {
        // Removing only the tracked tabs leaves any other children of the layout in place.
        tabViews.forEach { removeView(it) }
        tabViews.clear()
        items.forEachIndexed { index, item ->
            val binding = PerspectiveSwitchTabItemBinding.inflate(LayoutInflater.from(context))
            val tabView = binding.root
            val lp = LayoutParams(resources.getDimensionPixelOffset(R.dimen.wm_media_process_mirror_btn_width), ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_vertical)
                topMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_vertical)
            }
            // Only the first tab gets a left margin and only the last a right one. For three
            // items, index 0 gets a left margin, index 2 a right margin and index 1 neither.
            if (index == 0) {
                lp.leftMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_vertical)
            } else if (index == items.size - 1) {
                lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_vertical)
            }

            tabView.text = item.title
            // The item id is stored as the tag, and `selectTab` matches tabs by it.
            tabView.tag = item.itemId
            val paddingY = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_vertical)
            val paddingX = resources.getDimensionPixelOffset(R.dimen.wm_media_process_perspective_item_padding_horizontal)
            tabView.setPadding(paddingX, paddingY, paddingX, paddingY)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView.gravity = Gravity.CENTER
            // The click captures this item, so it reports the id the tab was built with.
            tabView.setOnThrottleClickListener {
                tabClickListener?.onTabClick(item.itemId)
            }
            addView(tabView, index, lp)
            tabViews.add(tabView)
        }
    }

    fun setTabsVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * For each tab, the background is taken from `items` at the same index. Every tab whose tag
     * equals the id is highlighted. An unknown id leaves every tab unselected.
     */
    fun selectTab(selectedItemId: Int) {

        tabViews.forEachIndexed { index, tabView ->
            val selectedBackgroundResId = items[index].selectedBackgroundResId
            if (tabView.tag == selectedItemId) {
                tabView.setBackgroundResource(selectedBackgroundResId)
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                // Resource 0 clears the background.
                tabView.setBackgroundResource(0)
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    fun setTabItems(list: Variant.List) {
        // The old items are cleared first, so an empty list leaves no tabs.
        items.clear()
        val size = list.size()
        for (i in 0 until size) {
            val item = list.get(i).asMap()
            // The `when` branches are checked in order. With three items, index 0 gets the left
            // background, index 2 the right one and index 1 the middle one. A single item only
            // matches 0, so it gets the left background.
            val selectedBackgroundResId = when (i) {
                0 -> R.drawable.wm_media_process_mirror_left_btn_bg
                list.size() - 1 -> R.drawable.wm_media_process_mirror_right_btn_bg
                else -> R.drawable.wm_media_process_mirror_btn_bg
            }
            items.add(PerspectiveSwitchItem(
                item["MediaPerspectiveSwitchTabViewModelUiDataFields_kIntegerTabItemsId"].asInt(),
                item["MediaPerspectiveSwitchTabViewModelUiDataFields_kStringTabItemsTitle"].asString(),
                selectedBackgroundResId
            ))
        }
        // Tabs are rebuilt once, after every item has been read.
        rebuildTabs()
    }
}
