/*
 * Hosts a background-blur preview: a custom-touched checkbox drives the beauty setting on an
 * AiSettingsView, and camera selections point a GLSingleVideoView at the chosen camera.
 * ActivityHelper.onPreCreate runs before the base onCreate, and cameraId remembers the last camera
 * so the beauty state resets only when the camera actually changes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.view.MotionEvent
import android.widget.CheckBox
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.ActivityHelper
import com.tencent.xcast.GLSingleVideoView

@WemeetModule(name = "app")
class BackgroundBlurActivity(
    private val layoutId: Int = R.layout.activity_background_blur
): BaseActivity(), BackgroundBlurView {

    /**
     * Starts empty, so the first onCameraSelected call with a non-empty ID always resets the
     * beauty state.
     */
    private var cameraId = ""

    companion object {}

    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.onPreCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // Returning true consumes every event, so the CheckBox does not toggle itself; on
        // ACTION_UP isChecked still holds the old value, and its negation is sent, e.g. unchecked
        // sends true.
        findViewById<CheckBox>(R.id.swLabSettingBackgroundBlur).setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    findViewById<AiSettingsView>(R.id.beautyView).run {
                        setBeautyEnabled(!findViewById<CheckBox>(R.id.swLabSettingBackgroundBlur).isChecked)
                    }
                }
            }
            true
        }
    }

    override fun setupHeader() {
        super.setupHeader()
        findViewById<HeaderView>(R.id.headerView).setMiddleText(R.string.meeting_lab_tab_background_blur_title)
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftIcon(R.drawable.back_normal)
            setLeftClickListener {
                finish()
            }
        }
    }

    override fun onCameraSelected(cameraID: String) {
        if (cameraID != cameraId) {
            cameraId = cameraID
            findViewById<AiSettingsView>(R.id.beautyView).run {
                resetBeautyState()
            }
        }

        // Runs on every call, even when the ID matches the stored one.
        findViewById<GLSingleVideoView>(R.id.glBackgroundBlurVideoView).run {
            setViewId(cameraID)
        }
    }
}
