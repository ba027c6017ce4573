/*
 * Builds an Android view tree from a flexbox description, using the Google FlexboxLayout library.
 * Items without an origin become children of a FlexboxLayout, each with its own layout params.
 * Items with an origin are stacked over that layout inside a FrameLayout. Container properties are
 * copied onto the FlexboxLayout first, and then each child element builds its own view from the
 * params it is given. With overlays the FrameLayout is returned and only gets the click binding;
 * without them, background, minimum size and click are applied to the FlexboxLayout itself.
 */
package flexbox

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout

class FlexContainer: FlexBoxElement() {

    /**
     * Children laid out by the flexbox, kept in insertion order; their visual order comes from
     * each item's index, which getView copies into the layout params.
     */
    internal val items = mutableListOf<FlexBoxElement>()
    private val overlayItems = mutableListOf<FlexBoxElement>()

    private var justifyContent: Int = 0
    private var alignContent: Int = 0
    private var flexWrap: Int = 0
    
    /**
     * True only when overlay items exist; getView uses it to decide whether to wrap the flexbox in
     * a FrameLayout.
     */
    private fun hasItems(): Boolean {
        return overlayItems.isNotEmpty()
    }

    /**
     * The list is chosen by hasOrigin, and the method returns this so calls can be chained.
     */
    fun addItem(item: FlexBoxElement): FlexContainer {
        if (item.hasOrigin) {
            overlayItems.add(item)
        } else {
            items.add(item)
        }
        return this
    }

    /**
     * Returns a fresh list with flex items first and overlay items after, so changing it does not
     * touch either backing list.
     */
    fun getItems() = mutableListOf<FlexBoxElement>().apply {
        addAll(items)
        addAll(overlayItems)
    }

    /**
     * 子项在侧轴排列方式
     *
     * @param alignItems
     */
    var alignItems: Int = AlignItems.FLEX_START


    var flexDirection: Int = FlexDirection.ROW

    override fun getView(context: Context, viewGroupLayoutParams: ViewGroup.LayoutParams?): View {
        val flexBoxLayout = FlexboxLayout(context).apply {
            flexDirection = this@FlexContainer.flexDirection
            flexWrap = this@FlexContainer.flexWrap
            justifyContent = this@FlexContainer.justifyContent
            alignItems = this@FlexContainer.alignItems
            alignContent = this@FlexContainer.alignContent
        }.apply {
            // The padding array is read as left, top, right, bottom and must have at least four
            // entries.
            padding?.apply {
                setPadding(get(0), get(1), get(2), get(3))
            }
        }
        items.forEach {
            var width = it.width
            var height = it.height
            // Column directions stretch across the width and row directions across the height.
            // Only a negative size, meaning not a fixed pixel value, is replaced: width -2 in a
            // COLUMN container with STRETCH becomes MATCH_PARENT.
            if (flexDirection != FlexDirection.ROW && flexDirection != FlexDirection.ROW_REVERSE) {
                if (width < 0) {
                    // 拉伸时铺满侧轴
                    if (alignItems == AlignItems.STRETCH) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            } else {
                if (height < 0) {
                    // 拉伸时铺满侧轴
                    if (alignItems == AlignItems.STRETCH) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            // The same params object is passed to the child's getView and also used for addView,
            // so the child sees the params it will be laid out with.
            val layoutParams = FlexboxLayout.LayoutParams(width, height).apply {
                flexGrow = it.boxGrow
                flexShrink = it.boxShrink
                order = it.index
            }
            // Margins follow setMargins' order (left, top, right, bottom), so the array needs at
            // least four entries.
            it.margin?.apply {
                layoutParams.setMargins(this[0], this[1], this[2], this[3])
            }
            flexBoxLayout.addView(it.getView(context, layoutParams), layoutParams)
        }
        // This branch returns before the background and minimum sizes below are applied.
        if (hasItems()) {
            val container = FrameLayout(context)
            container.addView(flexBoxLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            overlayItems.forEach {
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Overlay views get null params from getView and are sized WRAP_CONTENT. Because
                // they are added after the flexbox, they are drawn above it.
                container.addView(it.getView(context, null), layoutParams)
            }
            bindClick(container)
            return container
        }
        createBackground()?.apply {
            flexBoxLayout.background = this
        }
        minWidth?.apply {
            flexBoxLayout.minimumWidth = this
        }
        minHeight?.apply {
            flexBoxLayout.minimumHeight = this
        }
        bindClick(flexBoxLayout)
        return flexBoxLayout
    }

}
