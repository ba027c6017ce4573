/*
 * A settings row whose switch turns anonymous meetings on or off, bound to the view model named by
 * `viewModelMetadata`. When the user flips the switch, the new state is sent to the view model
 * through `handle`. View model properties 0, 1 and 2 push the title, hint and switch state back
 * into the row. When the view model attaches, the hosting activity's intent is read for a
 * "schedule_modify" flag and a "meetingItem" extra. That extra is normalised to a `Variant.Map`.
 * In modify mode, the switch is then preset from the item's "is_anonymous" value.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem

@WemeetModule(name = "settings")
class AnonymousMeetingScheduleSettingView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Stays false when the activity has no intent or the intent lacks the extra.
     */
    private var scheduleModify: Boolean = false
    /**
     * Stays null unless the "meetingItem" extra is a `Variant` or a `Bundle`.
     */
    private var meetingItem: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        tableTitleColor = getColor(R.color.wm_color_text_primary)

        // Each time the user flips the switch, the new state is forwarded to the view model as a
        // boolean `Variant`.
        checkedChangeListener = (object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(checked: Boolean) {
                viewModel.handle(503245214, Variant.ofBoolean(checked))
            }
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val activity = activity
        val intent = activity.intent
        intent?.let {
            scheduleModify = it.getBooleanExtra("schedule_modify", false) // 是否为修改
            val parcelableExtra = it.getParcelableExtra<Parcelable>("meetingItem")
            parcelableExtra?.let {
                // A `Variant` extra is read with `asMap` and a `Bundle` is converted with
                // `toVariant`; any other type is logged and leaves `meetingItem` null.
                meetingItem = when (parcelableExtra) {
                    is Variant -> parcelableExtra.asMap()
                    is Bundle -> parcelableExtra.toVariant()
                    else -> {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "make sure meeting item value", null,
                            "AnonymousMeetingScheduleSettingView.kt", "onViewModelAttached", 46)
                        null
                    }
                }
            }
            // Only an edited schedule is preset from the passed item; a new schedule keeps its
            // state until the view model pushes one.
            if (scheduleModify) {
                meetingItem?.let {
                    setChecked(it.getBoolean("is_anonymous"), false)
                }
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(783978020)
    }

    /**
     * Properties 1 and 2 both just set the switch, using the same second argument as every other
     * `setChecked` call here.
     */
    @VMProperty(name = 1)
    fun onMeetingItemUpdate(check: Boolean) {
        setChecked(check, false)
    }

    @VMProperty(name = 2)
    fun onReceiveTemplateMeetingInfo(check: Boolean) {
        setChecked(check, false)
    }

    @VMProperty(name = 0)
    fun onUiData(data: Variant.Map) {
        tableTitleText = data.getString("text_anonymous_meeting")
        setChecked(data.getBoolean("is_anonymous"), false)
        infoButton.infoText = data.getString("anonymous_meeting_hint_tips")
    }

}
