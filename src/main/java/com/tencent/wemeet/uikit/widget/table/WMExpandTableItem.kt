/*
 * A settings table row shows a description on one line at first and lets the user grow it three
 * lines at a time, with link texts to expand further and to collapse. A global layout listener is
 * added on attach and removed on detach. It passes width changes to checkExpandState, which
 * measures the description against the row width and picks an ExpandState. The expandState setter
 * then shows or hides the description, bottom bar, divider and links, and sets the line limit.
 * Expand clicks raise maxLines and post a refresh that reads the text layout, and an ellipsized
 * last line means more can still be shown. Switching to the disabled view state is rejected unless
 * the state is UN_ADDED.
 */
package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import uikit.binding.ExpandableTableItemBinding
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.table.TableUiLoader
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import ui.drawable.DisplayUtils
import app.ui.binding.ButtonImageResIdDelegate
import app.ui.binding.ExpandTableDescDelegate
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.ViewClickListenerDelegate
import app.ui.binding.ViewListVisibilityProperty
import app.ui.binding.ViewVisibilityProperty
import app.ui.binding.WidgetStateProperty
import uikit.Theme
import uikit.UiKitManager

class WMExpandTableItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), IStatefulViewGroup {
    companion object {
        /**
         * Runs on each global layout pass but acts only when expandLayout's width has changed to a
         * positive value. Repeated passes at the same width, or passes before measurement at width
         * 0, don't re-measure the description.
         */
        private fun onLayoutWidthChanged(item: WMExpandTableItem) {
            val width = item.binding.expandLayout.width
            if (item.lastWidth == width) {
                return
            }
            if (width <= 0) {
                return
            }
            // The width is stored before checkExpandState runs, because that method reads
            // lastWidth as the space available for a single line.
            item.lastWidth = width
            item.checkExpandState()
        }

        /**
         * Posted retry from refreshExpandState. The layout may still be null here, and then
         * updateExpandStateFromLayout leaves the state unchanged.
         */
        private fun refreshExpandStateOnLayout(item: WMExpandTableItem) {
            item.updateExpandStateFromLayout(item.binding.expandDescText.layout)
        }

        /**
         * Row clicks reach the public listener only while the view is enabled.
         */
        private fun dispatchItemClick(item: WMExpandTableItem, view: View) {
            if (!item.isEnabled) {
                return
            }

            item.expandTableItemClickListener?.onClick(view)
        }

        /**
         * First expand from the single-line state takes 1 line to 4. The expand link is hidden at
         * once, and the new state is decided on a later frame, after the text has been laid out
         * with the new limit.
         */
        private fun onExpandClick(item: WMExpandTableItem, view: View) {
            item.applyMaxLines(item.maxLines + 3)
            item.expandTextVisible = false
            item.post { postRefresh(item) }
        }

        private fun postRefresh(item: WMExpandTableItem) {
            item.refreshExpandState()
        }

        /**
         * Each further tap adds three more lines, for example 4 to 7, then re-reads the layout to
         * see whether the text is still cut off.
         */
        private fun onExpandMoreClick(item: WMExpandTableItem, view: View) {
            item.applyMaxLines(item.maxLines + 3)
            item.post { postRefreshMore(item) }
        }

        private fun postRefreshMore(item: WMExpandTableItem) {
            item.refreshExpandState()
        }

        /**
         * Collapsing returns to one line with the expand link shown, and updateViewsForState
         * resets maxLines to 1.
         */
        private fun onExpandSingleLineClick(item: WMExpandTableItem, view: View) {
            item.expandState = ExpandState.SINGLE_LINE_STATE
        }
    }

    /**
     * Last positive width seen for expandLayout, in pixels. It stays 0 until the first layout pass
     * with a real width.
     */
    private var lastWidth: Int = 0
    private lateinit var binding: ExpandableTableItemBinding
    var expandTableItemClickListener: View.OnClickListener? = null

    override var viewState by WidgetStateProperty { this }

    override fun updateTitles() {
        val tableTheme = TableUiLoader.getTableUiData()

        TextViewHelper.applyTextStyle(
            binding.titleText,
            tableTheme.titleTextSize,
            tableTheme.textColorNormal,
            null,
            tableTheme.titleTextStyle
        )

        TextViewHelper.applyTextStyle(binding.hintText, tableTheme.messageTextSize, tableTheme.messageTextColor)
    }

    override fun createTitleViews() {
        binding = ExpandableTableItemBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getTopTitleView(): TextView = binding.titleText

    override fun getBottomTitleView(): TextView = binding.hintText

    var tableTitleText by TextViewTextProperty { binding.contentTitleText }

    override var currentTheme: Theme = UiKitManager.getCurrentTheme()

    var showLeftIcon by ViewListVisibilityProperty { listOf(binding.leftImageIcon, binding.leftIconSpace) }

    var leftIconRes by ButtonImageResIdDelegate { binding.leftImageIcon }

    var leftIconClickListener by ViewClickListenerDelegate { binding.leftImageIcon }

    var showInfoButton by ViewListVisibilityProperty { listOf(binding.infoButton, binding.rightIconSpace) }

    var expandText by TextViewTextProperty { binding.expandText }

    var expandMoreText by TextViewTextProperty { binding.expandMoreText }

    var collapseText by TextViewTextProperty { binding.collapseText }

    var descText by ExpandTableDescDelegate { this }

    private var expandTextVisible by ViewVisibilityProperty { binding.expandText }

    private var descLayoutVisible by ViewVisibilityProperty { binding.textLayout }

    private var bottomLayoutVisible by ViewVisibilityProperty { binding.bottomLayout }

    private var verticalDividerVisible by ViewVisibilityProperty { binding.verticalDivider }

    private var expandMoreVisible by ViewVisibilityProperty { binding.expandMoreText }

    /**
     * Only a change of state updates the views. Assigning the current value again does nothing, so
     * view changes made elsewhere, such as hiding the expand link, are not undone.
     */
    private var expandState: ExpandState = ExpandState.UN_ADDED
        set(value) {
            if (field != value) {
                field = value
                updateViewsForState()
            }
        }

    /**
     * Mirrors the description's line limit as set by applyMaxLines; the expand clicks add to it.
     */
    private var maxLines = 1

    // Horizontal space reserved next to the description when checking whether it fits on one line
    private var widthOffset = DisplayUtils.dpToPx(32f)

    internal var expandDesc = binding.expandDescText

    /**
     * Created in init and kept so the same instance can be removed in onDetach.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * The listener is created first, the attributes are read, the theme styles from onRelease are
     * applied after that, and the click handlers are set last.
     */
    init {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutWidthChanged(this) }
        readAttributes(context, attrs)
        onRelease()

        binding.expandLayout.setOnClickListener { dispatchItemClick(this, it) }
        binding.expandText.setOnClickListener { onExpandClick(this, it) }
        binding.expandMoreText.setOnClickListener { onExpandMoreClick(this, it) }
        binding.collapseText.setOnClickListener { onExpandSingleLineClick(this, it) }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Values come from XML. Missing strings become empty, and the array is recycled at the end
        // as TypedArray requires.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMExpandTableItem)
        tableTitleText =
            typedArray.getString(R.styleable.WMExpandTableItem_expand_table_title_text) ?: ""

        leftIconRes =
            typedArray.getString(R.styleable.WMExpandTableItem_expand_table_left_icon_res_id) ?: ""

        // When no flag is given, the left icon is shown only if an icon resource string was
        // supplied.
        showLeftIcon = typedArray.getBoolean(
            R.styleable.WMExpandTableItem_expand_table_show_left_icon,
            !TextUtils.isEmpty(leftIconRes)
        )

        showInfoButton = typedArray.getBoolean(
            R.styleable.WMExpandTableItem_expand_table_show_info_button,
            false
        )

        expandText =
            typedArray.getString(R.styleable.WMExpandTableItem_expand_table_expand_text) ?: ""
        expandMoreText =
            typedArray.getString(R.styleable.WMExpandTableItem_expand_table_expand_more_text) ?: ""
        collapseText =
            typedArray.getString(R.styleable.WMExpandTableItem_expand_table_collapse_text) ?: ""

        // Stored as an ordinal in XML and defaults to STATE_NORMAL.
        viewState = WMViewState.fromOrdinal(
            typedArray.getInt(
                R.styleable.WMExpandTableItem_expand_table_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        typedArray.recycle()
    }

    /**
     * Rejects zero or negative limits. A limit of 1 also switches the description to single-line
     * mode.
     */
    private fun applyMaxLines(maxLine: Int) {
        if (maxLine <= 0) {
            throw IllegalArgumentException("un support maxLine:$maxLine")
        }
        binding.expandDescText.isSingleLine = (maxLine == 1)
        binding.expandDescText.maxLines = maxLine
        maxLines = maxLine
    }

    /**
     * Maps each state to view visibility. The multi-line states keep the current maxLines, so the
     * line count raised by the expand clicks survives; the other states reset it to 1.
     */
    private fun updateViewsForState() {
        when (expandState) {
            ExpandState.UN_ADDED -> {
                descLayoutVisible = false
                bottomLayoutVisible = false
                applyMaxLines(1)
            }

            ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = false
                applyMaxLines(1)
            }

            ExpandState.SINGLE_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = true
                applyMaxLines(1)
            }

            ExpandState.MULTI_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = true
                expandTextVisible = false
                expandMoreVisible = true
            }

            ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = false
                expandTextVisible = false
                expandMoreVisible = false
            }

            else -> {}
        }
    }

    /**
     * Before the first layout pass the TextView has no Layout, so the check is posted to run once
     * on the description view.
     */
    private fun refreshExpandState() {
        val layout = binding.expandDescText.layout
        if (layout != null) {
            updateExpandStateFromLayout(layout)
            return
        }

        binding.expandDescText.post { refreshExpandStateOnLayout(this) }
    }

    /**
     * A non-empty layout whose last line is ellipsized keeps the expand-more link
     * (MULTI_LINE_STATE). Otherwise the whole text fits within maxLines and the link is hidden.
     */
    private fun updateExpandStateFromLayout(layout: Layout?) {
        if (layout == null) {
            return
        }

        // An ellipsized last line means the description is still truncated
        val line = layout.lineCount
        if (line > 0 && layout.getEllipsisCount(line - 1) > 0) {
            expandState = ExpandState.MULTI_LINE_STATE
        } else {
            expandState = ExpandState.MULTI_LINE_EXPANDED_STATE
        }
    }

    /**
     * Called when the width changes. An empty description hides the text area. Otherwise the
     * text's measured width is compared with the row width minus widthOffset.
     */
    fun checkExpandState() {
        if (TextUtils.isEmpty(descText)) {
            expandState = ExpandState.UN_ADDED
            return
        }

        if (!isEnabled) {
            return
        }

        // Example: lastWidth 1000 px and widthOffset 96 px (32 dp at density 3) leave 904 px. A
        // description measuring 900 px fits on one line and needs no expand link.
        if (TextViewHelper.measureTextWidth(
                binding.expandDescText,
                descText
            ) <= (lastWidth - widthOffset)
        ) {
            expandState = ExpandState.SINGLE_LINE_EXPANDED_STATE
            return
        }

        // Here the text is too wide for one line. A new row, or one whose text used to fit, moves
        // to the collapsed state with an expand link. Rows already expanded re-check their layout
        // at the current maxLines, and SINGLE_LINE_STATE stays as it is.
        when (expandState) {
            ExpandState.UN_ADDED, ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                expandState = ExpandState.SINGLE_LINE_STATE
            }

            ExpandState.MULTI_LINE_STATE,
            ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                refreshExpandState()
            }

            else -> {}
        }
    }

    /**
     * The listener watches the tree only while the view is attached.
     */
    override fun onAttach() {
        super.onAttach()
        binding.expandLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetach() {
        binding.expandLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetach()
    }

    /**
     * Loading is not supported and throws. Disabling throws unless expandState is UN_ADDED, so a
     * row that shows a description can't be disabled.
     */
    override fun dispatchViewState(state: WMViewState) {
        super<IStatefulViewGroup>.dispatchViewState(state)
        when (state) {
            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("SettingItem does not support loading state")
            }

            WMViewState.STATE_DISABLED -> {
                if (expandState != ExpandState.UN_ADDED) {
                    throw IllegalStateException("could not change to $state when desc text:$descText is not empty")
                }
                isEnabled = false
            }

            WMViewState.STATE_NORMAL -> {
                isEnabled = true
            }
        }
    }

    /**
     * Re-applies the table theme to the content views. The expand, expand-more and collapse texts
     * get the link colour, and the description gets the message colour.
     */
    override fun onRelease() {
        super.onRelease()

        val tableTheme = TableUiLoader.getTableUiData()
        binding.layoutTable.setBackgroundColor(tableTheme.bgColorNormal)

        TextViewHelper.applyTextStyle(
            binding.contentTitleText,
            tableTheme.textSize,
            tableTheme.textColorNormal,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )

        TextViewHelper.applyTextStyle(
            binding.expandDescText,
            tableTheme.textSize,
            tableTheme.messageTextColor,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )

        TextViewHelper.applyTextStyle(
            binding.expandText,
            tableTheme.textSize,
            tableTheme.linkTextColor,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )

        TextViewHelper.applyTextStyle(
            binding.expandMoreText,
            tableTheme.textSize,
            tableTheme.linkTextColor,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )

        TextViewHelper.applyTextStyle(
            binding.collapseText,
            tableTheme.textSize,
            tableTheme.linkTextColor,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )

        TextViewHelper.applyTextStyle(
            binding.verticalDivider,
            tableTheme.textSize,
            tableTheme.bgColorPress,
            null,
            tableTheme.textStyle,
            tableTheme.textLineSpacingMulti
        )
    }
}
