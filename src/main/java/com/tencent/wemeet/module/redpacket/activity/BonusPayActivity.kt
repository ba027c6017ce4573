package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * The send-red-packet page (wemeet://page/bonus_pay): hosts the BonusPayView of its layout, which
 * adds the portrait and landscape BonusPayFragments to this activity's fragment manager.
 */
class BonusPayActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.red_packet_activity_bonus_pay
}
