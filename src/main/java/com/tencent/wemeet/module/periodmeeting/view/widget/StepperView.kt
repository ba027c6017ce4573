/*
 * Integer stepper made of a minus button, a plus button and an EditText between them, kept within
 * minValue..maxValue. The EditText text holds the current value: setValue writes it, and the
 * TextWatcher re-reads each change, clamps out-of-range input and refreshes the buttons through
 * updateButtons. Holding a button starts a 250 ms Timer that steps the value on the UI thread. A
 * delayed Handler message raises the step from 1 to 10 after two seconds, and stopRepeat undoes
 * both.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.KeyboardUtil
import java.util.Timer
import java.util.TimerTask

@WemeetModule(name = "period_meeting")
@SuppressLint("ClickableViewAccessibility")
class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Tells the owner that a bound was hit: isPlus is true for the plus button or input above
     * maxValue, and false for minus or input below minValue.
     */
    interface OnDisabledClickedListener {
        fun onDisabledClick(isPlus: Boolean)
    }

    private var value = 1
    private var minValue = 1
    private var maxValue = 100
    /**
     * Amount added or subtracted per repeat tick: 1 normally, 10 after a two-second hold, and
     * reset to 1 by stopRepeat.
     */
    private var step = 1

    // Fired two seconds into a long press to speed up the step.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            step = 10
        }
    }

    private val touchListener = View.OnTouchListener { v, event -> onTouchButton(v, event) }
    private var repeatTimer: Timer? = null
    private var disabledClickedListener: OnDisabledClickedListener? = null
    private val minusButton: EventImageView
    private val plusButton: EventImageView
    private val numberEditText: EditText


    init {
        val eventClickListener = object : EventImageView.OnDisabledClickListener {
            override fun onClick(v: View) {
                disabledClickedListener?.onDisabledClick(v.id == R.id.ivPlus)
            }
        }
        // Bounds come from XML attributes, defaulting to 1 and 100, and are read before inflation
        // so the first setValue already checks against them.
        context.obtainStyledAttributes(attrs, R.styleable.StepperView).apply {
            minValue = getInt(R.styleable.StepperView_minValue, 1)
            maxValue = getInt(R.styleable.StepperView_maxValue, 100)
        }.recycle()

        LayoutInflater.from(context).inflate(R.layout.view_stepper, this, true)
        minusButton = findViewById(R.id.ivMinus)
        plusButton = findViewById(R.id.ivPlus)
        numberEditText = findViewById(R.id.etNumber)

        minusButton.setOnTouchListener(touchListener)
        plusButton.setOnTouchListener(touchListener)

        minusButton.setOnDisabledClickListener(eventClickListener)
        plusButton.setOnDisabledClickListener(eventClickListener)

        setValue(value)

        numberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    minusButton.isEnabled = false
                    plusButton.isEnabled = true
                    return
                }

                val value: Int
                try {
                    // Text that is not a valid Int, such as a number too large for Int, is
                    // cleared; that re-enters this watcher with empty text, which disables minus
                    // and leaves plus enabled.
                    value = s.toString().toInt()
                } catch (e: Exception) {
                    numberEditText.setText("")
                    return
                }
                when {
                    // Clamping calls setValue, which re-fires this watcher with an in-range value
                    // that lands in the else branch. Example with minValue 1: typing 0 turns the
                    // text into 1 and reports onDisabledClick(false).
                    value < minValue -> {
                        setValue(minValue)
                        disabledClickedListener?.onDisabledClick(false)
                    }
                    value > maxValue -> {
                        setValue(maxValue)
                        disabledClickedListener?.onDisabledClick(true)
                    }
                    else -> updateButtons()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateButtons() {
        val intValue = numberEditText.text.toString().toInt()
        minusButton.isEnabled = intValue > minValue
        plusButton.isEnabled = intValue < maxValue
        // Reaching either bound ends any long press, so repeating never runs on against a disabled
        // button.
        if (!minusButton.isEnabled || !plusButton.isEnabled) {
            stopRepeat()
        }
    }

    private fun stopRepeat() {
        repeatTimer?.cancel()
        repeatTimer = null
        handler.removeMessages(0)
        step = 1
    }

    private fun decrement() {
        val value = numberEditText.text.toString().toInt() - step
        setValue(if (value >= minValue) value else minValue)
    }

    private fun increment() {
        // Empty text counts as below the range, so plus starts from minValue.
        if (numberEditText.text.isNullOrEmpty()) {
            setValue(minValue)
            return
        }

        val value = numberEditText.text.toString().toInt() + step
        setValue(if (value <= maxValue) value else maxValue)
    }

    private fun startRepeat(isPlus: Boolean) {
        // Timer callbacks run on a background thread, so each tick is posted to the UI thread
        // because it changes views; this requires the context to be an Activity. The first tick
        // runs at once, then one follows every 250 ms.
        repeatTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    (context as Activity).runOnUiThread {
                        if (isPlus) increment() else decrement()
                    }
                }
            }, 0, 250)
        }
    }

    private fun setValue(value: Int) {
        numberEditText.setText(value.toString())
        numberEditText.setSelection(value.toString().length)
        updateButtons()
    }

    private fun onTouchButton(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Guards against a second DOWN event starting another timer while the button is
                // already pressed.
                if (!v.isPressed) {
                    v.isPressed = true
                    startRepeat(v.id == R.id.ivPlus)
                    handler.sendEmptyMessageDelayed(0, 2000)
                }
            }
            // ACTION_UP or ACTION_CANCEL stops repeating.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                stopRepeat()
            }
        }
        // Consumes every touch event, so the buttons respond only through this listener.
        return true
    }

    fun getValue(): Int {
        return if (numberEditText.text.isNullOrEmpty()) {
            -1
        } else {
            numberEditText.text.toString().toInt()
        }
    }

    fun setRange(value: Int, minValue: Int, maxValue: Int) {
        stopRepeat()
        // Negative value or bounds throw before anything changes, though the repeat has already
        // been stopped.
        if (minValue < 0 || maxValue < 0 || value < 0) {
            throw IllegalArgumentException("value must be >= 0")
        }

        var newValue = value
        // Example: setRange(150, 1, 100) clamps to 100, and setRange(0, 1, 100) clamps to 1.
        when {
            newValue < minValue -> {
                newValue = minValue
            }
            newValue > maxValue -> {
                newValue = maxValue
            }
        }

        this.value = newValue
        this.minValue = minValue
        this.maxValue = maxValue

        // setValue runs after the new bounds are stored, so the watcher and buttons judge the text
        // against them.
        setValue(newValue)
    }

    fun requestInputFocus() {
        KeyboardUtil.showKeyboard(numberEditText)
    }

    fun setOnDisabledClickedListener(listener: OnDisabledClickedListener) {
        disabledClickedListener = listener
    }
}
