/*
 * Builds a row of single-digit numeric input cells for entering a verification code, each cell a
 * CodeEditText child whose index is its position in the row. The view registers itself as text,
 * focus and key listener on every cell, so typing, focus gain and delete all go through the same
 * focus-walking logic: a filled cell moves focus to the first empty one, and DEL clears the
 * rightmost filled cell. The code is read and written by scanning children in index order, and the
 * listener hears about every text change, plus a separate event whenever the last cell holds a
 * digit.
 */
package com.tencent.wemeet.sdk.account.view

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
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
), TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    @WemeetModule(name = "app")
    interface OnCodeChangeListener {
        /**
         * Called after every text change in any cell with the concatenation of all cells, which
         * can hold fewer digits than there are cells.
         */
        fun onCodeChanged(view: View, code: String?)
        /**
         * Called after any text change while the last cell is non-empty.
         */
        fun onLastCellFilled(view: View, code: String)
    }

    @WemeetModule(name = "app")
    companion object {
        /**
         * Defaults are converted from dp to pixels once, when the companion is initialised.
         */
        private val defaultSpacing = DensityUtil.dp2px(5f)
        private val defaultCellSize = DensityUtil.dp2px(50f)
        private val defaultTextSize = DensityUtil.dp2px(24f).toFloat()
        private val defaultCellBackground = R.drawable.verification_cell_bg
        private val defaultCellCursor = R.drawable.verification_cell_cursor
    }

    private val cellNum: Int
    private val cellSize: Int
    private val autoSpacing: Boolean
    /**
     * Mutable because onMeasure may replace the XML spacing when autoSpacing is on.
     */
    private var cellSpacing: Int
    private val cellTextSize: Float
    private val cellTextColor: Int
    private val cellBackground: Int
    private val cellCursor: Int
    var onCodeChangeListener: OnCodeChangeListener? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.wemeet_verificationCodeView)
        // Falls back to six cells when the attribute is absent.
        cellNum = typedArray.getInt(R.styleable.wemeet_verificationCodeView_cell_num, 6)
        cellSize = typedArray.getDimensionPixelSize(
            R.styleable.wemeet_verificationCodeView_cell_size,
            defaultCellSize
        )
        autoSpacing = typedArray.getBoolean(
            R.styleable.wemeet_verificationCodeView_auto_spacing,
            false
        )
        cellSpacing = typedArray.getDimensionPixelSize(
            R.styleable.wemeet_verificationCodeView_cell_spacing,
            defaultSpacing
        )
        cellTextSize = typedArray.getDimension(
            R.styleable.wemeet_verificationCodeView_cell_text_size,
            defaultTextSize
        )
        cellTextColor = typedArray.getColor(
            R.styleable.wemeet_verificationCodeView_cell_text_color,
            Color.BLACK
        )
        cellBackground = typedArray.getResourceId(
            R.styleable.wemeet_verificationCodeView_cell_background,
            defaultCellBackground
        )
        cellCursor = typedArray.getResourceId(
            R.styleable.wemeet_verificationCodeView_cell_cursor_res,
            defaultCellCursor
        )
        typedArray.recycle()
        orientation = HORIZONTAL
        // Cells are created only after every attribute has been read, because createCell uses the
        // size, spacing, colour and drawable fields.
        for (i in 0 until cellNum) {
            addView(createCell(context, i))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cellNum > 1 check also keeps the division below from dividing by zero.
        if (autoSpacing && cellNum > 1) {
            // Leftover width is shared among the cellNum - 1 gaps; for example, 360 px wide with
            // six 50 px cells gives (360 - 300) / 5 = 12 px per gap.
            val newSpacing = (measuredWidth - cellSize * cellNum) / (cellNum - 1)
            // Comparing with the stored spacing stops updateSpacing's requestLayout from starting
            // another change on the next measure pass.
            if (newSpacing != cellSpacing) {
                updateSpacing(newSpacing)
            }
        }
    }

    private fun createCell(context: Context, index: Int): CodeEditText {
        val cell = CodeEditText(context)
        val layoutParams = LayoutParams(cellSize, cellSize).apply {
            // Each gap is split into half-margins on both neighbours, with none on the outer
            // edges; an odd spacing loses a pixel, so 13 gives 6 + 6.
            leftMargin = if (index == 0) 0 else cellSpacing / 2
            rightMargin = if (index == cellNum - 1) 0 else cellSpacing / 2
            gravity = Gravity.CENTER
        }
        cell.layoutParams = layoutParams
        cell.textAlignment = TEXT_ALIGNMENT_CENTER
        cell.gravity = Gravity.CENTER
        // cell id is its index
        cell.id = index
        cell.isCursorVisible = false
        cell.maxEms = 1
        cell.setTextColor(cellTextColor)
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize)
        cell.maxLines = 1
        // Together with the number input type, this limits each cell to one digit.
        cell.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        cell.inputType = InputType.TYPE_CLASS_NUMBER
        cell.setPadding(0, 0, 0, 0)
        // set cell background and cursor
        cell.setBackgroundResource(cellBackground)
        setCursorDrawable(cell, cellCursor)
        // set listener
        cell.onFocusChangeListener = this
        cell.addTextChangedListener(this)
        cell.setOnKeyListener(this)
        // 是否接受粘贴验证码
        cell.setPasteInterceptor { text ->
            if (text == null || text.length != cellNum || !text.all { it.isDigit() } || getCode() == text) {
                false
            } else {
                // setCode runs in a later message rather than inside the paste callback, and the
                // lambda returns true at once.
                cell.post {
                    setCode(text.toString())
                }
                true
            }
        }
        return cell
    }

    private fun updateSpacing(spacing: Int) {
        cellSpacing = spacing
        for (i in 0 until cellNum) {
            val cell = getChildAt(i)
            (cell?.layoutParams as? LayoutParams)?.apply {
                leftMargin = if (i == 0) 0 else cellSpacing / 2
                rightMargin = if (i == cellNum - 1) 0 else cellSpacing / 2
            }
        }
        requestLayout()
    }

    private fun setCursorDrawable(text: EditText, res: Int) {
        try {
            // Sets TextView's private cursor-drawable field by reflection; if the field can't be
            // found or set, the exception is dropped and the cell keeps its default cursor.
            val fCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            fCursorDrawableRes.isAccessible = true
            fCursorDrawableRes.set(text, res)
        } catch (e: Exception) {
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only a non-empty change moves focus forward, so clearing a cell leaves focus where it
        // is.
        if (s != null && s.isNotEmpty()) {
            focusCurrentCell()
        }
        val code = getCode()
        onCodeChangeListener?.onCodeChanged(this, code)
        // The last cell alone decides this event, not whether the earlier cells are all filled.
        val lastCell = getChildAt(cellNum - 1) as? EditText
        if (lastCell?.text?.isNotEmpty() == true) {
            onCodeChangeListener?.onLastCellFilled(this, code)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of DEL is handled and consumed; its key-up and all other keys pass
        // through.
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Whichever cell got the key, the rightmost filled cell is cleared; with 1, 2, 3
            // entered, cell 2 is emptied and focused.
            deleteLastDigit()
            return true
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            focusCurrentCell()
        }
    }

    private fun focusCurrentCell() {
        // Walks from the left: filled cells are marked activated and lose the cursor, and the
        // first empty cell gets cursor and focus and ends the walk; if none is empty, the last
        // cell takes focus. For example, 1, 2, _, _ activates cells 0 and 1 and focuses cell 2.
        for (i in 0 until cellNum) {
            val cell = getChildAt(i) as? EditText
            if (cell != null) {
                // current cell is empty, show cursor and focus
                if (cell.text.isEmpty()) {
                    cell.isCursorVisible = true
                    cell.isActivated = false
                    cell.requestFocus()
                    return
                }
                // current cell has text, mark it activated.
                cell.isCursorVisible = false
                cell.isActivated = true
                if (i == cellNum - 1) {
                    cell.requestFocus()
                }
            }
        }
    }

    private fun deleteLastDigit() {
        for (i in (cellNum - 1) downTo 0) {
            val cell = getChildAt(i) as? EditText
            if (cell != null && cell.text.isNotEmpty()) {
                cell.setText("")
                cell.isCursorVisible = true
                cell.isActivated = false
                cell.requestFocus()
                return
            }
        }
    }

    fun getCode(): String {
        val builder = StringBuilder()
        for (i in 0 until cellNum) {
            // Empty cells add nothing, so the string is shorter than cellNum until every cell is
            // filled.
            val cell = (getChildAt(i) as? EditText)?.text ?: ""
            builder.append(cell)
        }
        return builder.toString()
    }

    fun clearCode() {
        setCode("")
    }

    fun setCode(code: String) {
        // Each setText here and below fires afterTextChanged, so the listener sees every
        // intermediate code while the new one is written.
        for (i in (cellNum - 1) downTo 0) {
            (getChildAt(i) as? EditText)?.apply {
                setText("")
                isActivated = false
            }
        }
        var index = 0
        for (char in code) {
            // Non-digits are skipped and digits beyond cellNum are ignored; with six cells,
            // "12a34567" fills 1, 2, 3, 4, 5, 6.
            if (index >= cellNum || !Character.isDigit(char)) {
                continue
            }
            val cell = getChildAt(index) as? EditText
            cell?.setText(char.toString())
            index++
        }
        // Recomputes the activated state, cursor and focus for the new contents.
        focusCurrentCell()
    }
}
