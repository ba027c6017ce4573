/*
 * Renders a whiteboard tool strip: addItem inflates one tool layout per integer index into
 * binding.layoutRoot and tags it with that index, and every later lookup, selection, red-dot and
 * click path finds items by that tag. setLandscapeLayout and setPortraitLayout cap the strip width
 * and rebuild a horizontal chain over the tagged items. Selection is held in selectedItemIndex, so
 * items added later still render selected. Light or dark styling is read from disableLightMode in
 * a posted runnable, and a bubble pen board under bubbleWindowContainer is sized and shown
 * separately.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.screenshare.binding.InMeetingCooperationToolbarBinding
import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.base.widget.RadiusShadowLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardToolbar @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), View.OnClickListener, MVVMStatefulView {
    // MVVM

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.ofApp(369)

    // Data class
    data class ButtonConfig(
        val actionId: Int, val drawableRes: Int
    )

    // Interface
    interface OnItemClickCallback {
        // position is the itemIndex the item was added with, not its child position in the strip.
        fun onItemClick(position: Int)
    }

    // Variable
    val binding: InMeetingCooperationToolbarBinding
    var onItemClickCallback: OnItemClickCallback? = null
    /**
     * -1 matches no item until selectTool runs.
     */
    private var selectedItemIndex: Int = -1

    // UI mode tracking for dynamic switching between light/dark themes
    private var lastUiMode: Int = 0

    /**
     * Restyles backgrounds and shadows only; button text colors pick up the new value on the next
     * addItem, selectTool or setAllButtonsSelected.
     */
    var disableLightMode: Boolean = false
        set(value) {
            field = value
            scheduleStyleRefresh()
        }

    private fun dispatchItemClick(toolbar: InMeetingWhiteBoardToolbar, position: Int, view: View) {
        toolbar.onItemClickCallback?.onItemClick(position)
    }

    init {
        // Inflated with attach set to true, so the layout is a child of this toolbar before any
        // item is added.
        binding =
            InMeetingCooperationToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        // Seeded here so onConfigurationChanged can restyle only on a real uiMode change.
        lastUiMode = resources.configuration.uiMode
        scheduleStyleRefresh()
    }

    private fun setAllButtonsSelected(selected: Boolean) {
        val parent = binding.layoutRoot
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (child is ConstraintLayout && child.tag != null) {
                // Assumes the button is the first child of each item layout; any other view there
                // throws a ClassCastException.
                val buttonView = child.getChildAt(0) as Button
                applyButtonState(buttonView, selected)
            }
        }
    }

    fun setLandscapeLayout() {
        val params = binding.layoutRootContainer.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            // Takes effect only while the container is laid out with a match-constraint width.
            params.matchConstraintMaxWidth =
                resources.getDimension(R.dimen.white_board_toolbar_landscape_max_width).toInt()
        }
        updateToolbarConstraints()
    }

    fun setPortraitLayout() {
        val params = binding.layoutRootContainer.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.matchConstraintMaxWidth =
                resources.getDimension(R.dimen.white_board_toolbar_portrait_max_width).toInt()
        }
        updateToolbarConstraints()
    }

    private fun updateToolbarConstraints() {
        val parent = binding.layoutRoot
        // Only item layouts carry an Int tag, so only items already added are chained; later
        // addItem calls do not join until this runs again.
        val chain = parent.children.filter { it.tag is Int }.toList()
        // With no items the constraints are left alone. A single item is centered, since a chain
        // needs at least two view ids.
        if (chain.isEmpty()) return

        val cs = ConstraintSet().apply { clone(parent) }

        // Setup horizontal chain for all tagged children
        if (chain.size == 1) cs.centerHorizontally(chain[0].id, ConstraintSet.PARENT_ID)
        else cs.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            chain.map { it.id }.toIntArray(),
            null,
            ConstraintSet.CHAIN_SPREAD_INSIDE
        )

        // Vertical constraints
        chain.forEach { child ->
            cs.connect(child.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cs.connect(child.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // Cloning the parent first keeps its other constraints, so applyTo only changes those
        // edited here.
        cs.applyTo(parent)

        scheduleStyleRefresh()
    }

    // Private method

    private fun scheduleStyleRefresh() {
        // The runnable reads disableLightMode when it runs, not when it is queued, so several
        // quick calls all apply the latest value.
        post { applyToolbarStyle(this) }
    }

    private fun applyToolbarStyle(toolbar: InMeetingWhiteBoardToolbar) {
        if (toolbar.disableLightMode) {
            toolbar.binding.layoutRoot
                .setBackgroundResource(R.drawable.wm_screen_share_white_board_toolbar_bg_dark)
            toolbar.binding.brushBubbleWindow
                .setBackgroundResource(R.drawable.wm_screen_share_white_board_toolbar_bg_dark)
            toolbar.binding.bubbleWindowContainer
                .setShadowColorRes(R.color.wm_screen_share_whiteboard_toolbar_shadow_color_dark)
            toolbar.binding.layoutRootContainer
                .setShadowColorRes(R.color.wm_screen_share_whiteboard_toolbar_shadow_color_dark)
        } else {
            // The light path reloads the drawables from the current context, so resources that
            // vary by uiMode are resolved again after a theme change.
            toolbar.binding.layoutRoot.background = ContextCompat.getDrawable(toolbar.context,
                R.drawable.wm_screen_share_white_board_toolbar_bg)
            toolbar.binding.brushBubbleWindow.background = ContextCompat.getDrawable(
                toolbar.context, R.drawable.wm_screen_share_white_board_toolbar_bg
            )
            toolbar.binding.bubbleWindowContainer
                .setShadowColorRes(R.color.wm_screen_share_whiteboard_toolbar_shadow_color)
            toolbar.binding.layoutRootContainer
                .setShadowColorRes(R.color.wm_screen_share_whiteboard_toolbar_shadow_color)
        }
    }

    /**
     * Selected buttons get the primary color list and unselected ones the selector list, each in a
     * dark variant when disableLightMode is set.
     */
    private fun applyButtonState(btnView: Button, itemSelected: Boolean) {
        btnView.isSelected = itemSelected
        val primaryColor = if (disableLightMode) {
            ContextCompat.getColorStateList(
                context,
                R.color.wm_screen_share_btn_text_disable_dark_color_primary_whiteboard_toolbar
            )
        } else {
            ContextCompat.getColorStateList(context, com.tencent.wemeet.sdk.util.R.color.wm_color_primary)
        }
        val selectorColor = if (disableLightMode) {
            ContextCompat.getColorStateList(
                context,
                R.color.wm_screen_share_btn_text_disable_dark_selector_whiteboard_toolbar
            )
        } else {
            ContextCompat.getColorStateList(
                context, R.color.wm_screen_share_btn_text_selector_whiteboard_toolbar
            )
        }
        btnView.setTextColor(if (itemSelected) primaryColor else selectorColor)
    }

    // Public method

    fun addItem(itemIndex: Int, itemText: String, btnConfig: ButtonConfig) {
        val parent = binding.layoutRoot

        // Reuse existing layout if found
        val itemLayout = findItemLayout(itemIndex) ?: run {
            val inflater = LayoutInflater.from(parent.context)
            val newLayout = inflater.inflate(R.layout.item_white_board_toolbar_tool, parent, false)

            (newLayout as ConstraintLayout).apply {
                // A generated id is needed because ConstraintSet addresses views only by id.
                id = View.generateViewId()
                tag = itemIndex
            }.also {
                parent.addView(it)
            }
            newLayout
        }

        // Update layout properties
        itemLayout.tag = itemIndex

        // Configure button
        val buttonView = itemLayout.findViewById<Button>(R.id.btnWhiteboardTool)
        buttonView.apply {
            text = itemText
            // Renders selected when selectTool already chose this index, even before the item
            // existed.
            applyButtonState(this, selectedItemIndex == itemIndex)
            setTopCompoundDrawablesWithIntrinsicBounds(btnConfig.drawableRes)
            tag = itemIndex
            // Reports the captured itemIndex straight to the callback, without going through
            // onClick.
            setOnClickListener { dispatchItemClick(this@InMeetingWhiteBoardToolbar, itemIndex, it) }
        }
    }

    fun findButton(itemIndex: Int): Button? {
        val parent = binding.layoutRoot

        // When the layout is not found, return null
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // The tag is boxed, so == compares by equals and an index of 3 matches a tag of 3.
            if (child is ConstraintLayout && child.tag == itemIndex) {
                return child.getChildAt(0) as Button
            }
        }

        return null
    }

    override fun onClick(v: View?) {
        // Views without an Int tag are ignored.
        val itemIndex = v?.tag as? Int ?: return
        onItemClickCallback?.onItemClick(itemIndex)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is skipped after the super call.
        val uiMode = newConfig?.uiMode ?: return
        // While disableLightMode is true, lastUiMode is left unchanged, so a later change is
        // compared with the mode recorded before that.
        if (uiMode != lastUiMode && !disableLightMode) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "ui mode changed, new uiMode = $uiMode, old uiMode = $lastUiMode",
                null,
                "InMeetingWhiteBoardToolbar.kt",
                "onConfigurationChanged",
                76
            )
            lastUiMode = uiMode
            scheduleStyleRefresh()
        }
    }

    fun findItemLayout(itemIndex: Int): ConstraintLayout? {
        val parent = binding.layoutRoot
        // Reads the children into a list first and returns the first layout with a matching tag.
        val stableChildren = List(parent.childCount) { index -> parent.getChildAt(index) }
        return stableChildren.filterIsInstance<ConstraintLayout>().firstOrNull { it.tag == itemIndex }
    }

    fun isPenBoardShowing(): Boolean {
        // Only VISIBLE counts as showing; INVISIBLE still takes layout space.
        return binding.bubbleWindowContainer.visibility == View.VISIBLE
    }

    fun setPenBoardVisible(show: Boolean, isPenStyle: Boolean) {
        if (show) {
            // Layout is updated before the board becomes visible, so it is never shown with the
            // previous style's size.
            updatePenBoardLayout(isPenStyle)
            binding.bubbleWindowContainer.visibility = VISIBLE
        } else {
            binding.bubbleWindowContainer.visibility = INVISIBLE
        }
    }

    fun getToolbarView(): RadiusShadowLayout {
        return binding.layoutRootContainer
    }

    fun updatePenBoardLayout(isPenStyle: Boolean) {
        val lp = binding.bubbleWindowContainer.layoutParams as ConstraintLayout.LayoutParams
        // Adjust layout based on pen style
        if (isPenStyle) {
            lp.startToStart = R.id.layoutRootContainer
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            // Adds the shadow radius on both sides, so a 200 px board with an 8 px radius gets a
            // width of 216 px.
            lp.width = resources.getDimension(R.dimen.white_board_pen_board_width)
                .toInt() + 2 * resources.getDimension(R.dimen.wm_screen_share_whiteboard_toolbar_shadow_radius).toInt()
            lp.height =
                resources.getDimension(R.dimen.white_board_pen_board_height).toInt() + 2 * resources.getDimension(
                    R.dimen.wm_screen_share_whiteboard_toolbar_shadow_radius
                ).toInt()
        } else {
            lp.endToEnd = R.id.layoutRootContainer
            lp.startToStart = R.id.layoutRootContainer
            // Width 0 with both ends constrained makes the board span the toolbar container's
            // width.
            lp.width = 0
            lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        // Apply modified layout parameters to the view
        binding.bubbleWindowContainer.layoutParams = lp
    }

    fun selectTool(selectItemId: Int, unSelectItemId: Int) {
        // Update shared selection state before propagating UI changes.
        selectedItemIndex = selectItemId
        // Clears every tagged item first, so if selectItemId has no item, nothing stays selected.
        setAllButtonsSelected(false)
        findButton(unSelectItemId)?.let { applyButtonState(it, false) }
        findButton(selectItemId)?.let { applyButtonState(it, true) }
    }

    fun setRedDotVisible(itemIndex: Int, show: Boolean) {
        val parent = binding.layoutRoot
        val itemLayout = (0 until parent.childCount).map { parent.getChildAt(it) }
            .filterIsInstance<ConstraintLayout>().lastOrNull { it.tag == itemIndex }

        itemLayout?.findViewById<View>(R.id.toolBarLocalRedDot)?.apply {
            ViewUtils.setVisible(this, show)
            // The background is set only when showing, so it follows disableLightMode as it is at
            // that moment.
            if (show) {
                setBackgroundResource(
                    if (disableLightMode) R.drawable.wm_screen_share_btn_red_dot_dark
                    else R.drawable.wm_screen_share_btn_red_dot
                )
            }
        }
    }
}
