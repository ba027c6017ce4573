/*
 * Landscape form: reuses all of BonusPayFragment's behaviour and supplies only the landscape
 * layout, built through newInstance.
 */
package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R

internal class LandBonusPayFragment : BonusPayFragment() {

    override fun getLayoutId(): Int = R.layout.red_packet_fragment_bonus_pay_land

    companion object {
        fun newInstance(): LandBonusPayFragment = LandBonusPayFragment()
    }
}
