/*
 * Delegated Int property that passes the previous and the new value to the view's
 * onAvatarListSizeChanged after every assignment, including one that leaves the value unchanged.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 监听 int 值的变化
 * oldValue 前一个值
 * newValue 后一个值
 * */
class IntChangeObserver(defaultValue: Int, private val view: MeetingInfoRefactorView) :
    ObservableProperty<Int>(defaultValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        view.onAvatarListSizeChanged(oldValue, newValue)
    }
}
