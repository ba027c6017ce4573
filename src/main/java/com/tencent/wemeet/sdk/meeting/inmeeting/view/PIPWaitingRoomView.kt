/*
 * Shows a picture-in-picture waiting-room panel that plays a PAG animation and picks between a
 * full and a short loading label to fit the panel's width. The binding is built and attached when
 * the view is constructed. onFinishInflate loads the animation asset off the main thread, then
 * plays it on the main thread. onLayout re-picks the label only when the bounds change, because
 * the choice depends on the current width. onConfigurationChanged applies the LocaleManager locale
 * before the superclass sees the change.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.meeting.quatezo.playPag
import app.binding2.PipWaitingRoomBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

@WemeetModule(name = "app")
class PIPWaitingRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing this with attach set to true makes the layout's views children of this FrameLayout
     * as soon as the view is constructed.
     */
    val binding: PipWaitingRoomBinding = PipWaitingRoomBinding.inflate(LayoutInflater.from(context), this, true)

    private fun updateLoadingText() {
        with (binding.loadingView) {
            val fullText = this@PIPWaitingRoomView.context.getString(R.string.waitingRoomPIPFullText)
            val shortText = this@PIPWaitingRoomView.context.getString(R.string.waitingRoomPIPShortText)

            // Measures the full text in pixels with the label's own paint, but compares it against
            // the whole panel's width. For example, a 320 px string in a 280 px panel gets the
            // short text.
            val fullTextTotalWidth = paint.measureText(fullText)
            if (fullTextTotalWidth > this@PIPWaitingRoomView.width) {
                text = shortText
            } else {
                text = fullText
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        LocaleManager.applyLocale(context)
        super.onConfigurationChanged(newConfig)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Reading and decoding the asset runs on the IO dispatcher; only the calls that touch the
        // PAG view switch back to Main.
        MainScope().launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(context.assets, "waiting_room_loading.pag")
            withContext(Dispatchers.Main) {
                binding.pagView.playPag(pagFile)
                binding.pagView.setScaleMode(1)
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The width only changes when the bounds change, so unchanged layouts skip the text
        // measurement.
        if (!changed) return
        updateLoadingText()
    }
}
