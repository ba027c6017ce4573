/*
 * Shows a 276dp-high bottom sheet with the schedule-record layout through a companion show() that
 * will not add a second sheet while one with the same tag is visible.
 */
package com.tencent.wemeet.module.record.fragment

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.util.DisplayUtil

class RecordScheduleFragment : BuesinessBottomSheetFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_record
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Converts 276dp to pixels for the current display density.
     */
    override fun getFixedHeight(): Int {
        return DisplayUtil.dpToPx(276f)
    }

    companion object {
        private const val FRAGMENT_TAG = "dialog_record_detail"
        /**
         * Returns false only when a sheet with this tag is already showing; otherwise it adds a
         * new one and returns true.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val supportFragmentManager = host.getBaseActivity().supportFragmentManager
            val dialogFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if (dialogFragment is BaseBottomSheetFragment) {
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    // Already on screen, nothing to show
                    if (dialog.isShowing) {
                        return false
                    }
                    // A sheet that exists but is not showing is dismissed so that the new instance
                    // replaces it.
                    dialog.dismiss()
                }
            }
            // Hide the top-most bottom sheet before this one is added
            host.getBaseActivity().supportFragmentManager.fragments.findLast { fragment -> fragment is BaseBottomSheetFragment }?.let {
                // A BaseBottomSheetFragment that is not a BottomSheetFragment is left visible.
                if (it is BottomSheetFragment) {
                    it.dialog?.hide()
                }
            }

            // The add runs synchronously and still commits after state is saved, though the change
            // may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .add(RecordScheduleFragment(), FRAGMENT_TAG)
                .commitNowAllowingStateLoss()
            return true
        }
    }
}
