package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.uikit.widget.WMCheckBox
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * The scheduling screen's check box: a [WMCheckBox] whose checked-change listener is a function,
 * and which can be told to toggle (and so report the change) on a click while disabled too.
 */
class ScheduleCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WMCheckBox(context, attrs, defStyleAttr) {
    private var invokeWhenDisable = false

    init {
        setOnClickListener {
            if (isEnabled || invokeWhenDisable) isChecked = !isChecked
        }
    }

    fun setCheckedChangedListener(listener: (Boolean) -> Unit) {
        checkedChangedListener = object : CheckedChangedListener {
            override fun onCheckedChanged(checked: Boolean) = listener(checked)
        }
    }

    fun setCheckChangedListenerInvokeWhenDisable(invoke: Boolean) {
        invokeWhenDisable = invoke
    }

    // Kotlin callers cannot call the inherited property setters by name; these are those setters.
    @JvmName("updateChecked")
    fun setChecked(checked: Boolean) {
        isChecked = checked
    }

    @JvmName("updateViewState")
    fun setViewState(state: WMViewState) {
        viewState = state
    }
}
