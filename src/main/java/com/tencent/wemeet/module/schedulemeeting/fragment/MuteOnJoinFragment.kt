/*
 * Declares the mute-on-join bottom sheet, which has a fixed 268 dp height and empty arguments.
 * Both companion functions use the tag "dialog_mute_on_join_detail": show calls dismissByTag with
 * it, and showIfAbsent builds a new sheet under it.
 */
package com.tencent.wemeet.module.schedulemeeting.fragment

import android.os.Bundle
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.showIfAbsent
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

class MuteOnJoinFragment : BuesinessBottomSheetFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_mute_on_join

    companion object {
        fun show(host: BottomSheetHost) {
            dismissByTag("dialog_mute_on_join_detail", host)
        }

        fun showIfAbsent(host: BottomSheetHost): Boolean {
            return BaseBottomSheetFragment.showIfAbsent("dialog_mute_on_join_detail", host) {
                MuteOnJoinFragment().apply {
                    arguments = Bundle().apply {}
                }
            }
        }
    }

    override fun getFixedHeight(): Int {
        // Converts 268 dp to pixels for the current screen density.
        return DimenUtil.dp2px(268f)
    }

}
