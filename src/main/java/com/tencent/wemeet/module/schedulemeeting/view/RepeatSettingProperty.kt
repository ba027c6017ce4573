/*
 * Observable Boolean delegate whose every assignment shows or hides the end-repeat settings row to
 * match the new value. The row is touched only in afterChange, so the initial value is never
 * applied to the view.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RepeatSettingProperty(initialValue: Boolean, private val view: ScheduleRefactorView) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        ViewUtils.setVisible(view.binding.clEndRepeatSetting, newValue)
    }
}
