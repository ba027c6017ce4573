/*
 * Shows a bitmap through an image matrix, with a mask drawn outside a centred frame that is either
 * a rectangle or a circle. Drags, pinches and quarter turns change the current matrix. After each
 * change, applyMatrix scales the picture up and shifts it so that it covers the frame again,
 * applies the matrix and reports whether it now differs from the first placement. initImage works
 * out the frame and the first placement once both the bitmap and the view size are known.
 * saveBitmap draws the bitmap through the same matrix into an output bitmap whose origin is the
 * frame's top-left corner, then writes it to a file.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagecrop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import com.tencent.wemeet.sdk.R
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Image view for cropping: the picture can be dragged, pinched and turned by 90 degrees under a
 * fixed focus frame of focusWidth x focusHeight in the middle of the view, and the part inside the
 * frame is saved to a file. The picture always covers the whole frame.
 */
class WMCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Success receives the written file. Error receives the file that failed to be written, or
     * null when there was nothing to save.
     */
    interface OnBitmapSaveCompleteListener {
        fun onBitmapSaveSuccess(file: File?)
        fun onBitmapSaveError(file: File?)
    }

    /**
     * Called only when the value changes, never twice in a row with the same value.
     */
    interface OnResetAvailableChangedListener {
        fun onResetAvailableChanged(available: Boolean)
    }

    /**
     * The frame size is in pixels; changing it through the setters places the picture from scratch
     * and drops any drag, pinch or turn.
     */
    private var focusWidth: Int
    private var focusHeight: Int
    private val maskColor: Int
    private val borderColor: Int
    private val borderWidth: Int

    /** 0: rectangle frame, 1: circle frame. */
    private val style: Int

    /**
     * The frame in view coordinates. It stays empty until initImage has both a bitmap and a
     * non-zero size, and while it is empty onDraw draws no mask and saveBitmap reports an error.
     */
    private val focusRect = RectF()
    private val imageMatrixCurrent = Matrix()
    /**
     * The placement set by initImage; reset goes back to it, and applyMatrix compares against it.
     */
    private val initialMatrix = Matrix()
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPath = Path()
    /**
     * Last pointer position, used to turn each move into a drag delta.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Last value given to resetListener, so the listener hears only changes.
     */
    private var resetAvailable = false
    private var saveListener: OnBitmapSaveCompleteListener? = null
    private var resetListener: OnResetAvailableChangedListener? = null
    /**
     * Save results are posted to the main thread, so listeners can touch views even when
     * saveBitmap runs on another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scales around the pinch centre; applyMatrix then undoes any shrink that would
            // uncover the frame.
            imageMatrixCurrent.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WMCropImageView)
        // The defaults are raw pixels, so 250 is 250 px at every screen density.
        focusWidth = a.getDimensionPixelSize(R.styleable.WMCropImageView_wmcropFocusWidth, 250)
        focusHeight = a.getDimensionPixelSize(R.styleable.WMCropImageView_wmcropFocusHeight, 250)
        maskColor = a.getColor(R.styleable.WMCropImageView_wmcropMaskColor, 0xAF000000.toInt())
        borderColor = a.getColor(R.styleable.WMCropImageView_wmcropBorderColor, 0xAAFFFFFF.toInt())
        borderWidth = a.getDimensionPixelSize(R.styleable.WMCropImageView_wmcropBorderWidth, 1)
        style = a.getInt(R.styleable.WMCropImageView_wmcropStyle, 0)
        a.recycle()
        // MATRIX scale type makes ImageView draw through imageMatrix, which applyMatrix sets.
        scaleType = ScaleType.MATRIX
    }

    fun setFocusWidth(width: Int) {
        focusWidth = width
        initImage()
    }

    fun setFocusHeight(height: Int) {
        focusHeight = height
        initImage()
    }

    fun setOnBitmapSaveCompleteListener(listener: OnBitmapSaveCompleteListener?) {
        saveListener = listener
    }

    fun setResetAvailableChangedListener(listener: OnResetAvailableChangedListener?) {
        resetListener = listener
    }

    /**
     * The bitmap is stored before initImage runs, because initImage returns early without it.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
        initImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first layout both sizes are 0, so the first real placement happens here, or
        // in setImageBitmap if the bitmap arrives later.
        initImage()
    }

    /** Back to the first placement: centred and just covering the frame. */
    fun reset() {
        imageMatrixCurrent.set(initialMatrix)
        applyMatrix()
    }

    /** Turns the picture by 90 degrees clockwise around the frame's centre. */
    fun rotate() {
        imageMatrixCurrent.postRotate(90f, focusRect.centerX(), focusRect.centerY())
        applyMatrix()
    }

    /**
     * Writes the part under the frame, scaled to expectWidth x expectHeight, as a file in folder;
     * outside a rectangle save a circle frame keeps only the circle. The listener is called on the
     * main thread.
     */
    fun saveBitmap(folder: File, expectWidth: Int, expectHeight: Int, isSaveRectangle: Boolean) {
        val source = bitmap
        // Returns without writing anything when there is no bitmap, no frame yet or a non-positive
        // output size.
        if (source == null || focusRect.isEmpty || expectWidth <= 0 || expectHeight <= 0) {
            mainHandler.post { saveListener?.onBitmapSaveError(null) }
            return
        }
        // Only a circle style saved as a non-rectangle gets the circle clip and PNG, which keeps
        // the transparent corners; every other case is an opaque JPEG on black.
        val circle = !isSaveRectangle && style == 1
        val file = File(folder, "IMG_" + System.currentTimeMillis() + if (circle) ".png" else ".jpg")
        try {
            val out = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            if (!circle) canvas.drawColor(Color.BLACK)
            if (circle) {
                val clip = Path().apply {
                    addOval(RectF(0f, 0f, expectWidth.toFloat(), expectHeight.toFloat()), Path.Direction.CW)
                }
                canvas.clipPath(clip)
            }
            // Maps the frame onto the whole output. For a 250 px frame and a 500 px output, the
            // factor is 2, and the translate moves the frame's top-left corner, for example (375,
            // 275), to (0, 0).
            canvas.scale(expectWidth / focusRect.width(), expectHeight / focusRect.height())
            canvas.translate(-focusRect.left, -focusRect.top)
            // The bitmap goes through the same matrix as on screen, so the output shows exactly
            // what the frame showed.
            canvas.drawBitmap(source, imageMatrixCurrent, Paint(Paint.FILTER_BITMAP_FLAG))
            FileOutputStream(file).use {
                // The quality value 90 affects only the JPEG; PNG ignores it.
                out.compress(if (circle) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }
            out.recycle()
            mainHandler.post { saveListener?.onBitmapSaveSuccess(file) }
        } catch (t: Throwable) {
            mainHandler.post { saveListener?.onBitmapSaveError(file) }
        }
    }

    private fun initImage() {
        val bm = bitmap ?: return
        if (width == 0 || height == 0) return
        val left = (width - focusWidth) / 2f
        val top = (height - focusHeight) / 2f
        focusRect.set(left, top, left + focusWidth, top + focusHeight)
        // Scale by the larger ratio so the picture covers the frame. For a 250x250 frame and a
        // 500x1000 bitmap, max(0.5, 0.25) is 0.5, giving 250x500.
        val scale = max(focusRect.width() / bm.width, focusRect.height() / bm.height)
        initialMatrix.reset()
        initialMatrix.postScale(scale, scale)
        // Centres the scaled picture in the view. In a 1000x800 view that is (375, 150), so the
        // 250x500 picture spans 150..650 vertically, covering the frame at 275..525.
        initialMatrix.postTranslate((width - bm.width * scale) / 2f, (height - bm.height * scale) / 2f)
        imageMatrixCurrent.set(initialMatrix)
        applyMatrix()
    }

    /** Keeps the picture covering the frame, shows the matrix and reports whether reset can undo anything. */
    private fun applyMatrix() {
        val bm = bitmap ?: return
        val bounds = RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
        imageMatrixCurrent.mapRect(bounds)
        // When the picture is smaller than the frame, it is grown around the frame's centre. A
        // 200x400 picture under a 250 px frame grows by max(1.25, 0.625), which is 1.25.
        if (!focusRect.isEmpty && (bounds.width() < focusRect.width() || bounds.height() < focusRect.height())) {
            val grow = max(focusRect.width() / bounds.width(), focusRect.height() / bounds.height())
            imageMatrixCurrent.postScale(grow, grow, focusRect.centerX(), focusRect.centerY())
            bounds.set(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
            imageMatrixCurrent.mapRect(bounds)
        }
        var dx = 0f
        var dy = 0f
        // Now the picture is at least as big as the frame, so at most one side on each axis can
        // leave a gap. If the left edge sits at 400 while the frame starts at 375, dx is -25.
        if (bounds.left > focusRect.left) dx = focusRect.left - bounds.left
        if (bounds.right < focusRect.right) dx = focusRect.right - bounds.right
        if (bounds.top > focusRect.top) dy = focusRect.top - bounds.top
        if (bounds.bottom < focusRect.bottom) dy = focusRect.bottom - bounds.bottom
        imageMatrixCurrent.postTranslate(dx, dy)
        imageMatrix = imageMatrixCurrent
        invalidate()
        // Matrix equality compares the nine values, so a drag that comes back exactly to the start
        // counts as no change.
        val available = imageMatrixCurrent != initialMatrix
        if (available != resetAvailable) {
            resetAvailable = available
            resetListener?.onResetAvailableChanged(available)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a bitmap the view gives up touch handling and uses ImageView's default.
        if (bitmap == null) return super.onTouchEvent(event)
        // The detector sees every event first, so isInProgress is already up to date when a move
        // is handled below.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                // Restart the drag from the pointer that stays, so the picture does not jump.
                val keep = if (event.actionIndex == 0 && event.pointerCount > 1) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_MOVE -> {
                // Drags only with one finger and no pinch in progress, so a pinch does not also
                // pan the picture.
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    imageMatrixCurrent.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                }
                // Updated on every move, even when no drag is applied, so the first move after a
                // pinch ends does not jump.
                lastX = event.x
                lastY = event.y
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (focusRect.isEmpty) return
        maskPath.reset()
        // EVEN_ODD turns the frame shape into a hole in the full-view rectangle, so the mask
        // covers only what lies outside the frame.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (style == 1) {
            maskPath.addOval(focusRect, Path.Direction.CW)
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW)
        }
        paint.style = Paint.Style.FILL
        paint.color = maskColor
        canvas.drawPath(maskPath, paint)
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth.toFloat()
        if (style == 1) canvas.drawOval(focusRect, paint) else canvas.drawRect(focusRect, paint)
    }
}
