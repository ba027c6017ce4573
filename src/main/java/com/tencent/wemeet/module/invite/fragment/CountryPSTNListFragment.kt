/*
 * Shows the country dial-in list as a wrap-content bottom sheet panel with a half-dimmed backdrop.
 * tryShowPstnList returns false if a sheet under its tag is already showing. Otherwise it
 * dismisses a hidden instance, hides the dialog of the last-added bottom sheet, and adds a new
 * instance that carries the caller's arguments.
 */
package com.tencent.wemeet.module.invite.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class CountryPSTNListFragment : PanelStackBottomSheetFragment() {
    override fun showVerticalIndicator(): Boolean = false

    override fun getPanelLayoutId(): Int = R.layout.invite_fragment_country_pstn_list

    override fun onStart() {
        super.onStart()
        setSheetHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setDimAmount(0.5f) //调整灰色背景变暗程度[0~1]，0不变暗，1完全变暗
    }

    companion object {
        private const val DIALOG_TAG = "dialog_pstn_list"

        fun showPstnList(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(DIALOG_TAG, host)
        }

        /**
         * Returns true once the new sheet is queued. A null arguments bundle is passed through
         * unchanged.
         */
        fun tryShowPstnList(host: BaseBottomSheetFragment.BottomSheetHost, arguments: Bundle?): Boolean {
            val fm = host.getBaseActivity().supportFragmentManager

            (fm.findFragmentByTag(DIALOG_TAG) as? BaseBottomSheetFragment)?.apply {
                dialog?.run {
                    if (isShowing) {
                        return false
                    } else {
                        // An instance whose dialog is not showing is dismissed, so it is not left
                        // under the same tag beside the new one.
                        dismiss()
                    }
                }
            }

            // The previous sheet is only hidden, not removed, so its fragment stays in the
            // manager.
            fm.fragments.findLast { it is BaseBottomSheetFragment }?.apply {
                (this as? BottomSheetFragment)?.dialog?.hide()
            }

            // Committing is asynchronous, so findFragmentByTag cannot see the new sheet until the
            // transaction has run.
            fm.beginTransaction().add(CountryPSTNListFragment().apply {
                this.arguments = arguments
            }, DIALOG_TAG).commit()

            return true
        }
    }
}
