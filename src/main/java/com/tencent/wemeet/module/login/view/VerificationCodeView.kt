/*
 * Shows a numeric verification code as a row of one-digit EditText cells that all report to this
 * view, which acts as their text watcher, key listener and focus listener. The code property
 * builds the string by joining the cell texts and, when set, clears every cell and refills it
 * digit by digit. After each edit, focus moves to the first empty cell and the listener is told
 * the new code, and also that input is complete once the last cell holds a digit. Delete removes
 * the rightmost digit, a pasted run of digits is spread across the free cells, and autoSpacing
 * resizes the gaps during measuring.
 */
package com.tencent.wemeet.module.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import kotlin.math.min

@WemeetModule(name = "login")
class VerificationCodeView @JvmOverloads @SuppressLint("CustomViewStyleable") constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Receives every change to the code, plus a completion call whenever the last cell is not
     * empty.
     */
    var onCodeChangeListener: OnCodeChangeListener? = null

    private val cellNum: Int //单元格个数
    private val cellSize: Int //单元格大小
    private val autoSpacing: Boolean //自动重新计算间距
    private var cellSpacing: Int //单元格间距
    private val cellTextSize: Float //单元格字体大小
    private val cellTextColor: Int //单元格字体颜色
    private val cellBackground: Int //单元格背景
    private val cellCursorRes: Int //单元格光标

    companion object {
        @ColorInt
        private const val DEFAULT_CELL_TEXT_COLOR = Color.BLACK
        private val defaultCellSpacing = DimenUtil.dp2px(5F)
        private val defaultCellSize = DimenUtil.dp2px(50F)
        private val defaultTextSize = DimenUtil.dp2px(24F).toFloat()
        private val defaultCellBackground = R.drawable.verification_cell_bg
        private val defaultCursorRes = R.drawable.verification_cell_cursor
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.wemeet_verificationCodeView)
        // Six cells unless the layout sets cell_num; every later loop depends on this count
        // matching the number of children.
        cellNum = ta.getInt(R.styleable.wemeet_verificationCodeView_cell_num, 6)
        cellSize =  ta.getDimensionPixelSize(R.styleable.wemeet_verificationCodeView_cell_size, defaultCellSize)
        autoSpacing = ta.getBoolean(R.styleable.wemeet_verificationCodeView_auto_spacing, false)
        cellSpacing = ta.getDimensionPixelSize(R.styleable.wemeet_verificationCodeView_cell_spacing, defaultCellSpacing)
        cellTextSize = ta.getDimension(R.styleable.wemeet_verificationCodeView_cell_text_size, defaultTextSize)
        cellTextColor = ta.getColor(R.styleable.wemeet_verificationCodeView_cell_text_color, DEFAULT_CELL_TEXT_COLOR)
        cellBackground = ta.getResourceId(R.styleable.wemeet_verificationCodeView_cell_background, defaultCellBackground)
        cellCursorRes = ta.getResourceId(R.styleable.wemeet_verificationCodeView_cell_cursor_res, defaultCursorRes)
        ta.recycle()
        orientation = HORIZONTAL
        // Cells are the only children, so child index, position and id all stay equal, which lets
        // getChildAt(i) address cell i.
        for (i in 0 until cellNum) {
            val cell: EditText2 = createCell(context, i)
            addView(cell)
        }
    }

    @SuppressWarnings("all")
    private fun createCell(context: Context, pos: Int): EditText2 {
        val ec = EditText2(context)
        val lp = LinearLayout.LayoutParams(cellSize, cellSize)
        // Each inner edge gets half the spacing, so neighbours end up a full spacing apart and the
        // outer edges touch the row's ends; with spacing 10, the gap is 5 + 5.
        lp.leftMargin = if (pos == 0) 0 else (cellSpacing / 2)
        lp.rightMargin = if (pos == cellNum - 1) 0 else (cellSpacing / 2)
        lp.gravity = Gravity.CENTER
        ec.layoutParams = lp
        ec.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        ec.gravity = Gravity.CENTER
        ec.id = pos
        ec.isCursorVisible = false
        ec.maxEms = 1
        ec.setTextColor(cellTextColor)
        ec.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize)
        ec.maxLines = 1
        ec.inputType = InputType.TYPE_CLASS_NUMBER
        ec.setPadding(0, 0, 0, 0)
        ec.setBackgroundResource(cellBackground)
        setCursorDrawable(ec, cellCursorRes)
        ec.onFocusChangeListener = this
        ec.addTextChangedListener(this)
        ec.setOnKeyListener(this)
        // Returns true only for a string of more than one character that is all digits; then it
        // appends as many as still fit after the current code. Example: 6 cells, code "12", paste
        // "34567" gives min(5, 6-2)=4 digits, so "3456" and a new code of "123456". A single
        // digit, or text holding any non-digit, returns false.
        ec.pasteInterceptor = {  s ->
            var ret = false
            run breaking@ {
                if (s != null && s.isNotEmpty()) {
                    s.forEach {
                        if (!it.isDigit()) {
                            return@breaking
                        }
                    }

                    if (s.length > 1) {
                        val code = this.code
                        val filtered = s.subSequence(0, min(s.length, cellNum - code.length)).toString()
                        // Posted so the cells are rewritten after the current edit has finished,
                        // not while this cell's filter is still running.
                        ec.post { this.code = code + filtered }

                        ret = true
                    }
                }
            }
            ret
        }
        // The filter is handed the same interceptor, so pasted input reaches the rule above.
        ec.filters = arrayOf<InputFilter>(PasteFilter(ec.pasteInterceptor))
        return ec
    }

    /**
     * Walks left to right, marking filled cells as activated with no cursor, and gives cursor and
     * focus to the first empty one; if all are filled, the last cell keeps focus.
     */
    private fun focusFirstEmptyCell() {
        for (i in 0 until cellNum) {
            val c: View? = getChildAt(i)
            if (c is EditText) {
                val cell: EditText = c
                if (cell.text.isEmpty()) {
                    cell.isCursorVisible = true
                    cell.isActivated = false
                    cell.requestFocus()
                    break
                }
                cell.isCursorVisible = false
                cell.isActivated = true
                if (i == cellNum - 1) {
                    cell.requestFocus()
                }
            }
        }
    }

    /**
     * Walks right to left and clears only the last filled cell, then focuses it; when all cells
     * are empty it does nothing.
     */
    private fun removeLastDigit() {
        for (i in cellNum - 1 downTo 0) {
            val c: View? = getChildAt(i)
            if (c is EditText) {
                val cell: EditText = c
                if (cell.text.isNotEmpty()) {
                    cell.setText("")
                    cell.isCursorVisible = true
                    cell.isActivated = false
                    cell.requestFocus()
                    break
                }
            }
        }
    }

    /**
     * Each setText fires afterTextChanged, so the listener gets one onCodeChanged call for each
     * cell cleared.
     */
    private fun clearCells() {
        for (i in cellNum - 1 downTo 0) {
            val c: View? = getChildAt(i)
            if (c is EditText) {
                val cell: EditText = c
                cell.setText("")
                cell.isActivated = false
            }
        }
    }

    /**
     * Sets the cursor drawable by reflecting on a private TextView field; if the field can't be
     * reached, the exception is swallowed and the default cursor stays.
     */
    @SuppressWarnings("all")
    private fun setCursorDrawable(editText: EditText, resId: Int) {
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(editText, resId)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Applies the same half-spacing margin rule as createCell to the existing children, then asks
     * for a new layout.
     */
    private fun setCellSpacing(spacing: Int) {
        this.cellSpacing = spacing
        for (i in 0 until cellNum) {
            val c: View? = getChildAt(i)
            val lp: LinearLayout.LayoutParams? = c?.layoutParams as? LinearLayout.LayoutParams
            if (lp != null) {
                lp.leftMargin = if (i == 0) 0 else (cellSpacing / 2)
                lp.rightMargin = if (i == cellNum - 1) 0 else (cellSpacing / 2)
            }
        }
        requestLayout()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Shared by all cells; a deletion leaves s empty and so skips refocusing, because
     * removeLastDigit already chose the cell.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            focusFirstEmptyCell()
        }
        val vc = code
        onCodeChangeListener?.onCodeChanged(this, vc)

        val lastCell: View? = getChildAt(cellNum - 1)
        val e: EditText? = lastCell as? EditText
        val lastCellText: CharSequence? = e?.text
        // Cells fill left to right, so a non-empty last cell normally means every cell holds a
        // digit.
        if (lastCellText != null && lastCellText.isNotEmpty()) {
            onCodeChangeListener?.onInputComplete(this, vc)
        }
    }

    fun clear() {
        code = ""
    }

    interface OnCodeChangeListener {
        fun onInputComplete(view: View, code: String)
        fun onCodeChanged(view: View, code: String)
    }

    var code: String
        get() {
            val ret = StringBuilder()
            // Empty cells add nothing, so the length equals the number of filled cells.
            for (i in 0 until cellNum) {
                val c: View? = getChildAt(i)
                val cText: CharSequence? = (c as? EditText)?.text
                ret.append(cText ?: "")
            }
            return ret.toString()
        }
        set(value) {
            clearCells()
            var cellIndex = 0
            for (char in value) {
                if (cellIndex < cellNum && char.isDigit()) {
                    val c: View? = getChildAt(cellIndex)
                    (c as? EditText)?.setText(char.toString())
                    cellIndex++
                }
            }

            focusFirstEmptyCell()
        }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Whichever cell is tapped, focus is sent to the first empty one, so digits can't be typed
        // out of order.
        if (hasFocus) {
            focusFirstEmptyCell()
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of delete is consumed; every other key, and the key-up, falls through
        // to the cell.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event?.action == KeyEvent.ACTION_DOWN) {
            removeLastDigit()
            return true
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Shares the spare width among the gaps; width 360 with six 50-px cells gives (360-300)/5
        // = 12. The inequality check keeps requestLayout from being requested again once the
        // spacing matches.
        if (autoSpacing && cellNum > 1) {
            val width = measuredWidth
            val space = (width - (cellSize * cellNum)) / (cellNum - 1)
            if (space != cellSpacing) {
                setCellSpacing(space)
            }
        }
    }
}
