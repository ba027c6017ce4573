/*
 * Draws a vertical strip of index letters and turns touches on it into letter choices. A touch's y
 * position picks a letter; the listener and the optional popup TextView then hear of it, and
 * currentIndex is set so onDraw highlights that letter. Lifting or cancelling the touch clears the
 * highlight and hides the popup. The letter array lives in the companion object, so every SideBar
 * draws the same list.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class SideBar(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private var touchingLetterChangedListener: OnTouchingLetterChangedListener? = null

    private var textView: TextView? = null

    /**
     * -1 means no letter is selected; onDraw highlights only the letter whose index matches.
     */
    private var currentIndex = -1

    private val paint = Paint()

    private var textSize = 0

    @ColorInt
    private var textColor: Int = 0

    init {
        attrs?.let {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.SideBar)
            textSize = typedArray.getDimensionPixelSize(R.styleable.SideBar_sidebar_text_size, textSize)
            // When the attribute is absent, the letters are drawn in this opaque blue.
            textColor = typedArray.getColor(R.styleable.SideBar_sidebar_text_color, 0xFF007AFF.toInt())
            typedArray.recycle()
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y// 点击y坐标
        val oldIndex = currentIndex// 上次点击的字母下标
        val listener = touchingLetterChangedListener
        // With a height of 460 px and 23 letters, y = 100 gives 100 / 460 * 23 = 5.0, so index 5
        // ("F"). A touch below the view gives an index past the end, which the range check below
        // rejects.
        val index = (y / height * letters.size).toInt()// 点击字母的下标
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {// 手指抬起时取消选中并隐藏提示文字
                currentIndex = -1
                invalidate()
                textView?.let {
                    it.visibility = View.INVISIBLE
                }
            }
            else -> {
                // The listener fires only when the finger enters a new letter's band, not on every
                // move inside one.
                if (oldIndex != index) {
                    if (index in letters.indices) {
                        listener?.onTouchingLetterChanged(letters[index])// 回调字母点击事件
                        textView?.let {
                            it.text = letters[index]
                            it.visibility = View.VISIBLE
                        }
                        currentIndex = index
                        invalidate()// 重绘
                    }
                }
            }
        }
        // Consuming every event keeps the move, up and cancel events of the gesture coming to this
        // view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewHeight = height// 获取对应高度
        val viewWidth = width// 获取对应宽度
        // For a height of 460 and 23 letters this is 460 / 23 - 1 = 19, and letter i's baseline
        // sits at 19 * (i + 1).
        val perHeight = viewHeight * 1f / letters.size - 1// 获取每一个字母的高度
        for (i in letters.indices) {
            paint.color = textColor
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.isAntiAlias = true
            paint.textSize = textSize * 1f
            if (i == currentIndex) {
                paint.color = Color.BLUE
                paint.isFakeBoldText = true
            }
            val xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2// x坐标等于中间-字符串宽度的一半.
            val yPos = perHeight * i + perHeight
            canvas.drawText(letters[i], xPos, yPos, paint)
            // The reset clears the fake bold set for the highlighted letter, which the setup at
            // the top of the loop does not turn off.
            paint.reset()// 重置画笔
        }
    }

    /**
     * This replaces the shared array, so it changes the letters of every SideBar.
     */
    fun setB(array: Array<String>) {
        letters = array
        invalidate()
    }

    fun setOnTouchingLetterChangedListener(onTouchingLetterChangedListener: OnTouchingLetterChangedListener) {
        this.touchingLetterChangedListener = onTouchingLetterChangedListener
    }

    fun setTextView(mTextDialog: TextView) {
        textView = mTextDialog
    }

    companion object {
        private var letters = arrayOf("A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "J",
            "K",
            "L",
            "M",
            "N",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }
}
