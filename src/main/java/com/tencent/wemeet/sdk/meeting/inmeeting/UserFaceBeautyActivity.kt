/*
 * Hosts the face-beauty settings screen: a live GL camera preview plus seek bars whose values are
 * passed to the AiSettingsView. Seek bar changes are posted to the main handler 100 ms later, and
 * the pending message is dropped on each new change. handleMessage then applies the value. Camera
 * switches reset the beauty state, rebind the preview to the new camera and schedule a delayed
 * mirror update. Mirroring is applied only while AiSettingsView reports the front camera.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.annotation.LayoutRes
import com.tencent.wemeet.ktextensions.setWindowColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.ActivityHelper
import com.tencent.wemeet.sdk.util.StatusBarUtil
import com.tencent.xcast.GLSingleVideoView

@WemeetModule(name = "app")
class UserFaceBeautyActivity @JvmOverloads constructor(@LayoutRes private val layoutId: Int = R.layout.activity_user_face_beauty) :
    BaseActivity(),
    SeekBar.OnSeekBarChangeListener, BackgroundBlurView {

    /**
     * What codes told apart in handleMessage; the two values must differ.
     */
    private val msgProgress = 1001
    private val msgMirror = 1002

    /**
     * Last camera id bound to the preview; switchCamera compares against it to ignore repeated
     * requests.
     */
    private var cameraId = ""
    /**
     * Kept so the delayed msgMirror can reapply the last requested mirror setting after a camera
     * switch.
     */
    private var mirrorHorizontal = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.register(this)
        super.onCreate(savedInstanceState)

        setWindowColor(android.R.color.transparent)
        StatusBarUtil.setLightStatusBar(this, true)
    }

    /**
     * All three bars share this listener, so onProgressChanged tells them apart by view id.
     */
    override fun initSeekBars() {
        super.initSeekBars()
        findViewById<SeekBar>(R.id.seekBeautyLevel).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.seekFilterLevel).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.seekBeautyLevel_simple).setOnSeekBarChangeListener(this)
    }

    override fun initHeaderView() {
        super.initHeaderView()
        val headerView = findViewById<HeaderView>(R.id.headerView)
        headerView.setLeftImage(R.drawable.user_beauty_activity_back_bg)
        headerView.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when {
            msg.what == msgProgress -> {
                val progress = msg.arg1
                WeMeetLog.i("Log", "progress = $progress")
                findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).applyBeautyLevel(progress)
            }
            msg.what == msgMirror -> {
                // Off-front cameras are never mirrored, whatever mirrorHorizontal holds.
                findViewById<GLSingleVideoView>(R.id.gl_user_beauty_video_view).videoView.setMirrorHorizontal(
                    if (findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).isCameraFrontFlag) mirrorHorizontal else false
                )
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Either beauty bar counts as a beauty change; any other bar is treated as the filter bar.
        val beautychange =
            seekBar.id == findViewById<SeekBar>(R.id.seekBeautyLevel).id || seekBar.id == findViewById<SeekBar>(R.id.seekBeautyLevel_simple).id
        WeMeetLog.i("Log", "progress = $progress" + "  fromuser = " + fromUser + "  beautychange = " + beautychange)
        var beautyprogress = progress
        // For example, the filter bar at 0 shows and sends 1, while a beauty bar at 0 stays 0.
        if (!beautychange) beautyprogress += 1
        // 滤镜进度显示时加1
        findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).updateSeekText(beautyprogress)
        // Only user drags schedule an apply; programmatic progress changes just refresh the label.
        if (fromUser) {
            // Dropping the pending message before reposting means a drag applies one value, sent
            // only after changes pause for 100 ms.
            getMainHandler().removeMessages(msgProgress)
            val msg = Message.obtain()
            msg.what = msgProgress
            msg.arg1 = beautyprogress
            getMainHandler().sendMessageDelayed(msg, 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The value label is shown only while a bar is being touched.
        findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).updateSeekVisibility(View.VISIBLE)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).updateSeekVisibility(View.INVISIBLE)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The preview scale type is set again on every focus change, gained or lost.
        findViewById<GLSingleVideoView>(R.id.gl_user_beauty_video_view).videoView.setScaleType(
            ImageView.ScaleType.CENTER_CROP
        )
    }

    override fun switchCamera(cameraID: String) {
        if (cameraID != cameraId) {
            cameraId = cameraID
            // Beauty state is reset before the preview is rebound to the new camera.
            findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).resetBeautyState()
            findViewById<GLSingleVideoView>(R.id.gl_user_beauty_video_view).setViewId(cameraID)
            // Any earlier pending mirror update is replaced, so only one runs 100 ms after the
            // latest switch.
            getMainHandler().removeMessages(msgMirror)
            getMainHandler().sendEmptyMessageDelayed(msgMirror, 100)
        }
    }

    override fun setMirrorHorizontal(value: Boolean) {
        mirrorHorizontal = value
        // Applied at once, following the same front-camera rule as the delayed msgMirror path.
        findViewById<GLSingleVideoView>(R.id.gl_user_beauty_video_view).videoView.setMirrorHorizontal(
            if (findViewById<AiSettingsView>(R.id.activityUserFaceBeauty).isCameraFrontFlag) mirrorHorizontal else false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        releaseResources()
        ActivityHelper.unregister(this)

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    companion object
}
