package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The font-size slider of the assistant's more menu: a slider over the steps 0..maxStep that
 * reports each step the user moves it to.
 */
class TortaRaFontStepSlider(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    private var onStepChange: ((Int) -> Unit)? = null

    /** The last step; the slider offers the steps 0 to maxStep. */
    var maxStep: Int
        get() = max
        set(value) {
            max = value
        }

    /** The step the slider shows. */
    var currentStep: Int
        get() = progress
        set(value) {
            progress = value
        }

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onStepChange?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Sets what is told each step the user moves the slider to. */
    fun setOnStepChangeListener(listener: (Int) -> Unit) {
        onStepChange = listener
    }
}
