/*
 * Message widget that inflates its own info-message layout after the base layout. On release, it
 * sets the message text to a fixed pixel size taken from a dimension resource and sets the close
 * button to the PSTN close icon.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.widget.message.WMMessage

import invite.binding.InfoMessageBinding

@WemeetModule(name = "invite")
class PSTNMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    inflaterSuper: Boolean = false
) : WMMessage(context, attrs, defStyleAttr, inflaterSuper) {

    /**
     * Assigned in inflateLayout and read in onRelease, so inflateLayout must have run before
     * release or the access throws.
     */
    private lateinit var binding: InfoMessageBinding

    override fun onRelease() {
        super.onRelease()
        binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.uikit_text_size_14))
        binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.uikit_text_size_14))
        binding.closeButton.setImageResource(com.tencent.wemeet.module.invite.R.drawable.pstn_banner_close)
    }

    override fun inflateLayout() {
        super.inflateLayout()
        binding = InfoMessageBinding.inflate(LayoutInflater.from(context), this)
    }
}
