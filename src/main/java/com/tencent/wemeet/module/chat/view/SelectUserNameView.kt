/*
 * Forwards values pushed by the view model to a host-supplied SelectUserNameCallback, without
 * changing them. Each VMProperty method passes its value straight to the matching callback method,
 * or drops it when no callback is set. Nothing is buffered, so setCallback must run before updates
 * arrive or they are lost. Only the authority update filters: it reports a disabled chat and
 * ignores everything else in its map.
 */
package com.tencent.wemeet.module.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@SuppressLint("AppCompatCustomView")
@WemeetModule(name = "chat")
class SelectUserNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : TextView(context, attrs, style), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 1031110940

    interface SelectUserNameCallback {
        fun onChatDisabled()
        fun showPrivateChatHint(hint: String)
        fun showChatTargetLabel(name: String)
        fun updateChatInfo(isPrivate: Boolean)
    }

    /**
     * The single receiver for every handler; setCallback replaces any earlier one, and while it is
     * null each handler does nothing.
     */
    private var callback: SelectUserNameCallback? = null

    fun setCallback(cb: SelectUserNameCallback) {
        callback = cb
    }

    @VMProperty(name = 573407422)
    fun onUpdateChatInfo(isPrivate: Boolean) {
        callback?.updateChatInfo(isPrivate)
    }

    @VMProperty(name = 934930211)
    fun onUpdateChatTargetLabel(name: String) {
        callback?.showChatTargetLabel(name)
    }

    @VMProperty(name = 1208910694)
    fun onPrivateChatHint(hint: String) {
        callback?.showPrivateChatHint(hint)
    }

    @VMProperty(name = 121863403)
    fun onAuthorityInfoUpdate(data: Variant.Map) {
        // Only a true disable_chat is acted on; a map with it false produces no callback at all.
        if (data.getBoolean("disable_chat")) {
            callback?.onChatDisabled()
        }
    }

}
