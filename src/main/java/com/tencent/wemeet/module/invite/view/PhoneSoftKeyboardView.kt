/*
 * Builds a phone dial pad as a 3-column, 5-row GridLayout. Rows 0–2 hold text keys 1–9 and row 3
 * holds "*", "0" and "#". Row 4 holds three image keys, each tagged with a KeyCode. Each child's
 * tag decides the callback: a String tag calls onTextInput and a KeyCode tag calls onSpKeyAction.
 * The child order fixed in init (digits 0–8, bottom row 9–11, special keys 12–14) is what
 * spChildOffset and KeyCode.original_index depend on.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import invite.binding.PhoneSoftKeyboardViewBinding

@WemeetModule(name = "invite")
class PhoneSoftKeyboardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : GridLayout(context, attributeSet, defStyle), View.OnClickListener, View.OnLongClickListener {

    /**
     * While this is null, taps and long presses produce no callbacks.
     */
    private var listener: OnKeyboardActionListener? = null
    /**
     * This is only read by createKeyView while init runs, so a later setTextSize does not restyle
     * keys that are already built.
     */
    private var textSize = DensityUtil.spToPxInContext(context, 8f)
    private var iconMaxHeight = DimenUtil.dpToPx(40.0f)
    private val keyHeight = DimenUtil.dpToPx(50.0f)
    private var iconMarginTop = DimenUtil.dpToPx(6.0f)
    private val bottomKeyLabels = arrayListOf("*", "0", "#")
    /**
     * A position in this list is the special key's column in row 4 and the index that the public
     * setters take.
     */
    private val spKeyCodes = arrayListOf(
        OnKeyboardActionListener.KeyCode.SP_LEFT,
        OnKeyboardActionListener.KeyCode.SP_MIDDLE,
        OnKeyboardActionListener.KeyCode.SP_RIGHT
    )
    /**
     * 12 is the 9 digit keys plus the 3 bottom-row keys, so special key i is child 12 + i.
     */
    private val spChildOffset: Int = 12
    private val binding = PhoneSoftKeyboardViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupGrid()
        // The row is (i-1)/3 and the column is (i-1)%3, for example i=5 → row 1, col 1 and i=7 →
        // row 2, col 0.
        for (i in 1..9) {
            val gridParms = GridLayout.LayoutParams(
                spec((i - 1) / 3, 1f),
                spec((i - 1) % 3, 1f)
            )
            // The key just added is the last child, so getChildAt(childCount - 1) addresses it,
            // and its tag is the text that onClick sends.
            addView(createKeyView(), applyKeyLayout(gridParms, keyHeight))
            (getChildAt(childCount - 1) as TextView).text = i.toString()
            (getChildAt(childCount - 1) as TextView).tag = i.toString()
        }
        for ((index, key) in bottomKeyLabels.withIndex()) {
            val gridParams = GridLayout.LayoutParams(
                spec(3, 1f),
                spec(index, 1f)
            )
            addView(createKeyView(), applyKeyLayout(gridParams, keyHeight))
            (getChildAt(childCount - 1) as TextView).text = key
            (getChildAt(childCount - 1) as TextView).tag = key

            // * 长按事件
            if (key == "*"){
                (getChildAt(childCount - 1) as TextView).setOnLongClickListener(this)
            }
        }

        // Each icon is tagged with its KeyCode enum constant, which is how onClick tells it apart
        // from the text keys.
        for ((index, key) in spKeyCodes.withIndex()) {
            val imageView = ImageView(context)
            imageView.setImageResource(key.res)
            imageView.tag = key
            imageView.maxHeight = iconMaxHeight
            imageView.setOnClickListener(this)
            val lp = GridLayout.LayoutParams(
                spec(4, 1f),
                spec(index, 1f),
            )
            lp.setMargins(0,iconMarginTop,0, 0)
            addView(imageView, applyKeyLayout(lp, iconMaxHeight))
        }
    }

    /**
     * This returns true when the index is usable (0–2 and inside spKeyCodes) and logs and returns
     * false otherwise.
     */
    private fun checkIndexOutOfSpBound(index:Int): Boolean {
        if (index < 0 || index > 2) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal index! just choose 0~2.", null,
                "PhoneSoftKeyboardView.kt", "checkIndexOutOfSpBound", 153)
            return false
        }
        if (index > spKeyCodes.size - 1) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal index! just choose 0~2.", null,
                "PhoneSoftKeyboardView.kt", "checkIndexOutOfSpBound", 153)
            return false
        }
        return true
    }

    private fun setupGrid() {
        this.rowCount = 5
        this.columnCount = 3
        this.setBackgroundColor(getColor(R.color.wm_color_background_tertiary))
        this.orientation = HORIZONTAL
    }

    /**
     * The params are changed in place and returned. A width of 0 together with the column weight
     * of 1f makes the three columns share the width equally.
     */
    private fun applyKeyLayout(layoutParams: LayoutParams, height: Int): LayoutParams {
        val lp = layoutParams
        lp.setGravity(Gravity.FILL_HORIZONTAL)
        lp.height = height
        lp.width = 0
        return lp
    }

    private fun createKeyView(): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setOnClickListener(this)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(getColor(R.color.wm_color_text_primary))

        // This resolves the theme's selectableItemBackground so text keys show the standard
        // pressed feedback.
        val resId = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, resId, true)

        textView.background = ContextCompat.getDrawable(context, resId.resourceId)

        return textView
    }

    override fun onClick(view: View) {
        if (listener != null) {
            when (val data = view.tag) {
                is String -> listener!!.onTextInput(data)
                is OnKeyboardActionListener.KeyCode -> listener!!.onSpKeyAction(data)
                else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown view tag type!", null,
                    "PhoneSoftKeyboardView.kt", "onClick", 181)
            }
        }
    }

    /**
     * Only "*" has this listener. It inserts "," and returns true, which consumes the long press
     * so Android does not also deliver a click.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.tag == "*") {
            listener?.onTextInput(",")
            return true
        }

        return false
    }

    /**
     * This consumes every touch that reaches the grid itself, so the touch is not passed on to
     * parent views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    fun setOnKeyboardActionListener(listener: OnKeyboardActionListener?) {
        this.listener = listener
    }

    fun setSpChildEnable(index: Int, enable: Boolean) {
        if (!checkIndexOutOfSpBound(index)) {
            return
        }

        // The child is found by offset, for example index 1 → child 13 (SP_MIDDLE).
        getChildAt(index + spChildOffset).isEnabled =
            enable
    }

    /**
     * The child is located through KeyCode.original_index (12–14), and it must still be an
     * ImageView.
     */
    fun setSpDrawableResource(
        index: Int,
        @DrawableRes res: Int,
        action: Int = 0,
        customBg: Boolean = false,
        bgDrawable: Drawable? = null
    ) {
        if (!checkIndexOutOfSpBound(index)) {
            return
        }

        val spKeyCode = spKeyCodes[index]
        val childIndex = spKeyCode.original_index
        if (childIndex >= childCount) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal index! child count is : $childCount", null,
                "PhoneSoftKeyboardView.kt", "setSpDrawableResource", 129)
            return
        }

        val child = getChildAt(childIndex)

        if (child !is ImageView) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal type! child is not imageview", null,
                "PhoneSoftKeyboardView.kt", "setSpDrawableResource", 134)
            return
        }

        (child as ImageView).setImageResource(res)
        // action is stored on the shared enum constant, so it is visible through every KeyCode
        // reference, including the one later passed to onSpKeyAction.
        spKeyCode.action = action

        // The background is replaced only when customBg is true, and a null bgDrawable then clears
        // it.
        if (customBg) {
            (child as ImageView).background = bgDrawable
        }
    }

    fun setTextSize(textSizeInSp: Float) {
        textSize = DensityUtil.spToPxInContext(context, textSizeInSp)
    }

    interface OnKeyboardActionListener {
        fun onTextInput(text: CharSequence)
        fun onSpKeyAction(key: KeyCode)
        /**
         * original_index must match the child position that init gives each special key. action is
         * the only mutable field.
         */
        enum class KeyCode(val index: Int, @DrawableRes val res: Int, val original_index : Int, var action:Int) {
            SP_LEFT(0, 0, 12, 0),
            SP_MIDDLE(1, 0, 13, 0),
            SP_RIGHT(2, 0, 14, 0)
        }
    }
}
