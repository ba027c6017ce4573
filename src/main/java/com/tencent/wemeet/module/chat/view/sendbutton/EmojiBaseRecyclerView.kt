/*
 * Caps a RecyclerView's height by orientation: 240f.roundToInt() in portrait and 108f.roundToInt()
 * in landscape. The cap is set by the attribute constructors and again on each configuration
 * change. onMeasure passes it as an AT_MOST height, so shorter content can still wrap.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt

@WemeetModule(name = "chat")
open class EmojiBaseRecyclerView : RecyclerView {

    /**
     * This constructor leaves preferredHeight at 0, so measurement uses the parent's height spec
     * unchanged.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        updatePreferredHeight()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        updatePreferredHeight()
    }

    private var preferredHeight = 0

    private fun updatePreferredHeight() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        preferredHeight = if (isPortrait) 240f.roundToInt() else 108f.roundToInt()
        // A new layout pass is requested so the new cap takes effect.
        requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePreferredHeight()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMeasureSpec = if (preferredHeight > 0) {
            MeasureSpec.makeMeasureSpec(preferredHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    companion object
}
