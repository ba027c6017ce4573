/*
 * Two-option radio switch that reports the user's choice to a view model and redraws itself from a
 * property that view model pushes. Clicking the first or second button sends event 2 with
 * selected_index 0 or 1. Property 170178 delivers a map to updateSwitchInfo, which shows or hides
 * the layout, labels both buttons from its list and checks the selected one.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class InMeetingTranslateLangSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    init {
        // Inflates into this layout itself, so lang1 and lang2 can be found before their click
        // listeners are attached.
        inflate(context, R.layout.in_meeting_switch_translate_lang, this)
        this.findViewById<RadioButton>(R.id.lang1).setOnClickListener(this)
        this.findViewById<RadioButton>(R.id.lang2).setOnClickListener(this)
    }

    override val viewModelType: Int
        get() = 120

    override fun onClick(v: View?) {
        // Clicks on any other view, or a null view, are ignored.
        when (v?.id) {
            R.id.lang1 -> {
                WeMeetLog.i("Log", "click lang1")
                getViewModel().handle(
                    2,
                    Variant.ofMap("selected_index" to 0)
                )
            }
            R.id.lang2 -> {
                WeMeetLog.i("Log", "click lang2")
                getViewModel().handle(
                    2,
                    Variant.ofMap("selected_index" to 1)
                )
            }
        }
    }

    @VMProperty(name = 170178)
    fun updateSwitchInfo(value: Variant.Map) {
        WeMeetLog.i("Log", "simultaneous lang data : $value")
        // When visible is false, the button labels and checked state are left unchanged and only
        // the layout is hidden.
        if (value.getBoolean("visible")) {
            this.visibility = View.VISIBLE
            // The list is expected to hold at least two entries: index 0 labels lang1 and index 1
            // labels lang2.
            val list = value["list"].asList()
            findViewById<RadioButton>(R.id.lang1).text = list[0].asString()
            findViewById<RadioButton>(R.id.lang2).text = list[1].asString()
            // Any selected_index other than 0, for example 1 or 5, checks lang2.
            if (value.getInt("selected_index") == 0) {
                findViewById<RadioButton>(R.id.lang1).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.lang2).isChecked = true
            }
        } else {
            this.visibility = View.GONE
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        getViewModel()
        // logged only outside the publish_release build
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "on view model created")
        }
    }
}
