package com.tencent.wemeet.sdk.account.view

import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.sdk.R

/**
 * Hands the area code to the phone number input once it has been laid out, then removes itself so
 * later layouts keep what the user picked.
 */
class AreaCodeLayoutListener(private val area: String, private val view: View) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val input = view.findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput) ?: return
        input.viewTreeObserver.removeOnGlobalLayoutListener(this)
        input.areaCode = area
    }
}
