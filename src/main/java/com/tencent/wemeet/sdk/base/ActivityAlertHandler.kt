/*
 * Adapts a BaseActivity to the view model's alert-handler interface, so each alert the view model
 * requests is built by that activity.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag

class ActivityAlertHandler(private val ctx: BaseActivity) : StatefulViewModel.UIAlertHandler {
    override fun onBuild(param: Variant.Map, listener: StatefulViewModel.UIActionListener): StatefulViewModel.IAlertDialog {
        // The tag is resolved but nothing is logged
        LogTag.DEFAULT
        // buildAlert takes the listener first and the parameter map second.
        return ctx.buildAlert(listener, param)
    }

    companion object
}
