/*
 * Function object that turns a toast request's parameter map and action listener into a WmToast.
 * It hands both to ToastFactory.showFromParams, using the global Application as the context.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastFactory
import com.tencent.wemeet.sdk.util.log.LogTag

internal object ApplicationVmToastBuilder :
    (Variant.Map, StatefulViewModel.UIActionListener) -> WmToast? {
    override fun invoke(
        param: Variant.Map,
        listener: StatefulViewModel.UIActionListener
    ): WmToast? {
        val application: Application = AppGlobals.application
        // Only the default log tag is read here; nothing is logged
        LogTag.DEFAULT
        // The nullable result of showFromParams is returned as is.
        return ToastFactory.showFromParams(application, param, listener)
    }
}
