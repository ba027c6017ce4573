/*
 * Shows a bottom-sheet panel with a scope title and description taken from its arguments. The
 * companion's showAsNewPanel adds the panel to the host activity's fragment manager under the tag
 * "ai_helper_permission_info" and hides the topmost bottom sheet beneath it. The companion's
 * dismiss removes the panel by that same tag, so the tag must match in both places.
 */
package com.tencent.wemeet.module.appbox.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class AIHelperPermissionInfoFragment : PanelStackBottomSheetFragment() {

    override fun getDimAmount(): Float = 0.5f

    override fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun showVerticalIndicator(): Boolean = true

    override fun getPanelLayoutId(): Int = R.layout.wm_appbox_fragment_ai_helper_permission_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys leave the title and description as empty strings rather than
        // null.
        val title = arguments?.getString("scope_title") ?: ""
        val desc = arguments?.getString("scope_desc") ?: ""
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        tvTitle.text = title
        tvDesc.text = desc
    }

    companion object {
        fun showAsNewPanel(host: BaseBottomSheetFragment.BottomSheetHost, args: Bundle?): Boolean {
            val fm = host.getBaseActivity().supportFragmentManager
            // 同一面板正在显示时不再重复弹出，未显示的则先关闭
            val existingDialog =
                (fm.findFragmentByTag("ai_helper_permission_info") as? BaseBottomSheetFragment)?.dialog
            if (existingDialog != null) {
                // Returns false without adding anything when the tagged panel is already visible;
                // a leftover panel that is not showing is dismissed, so only the new instance
                // remains.
                if (existingDialog.isShowing) return false
                existingDialog.dismiss()
            }
            // 隐藏当前最上层的底部面板
            fm.fragments.findLast { it is BaseBottomSheetFragment }
                ?.let { previous ->
                    (previous as? BottomSheetFragment)?.dialog?.hide()
                }

            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state; true is returned once the transaction is committed, although the
            // transaction runs asynchronously.
            fm.beginTransaction()
                .add(
                    AIHelperPermissionInfoFragment().apply {
                        arguments = args
                    },
                    "ai_helper_permission_info"
                )
                .commitAllowingStateLoss()
            return true
        }

        fun dismiss(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("ai_helper_permission_info", host)
        }
    }
}
