/*
 * Shows a guide panel as a wrap-content bottom sheet that hosts a VbgUpgradeGuideDialogView. The
 * panel requests the guide content once its view is created and re-renders it on configuration
 * changes. The close button dismisses the sheet while allowing state loss. The companion's
 * tryShowGuide adds the sheet under a fixed tag unless one with that tag is already showing, and
 * dismissGuide removes it by the same tag.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class VbgPayGuideFragment : PanelStackBottomSheetFragment() {

    override fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getPanelLayoutId(): Int = layoutRes

    override fun showVerticalIndicator(): Boolean = false

    private val layoutRes = R.layout.wm_media_process_fragment_vbg_pay_guide

    private var guideView: VbgUpgradeGuideDialogView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-renders the guide so its layout follows the new configuration, such as a change of
        // orientation.
        guideView?.renderGuideInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        guideView = view.findViewById(R.id.viewVbgPayGuide)
        guideView?.setOnCloseClickListener(object : com.tencent.wemeet.components.professional.view.UpgradeGuideDialogView.CloseListener {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
        guideView?.requestGuide(5, true)
    }

    companion object {

        fun dismissGuide(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(TAG, host)
        }

        /**
         * Returns false and adds nothing if a fragment with TAG already has a showing dialog. If a
         * tagged fragment's dialog exists but is not showing, that dialog is dismissed and a new
         * instance is added. Returns true after the add is committed, and commit runs
         * asynchronously.
         */
        fun tryShowGuide(host: BaseBottomSheetFragment.BottomSheetHost, args: Bundle?): Boolean {
            host.getBaseActivity().supportFragmentManager.findFragmentByTag(TAG).let {
                val dialog = (it as? BaseBottomSheetFragment)?.dialog
                if (dialog != null) {
                    if (dialog.isShowing) {
                        return false
                    } else {
                        dialog.dismiss()
                    }
                }
            }

            // The last bottom sheet in the fragment list has its dialog hidden rather than
            // dismissed, so that fragment stays attached.
            host.getBaseActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.let {
                val dialog = (it as? BottomSheetFragment)?.dialog
                dialog?.hide()
            }
            host.getBaseActivity().supportFragmentManager.beginTransaction()
                .add(VbgPayGuideFragment().apply { arguments = args }, TAG)
                .commit()

            return true
        }

        private const val TAG = "dialog_vbg_pay_guide"
    }
}
