/*
 * Renders a natively drawn whiteboard. The view allocates an ARGB bitmap at its measured size,
 * hands it to the native layer through JniUtil, and copies it to the screen in onDraw. onTouch
 * forwards finger events to native tap calls. When zoom/move is enabled and a second finger
 * arrives quickly, two-finger gestures go instead through scale and scroll detectors that report
 * cooperation zoom and move in begin, processing and end states. Two repeating main-thread tasks
 * poll the native side; they are posted when the bitmap is first created or on attach, and removed
 * on recycle or detach. A text tool overlays an EditText in the parent view, and its text is drawn
 * natively on a separate canvas layer.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.media.BitmapSaver
import app.media.LoaderHolder
import app.media.ResultCallback
import com.tencent.wemeet.sdk.view.SimpleGestureListener

import com.tencent.tmboard.sdk.extension.getScreenWidth
import com.tencent.tmboard.sdk.util.JniUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Date

import listener.TMBoardViewListener

/**
 * The view registers itself as its own touch listener in init. As a global layout listener it
 * creates or frees the bitmap when its visibility changes. Of the lifecycle callbacks, only
 * onCreate and onDestroy add behaviour, and only onDestroy changes state.
 */
class WhiteBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener, DefaultLifecycleObserver,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * These are bit flags for the native font style that updateTextStyle reads. They combine by
     * OR, so a native value of 3 (0x01 or 0x02) means bold italic. The setters are private, so the
     * values stay fixed.
     */
    abstract class FontStyle2 {
        companion object {
            @JvmStatic
            var styleNormal: Int = 0x00
                private set

            @JvmStatic
            var styleBold: Int = 0x01
                private set

            @JvmStatic
            var styleItalic: Int = 0x02
                private set

            @JvmStatic
            var styleUnderline: Int = 0x04
                private set
        }
    }

    /**
     * Draws the whole editor text as one string at the given point. The text watcher uses this
     * when the editor has no fixed width.
     */
    private fun drawText(text: String, x: Float, y: Float) {
        JniUtil.drawText(text, x, y)
    }

    private fun drawEditingText(texts: Array<String>, x: Float, y: Float) {
        // The spread builds a new array, so the native call never receives the caller's own array
        // instance.
        JniUtil.editingText(arrayOf(*texts), x, y)
    }

    /**
     * removeTextEditor calls this after it deletes the canvas layer, which ends native text
     * editing.
     */
    private fun endTextEdit() {
        JniUtil.endEditText()
    }

    /**
     * This is set to the screen width on attach and on configuration change. currentViewWidth
     * takes the view width during a two-finger move, and onScroll refuses to move while the
     * current width is below this one.
     */
    private var originalViewWidth = 0
    private var currentViewWidth = 0
    /**
     * This is the time of the last primary-finger down, taken in handleSingleFingerDown. A second
     * finger within 500 ms of it starts a zoom/move gesture instead of drawing.
     */
    private var lastTapTime: Long = 0

    /**
     * These hold the distances from the previous onScroll call. The jitter test compares them with
     * the current distances, and they are reset to zero on scroll begin and on each dropped event.
     */
    private var scrollDistanceX = 0f
    private var scrollDistanceY = 0f

    /**
     * This is set when a gesture starts soon after the first finger went down. The first
     * two-finger move then cancels the native taps that the first finger began, and clears the
     * flag.
     */
    private var multiFingerPending = false
    /**
     * Any listener other than this view is stored here by setOnTouchListener. It receives every
     * event after the board has handled it, and its return value is ignored.
     */
    private var externalTouchListener: View.OnTouchListener? = null

    /**
     * changeViewMeasure sets this when the bitmap no longer matches the measured size.
     * DataSendTask consumes it on the main thread, so the rebuild is deferred to the polling loop
     * instead of running inside measure.
     */
    private var needsBitmapUpdate = false

    /**
     * This is called from the tap detector on a single tap. With tool 7, a tap with no editor
     * opens one at that point, and a tap away from the stored last touch point closes the open
     * editor. With tool 5, the editor is closed only while isTextEditing is set.
     */
    private fun handleTextTouchMove(event: MotionEvent) {
        if (toolType == 7) {
            if (textEditor != null) {
                if (lastTouchX != event.x || lastTouchY != event.y) {
                    removeTextEditor()
                }
            } else {
                lastTouchX = event.x
                lastTouchY = event.y
                createTextEditor(event.x, event.y)
            }
        } else if (toolType == 5) {
            if (isTextEditing && textEditor != null) {
                if (lastTouchX != event.x || lastTouchY != event.y) {
                    removeTextEditor()
                    isTextEditing = false
                }
            }
        }
    }

    /**
     * Every post goes to the main looper, so both polling tasks and the bitmap rebuild run on the
     * UI thread.
     */
    private val mainHandler = MainHandler()

    /**
     * Only DataSendTask calls this, after a size change. The native canvas, bitmap and view
     * binding are released before the Java bitmap is recycled, so native code never holds a
     * recycled bitmap. A new bitmap is then built at the measured size and the native side is
     * initialised again. With a zero size nothing happens, and the caller still clears the flag.
     */
    private fun updateBitmapByMeasure() {
        if (measuredWidth > 0 && measuredHeight > 0) {
            val jniUtil = JniUtil
            jniUtil.recycleCanvas()
            jniUtil.recycleBitmap()
            jniUtil.recycleWhiteBoardView()
            if (boardBitmap != null) {
                boardBitmap?.recycle()
                boardBitmap = null
            }
            boardBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            jniUtil.initWhiteBoardView(this, measuredWidth, measuredHeight, boardBitmap!!)
            jniUtil.initConfiguration(measuredWidth, measuredHeight, resources.displayMetrics.density)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "configuration size change: view width:" + measuredWidth + ",view height:" + measuredHeight +
                        ",bitmap width:" + boardBitmap?.width + ",bitmap height:" + boardBitmap?.height + " isRecycled:" + boardBitmap?.isRecycled,
                null,
                "WhiteBoardView.kt",
                "updateBitmapByMeasure",
                481
            )
            // This re-checks the fresh bitmap before pushing it to native. A failed allocation
            // would already have thrown an OutOfMemoryError into DataSendTask's catch.
            if (boardBitmap != null && !boardBitmap!!.isRecycled) {
                jniUtil.updateBitmap(measuredWidth, measuredHeight, boardBitmap!!)
            }
        }
    }

    /**
     * The native colour is compared with the cached fontColor, and the editor is touched only when
     * it differs. The cache also colours the next editor that createTextEditor builds.
     */
    private fun updateTextColor() {
        val textFontColor = JniUtil.getTextFontColor()
        if (textFontColor != fontColor) {
            textEditor?.setTextColor(textFontColor)
            fontColor = textFontColor
        }
    }

    /**
     * The native size is applied in pixels. Setting textSizeChanged lets the editor's layout
     * listener move the editor once the new size has been laid out.
     */
    private fun updateTextSize() {
        val textFontSize = JniUtil.getTextFontSize()
        if (fontSize != textFontSize) {
            textEditor?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize)
            fontSize = textFontSize
            textSizeChanged = true
        }
    }

    /**
     * Each flag bit is read on its own, so bold and italic combine. The underline paint flag is
     * set or cleared on every update without touching the other paint flags.
     */
    private fun updateTextStyle() {
        val textFontStyle = JniUtil.getTextFontStyle()
        var newStyle = 0
        var hasUnderline = false
        if ((textFontStyle and FontStyle2.styleBold) != 0) {
            newStyle = newStyle or Typeface.BOLD
        }
        if ((textFontStyle and FontStyle2.styleItalic) != 0) {
            newStyle = newStyle or Typeface.ITALIC
        }
        if ((textFontStyle and FontStyle2.styleUnderline) != 0) {
            hasUnderline = true
        }
        fontUnderline = hasUnderline
        textEditor?.let {
            it.paintFlags = if (hasUnderline) it.paintFlags or Paint.UNDERLINE_TEXT_FLAG else it.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (newStyle != fontStyle) {
            fontStyle = newStyle
            // The typeface is rebuilt only when the style bits change. For example, native flags
            // 0x03 give Typeface.BOLD or Typeface.ITALIC, which is 3, so the typeface becomes bold
            // italic. This replaces any customTypeface on the open editor.
            textEditor?.typeface = Typeface.create(Typeface.DEFAULT, fontStyle)
        }
    }

    /**
     * This re-reads the active tool from native. Tool 5 keeps an open editor only while text
     * editing is in progress. Any tool other than 5 or 7 always removes the editor.
     */
    private fun updateToolType() {
        val jniUtil = JniUtil
        toolType = jniUtil.getToolType()
        // tool type 7 switches the board to text input
        when (toolType) {
            7 -> setUseText(true)
            5 -> {
                setUseText(false)
                if (textEditor != null && !isTextEditing) {
                    removeTextEditor()
                }
            }
            else -> {
                setUseText(false)
                if (textEditor != null) {
                    removeTextEditor()
                }
            }
        }
    }

    /**
     * Puts the editor's top at textAnchorY, the tapped point, minus its height less the descent,
     * so the text baseline stays at the touch point after a resize.
     */
    private fun updateTextPosition() {
        textEditor?.let {
            val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
            val fontMetricsInt = it.paint.fontMetrics
            // For example, with textAnchorY 300, an editor height of 40 and a descent of 8,
            // topMargin becomes 300 - 32 = 268.
            layoutParams.topMargin = textAnchorY.toInt() - (it.height - fontMetricsInt.descent.toInt())
            it.layoutParams = layoutParams
        }
    }

    /**
     * onMeasure and onGlobalLayout call this. The first call with a real size builds the bitmap
     * and starts the polling tasks. Later size changes only set needsBitmapUpdate, so the rebuild
     * happens in DataSendTask.
     */
    private fun changeViewMeasure() {
        // isScalingOrMoving can only be true when zoom/move is disabled and the caller passed true
        // to setScalingMovingState. Until then, measuring does nothing.
        if (isScalingOrMoving) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "changeViewMeasure pause, IsScalingOrMoving",
                null,
                "WhiteBoardView.kt",
                "changeViewMeasure",
                427
            )
            return
        }
        // An allocation that is too large is caught and logged, and boardBitmap stays null. The
        // next measure or visible layout pass tries the creation again.
        try {
            if (measuredWidth > 0 && measuredHeight > 0) {
                if (boardBitmap == null) {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "mBitmap is null, creating Bitmap now",
                        null,
                        "WhiteBoardView.kt",
                        "changeViewMeasure",
                        433
                    )
                    // This first-creation path and onAttachedToWindow post the two repeating
                    // tasks, so recycleResources and onDetachedFromWindow must remove them so
                    // that no second copy runs.
                    boardBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                    val jniUtil = JniUtil
                    jniUtil.initWhiteBoardView(this, measuredWidth, measuredHeight, boardBitmap!!)
                    // The stored background is applied only here, on first creation.
                    // setBackgroundBitmap alone does not reach native.
                    if (backgroundBitmap != null) {
                        jniUtil.setBackgroundBitmap(backgroundBitmap!!, backgroundWidth, backgroundHeight)
                    }
                    mainHandler.post(dataSendTask)
                    mainHandler.post(cooperationTask)
                    // setMultiFingersState forwards only on a change, so the current value is
                    // pushed here to bring a newly created native view up to date.
                    jniUtil.setMultiTouch(isMultiFingerEnabled)
                    jniUtil.initConfiguration(measuredWidth, measuredHeight, resources.displayMetrics.density)
                }
                // Right after first creation the sizes match, so the flag is not set. For example,
                // a 1080x1920 bitmap measured later as 1920x1080 after rotation sets the flag, and
                // DataSendTask then rebuilds the bitmap.
                if (boardBitmap == null || boardBitmap!!.isRecycled ||
                    (boardBitmap!!.width != measuredWidth || boardBitmap!!.height != measuredHeight)
                ) {
                    needsBitmapUpdate = true
                }
            }
        } catch (e: OutOfMemoryError) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "OutOfMemoryError",
                null,
                "WhiteBoardView.kt",
                "changeViewMeasure",
                460
            )
        }
    }

    /**
     * This is the drawing surface. Native code writes into it and onDraw copies it to screen. Null
     * means it has not been created yet or has been recycled.
     */
    private var boardBitmap: Bitmap? = null
    /**
     * When set, this typeface is used for newly created editors in place of the style-derived
     * default.
     */
    private var customTypeface: Typeface? = null
    /**
     * This is held until the first bitmap creation in changeViewMeasure passes it to native with
     * its stated size.
     */
    private var backgroundBitmap: Bitmap? = null
    private var backgroundWidth = 0
    private var backgroundHeight = 0

    private var boardPaint = Paint()

    /**
     * The int values are the cooperation gesture codes that are passed to native zoom and move
     * calls. None in cooperationType means no gesture is running.
     */
    private enum class CooperationEventType(val value: Int) {
        kBoardViewTouchTypeNone(0),
        kBoardViewTouchTypeZoom(1),
        kBoardViewTouchTypeMove(2)
    }

    /**
     * zoomState and moveState advance from begin to processing to end, and go back to begin when a
     * gesture finishes or is cancelled.
     */
    private enum class CooperationEventState(val value: Int) {
        kTouchEventBegin(0),
        kTouchEventProcessing(1),
        kTouchEventEnd(2)
    }

    /**
     * handleTouchDown and handleMultiFingerPointerDown check for None here to decide whether a
     * down can start a new gesture.
     */
    private var cooperationType: Int = 0
    private var moveState: Int = 0
    private var zoomState: Int = 0
    private var focusX: Float = 0f
    private var focusY: Float = 0f
    /**
     * This is the last factor from the scale detector. It is sent again with the end state by
     * onScaleEndForZoomMove and cancelZoomMove.
     */
    private var scaleFactor: Float = 0f
    private var lastFocusX: Float = 0f
    private var lastFocusY: Float = 0f

    /**
     * downXs and downYs hold the first two pointer positions from the latest gesture move. onTouch
     * copies them into prevDownXs and prevDownYs after the detectors run, so hasZoomOrMoveDelta
     * compares the two most recently recorded moves.
     */
    private val downXs = FloatArray(2)
    private val downYs = FloatArray(2)
    private var prevDownXs = FloatArray(2)
    private var prevDownYs = FloatArray(2)

    /**
     * Each task is created once and reused. Because the same Runnable instance is posted each
     * time, one removeCallbacks call removes every pending copy.
     */
    private var dataSendTask: DataSendTask = DataSendTask(mainHandler)
    private var cooperationTask: CooperationTask = CooperationTask(mainHandler)

    /**
     * Only the first two pointers are checked. Any coordinate outside 0..width or 0..height
     * returns true. For example, in an 800-pixel-tall view a pointer at y = -3 is out of bounds,
     * and onTouch then keeps the detectors off unless a zoom is already running.
     */
    private fun isMultiTouchOutOfBounds(view: View, event: MotionEvent): Boolean {
        if (event.pointerCount < 2) {
            return false
        }
        val xs = FloatArray(event.pointerCount)
        val ys = FloatArray(event.pointerCount)
        val ids = IntArray(event.pointerCount)
        for (i in 0..1) {
            ids[i] = event.getPointerId(i)
            xs[i] = event.getX(i)
            ys[i] = event.getY(i)
            if (ys[i] < 0f || ys[i] > view.height.toFloat()) {
                return true
            }
            if (xs[i] < 0f || xs[i] > view.width.toFloat()) {
                return true
            }
        }
        return false
    }
    /**
     * The watcher, key listener and layout listener are unregistered before the editor leaves the
     * parent, so none of them fires for a detached editor. The native canvas layer is then dropped
     * and text editing ends. With no editor open, nothing happens.
     */
    private fun removeTextEditor() {
        textEditor?.let {
            it.removeTextChangedListener(textWatcher)
            it.setOnKeyListener(null)
            textLayoutListener?.let { listener -> it.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            textLayoutListener = null
            (parent as ViewGroup).removeView(it)
            textEditor = null
            maxTextWidth = 0
            JniUtil.deleteCanvasLayer()
            endTextEdit()
        }
    }

    /**
     * These cache the native font settings. init sets them to 28 px and black, and
     * createTextEditor copies them into each new editor.
     */
    private var fontSize = 0.toFloat()
    private var fontColor = 0

    /**
     * The editor is added to the parent at the tap point, so the parent must be a ViewGroup that
     * accepts RelativeLayout params. It stays invisible until the posted block runs after layout,
     * when its height is known.
     */
    private fun createTextEditor(x: Float, y: Float) {
        textAnchorY = y
        textEditor = EditText(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = x.toInt()
                topMargin = y.toInt()
                // With a positive maxTextWidth the editor gets a fixed width 10 px wider, so 300
                // becomes 310. The input filter is also attached in this case.
                if (maxTextWidth > 0) {
                    width = maxTextWidth + 10
                    filters = arrayOf(inputFilter)
                }
            }
            setTextColor(fontColor)
            minWidth = 10
            visibility = View.INVISIBLE

            // A custom typeface takes priority, and the font-style bits are used only when none is
            // set.
            customTypeface?.let {
                typeface = it
            } ?: run {
                this.typeface = Typeface.create(Typeface.DEFAULT, fontStyle)
            }
            if (fontUnderline) {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // The size here is in pixels, matching the native value that updateTextSize applies.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)

            (this@WhiteBoardView.parent as ViewGroup).addView(this)

            // This runs after the first layout. It shifts the editor up by its height minus its
            // descent so the baseline sits on the tap. For example, a tap at y 500 with height 40
            // and descent 9 gives topMargin 469. It then shows the keyboard and stores that top as
            // lastTouchY for drawText.
            post {
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                val fontMetricsInt = paint.fontMetrics
                layoutParams.topMargin -= (height - fontMetricsInt.descent.toInt())
                setLayoutParams(layoutParams)
                visibility = View.VISIBLE
                isEnabled = true
                isCursorVisible = true
                requestFocus()
                inputMethodManager.showSoftInput(textEditor, 0)
                lastTouchY = layoutParams.topMargin.toFloat()
            }

            setPadding(0, 0, 0, 0)
            addTextChangedListener(textWatcher)
            setBackgroundColor(Color.TRANSPARENT)
            includeFontPadding = false
            setLineSpacing(0f, 1f)
            // The editor is repositioned only when updateTextSize has flagged a size change. The
            // cursor is hidden for 100 ms so it does not show mid-move.
            textLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (textSizeChanged) {
                    textSizeChanged = false
                    textEditor?.isCursorVisible = false
                    updateTextPosition()
                    this@WhiteBoardView.postDelayed({
                        textEditor?.isCursorVisible = true
                    }, 100L)
                }
            }.also { viewTreeObserver.addOnGlobalLayoutListener(it) }
        }

        // The text layer is created once at the view's size and reused by later editors until
        // recycleResources frees it. Each editor registers it with native as a canvas layer.
        if (textBitmap == null) {
            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        JniUtil.addCanvasLayer(textBitmap)
    }

    /**
     * The double-tap path uses this. With tool 5, native is asked to enter editing of existing
     * text at the tapped point.
     */
    private fun handleEnterEditText(event: MotionEvent) {
        if (toolType == 5) {
            JniUtil.enterEditText(event.x, event.y)
        }
    }
    /**
     * The editor text is split along its laid-out line ranges, so native draws the same wrapping
     * the user sees. The ranges keep their trailing newline, so only a zero-length range, such as
     * the empty last line after a trailing newline, is skipped.
     */
    private fun getTextArray(): Array<String> {
        val stringList = mutableListOf<String>()
        textEditor?.let {
            val layout = it.layout
            val lineCount = layout.lineCount
            val text = it.text.toString()
            for (i in 0 until lineCount) {
                val substring = text.substring(layout.getLineStart(i), layout.getLineEnd(i))
                if (substring.isNotEmpty()) {
                    stringList.add(substring)
                }
            }
        }
        return stringList.toTypedArray()
    }
    /**
     * Without stylus support, only the primary pointer (id 0) cancels. With stylus support, a
     * cancel for any pointer cancels all native taps.
     */
    private fun cancelTouchEvents(pointerId: Int) {
        if (!supportsStylus && pointerId != 0) {
            return
        }
        JniUtil.tapEventCancelAll()
    }

    /**
     * The end state is sent for both zoom and move, so native closes whichever gesture was open.
     * All gesture state is then reset and pending taps are cancelled, leaving no half-finished
     * stroke.
     */
    private fun cancelZoomMove() {
        val jniUtil = JniUtil
        jniUtil.handleCooperationZoom(
            CooperationEventType.kBoardViewTouchTypeZoom.value,
            CooperationEventState.kTouchEventEnd.value,
            lastFocusX,
            lastFocusY,
            scaleFactor
        )
        jniUtil.handleCooperationMove(
            CooperationEventType.kBoardViewTouchTypeMove.value,
            CooperationEventState.kTouchEventEnd.value,
            0f,
            0f
        )
        cooperationType = CooperationEventType.kBoardViewTouchTypeNone.value
        zoomState = CooperationEventState.kTouchEventBegin.value
        moveState = CooperationEventState.kTouchEventBegin.value
        isZooming = false
        multiFingerPending = false
        jniUtil.tapEventCancelAll()
    }

    /**
     * ACTION_DOWN uses this when zoom/move is off or a gesture is still active. With multi-finger
     * support every pointer is forwarded; otherwise only pointer 0, and only when no finger is
     * already down.
     */
    private fun handleMultiFingerDown(
        supportMultiFinger: Boolean,
        pointerId: Int,
        event: MotionEvent
    ) {
        val jniUtil = JniUtil
        if (supportMultiFinger) {
            jniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
        } else if (!isFingerDown && pointerId == 0) {
            jniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
        }
    }

    /**
     * The down time is recorded so that handleZoomMoveStart can measure how quickly a second
     * finger follows.
     */
    private fun handleSingleFingerDown(pointerId: Int, event: MotionEvent) {
        if (!isFingerDown && pointerId == 0) {
            lastTapTime = Date().time
            JniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
        }
    }

    /**
     * All pointers are gathered, but they are forwarded only while a finger is down. Without
     * multi-finger support, only pointer index 0 is sent, and only if its id is 0. For example,
     * ids [0, 1] are cut to one element by copyOf.
     */
    private fun handleMove(supportMultiFinger: Boolean, event: MotionEvent) {
        val xs = FloatArray(event.pointerCount)
        val ys = FloatArray(event.pointerCount)
        val ids = IntArray(event.pointerCount)
        for (i in 0 until event.pointerCount) {
            ids[i] = event.getPointerId(i)
            xs[i] = event.getX(i)
            ys[i] = event.getY(i)
        }
        val pointerId = ids[0]
        if (isFingerDown) {
            val jniUtil = JniUtil
            if (supportMultiFinger) {
                jniUtil.tapMultiFingersMoved(xs, ys, ids)
            } else if (pointerId == 0) {
                jniUtil.tapMultiFingersMoved(Arrays.copyOf(xs, 1), Arrays.copyOf(ys, 1), Arrays.copyOf(ids, 1))
            }
        }
    }

    /**
     * This runs on each move in gesture mode and records the first two pointer positions for the
     * next hasZoomOrMoveDelta check.
     */
    private fun handleZoomMove(event: MotionEvent, view: View) {
        if (event.pointerCount < 2) {
            return
        }
        // For example, a first finger at t = 0 and a second at t = 300 ms make this pending. The
        // first move then cancels the stroke the first finger began.
        if (multiFingerPending) {
            JniUtil.tapEventCancelAll()
            multiFingerPending = false
        }
        // onScroll compares this width with originalViewWidth to decide whether moving is allowed.
        currentViewWidth = view.width
        for (i in 0..1) {
            downXs[i] = event.getX(i)
            downYs[i] = event.getY(i)
        }
    }

    /**
     * On ACTION_POINTER_UP in drawing mode, the lifted pointer is forwarded under the same
     * per-pointer rule as handleMultiFingerDown, but only while a finger is down.
     */
    private fun handleMultiFingerUp(
        supportMultiFinger: Boolean,
        pointerId: Int,
        event: MotionEvent
    ) {
        if (isFingerDown) {
            val jniUtil = JniUtil
            if (supportMultiFinger) {
                jniUtil.tapMultiFingersUp(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
            } else if (pointerId == 0) {
                jniUtil.tapMultiFingersUp(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
            }
        }
    }

    /**
     * On a pointer-up event the lifting finger is still counted, so a count of 2 means the gesture
     * drops to one finger. That is when the zoom end is sent at the last focus.
     */
    private fun onScaleEndForZoomMove(event: MotionEvent) {
        if (event.pointerCount != 2) {
            return
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[onScaleEnd] mCenterX = $focusX, mCenterY = $focusY, mScaleFactor = $scaleFactor",
            null,
            "WhiteBoardView.kt",
            "onActionPointUpForZoomMove",
            739
        )
        JniUtil.handleCooperationZoom(
            CooperationEventType.kBoardViewTouchTypeZoom.value,
            CooperationEventState.kTouchEventEnd.value,
            lastFocusX,
            lastFocusY,
            scaleFactor
        )
        zoomState = CooperationEventState.kTouchEventBegin.value
        isZooming = false
    }

    /**
     * A second finger in drawing mode, or during an active gesture, clears the pending flag and
     * forwards the down under the usual multi-finger rule.
     */
    private fun handleMultiFingerDownReset(
        supportMultiFinger: Boolean,
        pointerId: Int,
        event: MotionEvent
    ) {
        multiFingerPending = false
        val jniUtil = JniUtil
        if (supportMultiFinger) {
            jniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
        } else if (!isFingerDown && pointerId == 0) {
            jniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
        }
    }

    /**
     * If the second finger arrives within 500 ms of the first, gesture mode starts. Both position
     * arrays are seeded with the same values, so the first hasZoomOrMoveDelta check sees no
     * movement, and the scale detector is fed this event. If the second finger comes later, for
     * example after 800 ms, drawing continues.
     */
    private fun handleZoomMoveStart(pointerId: Int, event: MotionEvent) {
        val tapInterval = Date().time - lastTapTime
        if (tapInterval < 500) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "multi finger, should receive draw content",
                null,
                "WhiteBoardView.kt",
                "onActionPointerDownForZoomMove",
                632
            )
            multiFingerPending = true
            isDrawingMode = false
            for (i in 0..1) {
                downXs[i] = event.getX(i)
                downYs[i] = event.getY(i)
            }
            prevDownXs = Arrays.copyOf(downXs, downXs.size)
            prevDownYs = Arrays.copyOf(downYs, downYs.size)
            scaleDetector.onTouchEvent(event)
        } else {
            multiFingerPending = false
            isDrawingMode = true
            val jniUtil = JniUtil
            if (!isFingerDown && pointerId == 0) {
                jniUtil.tapMultiFingersDown(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
            }
        }
    }

    /**
     * On ACTION_UP in drawing mode, the lifting pointer is forwarded while a finger is down. This
     * uses the same filter as handleMultiFingerUp.
     */
    private fun handleMultiFingerUpNoZoom(
        supportMultiFinger: Boolean,
        pointerId: Int,
        event: MotionEvent
    ) {
        if (isFingerDown) {
            val jniUtil = JniUtil
            if (supportMultiFinger) {
                jniUtil.tapMultiFingersUp(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
            } else if (pointerId == 0) {
                jniUtil.tapMultiFingersUp(event.getX(event.actionIndex), event.getY(event.actionIndex), pointerId)
            }
        }
    }

    /**
     * After a gesture ends with ACTION_UP, the move state and cooperation type return to their
     * initial values, so the next down can start a new gesture.
     */
    private fun resetTouchState() {
        multiFingerPending = false
        moveState = CooperationEventState.kTouchEventBegin.value
        cooperationType = CooperationEventType.kBoardViewTouchTypeNone.value
    }

    /**
     * The view is reached through a weak reference. If the view has been collected, each callback
     * falls back to the default behaviour.
     */
    private class WeakGestureListener(
        private val viewRef: WeakReference<WhiteBoardView>
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            val view = viewRef.get() ?: return super.onDoubleTap(event)
            view.handleEnterEditText(event)
            return super.onDoubleTap(event)
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val view = viewRef.get()
            view?.handleTextTouchMove(event)
            return super.onSingleTapUp(event)
        }
    }

    /**
     * onTouch feeds this detector only while tool 5 or tool 7 is active.
     */
    private var touchHelper: GestureDetectorCompat? = null

    /**
     * This is an inner class so it can read the view's flags. After a bitmap rebuild it waits 200
     * ms; otherwise it pushes view data every 66 ms, about 15 times a second. An OutOfMemoryError
     * is logged and the task is not reposted, so the loop stays stopped until a posting path runs
     * again.
     */
    private inner class DataSendTask(private val myHandler: MainHandler) : Runnable {
        override fun run() {
            try {
                if (needsBitmapUpdate) {
                    updateBitmapByMeasure()
                    myHandler.postDelayed(this, 200L)
                    needsBitmapUpdate = false
                } else {
                    val jniUtil = JniUtil
                    jniUtil.dynamicSendViewData()
                    myHandler.postDelayed(this, 66L)
                }
            } catch (e: OutOfMemoryError) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "OutOfMemoryError",
                    null,
                    "WhiteBoardView.kt",
                    "run",
                    200
                )
            }
        }
    }

    /**
     * Pulls cooperation data from the native side every 100 ms until recycleResources or
     * onDetachedFromWindow removes it.
     */
    private class CooperationTask(private val myHandler: MainHandler) : Runnable {
        override fun run() {
            val jniUtil = JniUtil
            jniUtil.UpdateCooperationData()
            myHandler.postDelayed(this, 100L)
        }
    }

    private lateinit var gestureListener: WeakGestureListener

    private lateinit var scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener

    /**
     * onTouch feeds this detector only in gesture mode, and handleZoomMoveStart feeds it with the
     * event that starts the gesture.
     */
    private val scaleDetector: ScaleGestureDetector

    /**
     * Turns scroll callbacks from the gesture detector into cooperation move events sent to
     * native. It moves only when the view is not narrower than the screen and the fingers look
     * like they are travelling together.
     */
    private inner class WebKitCallback : SimpleGestureListener() {
        override fun onScroll(event: MotionEvent?, secondEvent: MotionEvent?, distX: Float, distY: Float): Boolean {
            if (currentViewWidth < originalViewWidth) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "whiteboard view is shrinking, can't move, mCurrentViewWidth = $currentViewWidth, mOriginalViewWidth = $originalViewWidth",
                    null,
                    "WhiteBoardView.kt",
                    "onScroll",
                    961
                )
                return super.onScroll(event, secondEvent, distX, distY)
            }
            // This returns early when the latest finger deltas show a pinch or a finger that has
            // not moved.
            if (hasZoomOrMoveDelta()) {
                return super.onScroll(event, secondEvent, distX, distY)
            }
            cooperationType = CooperationEventType.kBoardViewTouchTypeMove.value
            // The first scroll sends begin with zero distance and clears the accumulators. Later
            // scrolls send each distance while in the processing state.
            if (moveState == CooperationEventState.kTouchEventBegin.value) {
                scrollDistanceX = 0f
                scrollDistanceY = 0f
                JniUtil.handleCooperationMove(cooperationType, moveState, 0f, 0f)
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "[onScroll] ScrollBegin: mTranslateX = " + translateX +
                            ", mTranslateY = " + translateY +
                            ", distanceX = " + distX +
                            ", distanceY = " + distY +
                            ", mtouchstate = " + moveState,
                    null,
                    "WhiteBoardView.kt",
                    "onScroll",
                    978
                )
                moveState = CooperationEventState.kTouchEventProcessing.value
            } else if (moveState == CooperationEventState.kTouchEventProcessing.value) {
                // Jitter filter: if the sum of the previous and current distances lies strictly
                // between them on either axis (opposite signs), and its magnitude is below 6 on
                // either axis, the event is dropped. For example, a previous distX of 4 and a
                // current of -3 give a sum of 1, which lies between -3 and 4 and is below 6, so
                // the event is dropped.
                var boolX = false
                var boolY = false
                translateX = scrollDistanceX + distX
                translateY = scrollDistanceY + distY
                if ((translateX > Math.min(scrollDistanceX, distX) && translateX < Math.max(scrollDistanceX, distX)) || (translateY > Math.min(scrollDistanceY, distY) && translateY < Math.max(scrollDistanceY, distY))) {
                    boolX = true
                }
                if (Math.abs(translateX) < 6.0f || Math.abs(translateY) < 6.0f) {
                    boolY = true
                }
                if (boolX && boolY) {
                    scrollDistanceX = 0f
                    scrollDistanceY = 0f
                    return super.onScroll(event, secondEvent, distX, distY)
                }
                JniUtil.handleCooperationMove(cooperationType, moveState, distX, distY)
                scrollDistanceX = distX
                scrollDistanceY = distY
            }
            return super.onScroll(event, secondEvent, distX, distY)
        }
    }

    /**
     * These hold the sum of the previous and current scroll distances, and serve only the jitter
     * test and logging.
     */
    private var translateX: Float = 0f
    private var translateY: Float = 0f

    private val gestureDetector: GestureDetector

    private var textBitmap: Bitmap? = null
    /**
     * isMultiFingerEnabled mirrors the value last pushed to native. isFingerDown is true from a
     * down until up or cancel.
     */
    private var isMultiFingerEnabled = false
    private var isFingerDown = false
    private var isScalingOrMoving = false
    /**
     * This is false only during a two-finger gesture that started within 500 ms. Up and cancel
     * always set it back to true.
     */
    private var isDrawingMode = true
    private var supportsStylus = true
    private var zoomMoveEnabled = true
    /**
     * isZooming is true between scale begin and end. While it is set, the detectors keep receiving
     * events even when fingers leave the view.
     */
    private var isZooming = false
    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var textEditor: EditText? = null
    /**
     * Every call returns its source, so text passes through unchanged.
     */
    private val inputFilter = InputFilter { source, _, _, dest, _, _ -> source }
    private val textWatcher: WeakTextWatcher

    /**
     * Redraws the editor text natively on every change. With a fixed width, it sends all wrapped
     * lines at this view's x and y. Otherwise it sends the whole text at the last touch point.
     */
    private class WeakTextWatcher(
        private val viewRef: WeakReference<WhiteBoardView>
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            val view = viewRef.get() ?: return
            if (view.maxTextWidth > 0) {
                view.drawEditingText(view.getTextArray(), view.x, view.y)
            } else {
                view.drawText(text.toString(), view.lastTouchX, view.lastTouchY)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * updateTextSize sets this, and the editor's layout listener clears it.
     */
    private var textSizeChanged = false
    /**
     * This is the native tool id. Tools 5 and 7 get text handling; the others remove any editor.
     */
    private var toolType = 0
    private var maxTextWidth = 0
    private var isTextTool = false
    /**
     * This is the tap point for the text tool. The posted layout block replaces lastTouchY with
     * the editor's adjusted top.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * This is the raw tap y, kept so updateTextPosition can place the editor again after a size
     * change.
     */
    private var textAnchorY = 0f
    private var textLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The tasks are stopped first, so DataSendTask cannot touch a bitmap that is being freed.
     * Native references are released before the Java bitmaps are recycled. Clearing
     * isScalingOrMoving lets the next measure or visible layout create a fresh bitmap and post the
     * tasks again.
     */
    fun recycleResources() {
        mainHandler.removeCallbacks(dataSendTask)
        mainHandler.removeCallbacks(cooperationTask)
        needsBitmapUpdate = false
        val jniUtil = JniUtil
        jniUtil.recycleCanvas()
        jniUtil.recycleBitmap()
        jniUtil.recycleWhiteBoardView()

        if (boardBitmap != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycleBitmap", null, "WhiteBoardView.kt", "recycleBitmap", 280)
            boardBitmap?.recycle()
            boardBitmap = null
        }
        if (textBitmap != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycleBitmap text", null, "WhiteBoardView.kt", "recycleBitmap", 285)
            textBitmap?.recycle()
            textBitmap = null
        }
        isScalingOrMoving = false
    }

    fun setTMBoardViewListener(listener: TMBoardViewListener) {

    }

    /**
     * For each tab that native reports, a same-size bitmap is filled on the calling thread and
     * saved on its own thread. Files are named by tab index plus one. Only the last tab's save
     * gets the callback; for example, tabs [0, 2, 3] give "1", "3" and "4", and only "4" reports.
     * No tabs, or no bitmap, means no callback.
     */
    fun saveAllBoard(relativePath: String, callback: ResultCallback) {
        boardBitmap?.let { bitmap ->
            val tabs = JniUtil.getWrittenBoardTabArray()
            tabs.forEach { tabIndex ->
                val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                JniUtil.getBitmapByPosition(newBitmap, tabIndex)
                val resultCallback = if (tabIndex == tabs.last()) callback else null
                Thread {
                    if (newBitmap.isRecycled) {
                        LoggerHolder.log(
                            6,
                            LogTag.DEFAULT.name,
                            "mBitmap is null",
                            null,
                            "WhiteBoardView.kt",
                            "saveAllBoard\$lambda\$16\$lambda\$15",
                            389
                        )
                        callback.onResult(false)
                    } else {
                        BitmapSaver.saveBitmap(context, newBitmap, relativePath, resultCallback, "${tabIndex + 1}")
                    }
                }.start()
            }
        }
    }

    /**
     * Copies the current tab into a new bitmap and saves it on a background thread with an empty
     * name suffix. Without a board bitmap, nothing happens and the callback is not called.
     */
    fun saveCurBoard(relativePath: String, callback: ResultCallback) {
        boardBitmap?.let { bitmap ->
            val tab = JniUtil.getCurrentBoardTab()
            val imageBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            JniUtil.getBitmapByPosition(imageBitmap, tab)
            Thread {
                if (imageBitmap.isRecycled) {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "mBitmap is null",
                        null,
                        "WhiteBoardView.kt",
                        "saveCurBoard\$lambda\$13\$lambda\$12",
                        368
                    )
                    callback.onResult(false)
                } else {
                    BitmapSaver.saveBitmap(context, imageBitmap, relativePath, callback, "")
                }
            }.start()
        }
    }

    /**
     * Native board content is reset before everything is freed. onDestroy runs this.
     */
    fun clearAll() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "clearAll", null, "WhiteBoardView.kt", "clearAll", 266)
        JniUtil.resetBoard()
        recycleResources()
    }

    private lateinit var scrollListener: WebKitCallback

    /**
     * The native library is loaded through the injected loader when one exists, otherwise by
     * System.loadLibrary. This has to happen before any JniUtil call.
     */
    init {
        setOnTouchListener(this)
        val loaderHolder = LoaderHolder
        if (loaderHolder.getLoader() != null) {
            loaderHolder.getLoader()?.loadLibrary("tmboard")
        } else {
            System.loadLibrary("tmboard")
        }
        fontSize = 28f
        fontColor = Color.BLACK
        gestureListener = WeakGestureListener(java.lang.ref.WeakReference(this))
        touchHelper = GestureDetectorCompat(context, gestureListener)
        // Scale begin and each scale step send a zoom to native with the matching state. The focus
        // is copied to lastFocusX and lastFocusY so that later end events use the final focus.
        scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                cooperationType = CooperationEventType.kBoardViewTouchTypeZoom.value
                zoomState = CooperationEventState.kTouchEventProcessing.value
                focusX = detector.focusX
                focusY = detector.focusY
                scaleFactor = detector.scaleFactor
                val jniUtil = JniUtil
                jniUtil.handleCooperationZoom(cooperationType, zoomState, focusX, focusY, scaleFactor)
                lastFocusX = focusX
                lastFocusY = focusY
                isZooming = true
                return super.onScale(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "[onScale] onScaleBegin",
                    null,
                    "WhiteBoardView.kt",
                    "onScaleBegin",
                    914
                )
                cooperationType = CooperationEventType.kBoardViewTouchTypeZoom.value
                zoomState = CooperationEventState.kTouchEventBegin.value
                focusX = detector.focusX
                focusY = detector.focusY
                scaleFactor = detector.scaleFactor
                val jniUtil = JniUtil
                jniUtil.handleCooperationZoom(cooperationType, zoomState, focusX, focusY, scaleFactor)
                lastFocusX = focusX
                lastFocusY = focusY
                isZooming = true
                return super.onScaleBegin(detector)
            }

            // No native call is made here. The zoom end reaches native through
            // onScaleEndForZoomMove or cancelZoomMove.
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "[onScale] onScaleEnd",
                    null,
                    "WhiteBoardView.kt",
                    "onScaleEnd",
                    928
                )
                cooperationType = CooperationEventType.kBoardViewTouchTypeZoom.value
                zoomState = CooperationEventState.kTouchEventEnd.value
                lastFocusX = focusX
                lastFocusY = focusY
                isZooming = false
                super.onScaleEnd(detector)
            }
        }
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        scrollListener = WebKitCallback()
        gestureDetector = GestureDetector(context, scrollListener)
        textWatcher = WeakTextWatcher(java.lang.ref.WeakReference(this))
    }

    private var isTextEditing = false

    /**
     * The tasks are posted again only if a bitmap already exists; otherwise first creation in
     * changeViewMeasure posts them. The screen width is recorded as the move threshold.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
        if (boardBitmap != null) {
            mainHandler.post(dataSendTask)
            mainHandler.post(cooperationTask)
        }
        originalViewWidth = getScreenWidth(context)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onAttachedToWindow mOriginalViewWidth: $originalViewWidth",
            null,
            "WhiteBoardView.kt",
            "onAttachedToWindow",
            307
        )
    }

    /**
     * Native reports which setting changed. Codes 0 to 3 re-read the colour, size, style and tool,
     * and any other code does nothing.
     */
    fun onConfigChangeUpdate(action: Int) {
        when (action) {
            0 -> updateTextColor()
            1 -> updateTextSize()
            2 -> updateTextStyle()
            3 -> updateToolType()
            4 -> onVideoRatClick()
        }
    }

    /**
     * Refreshes the move threshold, for example after a rotation changes the screen width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        originalViewWidth = getScreenWidth(context)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onConfigurationChanged mOriginalViewWidth: $originalViewWidth",
            null,
            "WhiteBoardView.kt",
            "onConfigurationChanged",
            1317
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "LifecycleWindow onCreate",
            null,
            "WhiteBoardView.kt",
            "onCreate",
            294
        )
    }

    /**
     * This takes effect only if the caller registered the view as an observer of a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "LifecycleWindow onDestroy",
            null,
            "WhiteBoardView.kt",
            "onDestroy",
            299
        )
        clearAll()
    }

    /**
     * The polling stops, but the bitmap is kept, so attaching again resumes with the same board.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        mainHandler.removeCallbacks(dataSendTask)
        mainHandler.removeCallbacks(cooperationTask)
    }

    /**
     * The board bitmap is drawn unscaled at the origin. With no bitmap, only the default view
     * drawing runs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (boardBitmap != null) {
            canvas.drawBitmap(boardBitmap!!, 0f, 0f, boardPaint)
        }
    }

    /**
     * Becoming GONE frees the bitmap, and becoming visible again with no bitmap rebuilds it.
     */
    override fun onGlobalLayout() {
        when (visibility) {
            View.VISIBLE, View.INVISIBLE -> {
                if (boardBitmap == null) {
                    changeViewMeasure()
                }
            }
            View.GONE -> {
                if (boardBitmap != null) {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "onGlobalLayout GONE recycleBitmap",
                        null,
                        "WhiteBoardView.kt",
                        "onGlobalLayout",
                        319
                    )
                    recycleResources()
                }
            }
        }
    }

    /**
     * Each measure pass checks whether the bitmap still matches the view size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        changeViewMeasure()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The detectors see an event only when zoom/move is on, at least two fingers are down, the
     * fingers are inside the view or a zoom is running, and the view is in gesture mode. The event
     * is then dispatched by action, passed to the external listener, and sent to the tap detector
     * for text tools. It is always consumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val multiFingerEnabled = this.isMultiFingerEnabled
        val zoomMoveEnabled = this.zoomMoveEnabled
        val pointerId = event.getPointerId(event.actionIndex)
        if (zoomMoveEnabled && event.pointerCount >= 2 && (!isMultiTouchOutOfBounds(view, event) || isZooming) &&
            !isDrawingMode
        ) {
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            // The previous positions are copied after the detectors run, so onScroll compared
            // against the state before this event's move updated it.
            prevDownXs = Arrays.copyOf(downXs, downXs.size)
            prevDownYs = Arrays.copyOf(downYs, downYs.size)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handleTouchDown(zoomMoveEnabled, multiFingerEnabled, pointerId, event)
            MotionEvent.ACTION_UP -> handleTouchUp(zoomMoveEnabled, multiFingerEnabled, pointerId, event)
            MotionEvent.ACTION_MOVE -> handleTouchMove(zoomMoveEnabled, multiFingerEnabled, event, view)
            MotionEvent.ACTION_CANCEL -> handleTouchCancel(zoomMoveEnabled, pointerId, event)
            MotionEvent.ACTION_POINTER_DOWN -> handleMultiFingerPointerDown(zoomMoveEnabled, multiFingerEnabled, pointerId, event)
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(zoomMoveEnabled, multiFingerEnabled, pointerId, event)
        }
        externalTouchListener?.onTouch(view, event)
        if (toolType == 5 || toolType == 7) {
            touchHelper?.onTouchEvent(event)
        }
        return true
    }

    /**
     * The bitmap is only stored here. It reaches native at the next first-time bitmap creation.
     */
    fun setBackgroundBitmap(bitmap: Bitmap, bitmapWidth: Int, bitmapHeight: Int) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "bitmap_width: " + bitmapWidth + " height: " + bitmapHeight + ", bitmap: " + bitmap,
            null,
            "WhiteBoardView.kt",
            "setBackgroundBitmap",
            865
        )
        this.backgroundBitmap = bitmap
        this.backgroundWidth = bitmapWidth
        this.backgroundHeight = bitmapHeight
    }

    /**
     * The colour goes to native only. The View's own background is left unchanged.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        JniUtil.setBackgroundColor(color)
    }

    fun setHightLighterMfEnabled(enabled: Boolean) {
        JniUtil.setHightLighterMfEnabled(enabled)
    }

    /**
     * Native is called only when the value actually changes.
     */
    fun setMultiFingersState(isSupportMultiFinger: Boolean) {
        if (isMultiFingerEnabled != isSupportMultiFinger) {
            isMultiFingerEnabled = isSupportMultiFinger
            JniUtil.setMultiTouch(isSupportMultiFinger)
        }
    }

    /**
     * init passes this view, which registers it with the framework. Any other listener is kept and
     * invoked from onTouch, so the board never loses its events.
     */
    override fun setOnTouchListener(onTouchListener: View.OnTouchListener) {
        if (onTouchListener != this) {
            externalTouchListener = onTouchListener
        } else {
            super.setOnTouchListener(onTouchListener)
        }
    }

    fun setPartialEraseEnabled(enabled: Boolean) {
        JniUtil.setPartialEraseEnabled(enabled)
    }

    /**
     * This is ignored before the bitmap exists. With zoom/move enabled the flag is always cleared,
     * so measuring is paused only when zoom/move is disabled.
     */
    fun setScalingMovingState(state: Boolean) {
        if (boardBitmap == null) {
            return
        }
        if (zoomMoveEnabled) {
            isScalingOrMoving = false
        } else {
            isScalingOrMoving = state
        }
    }

    fun setSupportStylus(isSupportedStyle: Boolean) {
        if (supportsStylus != isSupportedStyle) {
            supportsStylus = isSupportedStyle
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "IsSupportStylus $supportsStylus",
            null,
            "WhiteBoardView.kt",
            "setSupportStylus",
            343
        )
    }

    /**
     * This is read at the start of each onTouch call, so a change takes effect from the next
     * event.
     */
    fun setZoomMoveEnable(state: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setZoomMoveEnable: $state", null, "WhiteBoardView.kt", "setZoomMoveEnable", 859)
        zoomMoveEnabled = state
    }

    // true when the current two-finger gesture should not be treated as a move
    private fun hasZoomOrMoveDelta(): Boolean {
        // Each finger's per-axis direction and its rounded delta are compared. The result is true
        // for opposite directions on both axes, either finger still after rounding, or equal zero
        // deltas on one axis with opposite directions on the other. For example, finger 0 moving
        // (+5, +5) with finger 1 moving (-4, -4) is a pinch, so true. Both fingers moving (+3, +2)
        // gives false. Math.rint turns 0.4 into 0, so motion under half a pixel counts as still.
        val xGreater = downXs[0] >= prevDownXs[0]
        val yGreater = downYs[0] >= prevDownYs[0]
        val xGreater1 = downXs[1] >= prevDownXs[1]
        val yGreater1 = downYs[1] >= prevDownYs[1]
        val xDelta = Math.rint((downXs[0] - prevDownXs[0]).toDouble()).toFloat()
        val xDelta1 = Math.rint((downYs[0] - prevDownYs[0]).toDouble()).toFloat()
        val yDelta = Math.rint((downXs[1] - prevDownXs[1]).toDouble()).toFloat()
        val yDelta1 = Math.rint((downYs[1] - prevDownYs[1]).toDouble()).toFloat()
        return (xGreater != xGreater1 && yGreater != yGreater1) ||
                (xDelta == 0f && xDelta1 == 0f) ||
                (yDelta == 0f && yDelta1 == 0f) ||
                (xDelta == 0f && yDelta == 0f && yGreater != yGreater1) ||
                (xDelta1 == 0f && yDelta1 == 0f && xGreater != xGreater1)
    }

    /**
     * A cancel ends any gesture, or else cancels taps, and then returns the view to drawing mode
     * with no finger down.
     */
    private fun handleTouchCancel(isSupportZoomAndMove: Boolean, pointerId: Int, event: MotionEvent) {
        isFingerDown = false
        if (isSupportZoomAndMove && !isDrawingMode) {
            cancelZoomMove()
        } else {
            cancelTouchEvents(pointerId)
        }
        isDrawingMode = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onTouchCancel: mIsSupportStylus = $supportsStylus $event pointerId = $pointerId",
            null,
            "WhiteBoardView.kt",
            "onTouchActionCancel",
            800
        )
    }

    /**
     * With zoom/move on and no gesture active, the down is forwarded and its time is recorded for
     * the gesture timing. Otherwise the multi-finger rule applies.
     */
    private fun handleTouchDown(isSupportZoomAndMove: Boolean, isSupportMultiFinger: Boolean, pointerId: Int, event: MotionEvent) {
        if (isSupportZoomAndMove && cooperationType == CooperationEventType.kBoardViewTouchTypeNone.value) {
            handleSingleFingerDown(pointerId, event)
        } else {
            handleMultiFingerDown(isSupportMultiFinger, pointerId, event)
        }
        isFingerDown = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onTouchWhenFingerDown: $event",
            null,
            "WhiteBoardView.kt",
            "onTouchActionDown",
            587
        )
    }

    /**
     * In gesture mode, moves only update positions for the scroll check; in drawing mode they are
     * forwarded to native.
     */
    private fun handleTouchMove(isSupportZoomAndMove: Boolean, isSupportMultiFinger: Boolean, event: MotionEvent, view: View) {
        if (isSupportZoomAndMove && !isDrawingMode) {
            handleZoomMove(event, view)
        } else {
            handleMove(isSupportMultiFinger, event)
        }
    }

    /**
     * With zoom/move on and no gesture active, the 500 ms rule decides between gesture and
     * drawing. Otherwise the down is forwarded directly.
     */
    private fun handleMultiFingerPointerDown(isSupportZoomAndMove: Boolean, isSupportMultiFinger: Boolean, pointerId: Int, event: MotionEvent) {
        if (isSupportZoomAndMove && cooperationType == CooperationEventType.kBoardViewTouchTypeNone.value) {
            handleZoomMoveStart(pointerId, event)
        } else {
            handleMultiFingerDownReset(isSupportMultiFinger, pointerId, event)
        }
        isFingerDown = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onTouchWhenMultiFingersDown: $event",
            null,
            "WhiteBoardView.kt",
            "onTouchActionPointerDown",
            627
        )
    }

    /**
     * In single-finger drawing mode, lifting pointer 0 also ends isFingerDown, so moves from the
     * remaining fingers are no longer forwarded.
     */
    private fun handlePointerUp(isSupportZoomAndMove: Boolean, isSupportMultiFinger: Boolean, pointerId: Int, event: MotionEvent) {
        if (isSupportZoomAndMove && !isDrawingMode) {
            onScaleEndForZoomMove(event)
        } else {
            handleMultiFingerUp(isSupportMultiFinger, pointerId, event)
        }
        if (event.pointerCount == 0 || (!isSupportMultiFinger && pointerId == 0 && isDrawingMode)) {
            isFingerDown = false
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onTouchWhenMultiFingersUp: $event",
            null,
            "WhiteBoardView.kt",
            "onTouchActionPointerUp",
            734
        )
    }

    /**
     * Both paths end in drawing mode with no finger down, ready for the next touch.
     */
    private fun handleTouchUp(isSupportZoomAndMove: Boolean, isSupportMultiFinger: Boolean, pointerId: Int, event: MotionEvent) {
        if (isSupportZoomAndMove && !isDrawingMode) {
            resetTouchState()
        } else {
            handleMultiFingerUpNoZoom(isSupportMultiFinger, pointerId, event)
        }
        isFingerDown = false
        isDrawingMode = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onTouchUp: $event",
            null,
            "WhiteBoardView.kt",
            "onTouchActionUp",
            772
        )
    }

    private fun onVideoRatClick() {
    }

    private fun setUseText(useText: Boolean) {
        this.isTextTool = useText
    }

    private var fontStyle = 0
    private var fontUnderline = false

    companion object {}

    /**
     * The handler is bound to the main looper, so everything posted through it runs on the UI
     * thread, whatever thread built the view.
     */
    private class MainHandler : Handler(Looper.getMainLooper())
}
