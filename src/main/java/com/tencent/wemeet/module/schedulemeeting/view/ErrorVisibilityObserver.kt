/*
 * Delegated Boolean property that, after every assignment (even one that leaves the value
 * unchanged), shows the error layout when the value is true and shows the no-error stub only when
 * it is false and the view is not editable.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.view.setVisible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 错误状态变化时切换错误布局与内容布局的显示
 */
class ErrorVisibilityObserver(defaultValue: Boolean, private val view: MeetingInfoRefactorView) :
    ObservableProperty<Boolean>(defaultValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        view.binding.errorLayout.setVisible(newValue)
        // In edit mode the no-error stub stays hidden even without an error; for example,
        // newValue=false with editable=true gives false.
        view.binding.stubNoErrorView.root.setVisible(!newValue && !view.editable)
    }
}
