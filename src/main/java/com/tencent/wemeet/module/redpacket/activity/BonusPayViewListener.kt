/*
 * Forwards fragment events to the view model of the given `BonusPayView`: value changes pass their
 * data map through, and submit sends an event with no payload.
 */
package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

import com.tencent.wemeet.module.redpacket.activity.BonusPayFragment

class BonusPayViewListener(private val view: BonusPayView) : BonusPayFragment.Listener {
    override fun onValueChanged(data: Variant.Map) {
        getViewModel(view).handle(512501788, data)
    }

    override fun onSubmit() {
        getViewModel(view).handle(1026125056)
    }
}
