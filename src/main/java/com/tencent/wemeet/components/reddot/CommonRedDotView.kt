/*
 * A ViewGroup that lays a red-dot badge over an optional content child and draws the badge from
 * view-model data. The init block reads XML attributes, inflates the badge layout, tags it with
 * RED_DOT_TAG and adds it first, so a content child declared in XML comes after it. pathStates
 * records whether a bind request (handle 0) has been launched for a path: onViewModelAttached
 * binds a preset path, setRedDotPath swaps paths with unbind and bind requests, and
 * onViewModelDetached drops the entry. The view model pushes kRedDotUiData into
 * updateRedDotUiData, which chooses the default, image or digital badge. Touches send handle 2
 * with the path, at most once per 500 ms.
 */
package com.tencent.wemeet.components.reddot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.reddot.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import databinding.CommonReddotViewBinding
import app.thumbnail.ThumbnailLoader

open class CommonRedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Style 0 is the default dot, 1 an image and 2 digital text, as dispatched in
     * updateRedDotUiData. When the badge is shown, this is overwritten with the view model's
     * "style". onMeasure also reads it.
     */
    private var redDotStyle = 0
    private var redDotPath: String = ""
    /**
     * Set from the attribute and from updateRedDotUiData, and returned by isRedDotShow. The init
     * block still hides the badge image whatever this holds.
     */
    private var redDotShow = false
    /**
     * This flag and needBindExposure default to true even without attributes, and both travel with
     * every bind request.
     */
    private var isBindLifeCycle = false
    private var needBindExposure = false
    /**
     * When true, showing a badge also makes this whole view VISIBLE, and hiding it makes the view
     * GONE.
     */
    private var syncParentVisible = false
    /**
     * Bit set of the companion GRAVITY_* flags. The default 10 is GRAVITY_RIGHT (8) plus
     * GRAVITY_TOP (2), which puts the badge in the top-right corner.
     */
    private var redDotGravity = 10
    private var redDotMarginLeft = 0
    private var redDotMarginRight = 0
    private var redDotMarginTop = 0
    private var redDotMarginBottom = 0
    /**
     * imageWidth and imageHeight must both be non-zero for the image style to show, and for
     * onMeasure to size the badge image itself.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Used by onMeasure only when the style is 0.
     */
    private var redDotSize = 0
    private var defaultBgRes = R.drawable.wm_reddot_default_bg
    private var childView: View
    /**
     * Shared by dispatchTouchEvent and updateViewTouchState, so a call to either one throttles the
     * other for 500 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Read only when loading an image badge. If the context has been collected, the views are
     * shown but no image is loaded.
     */
    private var contextRef = WeakReference<Context>(context)
    /**
     * Maps a path to whether a bind request was launched for it. False means the path is known but
     * waiting for a view model. Entries are removed on unbind and on detach.
     */
    private var pathStates = mutableMapOf<String, Boolean>()

    private val binding: CommonReddotViewBinding

    init {
        isBindLifeCycle = true
        needBindExposure = true
        // When attrs is null, every field keeps its declared default and no path is preset.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CommonRedDotView)
            redDotStyle = ta.getInt(R.styleable.CommonRedDotView_redDotStyle, 0)
            // A blank path is ignored, which leaves redDotPath empty, so no bind request is sent
            // on attach.
            ta.getString(R.styleable.CommonRedDotView_redDotPath)?.let {
                if (it.isNotBlank()) {
                    redDotPath = it
                    pathStates[redDotPath] = false
                }
            }
            redDotShow = ta.getBoolean(R.styleable.CommonRedDotView_redDotShow, false)
            needBindExposure = ta.getBoolean(R.styleable.CommonRedDotView_needBindExposure, true)
            isBindLifeCycle = ta.getBoolean(R.styleable.CommonRedDotView_isBindLifeCycle, true)
            syncParentVisible = ta.getBoolean(R.styleable.CommonRedDotView_syncParentVisible, false)
            redDotGravity = ta.getInt(R.styleable.CommonRedDotView_redDotGravity, 10)
            redDotMarginLeft =
                ta.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginLeft, 0)
            redDotMarginRight =
                ta.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginRight, 0)
            redDotMarginTop =
                ta.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginTop, 0)
            redDotMarginBottom =
                ta.getDimensionPixelSize(R.styleable.CommonRedDotView_redDotMarginBottom, 0)
            imageWidth = ta.getDimensionPixelSize(R.styleable.CommonRedDotView_imageWidth, 0)
            imageHeight = ta.getDimensionPixelSize(R.styleable.CommonRedDotView_imageHeight, 0)
            redDotSize = ta.getDimensionPixelSize(
                R.styleable.CommonRedDotView_redDotSize, DimenUtil.dpToPx(8f)
            )
            ta.recycle()
        }
        // The tag lets onLayout and onMeasure tell the badge apart from the content child whatever
        // its index. bringToFront later changes that index.
        childView = inflate(context, R.layout.common_reddot_view, null).apply {
            tag = RED_DOT_TAG
        }
        addView(childView)
        binding = CommonReddotViewBinding.bind(childView)
        // The badge stays hidden until the view model reports is_show.
        binding.redDotImgView.visibility = View.INVISIBLE
    }


    /**
     * 针对View进行自定义布局
     */
    private fun layoutRedDotChild(view: View) {
        // Positions the badge from its measured size and the gravity bits. Each axis centres when
        // both of its flags are set or neither is, and margins are ignored when centring. Example:
        // parent width 100, badge 16, GRAVITY_RIGHT, marginRight 4 gives right 96 and left 80.
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        val w = view.measuredWidth
        val h = view.measuredHeight
        if ((redDotGravity and GRAVITY_RIGHT == GRAVITY_RIGHT && (redDotGravity and GRAVITY_LEFT == GRAVITY_LEFT
                    )) || ((redDotGravity and GRAVITY_RIGHT == GRAVITY_NONE) && (redDotGravity and GRAVITY_LEFT == GRAVITY_NONE))
        ) {
            // Example: parent width 100 and badge width 16 give left 42 and right 58.
            left = (this@CommonRedDotView.measuredWidth - w) / 2
            right = (this@CommonRedDotView.measuredWidth + w) / 2
        } else if ((redDotGravity and GRAVITY_RIGHT == GRAVITY_RIGHT)) {
            right = this@CommonRedDotView.measuredWidth - redDotMarginRight
            left = right - w
        } else if ((redDotGravity and GRAVITY_LEFT == GRAVITY_LEFT)) {
            left = redDotMarginLeft
            right = left + w
        }
        // The vertical axis uses GRAVITY_TOP and GRAVITY_BOTTOM the same way. Top is offset by
        // redDotMarginTop, and bottom is inset by redDotMarginBottom.
        if ((redDotGravity and GRAVITY_TOP == GRAVITY_TOP && (redDotGravity and GRAVITY_BOTTOM == GRAVITY_BOTTOM
                    )) || ((redDotGravity and GRAVITY_TOP == GRAVITY_NONE) && (redDotGravity and GRAVITY_BOTTOM == GRAVITY_NONE))
        ) {
            top = (this@CommonRedDotView.measuredHeight - h) / 2
            bottom = (this@CommonRedDotView.measuredHeight + h) / 2
        } else if ((redDotGravity and GRAVITY_TOP == GRAVITY_TOP)) {
            top = redDotMarginTop
            bottom = top + h
        } else if ((redDotGravity and GRAVITY_BOTTOM == GRAVITY_BOTTOM)) {
            bottom = this@CommonRedDotView.measuredHeight - redDotMarginBottom
            top = bottom - h
        }
        view.layout(left, top, right, bottom)
    }

    private fun isActivityAlive(context: Context): Boolean {
        val activity = context.asActivity()
        // True when asActivity yields null, or when the activity is neither finishing nor
        // destroyed.
        return activity == null || !(activity.isFinishing || activity.isDestroyed)
    }

    private fun showRedDotImage(localResPath: String) {
        // Each guard logs and returns without touching visibility, so any badge already showing
        // stays as it was.
        if (localResPath.isBlank()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "local path is blank", null,
                "CommonRedDotView.kt", "showRedDotImage", 195
            )
            return
        }
        if (imageWidth == 0 || imageHeight == 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "image red dot must be set width and height", null,
                "CommonRedDotView.kt", "showRedDotImage", 199
            )
            return
        }
        // When the activity is gone, nothing is shown and no load starts.
        if (isActivityAlive(context)) {
            if (syncParentVisible) {
                visibility = VISIBLE
            }
            binding.redDotImgView.visibility = VISIBLE
            binding.redDotContainer.visibility = VISIBLE
            binding.redDotTextView.visibility = GONE
            contextRef.get()?.let { context ->
                ThumbnailLoader.loadThumbnail(
                    context, binding.redDotImgView, localResPath, 0, 0
                )
            }
        }
    }

    /**
     * Shows the defaultBgRes drawable in the image view and hides the text.
     */
    private fun showDefaultRedDot() {
        binding.redDotImgView.setImageResource(defaultBgRes)
        binding.redDotImgView.visibility = VISIBLE
        binding.redDotContainer.visibility = VISIBLE
        binding.redDotTextView.visibility = GONE
        if (syncParentVisible) {
            visibility = VISIBLE
        }
    }


    private fun showRedDotDigital(map: Variant.Map) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, map.toString(), null,
            "CommonRedDotView.kt", "showRedDotDigital", 218
        )
        // Without "text", the text and its container are hidden but the image view's visibility is
        // left unchanged.
        if (!map.has("text")) {
            binding.redDotTextView.visibility = GONE
            binding.redDotContainer.visibility = GONE
            return
        }
        binding.redDotTextView.text = map.getString("text")
        binding.redDotImgView.visibility = View.GONE
        binding.redDotTextView.visibility = VISIBLE
        binding.redDotContainer.visibility = VISIBLE
        // Keeps the badge at least 14dp in each direction.
        binding.redDotTextView.minWidth = DimenUtil.dpToPx(14f)
        binding.redDotTextView.minHeight = DimenUtil.dpToPx(14f)
        if (map.has("text_color")) {
            try {
                // An unparsable color string throws. The exception is logged and the previous text
                // color stays.
                val color = Color.parseColor(map.getString("text_color"))
                binding.redDotTextView.setTextColor(color)
            } catch (e: Exception) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "an exception occurred when parsing color: ${this@CommonRedDotView} \n${e.stackTraceToString()}",
                    null, "CommonRedDotView.kt", "showRedDotDigital", 236
                )
            }
        }
        if (map.has("text_bgcolor")) {
            try {
                val color = Color.parseColor(map.getString("text_bgcolor"))
                // The same catch also covers a text background that is not a GradientDrawable,
                // because the failed cast throws inside the try.
                val drawable = binding.redDotTextView.background as GradientDrawable
                drawable.setColor(color)
            } catch (e: Exception) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "an exception occurred when parsing color: ${this@CommonRedDotView} \n${e.stackTraceToString()}",
                    null, "CommonRedDotView.kt", "showRedDotDigital", 245
                )
            }
        }
    }

    /**
     * GONE children are skipped but INVISIBLE ones count. The result is 0 when every child is
     * GONE. getMaxChildWidth works the same way for widths.
     */
    private fun getMaxChildHeight(): Int {
        var maxH = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            if (child.measuredHeight > maxH) {
                maxH = child.measuredHeight
            }
        }
        return maxH
    }

    private fun getMaxChildWidth(): Int {
        var maxW = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            if (child.measuredWidth > maxW) {
                maxW = child.measuredWidth
            }
        }
        return maxW
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN starts a request. Example: two downs 300 ms apart send one request. The
        // event is always passed on to super, so children still get it.
        if (event?.action == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - lastClickTime > 500) {
            getViewModelScope().launch {
                getViewModel().handle(2, Variant.ofMap(
                    "path" to redDotPath
                ))
            }
            lastClickTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(event)
    }

    fun isRedDotShow(): Boolean {
        return redDotShow
    }

    /**
     * Sends the same throttled path request as a touch, for callers that have no MotionEvent.
     */
    fun updateViewTouchState() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            getViewModelScope().launch {
                getViewModel().handle(2, Variant.ofMap(
                    "path" to redDotPath
                ))
            }
            lastClickTime = System.currentTimeMillis()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With two children, the badge is placed by gravity and the other child at the top-left at
        // its measured size. A lone child is laid out only if it is the badge. Any other count
        // logs and lays out nothing.
        if (childCount == 2) {
            (0 until childCount).forEach {
                val view = getChildAt(it)
                if (view.tag == RED_DOT_TAG) {
                    layoutRedDotChild(view)
                } else {
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                }
            }
        } else if (childCount == 1) {
            val view = getChildAt(0)
            if (view.tag == RED_DOT_TAG) {
                layoutRedDotChild(view)
            }
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "common red dot view only can include a child view, $childCount",
                null, "CommonRedDotView.kt", "onLayout", 280
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The custom pass runs only when both image dimensions are set. It rewrites the image
        // view's layout params on every measure before measuring the badge child with the parent's
        // specs.
        if (imageWidth != 0 && imageHeight != 0) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view.tag == RED_DOT_TAG) {
                    val layoutParams = binding.redDotImgView.layoutParams
                    var widthSpec = widthMeasureSpec
                    var heightSpec = heightMeasureSpec
                    if (imageWidth != 0) {
                        layoutParams.width = imageWidth
                        widthSpec = MeasureSpec.EXACTLY
                    }
                    if (imageHeight != 0) {
                        layoutParams.height = imageHeight
                        heightSpec = MeasureSpec.EXACTLY
                    }
                    // For style 0, the image becomes a redDotSize square unless it is already
                    // square and redDotSize is the 8dp default. Example: 20x20 with the default
                    // stays 20x20, while 20x16 becomes redDotSize square.
                    if (redDotStyle == 0 && (imageWidth != imageHeight || redDotSize != DimenUtil.dpToPx(
                            8f
                        ))
                    ) {
                        layoutParams.width = redDotSize
                        layoutParams.height = redDotSize
                    }
                    measureChild(binding.redDotImgView, widthSpec, heightSpec)
                    measureChild(view, widthMeasureSpec, heightMeasureSpec)
                } else {
                    measureChild(view, widthMeasureSpec, heightMeasureSpec)
                }
            }
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }
        // 计算自身尺寸
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (childCount == 0) {
            //wrap_content
            setMeasuredDimension(0, 0)
        } else {
            // 根据子view进行自身测量
            var height = getMaxChildHeight()
            var width = getMaxChildWidth()
            when {
                // Under AT_MOST the size wraps the largest visible child, and so does an
                // UNSPECIFIED height. Otherwise the spec size is used as given.
                widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                    // Example: AT_MOST in both directions with a 120x40 content child and a 16x16
                    // badge measures 120x40.
                    setMeasuredDimension(width, height)
                }

                heightMode == MeasureSpec.AT_MOST -> {
                    setMeasuredDimension(widthSize, height)
                }

                widthMode == MeasureSpec.AT_MOST -> {
                    setMeasuredDimension(width, if (heightMode == MeasureSpec.UNSPECIFIED) height else heightSize)
                }

                else -> {
                    setMeasuredDimension(widthSize, if (heightMode == MeasureSpec.UNSPECIFIED) height else heightSize)
                }
            }
        }
    }

    /**
     * The bind request is sent only when the path is missing from pathStates or marked false.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        if (redDotPath.isNotBlank()) {
            val isBound = pathStates[redDotPath] ?: false
            // bind the preset path once the view model becomes available
            if (!pathStates.containsKey(redDotPath) || !isBound) {
                // The path is marked true before the launch, so a repeated attach does not send a
                // second request.
                pathStates[redDotPath] = true
                getViewModelScope().launch {
                    getViewModel().handle(0, Variant.ofMap(
                        "path" to redDotPath,
                        "is_bind_lifecycle" to isBindLifeCycle,
                        "need_bind_exposure" to needBindExposure
                    ))
                }
            }
        }
    }

    /**
     * Removing the entry sends no unbind request. It lets the next attach bind the same path
     * again.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        if (redDotPath.isNotBlank()) {
            pathStates.remove(redDotPath)
        }
    }

    /**
     * 更新对应path的红点
     */
    fun setRedDotPath(path: String) {
        // Before a view model is attached, only a non-blank path is stored, and it is marked false
        // so onViewModelAttached binds it.
        if (!isViewModelAttached()) {
            if (path.isNotBlank()) {
                redDotPath = path
                pathStates[redDotPath] = false
            }
        } else {
            // Clearing a path that was never set falls through: isNeedUpdate is true, but the
            // blank path fails the check below, so nothing is sent.
            if (path.isBlank() && redDotPath.isNotBlank()) {
                pathStates.remove(redDotPath)
                val oldPath = redDotPath
                redDotPath = ""
                // The unbind request (handle 1) carries the path that was bound before clearing.
                getViewModelScope().launch {
                    getViewModel().handle(1, Variant.ofMap(
                        "path" to oldPath
                    ))
                }
                return
            }

            // A path is rebound only if it is absent or marked false. Setting a path that is
            // already bound sends nothing.
            val isNeedUpdate = !(pathStates[path] ?: false) || !pathStates.containsKey(path)
            if (path.isNotBlank() && isNeedUpdate) {
                val oldPath = redDotPath
                // Example: with "a" bound, setting "b" unbinds "a", leaves pathStates as {b=true}
                // and binds "b".
                if (oldPath.isNotBlank() && oldPath != path) {
                    pathStates.remove(oldPath)
                    getViewModelScope().launch {
                        getViewModel().handle(1, Variant.ofMap(
                            "path" to oldPath
                        ))
                    }
                }
                redDotPath = path
                pathStates[redDotPath] = true
                getViewModelScope().launch {
                    getViewModel().handle(0, Variant.ofMap(
                        "path" to path,
                        "is_bind_lifecycle" to isBindLifeCycle,
                        "need_bind_exposure" to needBindExposure
                    ))
                }
            }
        }
    }

    @VMProperty(name = RProp.kRedDotUiData)
    fun updateRedDotUiData(data: Variant.Map) {
        // Updates for another path are dropped when this view has a path. A view with an empty
        // path accepts data for any path.
        val vmPath = data.get("path").asString()
        if (redDotPath.isNotBlank() && vmPath != redDotPath) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "${this@CommonRedDotView} path: $redDotPath and vm path: $vmPath is mismatch ",
                null, "CommonRedDotView.kt", "updateRedDotUiData", 67
            )
            return
        }
        // This is stored before the style switch, so redDotShow stays true even when the style is
        // invalid and nothing is drawn.
        redDotShow = data.get("is_show").asBoolean()
        if (redDotShow) {
            // Moves the badge to the last child index so it draws above the content. Layout finds
            // it by tag, so the new index does not matter.
            childView.bringToFront()
            redDotStyle = data.get("style").asInt()
            when (redDotStyle) {
                0 -> showDefaultRedDot()
                2 -> showRedDotDigital(data.get("content").asMap())
                1 -> {
                    val content = data.get("content").asMap()
                    val localResPath = content.get("local_path").asString()
                    showRedDotImage(localResPath)
                }

                else -> LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "${this@CommonRedDotView} style:$redDotStyle is invalid",
                    null, "CommonRedDotView.kt", "updateRedDotUiData", 88
                )
            }
        } else {
            // All three badge views are hidden. The whole view is hidden as well only when
            // syncParentVisible is set.
            binding.redDotTextView.visibility = GONE
            binding.redDotImgView.visibility = GONE
            binding.redDotContainer.visibility = GONE
            if (syncParentVisible) {
                visibility = GONE
            }
        }
    }

    override val viewModelType: Int
        get() = 157

    private companion object {
        // tag marking the inflated red dot child
        const val RED_DOT_TAG = 1060886
        /**
         * Each flag is a separate bit, so gravities combine by addition, such as 10 for right and
         * top, and are tested with `and`.
         */
        const val GRAVITY_NONE = 0
        const val GRAVITY_LEFT = 1
        const val GRAVITY_TOP = 2
        const val GRAVITY_BOTTOM = 4
        const val GRAVITY_RIGHT = 8
    }
}
