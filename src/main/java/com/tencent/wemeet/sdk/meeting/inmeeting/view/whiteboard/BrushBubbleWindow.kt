/*
 * Shows a bubble with two grids, one for brush thicknesses and one for colors, each backed by a
 * list the caller assigns. A tap in either grid marks only that item as selected and redraws the
 * grid. It then sends the chosen value to onItemClickCallback. Both adapters report zero items
 * until their list is set, so the caller assigns the lists and then calls refreshAdapters; hasInit
 * reports whether both are set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.whiteboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.ThicknessChooseView

@WemeetModule(name = "app")
class BrushBubbleWindow(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Its isSelected flags are the selection state the color grid draws; assigning the list does
     * not redraw anything by itself.
     */
    lateinit var brushColorDataList: List<BrushColorBean>
    lateinit var brushThicknessDataList: List<BrushThicknessBean>
    /**
     * When this is null, taps still update the selection in the grids.
     */
    var onItemClickCallback: InMeetingWhiteBoardToolbar.ItemClickCallback? = null

    private val thicknessAdapter: ThicknessAdapter = ThicknessAdapter()
    private val colorAdapter: ColorAdapter = ColorAdapter()

    init {
        inflate(context, R.layout.layout_brush_bubble_window, this)
        findViewById<GridView>(R.id.gvThickness).apply {
            adapter = thicknessAdapter
            // Selection is updated before the callback, so the grid already shows the new choice.
            // The position indexes the list directly, which holds because the adapter's count is
            // the list's size.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                updateThicknessSelection(position)
                onItemClickCallback?.onThicknessSelected(
                    brushThicknessDataList[position].thickness
                )
            }
        }
        findViewById<GridView>(R.id.gvColor).apply {
            adapter = colorAdapter
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                updateColorSelection(position)
                onItemClickCallback?.onColorSelected(
                    brushColorDataList[position].color
                )
            }
        }
    }

    /**
     * 将气泡箭头对齐到锚点视图的水平中心
     */
    fun alignArrowTo(anchor: View) {
        // Does nothing while the bubble is hidden, so call it again after showing the bubble.
        if (visibility == VISIBLE) {
            val lp = findViewById<ImageView>(R.id.ivArrow).layoutParams as ConstraintLayout.LayoutParams
            // Centers the arrow on the anchor. For example, anchor x 100, anchor width 40, arrow
            // width 20 and a 16 px dimension give 100 + 10 - 16 = 94.
            lp.setMarginStart(
                anchor.x.toInt() + (anchor.width - findViewById<ImageView>(R.id.ivArrow).width) / 2 - resources.getDimension(
                    R.dimen.white_board_attribute_margin_start
                ).toInt()
            )
            // Reassigning the params requests a layout pass, so the changed margin takes effect.
            findViewById<ImageView>(R.id.ivArrow).layoutParams = lp
        }
    }

    /**
     * Clears every flag and then sets one, so exactly one color stays marked; tapping the item
     * that is already selected keeps it selected.
     */
    private fun updateColorSelection(index: Int) {
        brushColorDataList.forEach { bean ->
            bean.isSelected = false
        }
        brushColorDataList[index].isSelected = true
        colorAdapter.notifyDataSetChanged()
    }

    private fun updateThicknessSelection(index: Int) {
        brushThicknessDataList.forEach { bean ->
            bean.isSelected = false
        }
        brushThicknessDataList[index].isSelected = true
        thicknessAdapter.notifyDataSetChanged()
    }


    val hasInit: Boolean get() = this::brushColorDataList.isInitialized && this::brushThicknessDataList.isInitialized

    /**
     * Keeps only the low 24 RGB bits and forces full alpha. For example, 0x3366CC becomes
     * argb(255, 0x33, 0x66, 0xCC); any high byte in the input is dropped.
     */
    private fun toArgbColor(participantColor: Int): Int {
        val opaque = 0xFF
        val r = participantColor shr 16 and opaque
        val g = participantColor shr 8 and opaque
        val b = participantColor and opaque
        return Color.argb(opaque, r, g, b)
    }

    /**
     * 刷新当前气泡的所有数据
     */
    fun refreshAdapters() {
        // Call this after assigning or replacing either list, because lateinit assignment does not
        // notify the grids.
        thicknessAdapter.notifyDataSetChanged()
        colorAdapter.notifyDataSetChanged()
    }

    /**
     * Stored in each item view's tag, so a recycled view skips findViewById; each adapter fills
     * only its own field.
     */
    @WemeetModule(name = "app")
    private class ViewHolder {
        var colorView: ImageView? = null
        var thicknessView: ThicknessChooseView? = null
    }

    @WemeetModule(name = "app")
    inner class ColorAdapter : BaseAdapter() {
        /**
         * Returns zero until the list is assigned, so the grid can be attached in init before any
         * data exists.
         */
        override fun getCount(): Int = if (this@BrushBubbleWindow::brushColorDataList.isInitialized) brushColorDataList.size else 0

        override fun getItem(position: Int): Any = brushColorDataList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder
            val view: View = if (convertView == null) {
                LayoutInflater.from(context).inflate(R.layout.item_white_board_color, parent, false).also {
                    viewHolder = ViewHolder().apply {
                        colorView = it.findViewById(R.id.ivWhiteBoardColorChose)
                    }
                    it.tag = viewHolder
                }
            } else {
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            val colorBean = getItem(position) as BrushColorBean
            // Pure white swaps in its own drawable; any other color tints the existing drawable,
            // and does nothing if that drawable is not a GradientDrawable.
            if (colorBean.color == 0XFFFFFF) {
                viewHolder.colorView?.setImageResource(R.drawable.shape_white_board_color_bg_white)
            } else {
                (viewHolder.colorView?.drawable as? GradientDrawable?)?.setColor(toArgbColor(colorBean.color))
            }
            // Clearing the background matters because a recycled view may still show the
            // highlight.
            if (colorBean.isSelected) {
                viewHolder.colorView?.setBackgroundResource(R.drawable.shape_white_board_color_selected)
            } else {
                viewHolder.colorView?.background = null
            }
            return view
        }
    }

    @WemeetModule(name = "app")
    inner class ThicknessAdapter : BaseAdapter() {
        override fun getCount(): Int = if (this@BrushBubbleWindow::brushThicknessDataList.isInitialized) brushThicknessDataList.size else 0

        override fun getItem(position: Int): Any = brushThicknessDataList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder
            val thicknessData = getItem(position) as BrushThicknessBean
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_white_board_thickness, parent, false)
                viewHolder = ViewHolder().apply {
                    thicknessView = view.findViewById(R.id.ivWhiteBoardThicknessChose)
                    thicknessView?.setColors(
                        Color.BLACK, ContextCompat.getColor(
                            context,
                            R.color.white_board_brush_thickness_chose_color
                        )
                    )
                    // The drawn width comes from brushThicknesses by position, not from the bean,
                    // and is set only when a view is first inflated.
                    thicknessView?.thickness = brushThicknesses[position]
                }
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }

            // Applied on every bind, whether the view is new or recycled.
            viewHolder.thicknessView?.setChoseState(thicknessData.isSelected)

            return view
        }
    }

    companion object {
        /**
         * Preset widths, indexed by item position in ThicknessAdapter.
         */
        private val brushThicknesses = intArrayOf(3, 6, 9, 12, 15)
    }

}
