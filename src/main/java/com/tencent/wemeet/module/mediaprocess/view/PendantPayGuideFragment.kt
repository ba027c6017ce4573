/*
 * Shows an upgrade-guide view as a bottom-sheet panel, and its companion shows, closes or creates
 * that panel under one fixed fragment tag. showAndReplace looks up the tag in the activity's
 * fragment manager. It returns false if that panel's dialog is already showing, and otherwise
 * dismisses the stale dialog, hides the newest bottom sheet and adds a fresh instance. Once its
 * view exists, the panel wires the close button and requests guide content.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.components.professional.view.UpgradeGuideDialogView
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.showByTag
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

/**
 * 挂件内购引导页
 */
class PendantPayGuideFragment : PanelStackBottomSheetFragment() {

    companion object Launcher {
        private val dialogTag = "dialog_pendant_pay_guide"

        /**
         * Unlike showAndReplace, this makes no visibility check and passes no arguments.
         */
        fun show(bottomSheetHost: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.showByTag(dialogTag, bottomSheetHost)
        }

        /** Closes the guide by the tag showAndReplace adds it under. */
        fun hide(bottomSheetHost: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(dialogTag, bottomSheetHost)
        }

        /**
         * 弹窗的唯一性创建逻辑，已在显示时返回 false
         */
        fun showAndReplace(bottomSheetHost: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle?): Boolean {
            val fm = bottomSheetHost.getBaseActivity().supportFragmentManager
            // A fragment with a non-null dialog that is hidden gets dismissed here so that the new
            // instance takes its place.
            fm.findFragmentByTag(dialogTag)?.let { frag ->
                if (frag is BaseBottomSheetFragment) {
                    val dialog = frag.dialog
                    if (dialog != null) {
                        if (dialog.isShowing) {
                            return false
                        }
                        dialog.dismiss()
                    }
                }
            }
            // 当前页面已存在的层级低的弹框则执行隐藏
            bottomSheetHost.getBaseActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.let {
                // Hiding leaves that fragment and its dialog attached, unlike dismiss, and only a
                // BottomSheetFragment is affected.
                if (it is BottomSheetFragment) it.dialog?.hide()
            }
            val trans = fm.beginTransaction()
            val creatingFragment = PendantPayGuideFragment()
            var argBundle = bundle
            // 传递Bundle信息
            val newArgs = argBundle
            // A null bundle leaves the new fragment's arguments unset.
            if (newArgs != null) {
                creatingFragment.arguments = newArgs
            }
            // The commit runs asynchronously, so a lookup by this tag just after this call may not
            // find the new fragment yet.
            trans.add(creatingFragment, dialogTag).commit()
            return true
        }
    }

    private val layoutRes = R.layout.wm_media_process_fragment_pendant_pay_guide

    private var guideView: UpgradeGuideDialogView? = null

    override fun getFixedHeight(): Int {
        // WRAP_CONTENT lets the sheet take the height of its content instead of a fixed height.
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun getPanelLayoutId(): Int {
        return layoutRes
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Renders the guide again so its layout follows the new orientation or size.
        guideView?.renderGuideInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guideView = view.findViewById(R.id.viewPendantPayGuide)
        guideView?.setOnCloseClickListener(object : UpgradeGuideDialogView.CloseListener {
            override fun onClick() {
                // Allowing state loss lets the close button work even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        })
        guideView?.requestGuide(1, true)
    }


}
