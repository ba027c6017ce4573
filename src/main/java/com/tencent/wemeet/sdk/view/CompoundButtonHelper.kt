/*
 * Sets a button's checked state without firing its listener. setCheckedSilently stores a
 * per-button notify flag in a weak map while isChecked changes. Listeners installed through
 * setCheckedChangeListener read that flag before they dispatch.
 */
package com.tencent.wemeet.sdk.view

import android.widget.CompoundButton
import java.util.WeakHashMap

// 记录各按钮选中状态变化时是否通知监听器
private val checkedStates = WeakHashMap<CompoundButton, Boolean>()

fun CompoundButton.setCheckedSilently(checked: Boolean, notifyListener: Boolean) {
    // 存储状态
    checkedStates[this] = notifyListener
    // Setting isChecked calls the change listener right away, so the flag has to be stored before
    // this line and reset to true after it.
    isChecked = checked
    // 重置状态
    checkedStates[this] = true
}

fun CompoundButton.setCheckedChangeListener(
    listener: CompoundButton.OnCheckedChangeListener
) {
    setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
        dispatchCheckedChanged(listener, buttonView, isChecked)
    }
}

private fun dispatchCheckedChanged(
    listener: CompoundButton.OnCheckedChangeListener,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    // A button with no entry, or with true, always notifies.
    checkedStates[buttonView]?.let {
        if (!it) return
    }
    listener.onCheckedChanged(buttonView, isChecked)
}
