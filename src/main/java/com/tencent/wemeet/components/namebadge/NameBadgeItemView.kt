/*
 * A text badge built on a horizontal layout that inflates a single text view and paints its own
 * background shape behind it. setStyle sets text colour, padding and size, then passes the
 * background part through setBackgroundStyle to applyBackground, which stores a solid colour or
 * gradient, per-corner radii in pixels and the slanted-edge insets. It then invalidates, and
 * onDraw rebuilds the gradient shader for the current size and fills a path made of those corners
 * and insets. An optional image from Glide becomes the view's own background. The cascade flags
 * are read once from XML and decide the insets on every later style call.
 */
package com.tencent.wemeet.components.namebadge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setVisible

import databinding.NameBadgeItemBinding

class NameBadgeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Attaching to this makes the inflated layout's views direct children of the badge.
     */
    private val binding: NameBadgeItemBinding = NameBadgeItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val paint = Paint() // 用于绘制背景（纯色或渐变）

    /**
     * type 1 paints the solid color and type 2 uses gradientColor; any other value, null included,
     * keeps whatever the paint held before.
     */
    data class BackgroundColor(
        val type: Int?,
        val color: String?,
        val maskImage: String?,
        val gradientColor: GradientColor?
    )

    /**
     * Start and end are fractions of the view size, so startX 0 and endX 1 on a 200 px wide view
     * run from x 0 to x 200; colors and positions go to LinearGradient as parallel arrays.
     */
    data class GradientColor(
        val colors: List<String>,
        val positions: List<Float>,
        val startX: Float,
        val startY: Float,
        val endX: Float,
        val endY: Float
    )

    /**
     * Values are in dp and are turned into pixels in applyBackground.
     */
    data class Radius(
        val topLeft: Float,
        val topRight: Float,
        val bottomLeft: Float,
        val bottomRight: Float
    )

    /**
     * Pixel radii in clockwise order from the top left (top-left, top-right, bottom-right,
     * bottom-left), which differs from the field order of Radius.
     */
    private var radii: FloatArray = FloatArray(4)

    // 层叠样式下右侧/左侧边缘的斜角缩进
    private var rightTailInset = 0f
    private var leftTailInset = 0f

    /**
     * While this is non-null, onDraw builds a new shader from it on every draw.
     */
    private var gradientColor: GradientColor? = null

    data class BackgroundStyle(
        val backgroundColor: BackgroundColor?,
        val backgroundImage: String?,
        val backgroundRadius: Radius?
    )

    data class Padding(
        val top: Int,
        val bottom: Int,
        val left: Int,
        val right: Int
    )

    data class ItemStyle(
        val textColor: String?,
        val textSize: Float,
        val textPadding: Padding?,
        val backgroundStyle: BackgroundStyle?
    )

    /**
     * A null or empty string starts no load and leaves the current background in place. The target
     * is tied to the text view, but the loaded drawable is set on the badge itself, and View.draw
     * paints it before onDraw fills the shape on top.
     */
    private fun loadBackgroundImage(backgroundImage: String?) {
        if (!backgroundImage.isNullOrEmpty()) {
            Glide.with(context)
                .load(backgroundImage)
                .into(object : CustomViewTarget<TextView, Drawable>(binding.tvContent) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@NameBadgeItemView.background = resource
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        this@NameBadgeItemView.background = placeholder
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "background cleared", null,
                            "NameBadgeItemView.kt", "onResourceCleared", 198)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "background load failed", null,
                            "NameBadgeItemView.kt", "onLoadFailed", 192)
                    }
                })
        }
    }


    private var isCascade = false
    private var isLeft = false

    init {
        // Layout containers skip onDraw unless this flag is cleared, and then the custom shape
        // would never be drawn.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.NameBadgeItemView)

        isCascade = a.getBoolean(R.styleable.NameBadgeItemView_isCascade, false)
        isLeft = a.getBoolean(R.styleable.NameBadgeItemView_isLeft, false)

        a.recycle()
    }

    /**
     * The radii are zeroed first, so a null radius gives square corners rather than keeping the
     * old ones.
     */
    private fun applyBackground(
        type: Int?,
        color: String?,
        backgroundImage: String?,
        gradientColor: GradientColor?,
        radius: Radius?
    ) {
        loadBackgroundImage(backgroundImage)
        when (type) {
            // Solid mode drops any gradient and shader so the plain color shows.
            1 -> {
                this.gradientColor = null
                paint.shader = null
                if (color != null) {
                    paint.color = Color.parseColor(color)
                }
            }

            2 -> {
                // paint.shader is not set here because onDraw needs the final width and height to
                // place the gradient.
                this.gradientColor = gradientColor
            }
        }
        radii[0] = 0f
        radii[1] = 0f
        radii[2] = 0f
        radii[3] = 0f
        if (radius != null) {
            radii[0] = DensityUtil.dpToPxFloat((radius.topLeft)) // 左上圆角
            radii[1] = DensityUtil.dpToPxFloat((radius.topRight)) // 右上圆角
            radii[2] = DensityUtil.dpToPxFloat((radius.bottomRight)) // 右下圆角
            radii[3] = DensityUtil.dpToPxFloat((radius.bottomLeft)) // 左下圆角
        }
        // Only one edge is inset: the right edge when cascade and isLeft are both set, the left
        // edge when cascade is set and isLeft is not, each by 6.6 dp.
        rightTailInset =
            if (isCascade && isLeft) DensityUtil.dpToPxFloat(3.3f * 2) else 0f
        leftTailInset =
            if (isCascade && !isLeft) DensityUtil.dpToPxFloat(3.3f * 2) else 0f

    }

    /**
     * Creates a LinearGradient on every draw, which the lint suppression covers.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        gradientColor?.let {
            // 设置渐变效果
            val gradient = LinearGradient(
                it.startX * width, it.startY * height,
                it.endX * width, it.endY * height,
                it.colors.map { Color.parseColor(it) }.toIntArray(),  // 渐变颜色数组
                it.positions.toFloatArray(),  // 渐变颜色位置数组
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }

        // 自定义圆角效果
        path.reset()
        // Because arcTo is called with forceMoveTo false, it joins the current point to each arc's
        // start with a straight segment.
        path.moveTo(0f + leftTailInset, radii[0] * 2) // 左上角起点

        // A radius of zero skips the arc, so the lines meet in a square corner.
        radii[0]
            .takeIf { it > 0f }
            ?.also {
                path.arcTo(0f, 0f, it * 2, it * 2, 180f, 90f, false)  // 左上角
            }

        path.lineTo(width.toFloat() - radii[1] * 2, 0f)                               // 顶部到右上角

        radii[1]
            .takeIf { it > 0f }
            ?.also {
                path.arcTo(width.toFloat() - radii[1] * 2, 0f, width.toFloat(), it * 2, 270f, 90f, false)  // 右上角
            }

        // 绘制右侧三角形状

        path.lineTo(width.toFloat() - rightTailInset, (height.toFloat() - radii[2] * 2))

        // The segment before this one ends rightTailInset in from the right edge, so in the
        // cascade-left case the right side slants inward toward the bottom.
        radii[2]
            .takeIf { it > 0f }
            ?.also {
                path.arcTo(
                    width.toFloat() - radii[2] * 2,
                    height.toFloat() - radii[2] * 2,
                    width.toFloat(),
                    height.toFloat(),
                    0f,
                    90f,
                    false
                )  // 右下角
            }

        path.lineTo(radii[3] * 2, height.toFloat())                                   // 底部到左下角

        radii[3]
            .takeIf { it > 0f }
            ?.also {
                path.arcTo(0f, height.toFloat() - it * 2, it * 2, height.toFloat(), 90f, 90f, false)   // 左下角
            }

        // This ends at the starting point, and with leftTailInset set the left side slants inward
        // toward the top; the default fill style closes and fills the path.
        path.lineTo(0f + leftTailInset, (radii[0] * 2))                                   // 左边到左上角
        canvas?.drawPath(path, paint)  // 使用 path 绘制背景
    }

    /**
     * Reset and reused on every draw so onDraw allocates no new path.
     */
    private val path = Path()

    fun setBackgroundStyle(backgroundStyle: BackgroundStyle) {
        applyBackground(
            backgroundStyle.backgroundColor?.type,
            backgroundStyle.backgroundColor?.color,
            backgroundStyle.backgroundImage,
            backgroundStyle.backgroundColor?.gradientColor,
            backgroundStyle.backgroundRadius
        )
        // Forces onDraw to run again with the new colour, radii and insets.
        invalidate()
    }

    /**
     * Each call adds another filter to the ones already there, so after two calls the smaller
     * limit wins. TextView.setText applies the filters, so with maxLength 5 the text "abcdefgh"
     * shows as "abcde".
     */
    fun setMaxLength(maxLength: Int) {
        val filtersList = binding.tvContent.filters.toMutableList()
        filtersList.add(InputFilter.LengthFilter(maxLength))
        binding.tvContent.filters = filtersList.toTypedArray()
    }

    /**
     * Null fields and a textSize of zero or less leave the current values. Color.parseColor throws
     * on a string it cannot read.
     */
    fun setStyle(style: ItemStyle) {
        style.textColor?.let {
            binding.tvContent.setTextColor(Color.parseColor(it))
        }
        style.textPadding?.let {
            binding.tvContent.setPadding(
                DensityUtil.dpToPx(it.left),
                DensityUtil.dpToPx(it.top),
                DensityUtil.dpToPx(it.right),
                DensityUtil.dpToPx(it.bottom),
            )
        }
        if (style.textSize > 0)
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
        style.backgroundStyle?.let {
            setBackgroundStyle(it)
        }
    }

    fun setText(
        value: CharSequence
    ) {
        // Empty input hides the text view but leaves its old text in place.
        if (value.isNotEmpty()) {
            binding.tvContent.setVisible(true)
            binding.tvContent.setText(value)
        } else {
            binding.tvContent.setVisible(false)
        }
    }
}
