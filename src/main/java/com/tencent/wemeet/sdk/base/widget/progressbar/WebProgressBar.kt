/*
 * Wraps an inflated progress bar in a LinearLayout and exposes its progress, passing on only
 * values from 0 to 100 and logging each accepted change.
 */
package com.tencent.wemeet.sdk.base.widget.progressbar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.WebProgressBarBinding

class WebProgressBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding: WebProgressBarBinding = WebProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置进度值
     */
    var progress: Int
        get() = binding.progressBar.progress
        set(curProgress) {
            // Values outside 0..100, such as -1 or 150, are ignored and the bar keeps its current
            // progress.
            if (curProgress >= 0 && curProgress <= 100) {
                binding.progressBar.progress = curProgress
                Log.i("WebProgressBar", "onProgressChanged:$curProgress,currentP:${binding.progressBar.progress}")
            }
        }
}
