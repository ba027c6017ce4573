/*
 * Shows the MRA invite info view as a panel in a stacked bottom sheet, added by showInfoPanel
 * under the fixed tag "dialog_mra_invite_info". When the info view reports an item, the fragment
 * reads its "action" integer. It hands the select view the data plus a callback bound to that
 * action, then switches the panel stack to the select panel. An invite click instead calls
 * dismissByTag with the same tag. A left padding from a dimension resource is set on creation and
 * set again on configuration change.
 */
package com.tencent.wemeet.module.invite

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.invite.view.InviteMraInfoView
import com.tencent.wemeet.module.invite.view.InviteMraSelectView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class MraInviteInfoFragment : PanelStackBottomSheetFragment() {

    override fun getPanelLayoutId(): Int =
        R.layout.invite_fragment_mra_invite_info

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        view?.run {
            // Set again so the dimension value for the new configuration is used; null resources
            // give 0.
            setPadding(resources?.getDimensionPixelOffset(R.dimen.invite_mra_fragment_padding_left) ?: 0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoView = view.findViewById<InviteMraInfoView>(R.id.inviteMraInfoView)
        view.setPadding(view.resources?.getDimensionPixelOffset(R.dimen.invite_mra_fragment_padding_left) ?: 0, 0, 0, 0)

        infoView.callback = object : InviteMraInfoView.Callback {
            override fun onInviteClicked() {
                showDialog(activity as BaseBottomSheetFragment.BottomSheetHost)
            }

            override fun onItemSelected(data: Variant.Map) {
                val action = data.getInt("action")
                val selectView = view.findViewById<InviteMraSelectView>(R.id.inviteMraSelectView)
                // A new callback is made on each selection, so ids picked in the select view go
                // back to infoView paired with this action.
                val callback = MraInviteSelectCallback(infoView, action)
                selectView.setData(data, callback)
                panelListener.showPanelById(R.id.inviteMraSelectView)
            }
        }
    }

    companion object {

        fun showInfoPanel(host: BaseBottomSheetFragment.BottomSheetHost) {
            val activity = host.getBaseActivity()
            val fragmentManager = activity.supportFragmentManager
            // If an instance under this tag is still showing, return without adding another; if
            // its dialog exists but is not showing, dismiss it first.
            fragmentManager.findFragmentByTag("dialog_mra_invite_info")?.takeIf {
                it is BaseBottomSheetFragment
            }?.let {
                (it as BaseBottomSheetFragment).dialog?.run {
                    if (isShowing) return
                    dismiss()
                }
            }
            // hide the topmost bottom sheet before stacking this one on it
            fragmentManager.fragments.lastOrNull {
                it is BaseBottomSheetFragment
            }?.let {
                (it as? BottomSheetFragment)?.dialog?.hide()
            }
            fragmentManager.beginTransaction().add(
                MraInviteInfoFragment(), "dialog_mra_invite_info"
            ).commit()
        }

        fun showDialog(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_mra_invite_info", host)
        }
    }

}
