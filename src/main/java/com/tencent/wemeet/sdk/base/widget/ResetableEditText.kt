/*
 * Extends an edit field with a clear icon and paste tracking. ClearButtonTouchHandler shows the
 * end compound drawable only while the field is focused and non-empty. It tints the icon while a
 * pointer is held on it and clears the text when that pointer lifts. Context-menu pastes are
 * reported to the CutCopyPasteListener through onPaste. Text committed by the input method passes
 * through PasteAwareInputConnection, which reports it through onTextCommitted and discards it if
 * the listener calls setTextWithPasteRecognition inside that callback.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import callbacks.BinderCallback
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ResetableEditText : AppCompatEditText {

    private var clearListener: BinderCallback? = null
    /**
     * Created in a property initializer, which runs after the superclass constructor has applied
     * any XML compound drawables, so the handler can capture the end drawable; attach registers it
     * as a text watcher so every text change refreshes the icon.
     */
    private val clearHandler: ClearButtonTouchHandler = ClearButtonTouchHandler(context).also {
        it.attach()
    }

    /**
     * When false, the clear icon keeps its own colours even while pressed.
     */
    private var rightDrawableUseFilter = true

    /**
     * Cut copy paste change listener
     */
    private var cutCopyPasteListener: CutCopyPasteListener? = null

    /**
     * Mark paste state:
     * true: handling paste event
     * false: paste completed
     */
    private var pasteRecognitionPending: Boolean = false

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, style: Int) : super(ctx, attrs, style)

    /**
     * Notify paste event
     */
    private fun notifyPaste() {
        cutCopyPasteListener?.onPaste()
    }

    override fun drawableStateChanged() {
        // Focus and pressed changes arrive here, so the icon appears or disappears when focus
        // moves even if the text has not changed.
        clearHandler.refresh()
        super.drawableStateChanged()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Only a non-null connection is wrapped, so null keeps its superclass meaning that the
        // view offers no input connection.
        val conn = super.onCreateInputConnection(outAttrs)
        return if (conn != null) {
            PasteAwareInputConnection(conn)
        } else {
            null
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        // The listener is told after super has already inserted the clipboard text, so it sees the
        // pasted result.
        if (id == android.R.id.paste) {
            notifyPaste()
        }
        return consumed
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The handler runs before super so it sees every event; the OR reports the event as
        // consumed when a touch starts on the icon, even if super would not consume it.
        val clearDrawableClicked = clearHandler.onTouch(e)
        return super.onTouchEvent(e) || clearDrawableClicked
    }

    fun setMaxLength(maxLength: Int) {
        // Any existing length limit is replaced and all other filters keep their order; for
        // example, [AllCaps, LengthFilter(10)] becomes [AllCaps, LengthFilter(20)] after
        // setMaxLength(20).
        val filters =
            this.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList().apply {
                add(InputFilter.LengthFilter(maxLength))
            }.toTypedArray()
        setFilters(filters)
    }

    /**
     * Set onclear icon click listener.
     *
     * @param listener
     */
    fun setOnClearClickListener(listener: BinderCallback) {
        this.clearListener = listener
    }

    /**
     * Set cut copy paste listener
     *
     * @param listener
     */
    fun setOnCutCopyPasteListener(listener: CutCopyPasteListener) {
        this.cutCopyPasteListener = listener
    }

    fun setRightDrawableUseFilter(used: Boolean) {
        this.rightDrawableUseFilter = used
    }

    /**
     * Customized text setting method, paste and set text together
     *
     * @param msg
     */
    fun setTextWithPasteRecognition(msg: String) {
        // For example, if the input method commits "abc" and onTextCommitted calls this with
        // "xyz", the field ends up holding "xyz" and "abc" is replaced by an empty commit.
        pasteRecognitionPending = true
        this.setText(msg)
    }


    private inner class ClearButtonTouchHandler(ctx: Context) : TextWatcherAdapter() {

        // -1 means no active pointer
        private var activePointerId = -1
        /**
         * Read once when the handler is built and kept so refresh can put it back after removing
         * it; when no end drawable was set it is null and the clear icon never appears.
         */
        private val clearDrawable: Drawable? = compoundDrawablesRelative[2]

        // 初始化一个PorterDuffColorFilter，用于改变清除图标的颜色
        private val tintFilter = PorterDuffColorFilter(
            ContextCompat.getColor(ctx, R.color.wm_k4), PorterDuff.Mode.SRC_IN
        )

        /**
         * 当清除图标被点击时调用的方法
         */

        private fun onClearClicked() {
            // The listener runs before the text is cleared, and setText(null) then fires
            // afterTextChanged, which removes the icon.
            clearListener?.onClear()
            setText(null)
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        /**
         * 检查坐标是否在指定范围内
         * @param coordinate 要检查的坐标
         * @param start 范围的起始点
         * @param size 范围的大小
         * @return 如果坐标在指定范围内返回true，否则返回false
         */

        private fun isCoordinateInRange(coordinate: Float, start: Int, size: Int): Boolean {
            val clickPoint =
                coordinate.toInt() // Convert to integers since bounds only contain int values
            // The range is half-open, so a coordinate equal to start + size falls outside it; the
            // float is truncated toward zero first.
            return start <= clickPoint && clickPoint < start + size
        }

        /**
         * 检查触摸事件是否在清除图标区域内
         * @param x 触摸点的x坐标
         * @param y 触摸点的y坐标
         * @return 如果触摸点在清除图标区域内返回true，否则返回false
         */

        private fun isTouchInClearDrawable(x: Float, y: Float): Boolean {
            val drawable = clearDrawable ?: return false // Compute relative to *clear drawable* bounds
            val drawableRect: Rect = drawable.bounds ?: return false
            val drawableWidth = drawableRect.width()
            val drawableHeight = drawableRect.height()
            // The icon is taken to be vertically centred in the area between the compound paddings
            // and placed against the right padding, all in view-local coordinates.
            val boundsHeight = this@ResetableEditText.bottom - this@ResetableEditText.top - this@ResetableEditText.compoundPaddingBottom - this@ResetableEditText.compoundPaddingTop
            val drawableStartX = this@ResetableEditText.right - this@ResetableEditText.left - this@ResetableEditText.paddingRight - drawableWidth
            // Example: width 300, paddingRight 20, a 40×40 icon, height 100 and compound paddings
            // of 10 and 10 give a hit area of x in [240, 280) and y in [30, 70).
            val drawableStartY = this@ResetableEditText.compoundPaddingTop + (boundsHeight - drawableHeight) / 2
            return isCoordinateInRange(x, drawableStartX, drawableWidth) and isCoordinateInRange(y, drawableStartY, drawableHeight)
        }

        private val hasActivePointer: Boolean
            get() = activePointerId != -1

        private fun getPointerId(event: MotionEvent): Int {
            val pointerIndex = event.actionIndex
            return event.getPointerId(pointerIndex)
        }

        // 刷新清除图标的状态
        fun refresh() {
            // The icon is removed rather than hidden while the field is unfocused or empty, so it
            // takes no space then.
            @Suppress("DEPRECATION") val drawable: Drawable? =
                if (isFocused && text != null && text!!.isNotEmpty()) clearDrawable else null
            // The tint applies only while a pointer that started on the icon is still down, which
            // gives pressed feedback.
            val colorFilter = if (hasActivePointer) tintFilter else null

            applyCompoundDrawable(this@ResetableEditText, this@ResetableEditText, drawable, colorFilter)
        }

        // 应用压缩的Drawable
        private fun applyCompoundDrawable(
            view: TextView,
            text: ResetableEditText,
            drawable: Drawable?,
            filter: ColorFilter?,
        ) {
            val compoundDrawables = view.compoundDrawablesRelative
            view.setCompoundDrawablesRelative(
                compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]
            )
            // The filter is set even when it is null, which clears a tint left from an earlier
            // press.
            if (text.rightDrawableUseFilter) drawable?.colorFilter = filter
        }

        // 当文本改变后调用
        override fun afterTextChanged(editable: Editable) {
            refresh()
        }

        // 触摸事件处理
        fun onTouch(e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only one pointer is tracked, and a touch that begins on the icon is claimed
                    // by returning true.
                    if (!hasActivePointer && isTouchInClearDrawable(e.x, e.y)) {
                        activePointerId = getPointerId(e)
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    if (hasActivePointer) {
                        // The clear fires only when the same pointer that went down on the icon
                        // lifts; where it lifts is not checked again.
                        if (activePointerId == getPointerId(e)) {
                            activePointerId = -1
                            onClearClicked()
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Cancel drops the tracked pointer without clearing the text.
                    activePointerId = -1
                }
            }
            // Every other case returns false, so super handles the event normally.
            return false
        }

        // 添加文本改变的监听器
        fun attach() {
            addTextChangedListener(this)
        }
    }

    /**
     * CommitText callback listener before the editor submits text
     */
    private inner class PasteAwareInputConnection(inputConnection: InputConnection) :
        InputConnectionWrapper(inputConnection, true) {
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            try {
                // The flag is reset first, so the check below only sees it set by a call to
                // setTextWithPasteRecognition made during onTextCommitted.
                pasteRecognitionPending = false
                //Notifications of complete text submission
                cutCopyPasteListener?.onTextCommitted(text.toString())
                //If the listener marked a paste again, the committed text is dropped
                return if (pasteRecognitionPending) {
                    super.commitText("", newCursorPosition)
                } else {
                    super.commitText(text, newCursorPosition)
                }
            } catch (e: Exception) {
                // Errors are printed and logged at level 6, and true is still returned below.
                e.printStackTrace()
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "commitText：$e",
                    null,
                    "ResetableEditText.kt",
                    "commitText",
                    199
                )
            }
            return true
        }
    }

    /**
     * onPaste comes from the context-menu paste item, and onTextCommitted comes from every text
     * commit by the input method.
     */
    interface CutCopyPasteListener {
        /**
         * onPaste
         *
         */
        fun onPaste()

        /**
         * Text content committed
         *
         * @param text
         */
        fun onTextCommitted(text: String)
    }
}
