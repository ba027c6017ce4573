/*
 * Shows a red dot badge over one host child view, driven by a view model. A layout holding an
 * image inside a frame container is inflated and added as an overlay child, tagged so the measure
 * and layout passes can tell it apart from the host child. Once the view model is attached, the
 * view sends its configured path, and maps pushed into updateRedDotUiData show a drawable or a
 * local image, or hide the badge. Measuring sizes this view from its children and the parent spec,
 * and layout places the overlay by gravity bits and margins. Touch-downs are reported back to the
 * view model, throttled.
 */
package com.tencent.wemeet.sdk.reddot

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import imageloader.ChatImageLoader as ImageLoader

@WemeetModule(name = "app")
class CommonRedDotView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : ViewGroup(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    companion object {
        // Each gravity value is a single bit, so the redDotGravity attribute can combine several
        // of them. The default, right or top, is 0x0A and puts the dot in the top-right corner.
        private var  gravityLeft         = 0x01;      // 靠左
        private var  gravityTop          = 0x02;      // 靠上
        private var  gravityBottom       = 0x04;      // 靠下
        private var  gravityRight        = 0x08;      // 靠右
        private var  defaultGravity      = gravityRight or gravityTop;  // 默认靠右上角
    }

    private var styleAvatar: Int = 0
    private val styleLocalImage: Int = 1
    /**
     * Set as the tag of the inflated overlay. onMeasure and onLayout compare child tags against it
     * to find the overlay among the children.
     */
    private val tagKey: Int = 1060886
    /**
     * The minimum gap between two touch-downs that are both reported to the view model. See
     * dispatchTouchEvent.
     */
    private val clickIntervalMillis = 500

    private var mRedDotPath: String = ""
    private var style = styleAvatar
    private var showRedDot = false
    /**
     * When true, showing or hiding the dot also shows or hides this whole view, not just the image
     * and its container.
     */
    private var syncParentVisible = false
    private var gravity = defaultGravity

    private var marginLeft = 0
    private var marginRight = 0
    private var marginTop = 0
    private var marginBottom = 0

    /**
     * Pixel size for the badge image. A local image is only loaded when both values are non-zero,
     * and onMeasure only forces the image size in that case.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    private lateinit var inflatedView: View
    /**
     * Created lazily by findCachedView and keyed by view id, so repeated lookups skip the
     * findViewById tree walk.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var lastClickTime = 0L

    init {
        // Without attributes, the style, path, gravity and margins keep their field defaults.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CommonRedDotView)
            style = array.getInt(
                    R.styleable.CommonRedDotView_redDotStyle, styleAvatar
            )
            val paramStringPath = array.getString(
                    R.styleable.CommonRedDotView_redDotPath
            )
            // A view declared in XML must name a red dot path, because that path is what the view
            // model is asked about and what every update is checked against.
            if (paramStringPath == null) {
                throw RuntimeException("red dot path is invalid")
            }
            mRedDotPath = paramStringPath
            showRedDot = array.getBoolean(
                    R.styleable.CommonRedDotView_redDotShow, false
            )
            syncParentVisible = array.getBoolean(
                    R.styleable.CommonRedDotView_syncParentVisible, false
            )

            gravity = array.getInt(
                    R.styleable.CommonRedDotView_redDotGravity, defaultGravity
            )

            marginLeft = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_redDotMarginLeft, 0
            )
            marginRight = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_redDotMarginRight, 0
            )
            marginTop = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_redDotMarginTop, 0
            )
            marginBottom = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_redDotMarginBottom, 0
            )

            imageWidth = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_imageWidth, 0
            )
            imageHeight = array.getDimensionPixelSize(
                    R.styleable.CommonRedDotView_imageHeight, 0
            )

            array.recycle()
        }

        // The overlay is inflated with no root and added in init, before any XML children. The
        // host child therefore starts after it, and the dot is raised over it later with
        // bringToFront.
        inflatedView = View.inflate(context, R.layout.common_reddot_view, null)
        inflatedView.tag = tagKey
        addView(inflatedView)
    }

    /**
     * Receives the red dot state from the view model as a map with path, is_show, style and, for
     * local images, content.local_path. A path mismatch is only logged and the update is still
     * applied.
     */
    @VMProperty(name = 0)
    fun updateRedDotUiData(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data: $data")
        }
        val path = data["path"].asString()
        if (path != mRedDotPath) {
            WeMeetLog.fault("Log", "view and vm path is mismatch ")
        }

        showRedDot = data["is_show"].asBoolean()
        // bringToFront moves the overlay to the last child index, so it draws above the host
        // child. Style 1 loads the local image, and style 0 uses the built-in avatar dot drawable.
        // Any other style logs a fault and leaves the image as it was.
        if (showRedDot) {
            inflatedView.bringToFront()
            style = data["style"].asInt()
            when (style) {
                styleLocalImage -> {
                    val contentData = data["content"].asMap()
                    val localPath = contentData["local_path"]
                    val path = localPath.asString()
                    this.loadLocalImage(path)
                }
                styleAvatar -> {
                    this.showImageResource(R.drawable.home_avatar_red_dot)
                }
                else -> {
                    WeMeetLog.fault("Log", "red dot style is invalid")
                }
            }
        } else {
            // Hiding sets both the image and its container to GONE. GONE children are also left
            // out of getMaxChildWidth and getMaxChildHeight on the next measure.
            val redDotImgView: AppCompatImageView = this.findCachedView<AppCompatImageView>(R.id.redDotImgView)
            redDotImgView.visibility = GONE
            val redDotContainer: FrameLayout = findCachedView<FrameLayout>(R.id.redDotContainer)
            redDotContainer.visibility = GONE
            if (syncParentVisible) {
                this.visibility = GONE
            }
        }
    }

    /**
     * Sends action 0 with this view's path, so the view model learns which red dot this view
     * shows.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val viewModel = getViewModel()
        viewModel.handle(0, Variant.ofMap("path" to mRedDotPath))
    }

    /**
     * Bails out with a log on an empty path or a missing width or height, and leaves visibility
     * untouched in both cases. Only a successful load makes the image, its container and, if
     * synced, this view visible.
     */
    private fun loadLocalImage(localPath: String) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "ready to load localPath image, $localPath")
        }
        if (localPath.isEmpty()) {
            WeMeetLog.e("Log", "local path is empty")
            return
        }
        // width height must be set
        if (this.imageWidth != 0 && this.imageHeight != 0) {
            val context = this.context
            val imgView = this.findCachedView<AppCompatImageView>(R.id.redDotImgView)
            // load image
            ImageLoader.loadImage(context, imgView, localPath, 0, 0)
            imgView.visibility = VISIBLE
            findCachedView<FrameLayout>(R.id.redDotContainer).visibility = VISIBLE
            if (syncParentVisible) {
                this.visibility = VISIBLE
            }
            return
        }
        WeMeetLog.fault("Log", "image red dot must be set width and height")
    }

    /**
     * Sets the drawable and shows the image, its container and, if syncParentVisible is set, this
     * view itself.
     */
    private fun showImageResource(resId: Int) {
        val redDotImgView = this.findCachedView<AppCompatImageView>(R.id.redDotImgView)
        redDotImgView.setImageResource(resId)
        redDotImgView.visibility = VISIBLE
        val redDotContainer = this.findCachedView<FrameLayout>(R.id.redDotContainer)
        redDotContainer.visibility = VISIBLE
        if (syncParentVisible) {
            this.visibility = VISIBLE
        }
    }

    /**
     * Layout only runs with exactly two children, the tagged overlay and one host child. Any other
     * count logs a fault and lays out nothing. The host child goes at the top-left at its measured
     * size, and the overlay is placed by layoutByGravity.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childCount = childCount
        if (childCount != 2) {
            WeMeetLog.fault("Log", "common red dot view only can include a child view, $childCount")
        } else {
            childCount = getChildCount()
            var i = 0

            while (i < childCount) {
                val view = this.getChildAt(i)
                var width = view.measuredHeight
                var curWidth = view.measuredWidth
                if (view.tag == tagKey) {
                    layoutByGravity(view)
                } else {
                    view.layout(0, 0, curWidth, width)
                }
                i++
            }
        }
    }

    /**
     * super.onMeasure sets provisional dimensions, which are overwritten by setMeasuredDimension
     * below. When both image sizes are set, the image's layout params are given those pixel sizes
     * before the overlay is measured, so the overlay's image takes that size. Otherwise,
     * measureChildren measures every non-GONE child with the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.imageWidth != 0 && this.imageHeight != 0) {
            var count = this.childCount
            var childId = 0

            while (childId < count) {
                val child = this.getChildAt(childId)
                if (child.tag == tagKey) {
                    val imageView = findCachedView<AppCompatImageView>(R.id.redDotImgView)
                    val layoutParams = imageView.layoutParams
                    var imageWidthSpec = widthMeasureSpec
                    var imageHeightSpec = heightMeasureSpec
                    if (this.imageWidth != 0) {
                        layoutParams.width = this.imageWidth
                        imageWidthSpec = MeasureSpec.EXACTLY
                    }
                    if (this.imageHeight != 0) {
                        layoutParams.height = this.imageHeight
                        imageHeightSpec = MeasureSpec.EXACTLY
                    }
                    measureChild(
                            findCachedView<AppCompatImageView>(R.id.redDotImgView), imageWidthSpec, imageHeightSpec
                    )
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                } else {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                }
                ++childId
            }
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }

        // The final size follows the widest and tallest non-GONE children or the parent's spec
        // size, depending on the measure modes, as described in the comment below.
        var mWidth = 0
        var mHeight = 0
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizes = MeasureSpec.getSize(widthMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        val heightSizes = MeasureSpec.getSize(heightMeasureSpec)

        if (childCount == 0) {
            // 如果没有子View的话，宽高默认等于0
            setMeasuredDimension(0, 0)
        } else {
            // 计算所有子View中的宽高最大值，后续可作为本自定义ViewGroup的宽高测量值
            val maxChildHeight = getMaxChildHeight()
            val maxChildWidth = getMaxChildWidth()
            // Under AT_MOST the size comes from the widest and tallest non-GONE child, and under
            // any other mode from the parent's spec size, except that an UNSPECIFIED height also
            // comes from the tallest child. For example, a 200x80 host child with
            // AT_MOST 300 on both axes gives 200x80.
            if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST){
                // 两个都是AT_MOST模式时，取子View宽高的最大值
                mWidth = maxChildWidth
                mHeight = maxChildHeight

                setMeasuredDimension(mWidth, mHeight)
            } else {
                if (heightModel == MeasureSpec.AT_MOST) {
                    mWidth = widthSizes
                    mHeight = maxChildHeight

                } else if (widthModel == MeasureSpec.AT_MOST) {
                    mWidth = maxChildWidth
                    mHeight = heightSizes
                } else {
                    mWidth = widthSizes
                    mHeight = heightSizes
                }
                if (heightModel == MeasureSpec.UNSPECIFIED) {
                    mHeight = maxChildHeight
                }
                setMeasuredDimension(mWidth, mHeight)
            }
        }
    }

    /**
     * Returns 0 when every child is GONE. getMaxChildHeight follows the same rule for heights.
     */
    private fun getMaxChildWidth(): Int {
        val childCount = getChildCount()
        var maxWidth = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility != View.GONE) {
                if (childView.measuredWidth > maxWidth) {
                    maxWidth = childView.measuredWidth
                }
            }
        }
        return maxWidth
    }

    private fun getMaxChildHeight(): Int {
        val childCount = getChildCount()
        var maxHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility != View.GONE) {
                if (childView.measuredHeight > maxHeight) {
                    maxHeight = childView.measuredHeight
                }
            }
        }
        return maxHeight
    }

    /**
     * Works with this view's measured size, so it must run after onMeasure. Horizontally, both
     * left and right bits or neither bit centre the overlay, and a single bit pins it to that
     * edge, inset by its margin. Example: width 200, overlay 20, right bit, marginRight 4 gives
     * left 176 and right 196. Vertically, top and bottom follow the same rule. With the top bit
     * and marginTop 0, the overlay spans from 0 to its height.
     */
    private fun layoutByGravity(view: View) {
        val width = view.measuredWidth
        val height = view.measuredHeight

        var left : Int = 0
        var right : Int = 0

        var top : Int = 0
        var bottom : Int = 0

        when {
            gravity and gravityLeft == gravityLeft && gravity and gravityRight == gravityRight -> {
                left = (measuredWidth - width) / 2
                right = (measuredWidth + width) / 2
            }
            gravity and gravityLeft != 0 || gravity and gravityRight != 0 -> {
                when {
                    // left
                    gravity and gravityLeft == gravityLeft -> {
                        left = marginLeft
                        right = left + width
                    }
                    // right
                    gravity and gravityRight == gravityRight -> {
                        right = measuredWidth - marginRight
                        left = right - width
                    }
                }
            }
            // default
            else -> {
                left = (measuredWidth - width) / 2
                right = (measuredWidth + width) / 2
            }

        }

        when {
            // center
            gravity and gravityTop == gravityTop && gravity and gravityBottom == gravityBottom -> {
                top = (measuredHeight - height) / 2
                bottom = (measuredHeight + height) / 2
            }
            gravity and gravityTop != 0 || gravity and gravityBottom != 0 -> {
                when {
                    gravity and gravityTop == gravityTop -> {
                        // top
                        top = marginTop
                        bottom = top + height
                    }
                    gravity and gravityBottom == gravityBottom-> {
                        // bottom
                        bottom = measuredHeight - marginBottom
                        top = bottom - height
                    }
                }

            }
            // default
            else -> {
                top = (measuredHeight - height) / 2
                bottom = (measuredHeight + height) / 2
            }

        }

        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "gravity is $gravity, left: $left, right: $right, top: $top, bottom: $bottom")
        }

        view.layout(left, top, right, bottom)
    }

    override val viewModelType get() = 206

    /**
     * Only ACTION_DOWN is reported, as action 2 with the path, and only if more than 500 ms have
     * passed since the last report. Example: downs at 1000 and 1300 send once, and a down at 1600
     * sends again. Because lastClickTime starts at 0, the first down is always sent. Every event
     * still goes on to super, so children get their touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "action: ${ev?.action ?: -1}")
        }

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastClickTime > clickIntervalMillis) {
                this.getViewModel().handle(2, Variant.ofMap("path" to mRedDotPath))
                lastClickTime = System.currentTimeMillis()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Searches this view and its descendants, so it finds ids inside the inflated overlay. A null
     * result is stored as null and therefore searched again on the next call. The cast to T is
     * unchecked, so the caller's type must match the view that has that id.
     */
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val viewCache = viewCache

        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache[id] = cachedView
        }

        return cachedView as T
    }
}
