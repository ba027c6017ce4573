/*
 * Shows the same beauty toggle and beauty settings rows as a standalone white panel that consumes
 * taps, and drives them through the view model of type 51. The toggle is a composite control with
 * two listeners, one for the whole row and one for its checkbox, and both end in the same pair of
 * calls to actions 26 and 31. Settings taps send type 8 to action 11, then type 9 to action 31.
 * View model pushes update both rows, and a media-not-accessible push starts a permission request
 * whose grant repeats the type-8 call to action 11.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.JoinMeetingBeautyFaceBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.settings.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.dispatcher.ViewEventDispatcher
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 入会页 / 快速会议设置页美颜
 */
class JoinMeetingBeautyFaceView(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Inflated with this as the parent, so the binding's views sit directly under this layout.
     */
    private val binding =
            JoinMeetingBeautyFaceBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The white background keeps views behind this panel from showing through.
        setBackgroundResource(R.color.white)
        //拦截点击事件，不向下层视图传递
        isClickable = true
    }

    /**
     * Listeners are attached only after the view model exists, so no handler can run before
     * getViewModel is usable.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.apply {
            joinMeetingBeautyToggle.setOnClickListener(this@JoinMeetingBeautyFaceView::onBeautyToggleClicked)
            joinMeetingBeautyToggle.setCheckBoxClickListener(this@JoinMeetingBeautyFaceView::onBeautyCheckBoxClicked)
            joinMeetingBeautySettingsItem.setOnClickListener(this@JoinMeetingBeautyFaceView::onBeautySettingsClicked)
        }
    }

    override val viewModelType: Int get() {
        return 51
    }

    /**
     * The row click flips the toggle with toggleChecked before reading it, so both calls carry the
     * new state. For example, an unchecked toggle becomes true, and true goes to action 26 and
     * into the type-8 map for action 31.
     */
    private fun onBeautyToggleClicked(view: View) {
        binding.joinMeetingBeautyToggle.toggleChecked()
        getViewModel().handle(
                26,
                Variant.ofBoolean(binding.joinMeetingBeautyToggle.isChecked())
        )
        getViewModel().handle(
                31,
                Variant.ofMap(
                        "type" to 8,
                        "is_enable" to binding.joinMeetingBeautyToggle.isChecked()
                )
        )
    }

    /**
     * 调整美颜开关快捷方式
     */
    private fun onBeautyCheckBoxClicked(view: View) {
        // Unlike the row handler, this one does not call toggleChecked. It reads the state as the
        // checkbox leaves it and then sends the same two calls.
        getViewModel().handle(26, Variant.ofBoolean(binding.joinMeetingBeautyToggle.isChecked()))
        getViewModel().handle(
                31,
                Variant.ofMap(
                        "type" to 8,
                        "is_enable" to binding.joinMeetingBeautyToggle.isChecked()
                )
        )
    }

    /**
     * The order matches the other settings handler: type 8 to action 11, then type 9 to action 31.
     */
    private fun onBeautySettingsClicked(view: View) {
        getViewModel().handle(
                11,
                Variant.ofMap("type" to 8)
        )

        getViewModel().handle(
                31, Variant.ofMap("type" to 9)
        )
    }

    @VMProperty(
            name = RProp.AiSettingsVm_kUiDataJoinMeeting
    )
    /**
     * Expects at least two maps: entry 0 for the toggle and entry 1 for the settings item. A
     * shorter list fails at get(1).
     */
    fun onBeautyFaceOptionUpdate(data: Variant.List) {
        if (data.get(0).asMap().getBoolean("is_show")) {
            binding.joinMeetingBeautyToggle.setVisibility(VISIBLE)
        } else {
            binding.joinMeetingBeautyToggle.setVisibility(GONE)
        }
        // withChecked and withText run whatever the visibility, so a hidden toggle still holds the
        // latest state.
        binding.joinMeetingBeautyToggle.withChecked(data.get(0).asMap().getBoolean("enable"))
        binding.joinMeetingBeautyToggle.withText(
            data.get(0).asMap().getString("name")
        )
        if (data.get(1).asMap().getBoolean("is_show")) {
            binding.joinMeetingBeautySettingsItem.setVisibility(VISIBLE)
        } else {
            binding.joinMeetingBeautySettingsItem.setVisibility(GONE)
        }
        // The title and content text views are looked up by id inside the settings item on every
        // update.
        binding.joinMeetingBeautySettingsItem.findViewById<TextView>(R.id.tvTitle).text =
            data.get(1).asMap().getString("name")
        binding.joinMeetingBeautySettingsItem.findViewById<TextView>(R.id.tvItemContent).text =
            data.get(1).asMap().getString("subtitle")
    }

    @VMProperty(name = RProp.AiSettingsVm_kShowMediaNotAccessible)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The dispatcher found from this view runs the request, and the result comes back through
        // the inner class below.
        ViewEventDispatcher.from(this).requestPermission(
                CameraPermissionRequest(
                    this, data
                )
        )
    }

    /**
     * Declared inner so a grant can reach this view's getViewModel.
     */
    private inner class CameraPermissionRequest internal constructor(
        view: MVVMView<*>,
        data: Variant.Map
    ) : PermissionRequest(view, data) {

        override fun onPermissionGranted(permission: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null,
                    "JoinMeetingBeautyFaceView.kt", "onPermissionGranted", 98)
            // After a grant, resends the type-8 call to action 11 that the settings tap makes
            // first.
            getViewModel().handle(
                    11,
                    Variant.ofMap("type" to 8)
            )
        }

        /**
         * A denial, forever or not, is only logged; the view model gets no call.
         */
        override fun onPermissionDenied(permission: String, deniedForever: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "camera permission $permission", null,
                    "JoinMeetingBeautyFaceView.kt", "onPermissionDenied", 108)
        }
    }

}
