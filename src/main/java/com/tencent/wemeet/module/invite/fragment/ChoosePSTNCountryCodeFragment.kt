/*
 * Bottom-sheet panel for choosing a PSTN country code, with static show and dismiss helpers that
 * find the fragment by one shared tag. show refuses to add a second copy while one is visible and
 * dismisses a stale copy that is not showing. It then hides the dialog of the last bottom sheet in
 * the fragment list and adds a new instance that carries the caller's arguments.
 */
package com.tencent.wemeet.module.invite.fragment

import android.os.Bundle
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class ChoosePSTNCountryCodeFragment : PanelStackBottomSheetFragment() {

    override val topOffset: Int = 10

    override fun showVerticalIndicator(): Boolean = false

    override fun getPanelLayoutId(): Int = R.layout.choose_pstn_country_fragment_layout

    companion object {

        /**
         * show and dismiss both rely on this tag, so every instance must be added under it.
         */
        private const val Tag = "dialog_pstn_choose_country_code"

        fun dismiss(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(Tag, host)
        }

        /**
         * 避免重复弹出
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost, args: Bundle?): Boolean {
            val baseActivity = host.getBaseActivity()
            val fm = baseActivity.supportFragmentManager
            (fm.findFragmentByTag(Tag) as? BaseBottomSheetFragment)?.dialog?.apply {
                // A showing dialog returns false with nothing added; a leftover dialog that is not
                // showing is dismissed before a new fragment is created.
                when (isShowing) {
                    true -> return false
                    false -> dismiss()
                }
            }
            // 隐藏当前最上层底部弹窗的对话框
            host.getBaseActivity().supportFragmentManager.fragments.findLast {
                it is BaseBottomSheetFragment
            }.let {
                (it as? BottomSheetFragment)?.dialog?.apply {
                    hide()
                }
            }
            val transaction = fm.beginTransaction()
            val newFragment = ChoosePSTNCountryCodeFragment()
            newFragment.arguments = args
            // commit() is asynchronous, so findFragmentByTag may not find this fragment until the
            // transaction has run.
            transaction.add(newFragment, Tag).commit()
            return true
        }
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}
