/*
 * Shows caption lines in a list whose measured height is capped by the maxViewHeight XML
 * attribute. onFinishInflate sets the layout manager, the adapter and the item spacing, and
 * inflates a detached copy of the item layout whose text paint is used to measure text.
 * getAdapterCasted, clearItems and refresh all rely on that adapter, so they must run after
 * inflation. Each item holder trims its message to its last two lines of text, sizes the line's
 * height to one or two lines, and colours it by whether it is the target language.
 */
package com.tencent.wemeet.module.caption.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import databinding.CaptionLanguageItemBinding
import kotlin.math.ceil

/**
 * 语言翻译子view
 */
@WemeetModule(name = "caption")
@SuppressLint("InflateParams")
class CaptionLanguageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Stays 0 when no attributes are given, and onMeasure then clamps every height spec size to 0.
     */
    private var maxViewHeight = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.WMCaptionLanguageView, defStyleAttr, 0)
            // getLayoutDimension accepts either a dimension or a layout enum value such as
            // match_parent, and returns 0 when the attribute is absent.
            maxViewHeight = array.getLayoutDimension(R.styleable.WMCaptionLanguageView_maxViewHeight, 0)
            array.recycle()
        }
    }

    private var measureView: TextView? = null

    /**
     * The unchecked cast needs the adapter set in onFinishInflate; with no adapter the cast of
     * null to a non-null type throws.
     */
    fun getAdapterCasted(): BindableAdapter<CaptionItemData> {
        return adapter as BindableAdapter<CaptionItemData>
    }

    fun clearItems() {
        val adapterCasted = getAdapterCasted()
        // The list is emptied directly and then the adapter's own clearItems is called; nothing is
        // called when the list is already empty.
        if (adapterCasted.items.isNotEmpty()) {
            adapterCasted.items.clear()
            adapterCasted.clearItems()
        }
    }

    /**
     * 计算文本是否超出控件左右边界
     * @param content 文本内容
     * @return 文本是否超出控件左右边界值
     */
    fun isTextOverflowing(content: String): Boolean {
        var isOverFlow = false

        // Example: margins 0+0 and padding 16+16 give 32; a parent 1080 wide, avatar size 96 and
        // caption margin 24 then leave 1080-32-96-24 = 928 px for text.
        var width = ViewUtils.getMarginStart(this) + ViewUtils.getMarginEnd(this)
        width += paddingLeft + paddingRight

        val parent = parent
        // Outside a ConstraintLayout no measuring happens, and the result stays false.
        if (parent is ConstraintLayout) {
            width = parent.width - width - DimenUtil.getDimenPixelSize(R.dimen.wm_caption_avatar_size) - DimenUtil.getDimenPixelSize(R.dimen.wm_caption_margin)
            // measureView is null until onFinishInflate has run, so text is never reported as
            // overflowing before then.
            if (measureView == null) {
                return false
            }
            val measureLength = measureView!!.paint.measureText(content)
            if (measureLength > width) {
                isOverFlow = true
            }
        }

        return isOverFlow
    }

    fun refresh() {
        getAdapterCasted().notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val context = context
        layoutManager = ScrollSpeedLinearLayoutManager(context)
        adapter =
            BindableAdapter(::CaptionLanguageItemHolder, R.layout.wm_caption_in_meeting_item_caption_view)
        // Inflated with no root and never attached; only its TextView paint is used, so
        // measurements follow the item's text style.
        measureView = LayoutInflater.from(context).inflate(R.layout.wm_caption_in_meeting_item_caption_view,null).findViewById(R.id.tvLine)

        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 1 dp gap above every item but the first, and no gap at all while the list
                // holds fewer than two items.
                if (getAdapterCasted().items.size < 2 || parent.getChildAdapterPosition(view) == 0) {
                    return
                }
                outRect.top = DensityUtil.dpToPx(1)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example: a spec of 800 with maxViewHeight 300 becomes 300; the original mode is kept, so
        // an EXACTLY spec is measured at exactly 300.
        heightSize = if (heightSize > maxViewHeight) maxViewHeight else heightSize

        val compatHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        super.onMeasure(widthMeasureSpec, compatHeightMeasureSpec)
    }

    private class CaptionLanguageItemHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = CaptionLanguageItemBinding.bind(itemView)

        /**
         * Used as a fallback width when the line's TextView has not been laid out yet.
         */
        private val screenWidth = ScreenUtil.getScreenWidth(itemView.context)


        /**
         * 测量每一行字符数
         * @param text  测量字符串
         * @param paint paint.
         * @param hasLeftSpace 一行剩余长度
         */
        private fun measureCharsPerLine(text: String?, paint: TextPaint, hasLeftSpace: Float): Int {
            if (text.isNullOrEmpty())
                return 0
            val viewWidth = hasLeftSpace
            // Example: text measuring 300 px with 10 chars and letterSpacing 0 gives 30 px per
            // char, so 600 px of space holds 20 chars per line.
            val singleLength: Float = paint.measureText(text) / (text.length + paint.letterSpacing)
            return (viewWidth / singleLength).toInt()
        }

        override fun onBind(position: Int, data: Any?) {
            // Assumes every item in the adapter is a CaptionItemData.
            bindItem(position, data as CaptionItemData)
        }

        protected fun bindItem(position: Int, item: CaptionItemData) {
            var textData = item.msg
            val len = textData.length

            val res = itemView.resources
            // The width is 0 before the first layout pass, so the screen width minus 51 dp is used
            // instead.
            var hasLeftSpace = binding.tvLine.width.toFloat()
            if (0f == hasLeftSpace) {
                val leftPadding = DensityUtil.dpToPx(51)
                hasLeftSpace = (screenWidth - leftPadding).toFloat()
            }
            // 计算item布局的字数
            val bindViewCharNum = measureCharsPerLine(textData, binding.tvLine.paint, hasLeftSpace)

            if (bindViewCharNum != 0) {
                // Example: 50 chars at 20 per line gives ceil(2.5) = 3 rows; startChar = 20, so
                // chars 20 to 50 remain, the last two rows' worth.
                val allRows = ceil(textData.length.toDouble() / bindViewCharNum).toInt()
                if (allRows > 2) {
                    val startChar = (allRows - 2) * bindViewCharNum
                    textData = textData.substring(startChar, len)
                }
            }
            val wmCaptionTvHeight = res.getDimensionPixelOffset(R.dimen.wm_caption_tv_height)
            val wmCaptionTvHalfHeight = res.getDimensionPixelOffset(R.dimen.wm_caption_tv_half_height)
            // Uses the full height when more than one line's worth of chars remains, otherwise
            // half height; empty text gives 0 chars per line and so half height.
            binding.tvLine.layoutParams.height = if (textData.length > bindViewCharNum) wmCaptionTvHeight else wmCaptionTvHalfHeight

            if (item.isTargetLang) {
                binding.tvLine.setTextColor(ContextCompat.getColor(itemView.context, R.color.wm_caption_color_ffdc88))
            } else {
                binding.tvLine.setTextColor(ContextCompat.getColor(itemView.context, R.color.wm_caption_color_ffffff))
            }

            binding.tvLine.text = textData
        }

    }
}
