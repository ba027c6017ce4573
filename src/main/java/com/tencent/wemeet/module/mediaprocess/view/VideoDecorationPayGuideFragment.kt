/*
 * Shows an upgrade-guide bottom-sheet panel for video decoration, keyed by the fragment tag
 * "dialog_video_decoration_pay_guide". showInHost refuses when a dialog with that tag is already
 * showing, and dismisses one that exists but is hidden. It then hides the topmost bottom sheet in
 * the activity and adds a new instance carrying the given bundle. Once the view exists, the panel
 * finds the guide view, ties its close button to dismissAllowingStateLoss and requests the guide.
 * A configuration change re-renders the guide.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.components.professional.view.UpgradeGuideDialogView
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class VideoDecorationPayGuideFragment : PanelStackBottomSheetFragment() {

    /**
     * This stays null until onViewCreated runs, so the safe calls below do nothing before the view
     * exists.
     */
    private var upgradeGuideView: VideoDecorationUpgradeGuideDialogView? = null
    override fun getPanelLayoutId(): Int = R.layout.media_process_fragment_video_decoration_pay_guide
    override fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        upgradeGuideView?.renderGuideInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        upgradeGuideView = view.findViewById(R.id.viewVideoDecorationPayGuide)
        upgradeGuideView?.setOnCloseClickListener(object : UpgradeGuideDialogView.CloseListener {
            override fun onClick() {
                dismissAllowingStateLoss()
            }

        })
        // The guide is requested as soon as the view is found, so loading starts when the panel
        // appears.
        upgradeGuideView?.requestGuide(7, true);
    }

    companion object {

        /**
         * Dismissal works only because showInHost adds the fragment under this same tag.
         */
        fun dismissFromHost(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(
                "dialog_video_decoration_pay_guide",
                host,
            )
        }

        /**
         * 弹出
         * @return true：显示成功；false：显示失败
         */
        fun showInHost(host: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle?): Boolean {
            // 移除已有的，避免重复弹窗
            val innerFragmentManager = host.getBaseActivity().supportFragmentManager
            // Both the inner and outer managers here are the same activity supportFragmentManager,
            // so the lookup sees every fragment added through showInHost.
            val innerFragment = innerFragmentManager.findFragmentByTag("dialog_video_decoration_pay_guide")
            val existInnerDialog = (innerFragment as? BaseBottomSheetFragment)?.dialog
            if (existInnerDialog != null) {
                // A dialog that is already visible makes the call return false, so the guide is
                // never stacked twice.
                if (existInnerDialog.isShowing) {
                    return false
                } else {
                    existInnerDialog.dismiss()
                }
            }
            // 隐藏外层的BottomSheet
            val outerFragmentManager = host.getBaseActivity().supportFragmentManager
            // lastOrNull takes the most recently added BaseBottomSheetFragment. When that fragment
            // is not a BottomSheetFragment, the cast yields null and nothing is hidden.
            val topBottomSheetFragment = outerFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            // hide() leaves the sheet's dialog in place, unlike dismiss(), so the sheet can be
            // shown again later.
            topBottomSheetFragment?.dialog?.hide()

            // 弹出自身
            innerFragmentManager.beginTransaction()
                .add(VideoDecorationPayGuideFragment().apply {
                    arguments = bundle
                }, "dialog_video_decoration_pay_guide")
                .commit()
            return true
        }

    }

}
