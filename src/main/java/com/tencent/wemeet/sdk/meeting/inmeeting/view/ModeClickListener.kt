/*
 * Handles a tap on one chat-mode row: it wraps the row's id in a map, sends it to the dialog's
 * private-chat authority view, then closes the dialog.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal class ModeClickListener(
    private val id: Int,
    private val dialog: SettingChatModeDialog,
    private val iterator: Iterator<Any>
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val entity = Variant.CREATOR.newMap()
        entity.set("id", id)
        val privateChatAuthorityView = dialog.findViewById<PrivateChatAuthorityView>(R.id.privateChatAuthorityView)
        // If the dialog's layout has no such view, nothing is sent, but the dialog still closes
        // below.
        privateChatAuthorityView?.sendToViewModel(entity as Variant.Map)

        dialog.dismiss()
    }

}
