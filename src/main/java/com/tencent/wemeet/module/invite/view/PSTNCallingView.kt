/*
 * Shows the PSTN calling status panel by inflating its layout binding into itself. Its dial-pad
 * and invite-other buttons forward taps to an optional PstnCallingCallback. Callers push display
 * data through onCallingUiDataChanged, which copies texts and resolved colors from a Variant.Map
 * into the bound views. A caller sets callback and then feeds data; neither step depends on the
 * other.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.theme.resolveColor
import invite.binding.InvitePstnCallingBinding

@WemeetModule(name = "invite")
class PSTNCallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * onDialClick fires from the open-keyboard button and onInviteOtherClick from the call-others
     * button.
     */
    interface PstnCallingCallback {
        fun onDialClick()
        fun onInviteOtherClick()
    }

    /**
     * While null, both buttons ignore taps.
     */
    var callback: PstnCallingCallback? = null
    private val binding =
        InvitePstnCallingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The button listeners are set here, so they only exist when this view is inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        isClickable = true // 阻断自己的点击事件向下传递

        binding.openKeyboard.setOnClickListener {
            callback?.onDialClick()
        }
        binding.callOthers.setOnClickListener {
            callback?.onInviteOtherClick()
        }
    }

    /**
     * Reads six keys: text, dial_pad_btn_text, invite_other_btn_text and their matching _color
     * keys, which resolveColor turns into colors for this context. The call-others button gets its
     * text directly, while the dial-pad label lives in a separate openKeyboardText view.
     */
    fun onCallingUiDataChanged(uiData: Variant.Map) {
        binding.callingText.text = uiData.getString("text")
        binding.callingText.setTextColor(uiData.resolveColor(context, "text_color"))

        binding.openKeyboardText.text = uiData.getString("dial_pad_btn_text")
        binding.openKeyboardText.setTextColor(uiData.resolveColor(context, "dial_pad_btn_text_color"))
        binding.callOthers.text = uiData.getString("invite_other_btn_text")
        binding.callOthers.setTextColor(uiData.resolveColor(context, "invite_other_btn_text_color"))
    }
}
