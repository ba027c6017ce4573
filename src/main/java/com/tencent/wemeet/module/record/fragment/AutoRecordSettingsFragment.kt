/*
 * Shows auto-record settings as a bottom sheet sized to its content. show() keeps one instance
 * under TAG: it refuses while one is visible, dismisses a hidden one, hides the latest other
 * sheet's dialog, then adds a new fragment.
 */
package com.tencent.wemeet.module.record.fragment

import android.view.View.MeasureSpec
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil

class AutoRecordSettingsFragment : BuesinessBottomSheetFragment() {
    override fun getLayoutId(): Int = R.layout.wm_record_fragment_auto_record_settings

    /**
     * Measures at exact screen width with unbounded height and returns that height; with no view
     * yet, falls back to 276 dp.
     */
    override fun getFixedHeight(): Int = view?.run {
        measure(
                MeasureSpec.makeMeasureSpec(DeviceUtil.instance.screenWidth, MeasureSpec.EXACTLY),
                MeasureSpec.UNSPECIFIED
        )
        measuredHeight
    } ?: DimenUtil.dp(276f)

    companion object {
        private const val TAG = "dialog_record_detail"
        // Returns false only when an existing sheet is still showing, so nothing is added.
        fun show(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val fragmentManager = host.getBaseActivity().supportFragmentManager
            // A tagged sheet whose dialog is hidden is dismissed; a missing fragment or dialog
            // makes this a no-op.
            fragmentManager.findFragmentByTag(TAG)?.let { it as? BaseBottomSheetFragment }?.dialog.let {
                if (it?.isShowing == true) return false
                else it?.dismiss()
            }
            // Hides rather than dismisses, so that sheet stays in the fragment manager.
            host.getBaseActivity().supportFragmentManager
                    .fragments.findLast { it is BaseBottomSheetFragment }?.let {
                        it as? BottomSheetFragment
                    }?.dialog?.hide()
            fragmentManager.beginTransaction()
                    .add(
                            AutoRecordSettingsFragment(),
                            TAG
                    ).commit()
            return true
        }
    }
}
