/*
 * Portrait form: reuses all of BonusPayFragment's behaviour and supplies only the portrait layout,
 * built through newInstance.
 */
package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R

internal class PortraitBonusPayFragment : BonusPayFragment() {

    override fun getLayoutId(): Int = R.layout.red_packet_fragment_bonus_pay

    companion object {
        fun newInstance(): PortraitBonusPayFragment = PortraitBonusPayFragment()
    }
}
