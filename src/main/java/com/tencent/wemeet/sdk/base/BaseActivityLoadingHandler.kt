/*
 * Forwards the view model's loading show and hide requests to the activity's default loading
 * indicator.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class BaseActivityLoadingHandler(private val activity: BaseActivity) : StatefulViewModel.UILoadingHandler {
    override fun onShowLoading(param: Variant.Map) {
        // A map without a msg entry falls back to an empty message.
        val message = if (param.has("msg")) param.getString("msg") else ""
        activity.showLoadingDefault(message)
    }

    override fun onHideLoading() {
        activity.dismissLoading()
    }
}
