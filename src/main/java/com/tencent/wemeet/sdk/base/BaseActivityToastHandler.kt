/*
 * Shows the view model's toasts on the activity by handing the parameter map and action listener
 * to ToastFactory, which builds and shows each toast.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastFactory
import com.tencent.wemeet.sdk.util.log.LogTag

class BaseActivityToastHandler(
    private val activity: BaseActivity,
    private val model: StatefulViewModel
) : StatefulViewModel.UIToastHandler {
    override fun onShow(
        param: Variant.Map,
        listener: StatefulViewModel.UIActionListener
    ): WmToast? {
        LogTag.DEFAULT
        // The factory's result is returned as is, so callers must handle a null toast.
        return ToastFactory.showFromParams(activity, param, listener)
    }

}
