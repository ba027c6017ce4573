package com.tencent.wemeet.sdk.view

import android.widget.CompoundButton

/** The Java-style entry of the helpers in CompoundButtonHelper.kt. */
object CompoundButtonBinder {
    /** Sets the checked state; notifyListener false keeps the bound listener quiet for this change. */
    @JvmStatic
    fun setChecked(button: CompoundButton, checked: Boolean, notifyListener: Boolean) =
        button.setCheckedSilently(checked, notifyListener)

    @JvmStatic
    fun bindChecked(button: CompoundButton, checked: Boolean, notifyListener: Boolean) =
        button.setCheckedSilently(checked, notifyListener)

    @JvmStatic
    fun bind(button: CompoundButton, checked: Boolean, notifyListener: Boolean) =
        button.setCheckedSilently(checked, notifyListener)

    /** A listener that setChecked(..., false) does not reach. */
    @JvmStatic
    fun bind(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener) =
        button.setCheckedChangeListener(listener)

    @JvmStatic
    fun bindListener(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener) =
        button.setCheckedChangeListener(listener)

    @JvmStatic
    fun bindCheckedChangeListener(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener) =
        button.setCheckedChangeListener(listener)

    @JvmStatic
    fun setOnCheckedChangeListener(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener) =
        button.setCheckedChangeListener(listener)
}
