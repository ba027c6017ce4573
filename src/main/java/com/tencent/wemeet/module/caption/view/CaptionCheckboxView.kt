/*
 * A vertical list of tappable rows, each with a text label and a check mark, separated by
 * dividers, that reports taps to a listener. updateRadioItems stores a copy of the titles and
 * rebuilds the rows only when their count changes; otherwise it just rewrites the labels. Check
 * marks are shown and hidden by setSelectIndexList and setUnselectIndexList, which index into the
 * built rows, so they need updateRadioItems or setRadioItemList to have run first. A tap goes
 * through onItemClick and setItemClick to the listener with the row's index and title.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat


import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMDivider

import com.tencent.wemeet.sdk.base.app.BaseSDKContext

import com.tencent.wemeet.sdk.util.DensityUtil as DensityUtils

@WemeetModule(name = "caption")
class CaptionCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of rows currently built; updateRadioItems compares it with the new title count to
     * choose between rebinding and rebuilding.
     */
    private var itemCount: Int = 0

    private var checkedChangedListener: RadioItemCheckedChangedListener? = null

    /**
     * Row views in display order, so position i shows titles[i]; it stays null until addItemViews
     * first runs.
     */
    private var itemViews: MutableList<View>? = null

    private var titles: List<String>? = null

    var radioItemCheckedChangedListener: RadioItemCheckedChangedListener?
        get() = checkedChangedListener
        set(value) {
            checkedChangedListener = value
        }

    /**
     * -1 means no row gets an initial check mark.
     */
    private var selectedIndex = -1

    /**
     * Row positions whose check mark is shown; setSelectIndexList replaces the whole list.
     */
    private var selectIndexes: MutableList<Int> = mutableListOf()

    private var unselectIndexes: MutableList<Int> = mutableListOf()

    private fun bindItemViews() {
        itemViews?.run {
            // Each click listener captures its index when it is bound, so rebuilt rows must be
            // bound again.
            forEachIndexed { index, item ->
                item.setOnClickListener { onItemClick(index, it) }
                val imageView = item.findViewById<ImageView>(R.id.ivSelected)
                // selectedIndex comes from updateRadioItems; every other row's check mark starts
                // hidden until setSelectIndexList runs.
                if (index == selectedIndex) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.icon_caption_setting_select_normal)
                } else {
                    imageView.visibility = View.INVISIBLE
                }
            }
        }
        bindTitles()
    }

    // Only logs invalid indexes; callers go on either way.
    private fun checkIndex(index: Int) {
        val titles = titles
        when {
            titles == null -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "init radio items first", null,
                    "CaptionCheckboxView.kt", "checkIndex", 109)
            }
            index < 0 || index >= titles.size -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "init radio items ", null,
                    "CaptionCheckboxView.kt", "checkIndex", 113)
            }
        }
    }

    /**
     * Greys the text and disables each listed row view; an index past the end of itemViews throws.
     */
    private fun applyDisabledStyle(indexes: List<Int>, @ColorInt textColor: Int) {
        itemViews?.run {
            indexes.forEach {
                this[it].apply {
                    findViewById<TextView>(R.id.tvItemText).setTextColor(textColor)
                    isEnabled = false
                }
            }
        }
    }

    private fun addItemViews() {
        if (itemViews == null) {
            itemViews = mutableListOf()
        }
        val itemViewLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(48f)
        )
        val dividerLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(0.5f)
        )
        // Dividers are inset 16dp on the left, while rows span the full width at a height of 48dp.
        dividerLayoutParams.leftMargin = DensityUtils.dpToPx(16f)
        // Items take the even child positions, dividers the odd ones.
        repeat(itemCount) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.caption_check_box_view, null)
            addView(itemView, it * 2, itemViewLayoutParams)
            itemViews?.add(itemView)
            val divider = WMDivider(context)
            addView(divider, it * 2 + 1, dividerLayoutParams)
        }
    }

    private fun bindTitles() {
        // Relies on itemViews having at least as many rows as there are titles, which
        // updateRadioItems ensures by rebuilding whenever the count differs.
        titles?.forEachIndexed { index, item ->
            itemViews?.run {
                val tvItem = this[index].findViewById<TextView>(R.id.tvItemText)
                tvItem.text = item
            }
        }
    }

    private fun updateSelectedImages() {
        itemViews?.run {
            // Only shows marks; rows not listed keep their current state, and hiding them is left
            // to updateUnselectedImages.
            for (i in selectIndexes) {
                val view: View = get(i)
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "updateRadioSelectionImage selectIndex:$i", null,
                        "CaptionCheckboxView.kt", "updateRadioSelectImage", 135)
                }
                val imageView = view.findViewById<ImageView>(R.id.ivSelected)
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_caption_setting_select_normal)
            }
        }
    }

    private fun updateUnselectedImages() {
        itemViews?.run {
            for (i in unselectIndexes) {
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "updateRadioSelectionImage unselectIndex:$i", null,
                        "CaptionCheckboxView.kt", "updateRadioUnselectImage", 146)
                }
                this[i].findViewById<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
            }
        }
    }

    private fun setItemClick(index: Int) {
        checkIndex(index)
        // The title is looked up by the same index, so it matches the label on the tapped row.
        checkedChangedListener?.onRadioItemChecked(index, titles!![index])
    }

    /**
     * Undoes applyDisabledStyle for every row, resetting the text to color_black rather than to
     * any earlier colour.
     */
    fun enableAllItems() {
        itemViews?.forEach {
            it.findViewById<TextView>(R.id.tvItemText)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black))
            it.isEnabled = true
        }
    }

    fun disableIndexes(disableIndexes: List<Int>, @ColorInt disableTextColor: Int) {
        disableIndexes.forEachIndexed { index, _ ->
            checkIndex(index)
        }
        applyDisabledStyle(disableIndexes, disableTextColor)
    }

    @Throws(IndexOutOfBoundsException::class)
    fun updateRadioItems(titles: List<String>, selectionIndex: Int) {
        // Copies the titles, so later changes to the caller's list do not reach this view.
        this.titles = mutableListOf<String>().apply {
            titles.forEach {
                add(it)
            }
        }
        if (selectionIndex != -1) {
            checkIndex(selectionIndex)
        }
        selectedIndex = selectionIndex
        // Same count: the rows, their click listeners and their current marks stay as they are,
        // and selectionIndex is stored without redrawing any check mark.
        if (itemCount == titles.size) {
            bindTitles()
        } else {
            // Different count: every child is dropped and rebuilt; going from 2 to 3 titles
            // removes 4 children and adds 6.
            itemCount = titles.size
            itemViews?.clear()
            removeAllViews()
            addItemViews()
            bindItemViews()
        }
    }

    fun setRadioItemList(titles: List<String>) {
        // -1 leaves every row without an initial check mark.
        updateRadioItems(titles, -1)
    }

    interface RadioItemCheckedChangedListener {
        fun onRadioItemChecked(index: Int, title: String)
    }

    private fun onItemClick(index: Int, view: View) {
        // isEnabled here is the container's own flag; the rows disabled by applyDisabledStyle are
        // separate row views.
        if (!isEnabled) return
        setItemClick(index)
    }

    fun setSelectIndexList(list: List<Int>) {
        for (i in list.indices) {
            checkIndex(i)
        }
        // Replaces the previous selection instead of adding to it, though marks drawn earlier stay
        // visible until they are hidden.
        selectIndexes.clear()
        selectIndexes.addAll(list)
        updateSelectedImages()
    }

    fun setUnselectIndexList(list: List<Int>) {
        for (i in list.indices) {
            checkIndex(i)
        }
        unselectIndexes.clear()
        unselectIndexes.addAll(list)
        updateUnselectedImages()
    }

    companion object

}
