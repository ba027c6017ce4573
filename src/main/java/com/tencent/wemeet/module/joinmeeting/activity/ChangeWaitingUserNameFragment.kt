/*
 * A bottom-sheet panel that inflates its own layout, reports stat dialog id 3 and ignores keyboard
 * height changes. Its companion opens and closes it through a host, using the tag
 * "dialog_change_waiting_nickname" in both cases.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.replaceIfNotShowing
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment

class ChangeWaitingUserNameFragment : StatBottomSheetFragment(), OnSoftInputChangedListener {
    override fun getPanelLayoutId(): Int = R.layout.fragment_change_waiting_room_name

    /**
     * The result is null until the fragment's view exists, so no statistics view is reported
     * before inflation.
     */
    override fun getDialogStatView(): DialogStatView? = view?.findViewById<DialogStatView>(R.id.dialogStat)

    override fun getStatDialogId(): Int = 3

    override fun onSoftKeyboardHeightChanged(height: Int) {
    }

    companion object {

        fun show(host: BaseBottomSheetFragment.BottomSheetHost) {
            // This dismisses whatever sheet the host holds under the same tag that replace uses.
            BaseBottomSheetFragment.dismissByTag("dialog_change_waiting_nickname", host)
        }

        // Returns false when a dialog with this tag is already showing
        fun replace(
            host: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle?
        ): Boolean = BaseBottomSheetFragment.replaceIfNotShowing("dialog_change_waiting_nickname", host) {
            ChangeWaitingUserNameFragment().apply {
                // A null bundle leaves the new fragment with no arguments.
                arguments = bundle
            }
        }
    }
}
