/*
 * Shows a beauty toggle row and a beauty settings row, sends taps on them to the view model of
 * type 51, and redraws both rows from data that view model pushes. Click listeners are set only in
 * onViewModelAttached, so every handler can count on getViewModel being available. Each tap sends
 * two handle calls in a fixed order. onBeautyFaceOptionUpdate refreshes both rows, and
 * onMediaNotAccessible starts a permission request whose grant repeats the settings call.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.databinding.QuickMeetingSettingBeautyFaceBinding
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
class ElvoRiaSettingBeautyFaceView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout, with no extra wrapper.
     */
    private val binding =
            QuickMeetingSettingBeautyFaceBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.apply {
            beautyToggleItem.setOnClickListener(this@ElvoRiaSettingBeautyFaceView::onToggleClicked)
            beautySettingsItem.setOnClickListener(this@ElvoRiaSettingBeautyFaceView::onSettingsClicked)
        }
    }

    override val viewModelType: Int get() {
        return 51
    }

    /**
     * Reads the toggle's checked state and sends it twice: as a plain boolean to action 26, then
     * inside a map with type 8 to action 32.
     */
    private fun onToggleClicked(view: View) {
        getViewModel().handle(26, Variant.ofBoolean(binding.beautyToggleItem.isChecked))
        getViewModel().handle(
                32,
                Variant.ofMap(
                        "type" to 8,
                        "is_enable" to binding.beautyToggleItem.isChecked
                )
        )
    }

    /**
     * Sends type 8 to action 11 first, then type 9 to action 32. The same type-8 call to action 11
     * is repeated after a permission grant.
     */
    private fun onSettingsClicked(view: View) {
        getViewModel().handle(
                11,
                Variant.ofMap("type" to 8)
        )

        getViewModel().handle(
                32, Variant.ofMap("type" to 9)
        )
    }

    @VMProperty(
            name = RProp.AiSettingsVm_kUiDataJoinMeeting
    )
    /**
     * Entry 0 describes the toggle row and entry 1 the settings row, so the list must hold at
     * least two maps. For example, entry 0 {is_show: false, enable: true} hides the toggle row but
     * still marks it checked.
     */
    fun onBeautyFaceOptionUpdate(data: Variant.List) {
        if (data.get(0).asMap().getBoolean("is_show")) {
            binding.beautyToggleLayout.setVisibility(VISIBLE)
        } else {
            binding.beautyToggleLayout.setVisibility(GONE)
        }
        // The checked state and the title are set even while the row is hidden, so the row shows
        // current values when it becomes visible again.
        binding.beautyToggleItem.isChecked = data.get(0).asMap().getBoolean("enable")
        binding.beautyToggleTitle.text = data.get(0).asMap().getString("name")
        if (data.get(1).asMap().getBoolean("is_show")) {
            binding.beautySettingsItem.setVisibility(VISIBLE)
        } else {
            binding.beautySettingsItem.setVisibility(GONE)
        }
        binding.beautySettingsTitle.text = data.get(1).asMap().getString("name")
        binding.beautySettingsSubtitle.text = data.get(1).asMap().getString("subtitle")
    }

    @VMProperty(name = RProp.AiSettingsVm_kShowMediaNotAccessible)
    fun onMediaNotAccessible(data: Variant.Map) {
        // The request goes through the dispatcher found from this view, and its outcome arrives in
        // CameraPermissionRequest's callbacks.
        ViewEventDispatcher.from(this).requestPermission(
                CameraPermissionRequest(
                    this, data
                )
        )
    }

    /**
     * Declared inner so its callbacks can call this view's getViewModel.
     */
    private inner class CameraPermissionRequest internal constructor(
        view: MVVMView<*>,
        data: Variant.Map
    ) : PermissionRequest(view, data) {

        override fun onPermissionGranted(permission: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null,
                    "ElvoRiaSettingBeautyFaceView.kt", "onPermissionGranted", 76)
            getViewModel().handle(
                    11,
                    Variant.ofMap("type" to 8)
            )
        }

        /**
         * A denial is only logged; no view model action is sent.
         */
        override fun onPermissionDenied(permission: String, deniedForever: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "camera permission $permission", null,
                    "ElvoRiaSettingBeautyFaceView.kt", "onPermissionDenied", 86)
        }
    }

}
