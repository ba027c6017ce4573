/*
 * Lays out in-meeting corner buttons as a grid that grows upward, placing the fuller lines at the
 * bottom. Buttons are kept ordered by their category index. Providers get GroupButton handles from
 * getButton, and these insert, retint, hide or remove child views through the group. Each child
 * carries ButtonLayoutParams that hold its category, the last icon applied and the layered
 * drawable whose alphas follow press and check state. onMeasure and onLayout only place children
 * whose category has a visibility layer set in categoryMask, wrapping after horizontalButtonNum
 * buttons per line.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.core.view.ViewCompat

import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.util.DeviceUtils
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

import java.lang.ref.WeakReference

import kotlin.math.ceil

/**
 * In-meeting corner button group.
 * The icon alpha follows the checked state, the background alpha the pressed state.
 */
@Suppress("unused")
class CornerButtonGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : ViewGroup(ctx, attrs, style), ImmersiveBarsLayout.OffsetProvider,
    ImmersiveBarsLayout.SizeProvider, InMeetingCornerButtonProvider.CornerCategory {

    /**
     * Handle given to providers; it holds the group weakly, so keeping the handle does not keep
     * the view alive, and every call does nothing once the group is collected. Only the low byte
     * of category is used to find its slot.
     */
    private class GroupButton(val category: Int, private val groupRef: WeakReference<CornerButtonGroup>) :
        InMeetingCornerButtonProvider.CornerButton {

        /**
         * Each call reads the reference afresh, since the group may be collected between calls.
         */
        private val group: CornerButtonGroup? get() = groupRef.get()
        /**
         * Keeps children sorted by descending category index: the scan stops at the first child
         * with an equal index, which is replaced in place, or with a lower index, which gets the
         * new view inserted before it. Example: with indices [5, 3, 1], binding index 4 inserts at
         * position 1, giving [5, 4, 3, 1]. Children without ButtonLayoutParams are skipped and do
         * not affect the position.
         */
        override fun bindView(view: View) {
            val group = group ?: return
            val index = group.categoryIndexOf(category)
            // childCount stands for "no slot found"; both break paths lower insertPoint below the
            // current count, so the check after the loop only appends when the loop ran to the
            // end.
            var insertPoint = group.childCount
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i) ?: continue
                val params = group.paramsOf(child) ?: continue
                val childIndex = group.categoryIndexOf(params.provider.category)

                // Only one view per category index can exist, so a rebind replaces the old view
                // instead of adding a second one.
                if (childIndex == index) {
                    // the same index
                    group.removeView(child)
                    insertPoint = i
                    group.addView(view, i, ButtonLayoutParams(this))
                    break
                }

                // Since children are sorted in descending order, the first lower index marks where
                // this category belongs.
                if (childIndex < index) {
                    // before the new category
                    insertPoint = i
                    group.addView(view, i, ButtonLayoutParams(this))
                    break
                }
            }

            // append to right-most
            if (insertPoint == group.childCount) {
                // Reached when every child has a higher index, or when there are no children, so
                // the view goes last.
                group.addView(view, insertPoint, ButtonLayoutParams(this))
            }

            // reset icon to empty
            group.applyIcon(view, 0, true)
        }

        /**
         * Uses the same ordered scan as bindView and stops early once it passes a lower index, so
         * it depends on the descending order that bindView keeps. If no child has this index,
         * nothing changes.
         */
        override fun setIcon(icon: Int) {
            val group = group ?: return
            val index = group.categoryIndexOf(category)
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i) ?: continue
                val params = group.paramsOf(child) ?: continue
                val childIndex = group.categoryIndexOf(params.provider.category)

                if (childIndex == index) {
                    // the same category
                    group.applyIcon(child, icon)
                    break
                }

                // Any later child has an even lower index, so this category has no view.
                if (childIndex < index) {
                    // before the new category
                    break
                }
            }
        }

        /**
         * Removes the child bound to this category index, if there is one, using the same
         * early-stopping scan.
         */
        override fun performClick() {
            val group = group ?: return
            val index = group.categoryIndexOf(category)
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i) ?: continue
                val params = group.paramsOf(child) ?: continue
                val childIndex = group.categoryIndexOf(params.provider.category)

                if (childIndex == index) {
                    // the same category
                    group.removeView(child)
                    break
                }

                if (childIndex < index) {
                    // before the new category
                    break
                }
            }
        }

        /**
         * Sets the visibility of the bound child only. That child is then skipped by measure and
         * layout when it becomes GONE.
         */
        override fun setVisible(visible: Boolean) {
            val group = group ?: return
            val index = group.categoryIndexOf(category)
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i) ?: continue
                val params = group.paramsOf(child) ?: continue
                val childIndex = group.categoryIndexOf(params.provider.category)

                if (childIndex == index) {
                    // the same category
                    ViewUtils.setVisible(child, visible)
                    break
                }

                if (childIndex < index) {
                    // before the new category
                    break
                }
            }
        }
    }

    /**
     * Layer 0 is the button background and layer 1 is the icon, so the two alphas can be changed
     * on their own.
     */
    private class ButtonDrawable(background: Drawable, icon: Drawable) :
        LayerDrawable(arrayOf(background, icon)) {
        private fun background() = getDrawable(BACKGROUND)
        private fun icon() = getDrawable(FOREGROUND)

        fun setBackgroundAlpha(alpha: Int) = background().setAlpha(alpha)
        fun setIconAlpha(alpha: Int) = icon().setAlpha(alpha)

        /**
         * Centres the icon at its intrinsic size inside the full bounds. For example, 40x40 bounds
         * with a 24x24 icon give an offset of 8 on each axis, so the icon spans left+8 to left+32.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            val icon = icon()
            val fitsDrawableWidth: Int = icon.intrinsicWidth
            val fitsDrawableHeight: Int = icon.intrinsicHeight
            // vPadding holds the horizontal offset and hPadding the vertical one.
            val vPadding = ((bounds.width() - fitsDrawableWidth) / 2f).toInt()
            val hPadding = ((bounds.height() - fitsDrawableHeight) / 2f).toInt()
            // If the icon is larger than the bounds on either axis, it keeps the full-size bounds
            // that LayerDrawable gave it.
            if (vPadding >= 0 && hPadding >= 0) {
                val left = bounds.left + vPadding
                val top = bounds.top + hPadding
                val right = left + fitsDrawableWidth
                val bottom = top + fitsDrawableHeight
                icon.setBounds(left, top, right, bottom)
            }
        }

        /**
         * Layer positions, matching the array order passed to the LayerDrawable constructor.
         */
        private companion object {
            const val BACKGROUND = 0
            const val FOREGROUND = 1
        }
    }

    // dummy icon drawable for space placeholder
    private class EmptyDrawable : Drawable() {
        /**
         * It draws nothing, so alpha and colour filters have nothing to affect. It is used as the
         * blank icon and as the fallback background.
         */
        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun draw(c: Canvas) {
        }
    }

    // extra layout params
    private class ButtonLayoutParams(val provider: GroupButton) :
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {
        /**
         * Kept so that childDrawableStateChanged can update the alphas without rebuilding the
         * drawable.
         */
        var drawable: ButtonDrawable? = null
        /**
         * Read by isChecked; when true, the icon uses checkedAlpha.
         */
        var checked: Boolean = false
        /**
         * Holds the drawable resource id that was last applied, which lets applyIcon skip
         * rebuilding the same icon.
         */
        var flags = 0
    }

    private companion object {
        // a category keeps its ordering index in the low byte and its visibility layers in bits 8..23
        const val VISIBLE_CATEGORY_MASK = 0xFFFF00
        /**
         * For example, category 0x0105 has index 5 and layer bit 0x100.
         */
        const val INDEX_MASK = 0xFF

        const val ALPHA_OPAQUE = 255
    }

    /**
     * Read through extraPaddingRightResolved as the starting width of each line in onMeasure.
     */
    private val marginRightPortrait =
        resources.getDimensionPixelOffset(R.dimen.core_corner_button_group_margin_right_portrait)
    private val marginRightLandscape =
        resources.getDimensionPixelOffset(R.dimen.core_corner_button_group_margin_right_landscape)

    private val buttonGap: Int
    private val buttonBackground: Drawable
    private val normalAlpha: Int
    private val pressedAlpha: Int
    private val checkedAlpha: Int

    /**
     * Created lazily and shared by all buttons. Its declaration must stay above the init block,
     * which calls defaultDrawable; otherwise this initializer would run later and reset the field
     * to null.
     */
    private var placeholderDrawable: Drawable? = null

    // visibility layers currently shown
    private var categoryMask = 256

    // buttons per line: 3 on phones in portrait, 20 in landscape or on tablets
    private var horizontalButtonNum = 3

    // last value reported by a visible ButtonView during layout
    var bottomExcessHeightCache: Int = 0
        private set

    /**
     * Any orientation other than portrait, including undefined, uses the landscape margin.
     */
    private val extraPaddingRightResolved: Int
        get() = when {
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                marginRightPortrait
            }
            else -> {
                marginRightLandscape
            }
        }

    /**
     * A null config counts as not landscape, so a phone then gets 3 buttons per line.
     */
    private fun updateButtonNum(config: Configuration?) {
        val isLandscape = config?.orientation == Configuration.ORIENTATION_LANDSCAPE
        horizontalButtonNum = if (isLandscape || DeviceUtils.isAndroidTablet()) 20 else 3
    }

    // empty slots put before the first line when the last line would be only partly filled
    private fun padding(totalCount: Int): Int {
        // Example with 3 per line: 5 buttons leave 2 on the last line, so 1 empty slot is added
        // and the lines hold 2 and 3 buttons. 6 buttons, or 3 or fewer, need no slots.
        val perLine = horizontalButtonNum
        return if (totalCount > perLine && totalCount % perLine != 0) perLine - totalCount % perLine else 0
    }

    private fun Int.isNewCircle(lines: Int) =
        ceil((this + 1) / horizontalButtonNum.toFloat()).toInt() > lines

    /**
     * Sets or clears every bit of layer, so passing several layers at once changes them together.
     */
    private fun withFlag(visibleMask: Int, layer: Int, visible: Boolean) =
        if (visible) visibleMask or layer else visibleMask and layer.inv()

    /**
     * Children without ButtonLayoutParams are never visible, so they are measured and laid out at
     * zero size.
     */
    private fun View.isVisibleIn(visibleMask: Int): Boolean {
        val params = paramsOf(this) ?: return false
        return ((params.provider.category and VISIBLE_CATEGORY_MASK) and visibleMask) != 0
    }

    private fun View.isChecked(group: CornerButtonGroup) =
        group.paramsOf(this)?.checked == true

    /**
     * Drops the layer bits, so categories that differ only in layers share one slot.
     */
    private fun categoryIndexOf(category: Int) = category.and(INDEX_MASK)
    private fun paramsOf(view: View): ButtonLayoutParams? =
        view.layoutParams as? ButtonLayoutParams

    /**
     * Returns the same EmptyDrawable on every call after the first.
     */
    private fun defaultDrawable(): Drawable {
        if (placeholderDrawable == null) {
            placeholderDrawable = EmptyDrawable()
        }
        return placeholderDrawable!!
    }

    /**
     * Maps a 0..1 float attribute to a 0..255 alpha, with 1 when the attribute is missing. For
     * example, 0.5 gives 127.
     */
    private fun TypedArray.alphaOf(@StyleableRes id: Int): Int {
        return (getFloat(id, 1f) * 255).toInt()
    }

    /**
     * Builds a new layered drawable, hands it to the view and records it in the view's params.
     * Views that are not ButtonView get it as their background.
     */
    private fun applyIcon(view: View, @DrawableRes icon: Int, force: Boolean = false) {
        val params = paramsOf(view) ?: return

        // New params start with flags 0, so bindView passes force to make sure a blank icon is
        // still built for icon 0.
        if (!force && params.flags == icon) {
            return
        }

        val drawable = createDrawable(view, icon)
        // The view passes itself as the first argument of bindIcon.
        if (view is InMeetingCornerButtonProvider.ButtonView) {
            view.bindIcon(view, drawable)
        } else {
            ViewCompat.setBackground(view, drawable)
        }
        params.flags = icon
        params.drawable = drawable
    }

    /**
     * An icon of 0, or one that cannot be loaded, falls back to the empty drawable. The alphas are
     * set at once, so a view that is already checked or pressed looks right from the start.
     */
    private fun createDrawable(child: View, @DrawableRes icon: Int): ButtonDrawable {
        val fg = (if (icon != 0) getDrawable(icon) else null) ?: defaultDrawable()
        // Each button gets its own mutated copy of the background, so changing one button's alpha
        // does not change the others. If there is no constant state, the empty drawable is used
        // instead.
        val bg = buttonBackground.constantState?.newDrawable()?.mutate() ?: defaultDrawable()
        val drawable = ButtonDrawable(bg, fg)
        drawable.apply(child)
        return drawable
    }

    /**
     * Only alphas change; the drawable is not rebuilt, so this is cheap enough to run on every
     * change of state.
     */
    private fun ButtonDrawable.apply(child: View) {
        setIconAlpha(if (child.isChecked(this@CornerButtonGroup)) checkedAlpha else ALPHA_OPAQUE)
        setBackgroundAlpha(if (child.isPressed) pressedAlpha else normalAlpha)
    }

    /**
     * Runs when a child's pressed or other drawable state changes, and reapplies the alphas to the
     * drawable stored in its params.
     */
    override fun childDrawableStateChanged(child: View) {
        super.childDrawableStateChanged(child)
        paramsOf(child)?.drawable?.apply(child)
    }

    /**
     * Only children that implement ButtonVisibility are affected; others are skipped without
     * notice.
     */
    fun setChildrenState(enable: Boolean, enableAnim: Boolean) {
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child is InMeetingCornerButtonProvider.ButtonVisibility) {
                child.setState(enable, enableAnim)
            }
        }
    }

    fun setChildrenActive(active: Boolean) {
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child is InMeetingCornerButtonProvider.ButtonVisibility) {
                child.setMode(active)
            }
        }
    }

    /**
     * Creates a new handle on each call. Handles for the same index act on the same child, because
     * lookup goes by index and not by handle.
     */
    override fun getButton(categoryIndex: Int): InMeetingCornerButtonProvider.CornerButton =
        GroupButton(categoryIndex, WeakReference(this))

    /**
     * Relayouts only when the mask actually changes, since visibility is applied during measure
     * and layout.
     */
    override fun setCategoryVisible(layer: Int, visible: Boolean) {
        val oldMask = categoryMask
        val newMask = withFlag(oldMask, layer, visible)
        if (oldMask == newMask) {
            return
        }
        categoryMask = newMask
        requestLayout()
    }

    /**
     * Returns the bottom padding, whatever the arguments are.
     */
    override fun getOffset(aboveIds: Int, params: ImmersiveBarsLayout.LayoutParams): Int {
        return paddingBottom
    }

    /**
     * Clears bit 0x80 and sets bit 4 of the ids passed in.
     */
    override fun getPortraitHeight(ids: Int): Int {
        return (ids and 0x80.inv()) or 4
    }

    /**
     * Clears bit 4 of the ids passed in.
     */
    override fun getLandscapeHeight(ids: Int): Int {
        return ids and 4.inv()
    }

    /**
     * Pressed state is shown at once, so the background alpha changes without the scroll-container
     * delay.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    /**
     * The attributes are read once; the alphas and background do not follow later theme changes.
     */
    init {
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.CornerButtonGroup, style, 0)
        buttonGap = array.getDimensionPixelOffset(R.styleable.CornerButtonGroup_cbg_buttonGap, 0)
        buttonBackground = array.getDrawable(R.styleable.CornerButtonGroup_cbg_buttonBackground)
            ?: defaultDrawable()
        normalAlpha = array.alphaOf(R.styleable.CornerButtonGroup_cbg_buttonNormalAlpha)
        pressedAlpha = array.alphaOf(R.styleable.CornerButtonGroup_cbg_buttonPressedAlpha)
        checkedAlpha = array.alphaOf(R.styleable.CornerButtonGroup_cbg_buttonCheckedAlpha)
        // The TypedArray must be recycled after all reads and before the array is dropped.
        array.recycle()
        updateButtonNum(resources.configuration)
    }

    /**
     * Only updates the per-line count; the new value is used on the next measure and layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateButtonNum(newConfig)
    }

    /**
     * Width is the widest line, counting the side margin and the widths of its children. Height is
     * the tallest child times the number of lines, minus an overlap per extra line, plus 4dp per
     * line.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var firstItemPaddingRight: Int = extraPaddingRightResolved
        var maxWidth = 0
        var maxHeight = 0
        var lines = 0
        var count = 0
        var buttonGapResolved = 0

        val visibleMask = categoryMask
        // Children in a visible layer are measured at their natural size.
        val parentHSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val parentWSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Children outside the visible layers are forced to 0x0, so they neither count toward line
        // breaks nor add width.
        val hideHSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        val hideWSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        var childState = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child.visibility == GONE) {
                continue
            }
            val spec = if (child.isVisibleIn(visibleMask)) {
                parentHSpec to parentWSpec
            } else {
                hideHSpec to hideWSpec
            }
            child.measure(spec.first, spec.second)
            if (count.isNewCircle(lines) && child.measuredWidth > 0 && child.measuredHeight > 0) {
                lines++
                firstItemPaddingRight = extraPaddingRightResolved
            }
            if (child.measuredHeight > 0 && child.measuredWidth > 0) {
                count++
            }
            // Running width of the current line, which starts again from the margin on each new
            // line.
            firstItemPaddingRight += child.measuredWidth
            maxHeight = maxHeight.coerceAtLeast(child.measuredHeight)
            maxWidth = maxWidth.coerceAtLeast(firstItemPaddingRight)
            childState = combineMeasuredStates(childState, child.measuredState)
            if (child is InMeetingCornerButtonProvider.ButtonView &&
                (child.measuredHeight > 0 && child.measuredWidth > 0)
            ) {
                // The overlap value is taken from the last non-empty ButtonView, through its
                // buttonId.
                buttonGapResolved = child.buttonId
            }
        }

        // With no sized child the group measures 0x0.
        val hasValidChild = maxHeight > 0
        if (!hasValidChild) {
            maxWidth = 0
        }
        // Example: 5 buttons 40dp tall with 3 per line give 2 lines, so 80dp before the overlap
        // and gaps are applied.
        var maxHeight2 = if (hasValidChild) (maxHeight * lines) else 0
        // Lines overlap by buttonGapResolved, so a positive value shrinks the height once per
        // boundary between lines.
        if (maxHeight2 > 0 && buttonGapResolved > 0 && lines > 1) {
            maxHeight2 -= buttonGapResolved * (lines - 1)
        }
        if (hasValidChild) {
            // Adds one 4dp gap per line vertically and one per button horizontally; a full line
            // uses the per-line count.
            maxHeight2 += lines * DensityUtil.dp2px(4)
            maxWidth += (if (lines > 1) horizontalButtonNum else count) * DensityUtil.dp2px(4)
        }
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight2, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    /**
     * Places children from the group's own top-left corner and ignores padding and the l, t, r, b
     * arguments. It first filters the children, then fills the lines left to right, with any empty
     * slots at the start of the first line.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var lines = 0
        var childLeft = 0
        var childTop = 0
        var nextLineTop = 0
        var count = 0
        val visibleChild = ArrayList<View>()
        val visibleMask = categoryMask
        // Stays true only when no child passes the filter.
        var empty = true
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            if (child.visibility == GONE) {
                continue
            }
            val visible = child.isVisibleIn(visibleMask)
            val width = child.measuredWidth
            val height = child.measuredHeight
            // Hidden, unsized or out-of-layer children get empty bounds, so they are neither drawn
            // nor hit by touches.
            if (width <= 0 || height <= 0 || !visible) {
                child.layout(0, 0, 0, 0)
                continue
            }
            visibleChild.add(child)
            empty = false
        }
        val paddingNum = padding(visibleChild.size)
        for (child in visibleChild) {
            // The line check runs on the count that has already been shifted by the padding, which
            // is why the first line ends early.
            if (count.isNewCircle(lines)) {
                ++lines
                childTop = DensityUtil.dp2px(4) + nextLineTop
                // The empty slots are only applied on the first line. Count jumps ahead by
                // paddingNum, and each slot is taken as a 40dp button plus its 4dp gap.
                childLeft = if (paddingNum > 0 && count == 0) {
                    count = paddingNum
                    (DensityUtil.dp2px(40) + DensityUtil.dp2px(4)) * paddingNum
                } else {
                    0
                }
                // Each line's height comes from its first child, plus a 4dp gap.
                nextLineTop += child.measuredHeight + DensityUtil.dp2px(4)
            }
            // Every button, including the first on a line, gets 4dp of space on its left, matching
            // the per-button gap in onMeasure.
            childLeft += DensityUtil.dp2px(4)
            count++
            val right = childLeft + child.measuredWidth
            val bottom = childTop + child.measuredHeight
            child.layout(childLeft, childTop, right, bottom)
            val height = child.measuredHeight
            if (height > 0 && child is InMeetingCornerButtonProvider.ButtonView && !empty) {
                // Records the buttonId of the last ButtonView that was placed, which is the value
                // readers of bottomExcessHeightCache see.
                bottomExcessHeightCache = child.buttonId
            }
            childLeft += child.measuredWidth
        }
        visibleChild.clear()
    }
}
