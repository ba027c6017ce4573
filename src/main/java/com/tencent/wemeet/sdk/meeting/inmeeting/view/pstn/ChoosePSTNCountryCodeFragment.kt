/*
 * Bottom sheet for choosing a country code for joining by phone, shown with a half-dimmed
 * background, a topOffset of 10 and no drag indicator. Both companion helpers use the same
 * fragment tag: one shows the sheet, the other swaps in a new instance carrying arguments.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn

import android.os.Bundle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.showByTag
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

/**
 * 选择电话入会国家代码的底部弹窗
 */
class ChoosePSTNCountryCodeFragment : PanelStackBottomSheetFragment() {

    override fun getPanelLayoutId(): Int = R.layout.choose_country_fragment_layout

    // 背景视图的透明度
    override fun getDimAmount() = 0.5f

    // 顶部间隔
    override val topOffset = 10

    // 是否显示指示条
    override fun showVerticalIndicator() = false

    companion object {
        fun showCountryCodeDialog(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.showByTag("dialog_pstn_choose_country_code", host)
        }

        /**
         * Returns false and changes nothing while the tagged sheet's dialog is showing. Otherwise
         * it dismisses that hidden dialog, hides the dialog of the last bottom sheet in the
         * fragment list, and adds a new instance under the tag. commitAllowingStateLoss lets the
         * add go through even after the activity has saved its state.
         */
        fun replaceCountryCodeDialog(host: BaseBottomSheetFragment.BottomSheetHost, arguments: Bundle?): Boolean {
            val fragment =
                host.getBaseActivity().supportFragmentManager.findFragmentByTag("dialog_pstn_choose_country_code") as? BaseBottomSheetFragment
            fragment?.dialog?.let {
                if (it.isShowing) {
                    return false
                }
                it.dismiss()
            }
            (host.getBaseActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()

            host.getBaseActivity().supportFragmentManager.beginTransaction().add(
                ChoosePSTNCountryCodeFragment().also { it.arguments = arguments },
                "dialog_pstn_choose_country_code"
            ).commitAllowingStateLoss()
            return true
        }
    }
}
