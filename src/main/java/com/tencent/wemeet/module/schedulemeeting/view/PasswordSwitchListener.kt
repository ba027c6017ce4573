/*
 * Keeps the password input in step with the password switch. Turning it on shows the password
 * layout and turning it off removes it. In both cases the view model receives the new has_password
 * state.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import schedule.binding.ScheduleRefactorBinding

class PasswordSwitchListener(private val binding: ScheduleRefactorBinding, private val view: ScheduleRefactorView) :
    WMSwitch.OnSwitchOnChangedListener {
    override fun onSwitchOnChanged(isChecked: Boolean) {
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        binding.clPasswordEtLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        view.viewModel.handle(
            265963343,
            Variant.ofMap("has_password" to isChecked)
        )
    }
}
