/*
 * A view-model-driven screen that previews the camera with its virtual background before the user
 * joins a scheduled meeting. View-model properties arrive as maps through the VMProperty methods,
 * which set texts, the checkbox, the video view and a tip popover. User taps are sent back through
 * getViewModel().handle with numeric event ids. Fields shared between methods carry state: micOn
 * and speakerOn go out with the join events, cameraOn and mirrorHorizontal feed updateVideoView,
 * and popovers tracks the one live tip. initView runs from onFinishInflate, and a nested
 * permission handler turns a granted permission into an event chosen by the map's action.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.torvirio.MVVMViewUtils
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.mediaprocess.R as MediaProcessR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.xcast.XCRootView
import mediaprocess.binding.VirtualBackgroundPreviewBinding

@WemeetModule(name = "media_process")
class VbgScheduledPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this layout as parent while the object is built, so every bound child exists
     * before onFinishInflate or any view-model callback touches it.
     */
    val binding = VirtualBackgroundPreviewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the only tip that may still be shown; the delayed show in onBalloonTipData compares
     * against this reference, so clearing it cancels a pending show.
     */
    private var popovers: WMPopovers? = null
    /**
     * Written by onActionUiDataUpdate and by the permission handler; read by updateVideoView for
     * the video visibility.
     */
    private var cameraOn = false
    /**
     * Filled only from onUiDataUpdate and never displayed here; both this and speakerOn stay false
     * until that update supplies them.
     */
    private var micOn = false
    private var speakerOn = false
    /**
     * Starts true to match the applyMirror(true) call in initView until a view-model update says
     * otherwise.
     */
    private var mirrorHorizontal = true
    /**
     * Empty until handleCameraUpdate supplies an id.
     */
    private var cameraId = ""

    override val viewModelType get(): Int = 595699229

    private fun initView() {
        binding.headerView.let {
            // asActivity can return null, and then the close tap does nothing.
            it.setRightIconWithClick(R.drawable.close_normal) { _ ->
                it.context.asActivity()?.onBackPressed()
            }
            it.setRightIconScale(0.8f)
            it.setRightTextSize(
                DensityUtil.pxToDp(it.resources.getDimension(BaseR.dimen.textSize24dp))
            )
            it.setRightTextColor(ContextCompat.getColor(it.context, R.color.wm_color_text_primary))
            it.setRightTextBold(true)
            it.applyMode(WmWhiteHeaderView.Companion.HeaderViewMode.TEXT_ICON)
            it.setDividerVisible(false)
            it.setBackgroundColor(it.resources.getColor(BaseR.color.transparent))
        }
        binding.previewLayout.setRadius(
            resources.getDimension(MediaProcessR.dimen.wm_media_process_virtual_background_preview_corner_radius)
        )
        binding.avatarView.setDefaultBitmapResources(BaseR.drawable.default_avatar_voip)
        // Default mirroring; onUiPreviewUpdate and onActionUiDataUpdate later overwrite it.
        binding.videoView.applyMirror(true)
        binding.videoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)

        binding.btAiSetting.setOnClickListener {
            onAiSettingsClick()
        }

        binding.joinOffVideoButton.setOnClickListener {
            // Showing progress and disabling the button blocks a second tap from sending the join
            // event twice while the view model handles it.
            binding.joinOffVideoButton.setProgressEnable(true)
            binding.joinOffVideoButton.isEnabled = false
            // The payload carries the mic and speaker choices last received, for example
            // mic_on=true and speaker_on=false after an update with open_mic_selected=true and no
            // speaker key.
            getViewModel().handle(
                240234249,
                Variant.ofMap(
                    "mic_on" to micOn,
                    "speaker_on" to speakerOn
                )
            )
        }
        binding.joinOnVideoButton.setOnClickListener {
            binding.joinOnVideoButton.setProgressEnable(true)
            binding.joinOnVideoButton.isEnabled = false
            getViewModel().handle(
                1013048672,
                Variant.ofMap(
                    "mic_on" to micOn,
                    "speaker_on" to speakerOn
                )
            )
        }
        // Sends the checkbox state as it stands after the click; the view model can later set it
        // back through the enable_preview key.
        binding.checkBox.setOnClickListener {
            getViewModel().handle(
                426593908,
                Variant.ofBoolean(binding.checkBox.isChecked)
            )
        }

        binding.nameBadgePreviewContainerView.refreshPreview()
    }

    private fun onAiSettingsClick() {
        // The tip popover is closed before the settings event is sent so it does not stay over the
        // settings screen; dropping the reference also cancels a show still pending.
        popovers?.dismiss()
        popovers = null
        getViewModel().handle(751403714)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // The nickname is read from a copy of the initial stateless map.
        val data = value.copy()
        binding.nameText.text = data.getString("nick_name")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    /**
     * 页面数据更新
     */
    @VMProperty(name = 707468212)
    fun onUiDataUpdate(data: Variant.Map) {
        // An invalid map is dropped whole; otherwise each key is applied only when present, so a
        // partial update leaves the other views and fields unchanged.
        if (!data.isValid()) {
            return
        }
        if(data.has("positive_button_title")){
            binding.joinOffVideoButton.text = data.getString("positive_button_title")
        }
        if (data.has("negative_button_title")){
            binding.joinOnVideoButton.text = data.getString("negative_button_title")
            // The text colour is set again each time this title arrives.
            binding.joinOnVideoButton.setTextColor(
                ContextCompat.getColor(context, R.color.wm_color_text_primary)
            )
        }
        if (data.has("preview_checkbox_title")) {
            binding.meetingPreviewText.text = data.getString("preview_checkbox_title")
        }
        if (data.has("virtual_bkg_windows_tips_title")) {
            binding.headerView.setRightTextWithClick(data.getString("virtual_bkg_windows_tips_title"))
        }
        if (data.has("enable_preview")){
            binding.checkBox.isChecked = data.getBoolean("enable_preview")
        }
        if (data.has("open_mic_selected")){
            micOn = data.getBoolean("open_mic_selected")
        }
        if (data.has("open_speaker_selected")){
            speakerOn = data.getBoolean("open_speaker_selected")
        }
        if (data.has("checkbox_visible")) {
            // INVISIBLE rather than GONE keeps the checkbox row's space, so views constrained to
            // it do not move.
            binding.checkBoxLayout.visibility =
                if (data.getBoolean("checkbox_visible")) View.VISIBLE else View.INVISIBLE
        }
    }

    @VMProperty(name = 587065298)
    fun onUiPreviewUpdate(data: Variant.Map) {
        if (!data.isValid()) {
            return
        }
        // Touches only the checkbox and the mirror flag; camera visibility is left as it is.
        if (data.has("enable_preview")) {
            binding.checkBox.isChecked = data.getBoolean("enable_preview")
        }
        if (data.has("mirror_horiz")) {
            mirrorHorizontal = data.getBoolean("mirror_horiz")
            binding.videoView.applyMirror(mirrorHorizontal)
        }
    }

    /**
     * 页面状态数据更新
     */
    @VMProperty(name = 65010293)
    fun onActionUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "PreviewScheduledBackgroundActivity.kt", "onActionUiDataUpdate", 187
        )
        // Both keys are read without a has() check, unlike the other handlers, so each update
        // replaces both fields.
        cameraOn = data.getBoolean("open_camera_selected")
        mirrorHorizontal = data.getBoolean("mirror_horiz")
        // The camera and mirror state reaches the video view here; onUiPreviewUpdate applies the
        // mirror flag on its own.
        updateVideoView()
    }

    @VMProperty(name = 197476624)
    fun onUpdateMeetingInfo(meetingInfo: Variant.Map) {
        // The meeting-info map is handed to the name-badge preview unchanged.
        binding.nameBadgePreviewContainerView.setSelfMeetingInfo(meetingInfo)
    }

    @VMProperty(name = 205858319)
    fun handleCameraUpdate(cameraID: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, cameraID, null,
            "PreviewScheduledBackgroundActivity.kt", "handleCameraUpdate", 132
        )
        // The stored id changes only when it differs, but the video view id and rotation control
        // are set again on every call.
        if (cameraID != cameraId) {
            cameraId = cameraID
        }
        binding.videoView.setViewId(cameraId)
        RotationUtil.setControlRotation(binding.videoView, false)
    }

    @VMProperty(name = 713788596)
    fun onBalloonTipData(data: Variant.Map) {
        // The tip text is read only when the show flag is set.
        if (data.getBoolean("tips_title_virtual_bkg_show")) {
            val tips = data.getString("tips_title_virtual_bkg")
            // The old popover is dismissed before a new one replaces the reference.
            popovers?.dismiss()
            val tipPopovers = WMPopovers(
                getActivity(),
                Gravity.TOP,
                false
            ).apply {
                popupTextWithOutMaxWidth = tips
                showCloseIcon = true
            }
            popovers = tipPopovers
            // The popover is shown after one second, anchored to the AI settings button, only if
            // it is still the current one and was not hidden in that second.
            postDelayed({
                if (popovers === tipPopovers) {
                    tipPopovers.show(binding.btAiSetting)
                }
            }, 1000L)
        } else {
            // With the flag off, any visible tip is closed and the reference cleared, so a show
            // still waiting in postDelayed is skipped too.
            popovers?.dismiss()
            popovers = null
        }
    }

    @VMProperty(name = 317207)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The base activity runs the permission flow; the handler keeps the map so it can read its
        // action when the result arrives.
        MVVMViewUtils.getBaseActivity(this).requestPermissionHandler(MediaProcessPreviewVBPermissionCallback(data, this))
    }

    private fun updateVideoView() {
        // With the camera off the video view is GONE, so it takes no layout space.
        binding.videoView.visibility = if (cameraOn) View.VISIBLE else View.GONE
        binding.videoView.applyMirror(mirrorHorizontal)
    }

    /**
     * Reacts to the outcome of a media-permission request raised by onMediaNotAccessible; the
     * action that picks the follow-up event is read once, from a copy of the map, when the handler
     * is built.
     */
    internal class MediaProcessPreviewVBPermissionCallback(map: Variant.Map, private val view: VbgScheduledPreviewView) :
        PermissionGuideHandler(view, map) {
        private val params = map.copy()
        private val action = params.getInt("action")
        override fun onPermissionGranted(permission: String) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "onGranted permission $permission", null,
                "PreviewScheduledBackgroundActivity.kt", "onPermissionGranted", 219
            )
            // Two action values map to their own events, each carrying permission=true. Action
            // 1093155 reuses the event id that the AI-settings click sends, but with that argument
            // added. Any other action toggles the camera, so a false cameraOn becomes true and
            // true is sent.
            when (action) {
                251566 -> {
                    val argument = Variant.newMap()
                    argument.set("permission", true)
                    view.getViewModel().handle(1210094672, argument)
                }

                1093155 -> {
                    val argument = Variant.newMap()
                    argument.set("permission", true)
                    view.getViewModel().handle(751403714, argument)
                }

                else -> {
                    // Only the field changes here; visibility is not refreshed until the next
                    // onActionUiDataUpdate calls updateVideoView.
                    view.cameraOn = !view.cameraOn
                    view.getViewModel().handle(1118587234, Variant.ofBoolean(view.cameraOn))
                }
            }
        }

        override fun onPermissionDenied(permission: String, result: Boolean) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "camera permission $permission", null,
                "PreviewScheduledBackgroundActivity.kt", "onPermissionDenied", 241
            )
            // A denial only clears the local flag; no event is sent and the video view is left as
            // it is.
            view.cameraOn = false
        }
    }
}
