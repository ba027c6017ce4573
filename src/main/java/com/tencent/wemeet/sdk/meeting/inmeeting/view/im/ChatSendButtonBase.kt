package com.tencent.wemeet.sdk.meeting.inmeeting.view.im

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ChatSendButtonBinding
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData

/**
 * Base of the chat panel's send buttons (icon over title, core_chat_send_button_view): the icon
 * follows the view model's "enable" state and a tap goes to onSendTriggered.
 */
abstract class ChatSendButtonBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    protected val binding = ChatSendButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener { onSendTriggered() }
    }

    abstract fun getIconResource(enable: Boolean): Int

    open fun onSendTriggered() = Unit

    /**
     * True while the camera permission is not granted.
     */
    protected fun shouldRequestPermission(): Boolean =
        !context.isPermissionGranted(Manifest.permission.CAMERA)

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        binding.sendIcon.setImageResource(getIconResource(value.data.asMap().getBoolean("enable")))
    }
}
