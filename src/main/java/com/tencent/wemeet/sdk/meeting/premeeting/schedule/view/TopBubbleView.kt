/*
 * Shows a hint bubble with text and an optional image, placed above an anchor view by translation
 * rather than by layout. BubbleController holds the bubble and anchor weakly. show fills in the
 * text and reveals the bubble, restoreAnchor re-aligns it over the anchor or closes it once the
 * anchor is gone, and close hides it and fires the dismiss callback. Call showImage after show,
 * because show hides the image and setImage sizes it from the text box's width limit.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.TopBubbleBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

/**
 * 上方提示气泡 View
 *
 * - 显示在锚点 View 的上方，箭头尽量对准锚点中心；
 * - 内部使用 [TopBubbleBinding] 绑定布局；
 * - 支持文本/图片两种提示样式。
 */
class TopBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(ctx, attrs, style) {

    /** ViewBinding 实例，管理所有 UI 子控件的引用 */
    private val binding = TopBubbleBinding.inflate(LayoutInflater.from(context), this)

    /** 文本内容最大宽度（px），由 [R.styleable.TopBubbleView_android_maxWidth] 设置 */
    private var maxWidth = 0

    /** 复用的 Rect，用于计算 View 在父容器中的相对坐标 */
    private val tmpRect = Rect()

    /**
     * Kotlin runs initializers in declaration order, so binding and maxWidth already exist here.
     */
    init {
        applyAttributes(ctx, attrs)
    }

    /**
     * 解析 XML 自定义属性并应用到子 View
     *
     * @param ctx 上下文
     * @param attrs AttributeSet，可能为 null（代码创建时）
     */
    private fun applyAttributes(ctx: Context, attrs: AttributeSet?) {
        val a = ctx.obtainStyledAttributes(attrs, R.styleable.TopBubbleView)
        val text = a.getString(R.styleable.TopBubbleView_android_text)
        val textSize = a.getDimensionPixelSize(R.styleable.TopBubbleView_android_textSize, 0)
        maxWidth = a.getDimensionPixelSize(R.styleable.TopBubbleView_android_maxWidth, 0)
        a.recycle()
        // A zero from an absent attribute leaves the layout's own text size and width limit in
        // place.
        if (textSize > 0) {
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (maxWidth > 0) {
            binding.tvContent.maxWidth = maxWidth
        }
        // setText runs last so it sees the maxWidth just read and can narrow the box.
        if (!text.isNullOrEmpty()) {
            setText(text)
        }
    }

    /**
     * 将气泡布局到目标 View 的上方，并计算箭头位置使其对准目标中心；
     * 箭头无法对准时平移整个气泡，箭头保持居中。
     *
     * @param target 目标锚点 View
     */
    private fun layoutAboveAnchor(target: View) {
        val parent = parent as? ViewGroup ?: return
        // Both getRelativeRect calls return the same tmpRect, so the target's top and center must
        // be copied into locals before the second call overwrites it with the bubble's own bounds.
        val targetRect = parent.getRelativeRect(target, tmpRect)
        val targetTop = targetRect.top
        val targetCenterX = targetRect.centerX()
        val arrowCenterX = binding.arrow.width / 2
        val parentRect = parent.getRelativeRect(this, tmpRect)
        val parentLeft = parentRect.left
        val parentBottom = parentRect.bottom
        val parentCenterX = parentRect.centerX()

        // The arrow center can travel from the bubble's left edge plus the arrow's left padding
        // and half width, to the mirror point on the right. Example: a bubble spanning 100–400
        // with a 20 px arrow and 10 px paddings gives 120–380. A target centered at 200 sets the
        // arrow to 200 - 100 - 10 = 90.
        if (
            parentLeft + (binding.arrow.paddingLeft + arrowCenterX) <= targetCenterX
            && targetCenterX <= parentRect.right - (binding.arrow.paddingRight + arrowCenterX)
        ) {
            // 箭头可以移动到对准目标的位置
            translationX = 0f
            binding.arrow.translationX = (targetCenterX - parentLeft - arrowCenterX).toFloat()
        } else {
            // 箭头无法对准目标，平移气泡并让箭头居中
            translationX = (targetCenterX - parentCenterX).toFloat()
            // Example: with that bubble centered at 250, a target at 50 shifts the bubble by -200
            // and places the arrow at (300 - 20) / 2 = 140.
            binding.arrow.translationX = (width - binding.arrow.width) / 2f
        }
        // Lifts the bubble so its bottom sits bottomMargin above the target's top. Example: a
        // bubble bottom of 800, a target top of 600 and a margin of 8 give -208.
        val bottomMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        translationY = -(parentBottom - targetTop + bottomMargin).toFloat()
    }

    /**
     * 设置文本内容
     *
     * @param text 显示文本；超出最大宽度时按实际可容纳的宽度收窄文本框
     */
    private fun setText(text: CharSequence?) {
        binding.tvContent.text = text.toString()
        // The limit is reset to maxWidth first, so an earlier narrowed value doesn't linger, and
        // text that fits stops there. Otherwise breakText counts the characters that fit. If at
        // most two spill over, the limit grows to the full width to keep one line; if more spill
        // over, it shrinks to the fitting prefix's width. Example: maxWidth 300 and 320 px of text
        // with 19 of 20 characters fitting give 320.
        if (maxWidth > 0) {
            val textStr = binding.tvContent.text.toString()
            val width = binding.tvContent.paint.measureText(textStr)
            binding.tvContent.maxWidth = maxWidth
            if (width <= maxWidth) return
            var adjust = binding.tvContent.paint.breakText(textStr, true, maxWidth.toFloat(), null)
            adjust = if ((textStr.length - adjust) <= 2) {
                width.toInt()
            } else {
                binding.tvContent.paint.measureText(textStr.substring(0, adjust)).toInt()
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "contentMaxWidth=$maxWidth, adjustAvailableWidth=$adjust", null,
                "TopBubbleView.kt", "setText", 74)
            binding.tvContent.maxWidth = adjust
        }
    }

    /** 隐藏图片内容区域 */
    fun hideImage() {
        binding.ivContent.visibility = View.GONE
    }

    /**
     * 显示图片内容，宽度取图片宽度与文本最大宽度中的较大者，并按原图宽高比计算高度
     *
     * @param resId 图片资源 ID
     */
    fun setImage(resId: Int) {
        binding.ivContent.visibility = View.VISIBLE
        binding.ivContent.setImageResource(resId)
        // inJustDecodeBounds reads only the image size, without allocating a bitmap.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, resId, options)
        // The width is the larger of the image width and the text box's current limit, and the
        // height keeps the aspect ratio in integer math. Example: a 200x100 image with a 300 px
        // limit becomes 300x150, stretched by FIT_XY.
        val imgWidth = if (options.outWidth > binding.tvContent.maxWidth) {
            options.outWidth
        } else {
            binding.tvContent.maxWidth
        }
        val imgHeight = imgWidth * options.outHeight / options.outWidth
        val params = binding.ivContent.layoutParams
        params.width = imgWidth
        params.height = imgHeight
        binding.ivContent.layoutParams = params
        binding.ivContent.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * 上方提示气泡控制器
     *
     * 以弱引用持有气泡及其锚点 View，负责显示、重新对齐与关闭。
     */
    class BubbleController {

        /** 当前关联的气泡实例（弱引用） */
        private var bubbleRef: WeakReference<TopBubbleView>? = null

        /** 气泡当前锚定的目标 View（用于保持对齐） */
        private var anchorRef: WeakReference<View>? = null

        /** 关闭回调，在气泡从可见状态关闭时调用 */
        private var dismissListener: (() -> Unit)? = null

        /** 当前气泡是否可见 */
        val isShowing: Boolean
            get() = bubbleRef?.get()?.visibility == View.VISIBLE

        /**
         * 设置关闭回调
         *
         * @param listener 在气泡关闭时回调；传 null 清除回调
         */
        fun setDismissListener(listener: (() -> Unit)?) {
            dismissListener = listener
        }

        /**
         * 显示文本气泡
         *
         * 记录气泡与锚点，隐藏图片并设置文本后显示气泡。
         *
         * @param bubble 要显示的气泡
         * @param anchor 锚点 View
         * @param text 提示文本
         */
        fun show(bubble: TopBubbleView, anchor: View, text: String) {
            // Weak references let both views be collected while the controller lives; isShowing
            // then reads false.
            bubbleRef = WeakReference(bubble)
            anchorRef = WeakReference(anchor)
            bubble.hideImage()
            bubble.setText(text)
            bubble.visibility = View.VISIBLE
        }

        /**
         * 为气泡设置图片
         *
         * @param bubble 目标气泡
         * @param resId 图片资源 ID
         */
        fun showImage(bubble: TopBubbleView, resId: Int) {
            bubble.setImage(resId)
        }

        /**
         * 关闭当前气泡
         *
         * 气泡可见时将其隐藏并回调 [dismissListener]，随后清除引用。
         *
         * @return 关闭前气泡是否可见
         */
        fun close(): Boolean {
            val showing = isShowing
            // The callback fires only when a visible bubble is hidden, but the references are
            // cleared in every case, so a later restoreAnchor just calls close again.
            if (showing) {
                bubbleRef?.get()?.visibility = View.GONE
                dismissListener?.invoke()
            }
            bubbleRef = null
            anchorRef = null
            return showing
        }

        /**
         * 隐藏当前气泡
         *
         * 与 [close] 功能相同。
         */
        fun hide(): Boolean {
            return close()
        }

        /**
         * 关闭当前气泡
         *
         * 与 [close] 功能相同。
         */
        fun dismiss(): Boolean {
            return close()
        }

        /**
         * While the bubble shows, the host intercepts touches so that a touch dismisses it.
         */
        fun shouldInterceptTouch(): Boolean = isShowing

        /**
         * 恢复锚点
         *
         * 锚点已被回收时关闭气泡，否则将气泡重新对齐到锚点上方。
         */
        fun restoreAnchor() {
            // A missing or collected anchor closes the bubble; a collected bubble is skipped.
            val anchor = anchorRef?.get() ?: let {
                close()
                return
            }
            bubbleRef?.get()?.let {
                it.layoutAboveAnchor(anchor)
            }
        }
    }

    companion object {
        /**
         * 计算目标 View 在父容器中的相对坐标
         *
         * 使用 [ViewGroup.offsetDescendantRectToMyCoords] 进行坐标系转换，
         * 结果写入 [outRect] 并返回。
         *
         * @param target 需要计算坐标的目标 View
         * @param outRect 复用的 Rect 对象，函数将坐标写入此处
         * @return outRect，包含 target 在父容器中的 {left, top, right, bottom}
         */
        private fun ViewGroup.getRelativeRect(target: View, outRect: Rect): Rect {
            // The rect starts in the target's own coordinates and is shifted into this group's
            // coordinates, so the target must be a descendant of this group.
            outRect.set(0, 0, target.width, target.height)
            offsetDescendantRectToMyCoords(target, outRect)
            return outRect
        }
    }
}
