/*
 * Provides a fixed-height bottom-sheet panel for choosing how to modify a password, shown over a
 * 40% black backdrop. showExclusive looks up an existing instance by tag and refuses to show a
 * second one while the first is visible. If it may show, it hides the last BottomSheetFragment in
 * the activity's fragment manager and then adds a new instance under that tag. The Boolean result
 * tells the caller whether a new panel was added.
 */
package com.tencent.wemeet.module.account.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

class PasswordModifySelectionFragment : PanelStackBottomSheetFragment() {
    override fun getPanelLayoutId(): Int = layoutId

    private val layoutId = R.layout.fragment_password_modify_selection

    companion object {
        fun show(host: BaseBottomSheetFragment.BottomSheetHost) {
            dismissByTag("password_modify_selection_fragment", host)
        }

        // 独家弹窗，只能弹出一个BottomSheetFragment
        // 返回boolean标识是否能展示该fragment
        fun showExclusive(
            host: BaseBottomSheetFragment.BottomSheetHost
        ): Boolean {
            // This is the same tag used by show and by the add below, so the lookup finds an
            // instance added by an earlier call.
            val tag = "password_modify_selection_fragment"
            with(host.getBaseActivity()) {
                val fragment = supportFragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment
                // Three cases follow: a showing dialog returns false and adds nothing, a hidden
                // dialog is dismissed before a new instance is added, and no fragment or no dialog
                // goes straight on.
                if (fragment?.dialog != null) {
                    if (fragment.dialog!!.isShowing) {
                        return false
                    }
                    fragment.dialog!!.dismiss()
                }

                // 关闭上一层的bottomSheet
                val bottomSheetList = supportFragmentManager.fragments.filterIsInstance<BaseBottomSheetFragment>()
                // An empty list gives null, so nothing is hidden.
                val lastBottomSheet = bottomSheetList.lastOrNull()

                // 直接隐藏不销毁
                bottomSheetList.lastOrNull()?.let {
                    (lastBottomSheet as? BottomSheetFragment)?.let {
                        it.dialog?.hide()
                    }
                }

                // commit() schedules the transaction instead of running it at once, so
                // findFragmentByTag only sees the new instance after it runs.
                supportFragmentManager.beginTransaction()
                    .add(
                        PasswordModifySelectionFragment(),
                        tag
                    )
                    .commit()
            }
            return true
        }
    }

    override fun getFixedHeight(): Int {
        // For example, on a screen with density 2 this gives 176.5 × 2 = 353 px.
        return DimenUtil.dp2px(176.5f)
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The alpha byte 0x66 is 102 out of 255, so the window background is roughly 40% opaque
        // black.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
    }
}
