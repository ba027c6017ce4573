/*
 * Builds a whiteboard tool strip from an inflated layout. addButton creates or updates equal-width
 * buttons tagged with their action ids, clicks are reported through ItemClickCallback, and
 * updateItemSelectStatus highlights the chosen tool. A BrushBubbleWindow for brush color and
 * thickness is filled from Variant lists in showBrushBubble and, while visible, anchored to the
 * button whose tag equals the stored selected id. All child lookups go through findCachedView,
 * which searches the layout that each constructor inflates.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.whiteboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setDrawableRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class InMeetingWhiteBoardToolbar : FrameLayout, View.OnClickListener {

    /**
     * addButton reads only the drawable from this; the button's tag comes from btnId.
     */
    @WemeetModule(name = "app")
    data class ButtonConfig(val actionId: Int, val drawableRes: Int)

    @WemeetModule(name = "app")
    interface ItemClickCallback {
        fun onColorSelected(colorInt: Int)
        fun onItemClick(actionId: Int)
        fun onThicknessSelected(thickness: Int)
    }

    /**
     * The setter also pushes the callback into the bubble window, so an existing window reports
     * color and thickness picks to the new callback.
     */
    var onItemClickCallback: ItemClickCallback? = null
        set(value) {
            field = value
            findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.onItemClickCallback = value
        }

    /**
     * Action id of the highlighted tool, -1 until updateItemSelectStatus runs; it also picks the
     * bubble's anchor button and the initial state of buttons added later.
     */
    private var selectedItemId = -1

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Each constructor inflates the same toolbar layout into this view, which findCachedView then
     * searches.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.panel_in_meeting_cooperation_toolbar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.panel_in_meeting_cooperation_toolbar, this)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.panel_in_meeting_cooperation_toolbar, this)

    }

    /**
     * Restyles the button already tagged with btnId if there is one, so a repeat call updates its
     * text and icon in place instead of adding a duplicate.
     */
    fun addButton(btnId: Int, itemText: String, btnConfig: ButtonConfig) {
        val btnList = findCachedView<LinearLayout>(R.id.layoutRoot)
        var btn = findButtonByTag(btnId)
        if (btn == null) {
            btn = Button(btnList.context)
            // Zero width with weight 1 gives every button an equal share of the row: four buttons
            // each get a quarter.
            val layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParam.weight = 1.0F
            btnList.addView(btn, layoutParam)
        }

        btn.tag = btnId

        btn.text = itemText
        btn.background = null
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dimenToPx(R.dimen.textSize10dp))
        // A button added after updateItemSelectStatus is highlighted if its id matches the stored
        // selection.
        setButtonSelected(btn, selectedItemId == btnId)
        btn.setDrawableRes(btnConfig.drawableRes)
        btn.setOnClickListener(this)
        btn.setPadding(0, 0, 0, 0)
    }

    /**
     * Scans the row's direct children in order and returns the first Button whose tag equals
     * btnTag, or null, as for the initial -1.
     */
    fun findButtonByTag(btnTag: Int): Button? {
        val btnList = findCachedView<LinearLayout>(R.id.layoutRoot)
        for (i in 0 until btnList.childCount) {
            val child = btnList.getChildAt(i)
            if (child is Button) {
                if (child.tag == btnTag) {
                    return child
                }
            }
        }
        return null
    }

    /**
     * Selection is shown both as the view's selected state and as text color: the selected color
     * resource when on, black when off.
     */
    private fun setButtonSelected(btn: Button, selected: Boolean) {
        btn.isSelected = selected
        btn.setTextColor(if (selected) ContextCompat.getColor(context, R.color.white_board_tool_selected_color) else Color.BLACK)
    }

    /**
     * Only reports the tag as the action id; highlighting changes solely through
     * updateItemSelectStatus. Views without an Int tag are ignored.
     */
    override fun onClick(v: View?) {
        if (v == null || v.tag !is Int) return
        val actionId = v.tag as Int
        onItemClickCallback?.onItemClick(actionId)
    }

    /**
     * Touches only two buttons: with selectedId 3 and unSelectId 1, the button tagged 3 is
     * highlighted, the one tagged 1 goes back to black, and one tagged 2 keeps its state.
     */
    fun updateItemSelectStatus(selectedId: Int, unSelectId: Int) {
        // Stored before the early return, so later addButton calls and bubble anchoring use the
        // new id even if the row is not found.
        selectedItemId = selectedId
        val btnList = findCachedView<LinearLayout?>(R.id.layoutRoot) ?: return
        // Debug logging, never active in the publish_release build
        if ("publish_release" != "publish_release") {
            WeMeetLog.d(
                "Log",
                "updateItemSelectStatus:$selectedId, $unSelectId, ${btnList.childCount}"
            )
        }
        for (i in 0 until btnList.childCount) {
            val child = btnList.getChildAt(i)
            val childTag = child.tag
            if (childTag is Int) {
                if (childTag == selectedId) {
                    if ("publish_release" != "publish_release") {
                        WeMeetLog.d("Log", "setupBtnDrawable:$childTag, true")
                    }
                    setButtonSelected(child as Button, true)
                } else if (childTag == unSelectId) {
                    if ("publish_release" != "publish_release") {
                        WeMeetLog.d("Log", "setupBtnDrawable:$childTag, false")
                    }
                    setButtonSelected(child as Button, false)
                }
            }
        }
    }

    /**
     * Re-anchors the bubble after each layout pass so it follows its button when the toolbar moves
     * or resizes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        anchorBubbleWindow()
    }

    fun isBubbleWindowVisible(): Boolean {
        return findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.visibility == View.VISIBLE
    }

    /**
     * Always hides the bubble first, and with show false it stays hidden. Otherwise the first call
     * builds the item lists and later calls only copy the selected flags.
     */
    fun showBrushBubble(
        show: Boolean,
        colorList: Variant.List,
        thicknessList: Variant.List,
    ) {
        findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.visibility = View.INVISIBLE
        if (!show) {
            return
        } else {
            if (!findCachedView<BrushBubbleWindow>(R.id.bubbleWindow).hasInit) {
                val colorDataList = ArrayList<BrushColorItem>()
                val thicknessDataList = ArrayList<BrushThicknessItem>()

                // Each Variant entry is a map read by key: "color_int" and "selected" for colors,
                // "thickness" and "selected" for thicknesses.
                for (i in 0 until colorList.sizeDeprecated()) {
                    val v = colorList.get(i).asMap()
                    val colorInt = v.getInt("color_int")
                    colorDataList.add(BrushColorItem(colorInt, v.getBoolean("selected")))
                }

                for (i in 0 until thicknessList.sizeDeprecated()) {
                    val v = thicknessList.get(i).asMap()
                    thicknessDataList.add(BrushThicknessItem(v.getInt("thickness"), v.getBoolean("selected")))
                }
                findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.brushColorDataList = colorDataList
                findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.brushThicknessDataList = thicknessDataList
            } else {
                val colorDataList =
                    findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.brushColorDataList ?: ArrayList<BrushColorItem>()
                val thicknessDataList =
                    findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.brushThicknessDataList ?: ArrayList<BrushThicknessItem>()
                // Flags are copied by index, so the incoming lists must keep the order of the
                // first call and be no longer than the cached lists.
                for (i in 0 until colorList.sizeDeprecated()) {
                    colorDataList[i].setSelected(colorList.get(i).asMap()
                        .getBoolean("selected"))
                }
                for (i in 0 until thicknessList.sizeDeprecated()) {
                    thicknessDataList[i].setSelected(thicknessList.get(i).asMap()
                        .getBoolean("selected"))
                }
            }

        }
        findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)?.let { window ->
            window.onItemClickCallback = onItemClickCallback
            anchorBubbleWindow()
            window.visibility = View.VISIBLE
            window.show()
        }
    }

    /**
     * Does nothing while the bubble is not VISIBLE or when no button carries the selected id.
     */
    private fun anchorBubbleWindow() {
        if (!isBubbleWindowVisible()) {
            return
        }
        val anchorBtn = findButtonByTag(selectedItemId)
        val bubbleWindow = findCachedView<BrushBubbleWindow?>(R.id.bubbleWindow)
        if (bubbleWindow != null && anchorBtn != null) {
            bubbleWindow.anchorTo(anchorBtn)
        }
    }

    /**
     * Hides the top divider, uses the toolbar card background and sets a fixed width and height
     * from dimension resources by changing the existing layout params.
     */
    fun applyCompactStyle() {
        findCachedView<View>(R.id.viewTopLine).visibility = View.INVISIBLE
        findCachedView<LinearLayout>(R.id.layoutRoot).setBackgroundResource(R.drawable.white_board_toolbar_bg)
        findCachedView<LinearLayout>(R.id.layoutRoot).layoutParams?.also { lp ->
            lp.width = resources.getDimension(R.dimen.white_board_toolbar_width).toInt()
            lp.height = resources.getDimension(R.dimen.white_board_toolbar_height).toInt()
        }
    }

    /**
     * Shows the divider, sets a plain white background, spans the parent's width and uses the same
     * fixed height as the compact style.
     */
    fun applyFullStyle() {
        findCachedView<View>(R.id.viewTopLine).visibility = View.VISIBLE
        findCachedView<LinearLayout>(R.id.layoutRoot).setBackgroundColor(Color.WHITE)
        findCachedView<LinearLayout>(R.id.layoutRoot).layoutParams?.also { lp ->
            lp.width = LayoutParams.MATCH_PARENT
            lp.height = resources.getDimension(R.dimen.white_board_toolbar_height).toInt()
        }
    }

    // Looks up a child view by id once and caches the result, including misses
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(resId: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()

        }
        var view = viewCache!![resId]
        // A null entry, whether the id was never looked up or an earlier lookup found nothing,
        // triggers a fresh findViewById. A hit is returned without searching again.
        if (view == null) {
            view = findViewById<T>(resId)
            viewCache!![resId] = view
        }
        return view as T
    }
}
