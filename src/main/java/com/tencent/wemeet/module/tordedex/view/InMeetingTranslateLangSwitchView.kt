/*
 * Shows a two-button language switch and keeps it in step with a view model. The view model pushes
 * a map to updateSwitchInfo, which sets visibility, the button labels and the checked button. A
 * user's change goes through onCheckedChanged back to the view model as index 0 or 1.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "sim_interpret")
class InMeetingTranslateLangSwitchView(context: Context, attrs: AttributeSet?) :
    RadioGroup(context, attrs), RadioGroup.OnCheckedChangeListener, MVVMStatefulView {

    override val viewModelMetadata get() = ViewModelMetadata(579406094)

    @Suppress("UNUSED")
    @VMProperty(name = 510764014)
    fun updateSwitchInfo(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "simultaneous lang data : $value", null,
            "InMeetingTranslateLangSwitchView.kt", "updateSwitchInfo", 40)
        if (value.getBoolean("visible")) {
            visibility = VISIBLE
            // When visible is true, the list must hold at least two strings, because indexes 0 and
            // 1 are read without a size check.
            val list = value.get("list").asList()
            lang1Button?.text = list[0].asString()
            lang2Button?.text = list[1].asString()
            // Only index 0 selects the first button; any other value, such as 1 or 3, checks the
            // second.
            if (value.getInt("selected_index") == 0) {
                // If this changes which button is checked, RadioGroup also fires onCheckedChanged,
                // so the pushed selection is sent back to the view model through handle.
                lang1Button?.isChecked = true
            } else {
                lang2Button?.isChecked = true
            }
        } else {
            visibility = GONE
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        getViewModel()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on view model created", null,
            "InMeetingTranslateLangSwitchView.kt", "onViewModelCreated", 59)
    }

    private var lang1Button: RadioButton? = null
    private var lang2Button: RadioButton? = null

    /**
     * Any other id sends nothing, including -1 when the group's check is cleared.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.lang1) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click lang1", null,
                "InMeetingTranslateLangSwitchView.kt", "onCheckedChanged", 66)
            this.getViewModel()
                .handle(487925136, Variant.ofMap("selected_index" to 0))
        } else if (checkedId == R.id.lang2) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click lang2", null,
                "InMeetingTranslateLangSwitchView.kt", "onCheckedChanged", 73)
            this.getViewModel()
                .handle(487925136, Variant.ofMap("selected_index" to 1))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnCheckedChangeListener(this)
        // The lookups are here because the buttons exist only after inflation. Until then both
        // fields are null, and updateSwitchInfo's safe calls change only visibility.
        lang1Button = findViewById(R.id.lang1)
        lang2Button = findViewById(R.id.lang2)
    }
}
