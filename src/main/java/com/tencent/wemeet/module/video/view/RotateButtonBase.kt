/*
 * An abstract corner-button view that keeps its own scale and rotation in step with the screen
 * orientation. It reads the orientation once when attached and again on each configuration change.
 * Both paths go through one method that logs the source and applies the transform. As a
 * corner-button provider it registers a fixed rotate icon, and it sets its accessibility
 * description at construction.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "video")
abstract class RotateButtonBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, style: Int = 0
) : View(context, attrs, style), InMeetingCornerButtonProvider {
    init {
        contentDescription = context.getString(R.string.in_meeting_rotate_button_description)
    }

    private fun updateOrientationState(cfg: Configuration, from: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateOrientationState $from ${cfg.orientation}", null,
            "RotateButtonBase.kt", "updateOrientationState", 25
        )
        // Portrait restores the identity transform. Any other orientation, landscape included,
        // flips the view horizontally and rotates it 90 degrees.
        if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setScaleX(1.0f)
            setRotation(0.0f)
        } else {
            setScaleX(-1.0f)
            setRotation(90.0f)
        }
    }

    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        entry.setIcon(R.drawable.video_btn_rotate_portrait_selector)
    }

    /**
     * Applying the current orientation on attach makes the view correct even if no configuration
     * change arrives while it is shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val configuration = resources.configuration
        updateOrientationState(configuration, "onAttachedToWindow")
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // newConfig is nullable here, so the current resources configuration is the fallback.
        val config = newConfig ?: resources.configuration
        updateOrientationState(config, "onConfigurationChanged")
    }

    companion object
}
