/*
 * Binds the virtual-background settings screen to a stateful view model. Values pushed from the
 * model, each tagged by a numeric @VMProperty id, update the preview video view, the mirror
 * checkbox and the host activity's background list. User actions go back through
 * getViewModel().handle with numeric action codes. The checkbox listener is attached in
 * onFinishInflate, so child views must be inflated before any handler runs. bkgListUpdate casts
 * the host activity to UserSettingVirtualbackground, so this view has to be hosted by that
 * activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.xcast.GLSingleVideoView

@WemeetModule(name = "app")
internal class VbgPicSettingView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Tells the MVVM binding which kind of stateful view model backs this view.
     */
    override val viewModelType: Int
        get() = 104

    /**
     * Keeps the last camera id received from the model. It starts empty and is only written, never
     * read, in this class.
     */
    private var cameraId = ""

    /**
     * Points the preview at the given camera id, then shows the mirror switch row only when the
     * preview's inner video view reports the id "front". Otherwise the row is set to GONE, so it
     * takes no layout space.
     */
    @VMProperty(name = 80081)
    fun handleCameraUpdate(cameraID: String) {
        if (!cameraID.equals(cameraId)) {
            cameraId = cameraID
        }
        findViewById<GLSingleVideoView>(R.id.gl_user_vbg_setting_video_view).viewId = cameraID
        if (findViewById<GLSingleVideoView>(R.id.gl_user_vbg_setting_video_view).videoView.viewId == "front") {
            findViewById<RelativeLayout>(R.id.user_vbg_setting_control_switch).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.user_vbg_setting_control_switch).visibility = View.GONE
        }
    }

    @VMProperty(name = 80084)
    fun bkgListUpdate(value: Variant.List) {
        // This cast throws ClassCastException if the view is hosted by any other activity.
        val activity = this.getActivity() as UserSettingVirtualbackground
        val data = ArrayList<UserSettingVirtualbackground.BackgroundItem>()
        // Example: if the entry at index 2 has is_selected true, setSelectedIndex(2) runs during
        // the loop, before setItems receives the full list. setSelectedIndex is called once for
        // each selected entry, in list order.
        for (i in 0 until value.sizeDeprecated()) {
            val temp = value.get(i).asMap()
            val item = UserSettingVirtualbackground.BackgroundItem()
            // The optional keys is_video and is_new default to false when absent, and text
            // defaults to empty. The keys is_selected, type and path are read without a has check.
            item.isVideo = temp.has("is_video") && temp.getBoolean("is_video")
            item.isSelected = temp.getBoolean("is_selected")
            item.isNew = temp.has("is_new") && temp.getBoolean("is_new")
            item.type = temp.getInt("type")
            item.text = if (temp.has("text")) temp.getString("text") else ""
            item.path = temp.getString("path")
            data.add(item)
            if (item.isSelected) {
                activity.setSelectedIndex(i)
            }
        }
        activity.setItems(data)
        // Verbose logging outside the publish_release build
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "VirtualBgSettingsVm_kBkgList=" + value)
        }
    }

    /**
     * Sets the checkbox to the model's value, then mirrors the preview from the checkbox state.
     * When the value changes the checked state, Android fires the listener from onFinishInflate,
     * which sends action 4 back to the model.
     */
    @VMProperty(name = 80088)
    fun mirrorHorizSwitch(isChecked: Boolean) {
        findViewById<CheckBox>(R.id.UserSelectPannelSwitch).isChecked = isChecked
        findViewById<GLSingleVideoView>(R.id.gl_user_vbg_setting_video_view).videoView
            .setMirrorHorizontal(findViewById<CheckBox>(R.id.UserSelectPannelSwitch).isChecked)
        if (findViewById<GLSingleVideoView>(R.id.gl_user_vbg_setting_video_view).videoView.viewId == "front") {
            findViewById<RelativeLayout>(R.id.user_vbg_setting_control_switch).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.user_vbg_setting_control_switch).visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every change of checked state, from the user or from code, sends action 4 with the key
        // switch_enable.
        findViewById<CheckBox>(R.id.UserSelectPannelSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().handle(4, Variant.ofMap("switch_enable" to isChecked))
        }
    }

    /**
     * Each sender passes its payload unchanged to the view model under a fixed action code: 2
     * here, 0 for preview, 1 for setBkg and 5 for the background list.
     */
    fun sendSettingsAction(value: Variant.Map) {
        getViewModel().handle(2, value)
    }

    fun sendPreviewAction(value: Variant.Map) {
        getViewModel().handle(0, value)
    }

    fun setBkg(value: Variant.Map) {
        getViewModel().handle(1, value)
    }

    fun sendBackgroundList(value: Variant.List) {
        getViewModel().handle(5, value)
    }
}
