/*
 * Centered dialog on WmOldDialog that shows the inflated layout_gif_progress_bar view and exposes
 * its ImageView as ivGif for callers to load an animation into.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.GifImageBinding

class WmProgressGifDialog(context: Context, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : WmOldDialog(context, width) {

    companion object {
        const val STYLE_GIF = 1
    }

    private val view = View.inflate(context, R.layout.layout_gif_progress_bar, null)

    private val binding: GifImageBinding = GifImageBinding.bind(view)

    /**
     * Starts as the bound image view; assigning another ImageView only changes this reference, not
     * what the dialog shows.
     */
    var ivGif: ImageView = binding.ivGif

    init {
        setContentView(view)
        // Null-safe: with no window, gravity and transparent background are not applied.
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
