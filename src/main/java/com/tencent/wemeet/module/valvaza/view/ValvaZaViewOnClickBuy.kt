/*
 * Builds a map holding the pay URL and the open-in-app flag, and passes it to the view model's
 * handler.
 */
package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

//购买：展示支付页面
internal fun ValvaZaView.onClickBuy(url: String, openInApp: Boolean, indicatorType: Int){
    Variant.CREATOR.ofMap(
        "ValvaZaShowPayWebViewFields_kStringUrl" to url,
        "ValvaZaShowPayWebViewFields_kBooleanOpenInApp" to openInApp,
    ).apply {
        // -1 means no indicator type, so the key is left out rather than sent as -1.
        if (indicatorType != -1) {
            set(
                "ValvaZaShowPayWebViewFields_kIntegerIndicatorType",
                indicatorType
            )
        }
    }.also { data ->
        viewModel.handle(
            577702,
            data
        )
    }
}
