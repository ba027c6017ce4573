/*
 * Lays out a horizontal row of equal-width TextView tabs, one marked selected, and keeps their
 * style, text and selection in line with tabCount, the titles and the measured width. The
 * constructor reads the count and starting index from XML, builds the tabs and styles them.
 * setTabs swaps titles and rebuilds the children when the count changes. Every update goes through
 * refreshTabs, which requires the children, titles and split indexes to match tabCount.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import ui.drawable.DisplayUtils
import kotlin.math.roundToInt
import style.UiThemeProvider
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import app.ui.binding.TextViewHelper

class WMTabBar : LinearLayout, ThemeAware {
    /**
     * Pixel sizes for tab height, the gap before each tab and after the last one, and each tab's
     * inner padding.
     */
    private var tabHeight = DisplayUtils.dpToPx(28f)
    private var tabSpacing = DisplayUtils.dpToPx(2f)
    private var paddingHorizontal = DisplayUtils.dpToPx(8f)
    private var paddingVertical = DisplayUtils.dpToPx(2f)

    var tabCount: Int = 3
        private set
    private var selectedIndex = 0
    /**
     * Optional per-tab value passed to TextViewHelper.ellipsizeText with the title; when set, it
     * must have exactly tabCount entries or refreshTabs throws.
     */
    private var splitIndexList: List<Int>? = null

    /**
     * Width from the last layout pass. A value of 0 means the bar has not been laid out, so
     * tabWidth is unset and titles fall back to plain end ellipsizing.
     */
    private var lastWidth = 0
    private var tabWidth = 0f
    private var titles: List<String> = emptyList()
    var tabChangeListener: TabChangeListener? = null

    override var currentTheme: Theme = UiKitManager.currentTheme

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        bindTheme()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Attributes must be read before rebuildTabViews so that the XML tab count decides how
        // many children are made.
        readAttributes(context, attrs)
        rebuildTabViews()
        onRelease()
    }

    /**
     * Each tab has zero width and weight 1, so the row is split evenly. Every tab gets a start
     * margin and only the last one also gets an end margin, which gives the tabCount + 1 gaps that
     * updateTabWidth subtracts.
     */
    private fun rebuildTabViews() {
        if (childCount > 0) {
            removeAllViews()
        }
        for (i in 0 until tabCount) {
            val tab = TextView(context).apply {
                gravity = Gravity.CENTER
                isSingleLine = true
                maxLines = 1
                textSize = 14f
                setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
                setOnClickListener {
                    // Clicking the tab that is already selected does nothing; i is captured
                    // separately for each tab.
                    if (selectedIndex != i) {
                        setSelectionIndex(i)
                    }
                }
            }
            val layoutParams = LayoutParams(0, tabHeight).apply {
                weight = 1f
                gravity = Gravity.CENTER_VERTICAL
                marginStart = tabSpacing
                if (i == tabCount - 1) {
                    marginEnd = tabSpacing
                }
            }
            addView(tab, layoutParams)
        }
    }

    /**
     * refreshStyle reapplies the theme's text size, color and background. refreshText sets titles
     * only when there is one title per tab. The selected flag is updated on every call.
     */
    private fun refreshTabs(refreshStyle: Boolean, refreshText: Boolean) {
        if (tabCount != childCount) {
            throw IllegalStateException("tabCount:$tabCount not equals childCount:$childCount")
        }
        splitIndexList?.let {
            if (it.size != tabCount) {
                throw IllegalStateException("tabCount:$tabCount not equals splitIndexListSize:${it.size}")
            }
        }
        val tabBarData = UiThemeProvider.tabBar()
        for (i in 0 until tabCount) {
            val child = getChildAt(i)
            if (child is TextView) {
                if (refreshStyle) {
                    if (!TextViewHelper.isSameSpSize(child.textSize, tabBarData.textSize)) {
                        child.textSize = tabBarData.textSize
                    }
                    child.setTextColor(UiThemeProvider.tabTextColor())
                    child.background = UiThemeProvider.tabBackground()
                }
                if (refreshText && tabCount == titles.size) {
                    splitIndexList?.let {
                        // Split-aware ellipsizing needs a width, so before the first layout the
                        // tab uses end ellipsizing; onLayout fits the text again once the width is
                        // known.
                        if (lastWidth > 0) {
                            TextViewHelper.ellipsizeText(
                                child, tabWidth.roundToInt(),
                                titles[i], it[i]
                            )
                        } else {
                            child.ellipsize = TextUtils.TruncateAt.END
                            TextViewHelper.setTextIfChanged(child, titles[i])
                        }
                    } ?: run {
                        child.ellipsize = TextUtils.TruncateAt.END
                        TextViewHelper.setTextIfChanged(child, titles[i])
                    }
                }
                child.isSelected = (selectedIndex == i)
            } else {
                throw IllegalStateException("TabBar should not has custom child:${child.javaClass.canonicalName}")
            }
        }
    }

    // Width left for each tab once the spacing around all tabs is taken off
    private fun updateTabWidth() {
        if (lastWidth > 0) {
            // For example, a width of 320 px, spacing of 4 px and 3 tabs give (320 - 4 × 4) / 3 ≈
            // 101.3 px per tab.
            tabWidth = (lastWidth - tabSpacing * (tabCount + 1)) * 1f / tabCount
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.WMTabBar
        )
        tabCount = typedArray.getInt(R.styleable.WMTabBar_tab_bar_tabs_count, 3)
        selectedIndex = typedArray.getInt(R.styleable.WMTabBar_tab_bar_selection_index, 0)
        typedArray.recycle()
    }

    override fun bindTheme() {
        super.bindTheme()
    }

    override fun onRelease() {
        super.onRelease()
        refreshTabs(true, true)
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only a change in width recomputes tabWidth, and text is refreshed only when titles and
        // split indexes exist, because only that path uses the width.
        if (lastWidth != width) {
            lastWidth = width
            updateTabWidth()
            if (titles.isNotEmpty() && splitIndexList != null) {
                refreshTabs(false, true)
            }
        }
    }

    /**
     * Updates only the selected flag on each tab, then notifies the listener; passing the current
     * index does nothing.
     */
    fun setSelectionIndex(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
            refreshTabs(false, false)
            tabChangeListener?.onTabSelected(index)
        }
    }

    /**
     * Returns early when titles, selection and split list all equal the current ones. A different
     * title count rebuilds and restyles the tabs; otherwise only text and selection are refreshed.
     * This method never calls tabChangeListener.
     */
    fun setTabs(titles: List<String>, selectionIndex: Int = 0, splitIndexList: List<Int>? = null) {
        if (this.titles == titles && selectedIndex == selectionIndex && this.splitIndexList == splitIndexList) {
            return
        }
        this.titles = titles
        selectedIndex = selectionIndex
        this.splitIndexList = splitIndexList
        if (titles.size != tabCount) {
            tabCount = titles.size
            // tabWidth is recomputed before the rebuild so that text is fitted against the new
            // count.
            updateTabWidth()
            rebuildTabViews()
            refreshTabs(true, true)
        } else {
            refreshTabs(false, true)
        }
    }

    interface TabChangeListener {
        fun onTabSelected(index: Int)
    }

    companion object
}
