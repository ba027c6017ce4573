/*
 * Bottom-sheet panel listing the webinar members whose hands are raised, opened and closed through
 * a fixed fragment tag. The static show first refuses to add a second copy, then hides the current
 * top sheet and adds this panel. Once the view exists, the close and back buttons and events from
 * the list view all dismiss the panel. The image shown when nobody has a hand raised is resized on
 * each configuration change.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DeviceUtils

class HandupListMeetingFragment : PanelStackBottomSheetFragment(), MeetingEventListener {
    companion object {
        fun dismiss(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_webinar_handup_users", host)
        }

        /**
         * Returns false if a panel with this tag is already showing; a leftover dialog that is not
         * showing is dismissed, then a new panel is added and true is returned.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val supportFragmentManager = host.baseActivity.supportFragmentManager
            val dialog = (supportFragmentManager.findFragmentByTag("dialog_webinar_handup_users") as? BaseBottomSheetFragment)?.dialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    return false
                }
                dialog.dismiss()
            }
            // hide the topmost bottom sheet before showing this one
            val lastBottomSheet = host.baseActivity.supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment }
            (lastBottomSheet as? BottomSheetFragment)?.dialog?.hide()
            // Allowing state loss lets this run after the activity saved its state, but the add
            // may then not survive a restore.
            supportFragmentManager.beginTransaction().add(HandupListMeetingFragment(), "dialog_webinar_handup_users").commitAllowingStateLoss()
            return true
        }
    }

    private var noHandupMemberImage: ImageView? = null

    override fun getPanelLayoutId(): Int = R.layout.fragment_handup_list_meeting

    fun shouldShowCloseButton() = false

    override fun onBeforeDismiss() {
        super.onBeforeDismiss()
        // Only on devices matched by isSharkKsrA0, closing this panel also closes the
        // meeting-member and webinar-member panels.
        if (DeviceUtils.isSharkKsrA0() && activity is BaseBottomSheetFragment.BottomSheetHost) {
            (activity as BaseBottomSheetFragment.BottomSheetHost).baseActivity.let { activity ->
                activity.supportFragmentManager.fragments.forEach {
                    if (it?.tag == "dialog_meeting_users" || it?.tag == "wemeet://page/inmeeting/webinar_members") {
                        (it as DialogFragment).dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        context?.let { context ->
            noHandupMemberImage?.let {
                // Portrait size 576x447; landscape switches to 460x357. Both keep about a 1.29
                // width-to-height ratio, passed to Glide as override pixels.
                var width = 576
                var height = 447
                this.context?.resources?.configuration?.let { configuration ->
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        width = 460
                        height = 357
                    }
                }
                GlideHelper.getRequestManager(context).load(R.drawable.no_handup_member).override(width, height).into(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val handupListMemberView = view.findViewById<HandupListMemberView>(R.id.handsupListContent)
        handupListMemberView.binding.userListClose.setOnClickListener {
            dismissPanel()
        }
        handupListMemberView.binding.userListBack.setOnClickListener {
            dismissPanel()
        }
        // The list view reports events back through onEvent, which closes the panel.
        handupListMemberView.setCallback(this)

        this.noHandupMemberImage = view.findViewById(R.id.noHandupMemberImg)
    }

    override fun onEvent() {
        dismissPanel()
    }
}
