/*
 * Forwards the select-member panel's events to a fragment callback: member selection confirms and
 * a hide request dismisses.
 */
package com.tencent.wemeet.module.chat.view

class CallbackForwarder(private val callback: SelectMemberFragmentView.Callback): PrivateChatSelectMemberView.Callback {
    override fun onMemberSelected() {
        callback.onConfirm()
    }

    override fun onHideRequested() {
        callback.onDismiss()
    }
}
