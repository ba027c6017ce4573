/*
 * A settings row with a switch for automatic entry into the waiting room, kept in step with a view
 * model. The four VMProperty handlers push the title and checked state into the row. User toggles
 * go back as a map of the switch state plus whether the screen is modifying a schedule. When the
 * view model attaches, the hosting activity's intent supplies the schedule_modify flag and an
 * optional meeting item, which sets the switch when editing. scheduleModify stays false until
 * onViewModelAttached has read the intent.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem

@WemeetModule(name = "settings")
class WaitingRoomScheduleSettingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {

    private var scheduleModify = false

    /**
     * Holds the meeting item from the intent as a map, and stays null if the extra is absent or of
     * another type.
     */
    private var meetingItem: Variant.Map? = null

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(506009086)
    }

    @VMProperty(name = 102200)
    fun onUiData(data: Variant.Map) {
        LogTag.DEFAULT
        tableTitleText = data.getString("text_allow_auto_enter_waiting_room")
        setChecked(data.getBoolean("is_allow_auto_enter_waiting_room"), false)
    }

    @VMProperty(name = 102201)
    fun onMeetingItemUpdate(data: Variant.Map) {
        setChecked(data.get("allow_auto_enter_waiting_room_switch").asBoolean(), false)
    }

    @VMProperty(name = 102203)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        setChecked(data.get("allow_auto_enter_waiting_room_switch").asBoolean(), false)
    }

    @VMProperty(name = 102202)
    fun onAutoWaitingRoomChange(check: Boolean) {
        setChecked(check, false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // from_modify carries the value of scheduleModify at the moment of the toggle, so toggles
        // made before the view model attaches report false.
        checkedChangeListener = (object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(checked: Boolean) {
                getViewModel<StatefulViewModel>().handle(
                    878472419,
                    Variant.ofMap(
                        "switch_on" to checked,
                        "from_modify" to scheduleModify
                    )
                )
            }
        })
        tableTitleColor = ContextCompat.getColor(getActivity(), R.color.wm_color_text_primary)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getActivity().intent?.let { intent ->
            scheduleModify = intent.getBooleanExtra("schedule_modify", false)
            intent.getParcelableExtra<Parcelable>("meetingItem")?.apply {
                // A Variant is read as a map and a Bundle is converted, while anything else is
                // logged and discarded as null.
                meetingItem = when (this) {
                    is Variant -> this.asMap()
                    is Bundle -> this.toVariant()
                    else -> {
                        LoggerHolder.log(
                            1, LogTag.DEFAULT.name, "make sure meeting item value", null,
                            "WaitingRoomScheduleSettingView.kt", "onViewModelAttached", 48
                        )
                        null
                    }
                }
            }
            // Only in modify mode does the stored meeting item set the switch; otherwise its value
            // comes from the VMProperty handlers.
            if (scheduleModify && meetingItem != null) {
                setChecked(meetingItem!!.getBoolean("allow_auto_enter_waiting_room_switch"), false)
            }
        }
    }
}
