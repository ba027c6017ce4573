/*
 * Wraps one child view and draws a badge over it: a plain dot, an image loaded from a local path,
 * or a number on a coloured background. The constructor reads XML attributes, inflates the badge
 * layout and tags it with RED_DOT_TAG, so that measuring and layout can tell it apart from the
 * wrapped child. onMeasure sizes the children and wraps to the largest one. onLayout places the
 * badge by the gravity bits, or at a corner of the wrapped child when align is nonzero. The view
 * model pushes display data into updateRedDotUiData, which picks the style; the view sends
 * requests back through handle keyed by redDotPath, and redDotStates keeps a path's setup request
 * from being sent twice.
 */
package com.tencent.wemeet.components.reddot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.thumbnail.ThumbnailLoader
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.reddot.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch
import viewbinding.RedDotBinding
import java.lang.ref.WeakReference

open class WeMeetRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Read only in showRedDotImage; if the referent has been cleared, the image load is skipped.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Time of the last forwarded touch request, shared by dispatchTouchEvent and
     * updateViewTouchState. It starts at 0, so the first touch passes the 500 ms check.
     */
    private var lastClickTime = 0L

    /**
     * Holds one of the STYLE_ constants once updateRedDotUiData runs. onMeasure also reads it:
     * style 0 forces the image view to a redDotSize square.
     */
    private var style: Int = 0
    /**
     * Empty means no path. Every request path checks isNotBlank first, except the touch request,
     * which sends whatever value is here.
     */
    private var redDotPath: String = ""
    private lateinit var rootView: View
    private val binding: RedDotBinding
    private var show: Boolean = false
    /**
     * A bit mask of the GRAVITY_ constants; the default 2 or 8 places the badge top-right.
     */
    private var gravity: Int = GRAVITY_TOP or GRAVITY_RIGHT
    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var defaultImageRes = R.drawable.wm_reddot_default_bg
    /**
     * Stays 0 when there are no XML attributes. It is applied only in onMeasure, and only when
     * imageWidth and imageHeight are both nonzero.
     */
    private var redDotSize = 0
    private var align: Int = 0 // 0 按 gravity 布局 1 左上角 2 右上角 4、8 左下角

    /**
     * Only start and top are used, to offset the wrapped child in layoutWithPadding when align is
     * nonzero.
     */
    private var childPaddingStart: Int = 0
    private var childPaddingEnd: Int = 0
    private var childPaddingTop: Int = 0
    private var childPaddingBottom: Int = 0
    /**
     * needBindExposure and bindLifeCycle are sent with each setup request (handle 0).
     * syncParentVisible makes this whole view's visibility follow the badge's show and hide.
     */
    private var needBindExposure: Boolean = true
    private var bindLifeCycle: Boolean = true
    private var syncParentVisible: Boolean = false

    private companion object {
        const val STYLE_DEFAULT_RED_DOT = 0
        const val STYLE_IMAGE_RED_DOT = 1
        const val STYLE_DIGITAL_RED_DOT = 2

        // 标记红点布局的 tag
        const val RED_DOT_TAG = 1060886

        /**
         * Each axis is checked on its own: left/right for horizontal and top/bottom for vertical.
         */
        const val GRAVITY_LEFT = 1
        const val GRAVITY_TOP = 2
        const val GRAVITY_BOTTOM = 4
        const val GRAVITY_RIGHT = 8
    }

    /**
     * Maps a path to whether request 0 has been sent for it during the current view-model
     * attachment. false means the path is known but not yet sent. An entry is removed when it is
     * unregistered or on detach, so a later attach sends it again.
     */
    private val redDotStates = mutableMapOf<String, Boolean>()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CommonRedDotView)
            this.style = a.getInt(R.styleable.CommonRedDotView_redDotStyle, 0)
            // A missing or blank path is ignored. A valid one is stored as not yet sent, so
            // onViewModelAttached will send it.
            a.getString(R.styleable.CommonRedDotView_redDotPath).orEmpty().takeIf { it.isNotBlank() }?.apply {
                this@WeMeetRedDotView.redDotPath = this
                redDotStates[this] = false
            }
            this.show = a.getBoolean(R.styleable.CommonRedDotView_redDotShow, false)
            this.needBindExposure = a.getBoolean(R.styleable.CommonRedDotView_needBindExposure, true)
            this.bindLifeCycle = a.getBoolean(R.styleable.CommonRedDotView_isBindLifeCycle, true)
            this.syncParentVisible = a.getBoolean(R.styleable.CommonRedDotView_syncParentVisible,false)
            this.gravity = a.getInt(R.styleable.CommonRedDotView_redDotGravity, GRAVITY_TOP or GRAVITY_RIGHT)
            this.marginLeft = a.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginLeft, 0)
            this.marginRight = a.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginRight, 0)
            this.marginTop = a.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginTop, 0)
            this.marginBottom = a.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginBottom, 0)
            this.imageWidth = a.getDimensionPixelSize(R.styleable.CommonRedDotView_imageWidth, 0)
            this.imageHeight = a.getDimensionPixelSize(R.styleable.CommonRedDotView_imageHeight, 0)
            this.redDotSize = a.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotSize, DimenUtil.dp2px(8F))
            this.align = a.getInt(R.styleable.CommonRedDotView_redDotAlign, 0)
            this.childPaddingStart = a.getDimensionPixelSize(R.styleable.CommonRedDotView_childPaddingStart, 0)
            this.childPaddingEnd = a.getDimensionPixelSize(R.styleable.CommonRedDotView_childPaddingEnd, 0)
            this.childPaddingTop = a.getDimensionPixelSize(R.styleable.CommonRedDotView_childPaddingTop, 0)
            this.childPaddingBottom = a.getDimensionPixelSize(R.styleable.CommonRedDotView_childPaddingBottom, 0)
            // The TypedArray must be recycled after use; every value is already copied into fields
            // by this point.
            a.recycle()
        }
        // Inflated with a null root and added by hand, so the tag is set before any layout pass
        // looks for it.
        rootView = inflate(context, R.layout.wm_reddot_wemeet_reddot_view, null)
        rootView.tag = RED_DOT_TAG
        addView(rootView)
        binding = RedDotBinding.bind(rootView)
        // INVISIBLE keeps the image's space in the badge layout but draws nothing until a show
        // call sets visibility.
        binding.redDotImgView.visibility = View.INVISIBLE
    }

    /**
     * Places the badge inside this view's measured bounds, one axis at a time. On an axis with
     * both bits or neither set, the badge is centred and the margins are ignored. With one bit
     * set, it sits against that edge, inset by the matching margin. Example: gravity 10 (top and
     * right), width 100, badge 16 wide, marginRight 4 gives l=80, r=96, with t=marginTop.
     */
    private fun layoutWithGravity(view: View) {
        var l: Int = 0
        var t: Int = 0
        var r: Int = 0
        var b: Int = 0
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        // Both bits set or both clear counts as centred; the two parenthesised pairs cover those
        // cases.
        if ((gravity and GRAVITY_LEFT == GRAVITY_LEFT) && (gravity and GRAVITY_RIGHT == GRAVITY_RIGHT) || (gravity and GRAVITY_LEFT == 0) && (gravity and GRAVITY_RIGHT == 0)) {
            l = (measuredWidth - viewWidth) / 2
            r = (measuredWidth + viewWidth) / 2
        } else if (gravity and GRAVITY_RIGHT == GRAVITY_RIGHT) {
            r = measuredWidth - marginRight
            l = r - viewWidth
        } else if (gravity and GRAVITY_LEFT == GRAVITY_LEFT) {
            l = marginLeft
            r = l + viewWidth
        }

        if ((gravity and GRAVITY_TOP == GRAVITY_TOP) && (gravity and GRAVITY_BOTTOM == GRAVITY_BOTTOM) || (gravity and GRAVITY_TOP == 0) && (gravity and GRAVITY_BOTTOM == 0)) {
            t = (measuredHeight - viewHeight) / 2
            b = (measuredHeight + viewHeight) / 2
        } else if (gravity and GRAVITY_TOP == GRAVITY_TOP) {
            t = marginTop
            b = t + viewHeight
        } else if (gravity and GRAVITY_BOTTOM == GRAVITY_BOTTOM) {
            b = measuredHeight - marginBottom
            t = b - viewHeight
        }

        view.layout(l, t, r, b)
    }

    /**
     * A context that does not resolve to an activity counts as alive.
     */
    private fun isActivityAlive(context: Context) =
        context.asActivity()?.run { !this.isFinishing && !this.isDestroyed } ?: true

    override val viewParams: Variant get() {
        return super.viewParams
    }

    /**
     * Only ACTION_DOWN is counted. Downs less than 500 ms after the last one send nothing.
     * Example: last=1000, a down at 1300 is skipped and a down at 1600 sends. The event is still
     * passed on to the children in every case, so the wrapped child receives its clicks.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev?.action == MotionEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                viewModelScope.launch {
                    getViewModel().handle(2, Variant.ofMap("path" to redDotPath))
                }
                // Stamped when the coroutine is launched, not when it finishes, so a quick second
                // down is dropped even if the first request has not run yet.
                lastClickTime = System.currentTimeMillis()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Same request and the same 500 ms window as a touch-down, so calling this right after a touch
     * sends nothing.
     */
    fun updateViewTouchState() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            viewModelScope.launch {
                getViewModel().handle(2, Variant.ofMap("path" to redDotPath))
            }
            lastClickTime = System.currentTimeMillis()
        }

    }

    /**
     * The child keeps its measured size and is shifted by the start and top padding only.
     */
    private fun layoutWithPadding(child: View) {
        val viewWidth = child.measuredWidth
        val viewHeight = child.measuredHeight
        var l = childPaddingStart
        var t = childPaddingTop
        val r = viewWidth + l
        val b = viewHeight + t
        child.layout(l, t, r, b)
    }

    /**
     * Centres the badge on a corner of alignView, so half the badge lies outside that corner.
     * Example: align 2, alignView left 10 and width 40, badge 16 wide: l=10+40-8=42 and r=58, with
     * t=top-8. Values 4 and 8 compute the same box. Align 0 and any value not listed leave a
     * zero-size box at the origin; onLayout does not call this for align 0.
     */
    private fun alignRedDot(alignView: View, redDotView: View) {
        val redDotWidth = redDotView.measuredWidth
        val redDotHeight = redDotView.measuredHeight
        var l = 0
        var t = 0
        var r = 0
        var b = 0
        when (align) {
            0 -> {
            }
            1 -> { // TOP LEFT
                l = alignView.left - redDotWidth / 2
                t = alignView.top - redDotHeight / 2
                r = l + redDotWidth
                b = t + redDotHeight
            }
            2 -> { // TOP RIGHT
                l = alignView.left + alignView.measuredWidth - redDotWidth / 2
                t = alignView.top - redDotHeight / 2
                r = l + redDotWidth
                b = t + redDotHeight
            }
            4 -> { // BOTTOM LEFT
                l = alignView.left - redDotWidth / 2
                t = alignView.bottom - redDotHeight / 2
                r = l + redDotWidth
                b = t + redDotHeight
            }
            8 -> { // BOTTOM LEFT
                l = alignView.left - redDotWidth / 2
                t = alignView.bottom - redDotHeight / 2
                r = l + redDotWidth
                b = t + redDotHeight
            }
        }
        redDotView.layout(l, t, r, b)
    }

    /**
     * The badge is placed by gravity. Any other child is placed at the top-left at its measured
     * size.
     */
    private fun layoutChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val h = child.measuredHeight
            val w = child.measuredWidth
            if (child.tag == RED_DOT_TAG) {
                layoutWithGravity(child)
            } else {
                child.layout(0, 0, w, h)
            }
        }
    }


    /**
     * A child count of two covers the wrapped child plus the badge. Their order can change,
     * because updateRedDotUiData calls bringToFront on the badge, so the badge is found by its
     * tag, not by index.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 2) { // root view + user's children view
            if (align == 0) {
                layoutChildren()
                return
            }
            // The wrapped child has to be laid out before alignRedDot, which reads its left, top
            // and bottom.
            var originView = getChildAt(0)
            var redDotView = getChildAt(1)
            if (originView.tag == RED_DOT_TAG) {
                originView = getChildAt(1)
                redDotView = getChildAt(0)
            }
            layoutWithPadding(originView)
            alignRedDot(originView, redDotView)
        } else if(childCount == 1){ // root view
            // try to get child view
            val fChild = getChildAt(0) ?: return
            if (fChild.tag == RED_DOT_TAG) {
                layoutWithGravity(fChild)
            }
        } else {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "common red dot view only can include a child view, $childCount",
                null,
                "WeMeetRedDotView.kt",
                "onLayout",
                331
            )
        }
    }

    /**
     * Used by onMeasure to wrap content. GONE children do not count; INVISIBLE ones do.
     */
    private fun getMaxChildHeight(): Int {
        var height = 0
        for (i in (0 until childCount)) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE && child.measuredHeight > height) {
                height = child.measuredHeight
            }
        }
        return height
    }

    private fun getMaxChildWidth(): Int {
        var width = 0
        for (i in (0 until childCount)) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE && child.measuredWidth > width) {
                width = child.measuredWidth
            }
        }
        return width
    }

    /**
     * Picks a fixed width for the number's text: "99+" gives 26dp, 1..9 gives 16dp and 10..99
     * gives 20dp. Any other number, including 0, negatives and values above 99, returns 0 without
     * logging. Non-numeric text is logged and returns 0. Trailing whitespace is trimmed before
     * matching.
     */
    private fun getTextWidth(): Int {
        val text = binding.redDotText.text.trimEnd().toString()
        if (text == "99+") {
            return DimenUtil.dp2px(26F)
        }
        try {
            val num = text.toInt()
            if ((num in 1..9)) {
                return DimenUtil.dp2px(16F)
            } else if ((num in 10..99)) {
                return DimenUtil.dp2px(20F)
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "【REDDOT】: digital red dot text $text is error!",
                null,
                "WeMeetRedDotView.kt",
                "getTextWidth",
                294
            )
        }
        return 0
    }

    /**
     * Replaces the text's layout params entirely: height is 16dp and width comes from
     * getTextWidth, so any margins or gravity set on the text in the layout file are dropped.
     */
    private fun updateTextLayoutParams() {
        var lP =
            FrameLayout.LayoutParams(getTextWidth(), DimenUtil.dp2px(16F))
        binding.redDotText.layoutParams = lP
    }

    /**
     * super.onMeasure runs first, but its result is overwritten by the setMeasuredDimension calls
     * below. Children are measured before getMaxChildWidth and getMaxChildHeight read their sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The image view's layout params are rewritten only when both image dimensions are set;
        // otherwise every child is measured with this view's specs.
        if (imageWidth != 0 && imageHeight != 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.tag == RED_DOT_TAG) {  //如果是@layout/wm_reddot_wemeet_reddot_view 则需要设置图片宽高
                    var wMeasureSpec: Int
                    var hMeasureSpec: Int
                    binding.redDotImgView.run {
                        (layoutParams).run {
                            // 设置代码中的宽
                            if (imageWidth != 0) {
                                width = imageWidth
                                wMeasureSpec = MeasureSpec.EXACTLY
                            } else {
                                wMeasureSpec = widthMeasureSpec
                            }

                            // 设置代码中的高
                            if (imageHeight != 0) {
                                height = imageHeight
                                hMeasureSpec = MeasureSpec.EXACTLY
                            } else {
                                hMeasureSpec = heightMeasureSpec
                            }

                            // For the plain-dot style, a square image at the 8dp default size is
                            // kept. Example: 20x20 with redDotSize 8dp stays 20x20, but with
                            // redDotSize 10dp it becomes 10dp by 10dp.
                            if (style == 0) {
                                if (width != height || redDotSize != DimenUtil.dp2px(8F)) {
                                    width = redDotSize
                                    height = redDotSize
                                }
                            }
                        }
                        measureChild(binding.redDotImgView, wMeasureSpec, hMeasureSpec)
                    }
                    // The whole badge layout is measured again after its image view's params
                    // change, so the badge's size includes the new image size.
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                } else {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                }
            }
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // init adds the badge layout, so this case is reached only after every child has been
        // removed.
        if (childCount == 0) {
            setMeasuredDimension(0, 0)
        } else {
            val maxHeight = getMaxChildHeight()
            val maxWidth = getMaxChildWidth()
            // An AT_MOST axis, or an UNSPECIFIED height, wraps to the largest non-GONE child.
            // Otherwise an axis takes the spec size.
            if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(maxWidth, maxHeight)
            } else if (heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSize, maxHeight)
            } else if (widthMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(maxWidth, if (heightMode == MeasureSpec.UNSPECIFIED) maxHeight else heightSize)
            } else {
                setMeasuredDimension(widthSize, if (heightMode == MeasureSpec.UNSPECIFIED) maxHeight else heightSize)
            }
        }
    }

    /**
     * Without a "text" key, the text and background are hidden but the image view's visibility is
     * left as it was. With text, the image is hidden and the text is sized by getTextWidth.
     */
    private fun showRedDotDigital(map: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "${this} red dot digital path:${redDotPath} data:${map}",
            null,
            "WeMeetRedDotView.kt",
            "showRedDotDigital",
            241
        )
        if (!map.has("text")) {
            binding.redDotText.visibility = View.GONE
            binding.redDotBg.visibility = View.GONE
            return
        } else {
            binding.redDotImgView.visibility = View.GONE
            binding.redDotText.text = map.getString("text")
            updateTextLayoutParams()
            binding.redDotText.visibility = View.VISIBLE
            binding.redDotBg.visibility = View.VISIBLE
            binding.redDotText.minWidth = DimenUtil.dp2px(14F)
            binding.redDotText.minHeight = DimenUtil.dp2px(14F)
        }

        // Color.parseColor throws on an unrecognised string. The exception is caught and logged,
        // and the previous colour stays.
        if (map.has("text_color")) {
            try {
                val textColor =
                    Color.parseColor(map.getString("text_color"))
                binding.redDotText.setTextColor(textColor)
            } catch (e: Exception) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "【REDDOT】: an exception occurred when parsing color: $this \n${e.stackTraceToString()}",
                    null,
                    "WeMeetRedDotView.kt",
                    "showRedDotDigital",
                    259
                )
            }
        }

        if (map.has("text_bgcolor")) {
            try {
                val textColor =
                    Color.parseColor(map.getString("text_bgcolor"))
                // The cast throws if the text's background is not a GradientDrawable. That
                // exception is caught by the same handler, so the background colour is left
                // unchanged.
                val drawable = binding.redDotText.background as GradientDrawable
                drawable.setColor(textColor)
            } catch (e: Exception) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "【REDDOT】: an exception occurred when parsing color: $this \n${e.stackTraceToString()}",
                    null,
                    "WeMeetRedDotView.kt",
                    "showRedDotDigital",
                    268
                )
            }
        }

    }

    /**
     * Resets the image to the default resource on each call, replacing any image that
     * showRedDotImage loaded earlier.
     */
    private fun showRedDotDefault() {
        binding.redDotImgView.setImageResource(defaultImageRes)
        binding.redDotImgView.visibility = View.VISIBLE
        binding.redDotBg.visibility = View.VISIBLE
        binding.redDotText.visibility = View.GONE
        if (syncParentVisible) visibility = View.VISIBLE
    }


    /**
     * Each early return leaves the current badge visibility unchanged. An image badge needs both
     * imageWidth and imageHeight from XML, a non-blank path and a live activity.
     */
    private fun showRedDotImage(localPath: String) {
        if (localPath.isBlank()) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "local path is blank",
                null,
                "WeMeetRedDotView.kt",
                "showRedDotImage",
                218
            )
            return
        }
        if (imageWidth == 0 || imageHeight == 0) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "image red dot must be set width and height",
                null,
                "WeMeetRedDotView.kt",
                "showRedDotImage",
                222
            )
            return
        }
        if (!isActivityAlive(context)) return
        if (syncParentVisible) visibility = View.VISIBLE
        binding.redDotImgView.visibility = View.VISIBLE
        binding.redDotBg.visibility = View.VISIBLE
        binding.redDotText.visibility = View.GONE
        contextRef.get()?.let {
            ThumbnailLoader.loadThumbnail(
                it,
                binding.redDotImgView,
                localPath,
                0,
                0
            )
        }
    }

    /**
     * Entry point for view-model data. A view with no path accepts data for any path; a view with
     * a path drops data for other paths. is_show is read first, and style and content are read
     * only when the badge is shown.
     */
    @VMProperty(name = RProp.kRedDotUiData)
    fun updateRedDotUiData(data: Variant.Map) {
        var vmPath = data.get("path").asString()
        if (redDotPath.isNotBlank() && vmPath != redDotPath) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "$this path: $redDotPath and vm path: $vmPath is mismatch ",
                null,
                "WeMeetRedDotView.kt",
                "updateRedDotUiData",
                81
            )
            return
        }
        this.show = data.get("is_show").asBoolean()
        if (show) {
            // Moves the badge layout to the end of the child list, so it is drawn above the
            // wrapped child. onLayout copes with the changed order through the tag check.
            rootView.bringToFront()
            this.style = data.get("style").asInt()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "$this path $vmPath show , style ${style}",
                null,
                "WeMeetRedDotView.kt",
                "updateRedDotUiData",
                88
            )
            when (style) {
                STYLE_DEFAULT_RED_DOT -> showRedDotDefault()
                // The image style expects content.local_path; the digital style takes the whole
                // content map, keyed by text, text_color and text_bgcolor.
                STYLE_IMAGE_RED_DOT -> showRedDotImage(data.get("content").asMap().get("local_path").asString())
                STYLE_DIGITAL_RED_DOT -> showRedDotDigital(data.get("content").asMap())
                else -> LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "$this style:${style} is invalid",
                    null,
                    "WeMeetRedDotView.kt",
                    "updateRedDotUiData",
                    102
                )
            }
        } else {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "$this path $vmPath not show",
                null,
                "WeMeetRedDotView.kt",
                "updateRedDotUiData",
                107
            )
            // Hides all three badge parts whatever the current style is. The parent view is hidden
            // only when syncParentVisible is set.
            binding.redDotText.visibility = View.GONE
            binding.redDotImgView.visibility = View.GONE
            binding.redDotBg.visibility = View.GONE
            if (syncParentVisible) visibility = View.GONE
        }
    }

    override val viewModelType: Int get() {
        return 157
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * ViewModel 已经建立，第一次初始化完成
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The entry is marked true before the launch, so further attach callbacks without a detach
        // in between do not resend request 0 for the same path.
        if (redDotPath.isNotBlank() && !redDotStates.getOrDefault(redDotPath, false)) {
            redDotStates[redDotPath] = true
            viewModelScope.launch {
                getViewModel().handle(
                    0,
                    Variant.ofMap(
                        "path" to redDotPath,
                        "is_bind_lifecycle" to bindLifeCycle,
                        "need_bind_exposure" to needBindExposure
                    )
                )
            }
        }
    }

    /**
     * Before the view model attaches, a new path is only recorded as not yet sent (a blank path is
     * ignored here), and onViewModelAttached sends it later. After attach, a path already marked
     * true causes nothing.
     */
    fun setRedDotPath(path: String) {
        if (!isViewModelAttached()) {
            if (path.isNotBlank()) {
                redDotPath = path
                redDotStates[path] = false
            }
        } else {
            // Clearing the path sends an unregister request (handle 1) for the path that was
            // set before.
            if (path.isBlank() && redDotPath.isNotBlank()) {
                val oldPath = redDotPath
                redDotStates.remove(oldPath)
                redDotPath = ""
                viewModelScope.launch {
                    getViewModel().handle(
                        1,
                        Variant.ofMap("path" to oldPath)
                    )
                }
            } else if (path.isNotBlank() && !redDotStates.getOrDefault(path, false)) {
                val oldPath = redDotPath
                // remove returns null for a path with no entry, such as the initial empty one, and
                // false for one never sent. Only a path that had been sent gets an unregister
                // request.
                if (oldPath != path && redDotStates.remove(oldPath) == true) {
                    viewModelScope.launch {
                        getViewModel().handle(1, Variant.ofMap("path" to oldPath))
                    }
                }
                redDotPath = path
                redDotStates[path] = true
                viewModelScope.launch {
                    getViewModel().handle(
                        0,
                        Variant.ofMap(
                            "path" to path,
                            "is_bind_lifecycle" to bindLifeCycle,
                            "need_bind_exposure" to needBindExposure
                        )
                    )
                }
            }
        }
    }

    /**
     * Only delegates to super; redDotStates is cleared on detach, not here.
     */
    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onStatelessInit(data: Variant.Map) {
        super.onStatelessInit(data)
    }

    /**
     * ViewModel 已从本 View 脱离
     *
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Dropping the entry lets the next onViewModelAttached send request 0 for this path again.
        if (redDotPath.isNotBlank()) {
            redDotStates.remove(redDotPath)
        }
    }

    override fun onStateChange(statefulData: StatefulData) {
        super.onStateChange(statefulData)
    }

    /**
     * ViewModel 已附加，或从 detach 状态恢复到 attach 状态
     *
     */
    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    /**
     * ViewModel 是否可见
     *
     * @param visible 可见性
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }
}
