/*
 * Base dialog that runs the parent class's MVVM view model setup and then also binds the view
 * model to the hosting BaseActivity when the dialog's context resolves to one.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.DialogInterface
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog

open class BaseDialog : MVVMDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        super.initViewModel(view, viewModel)

        // If the context does not resolve to a BaseActivity, no binding happens and only the
        // parent setup applies.
        val currentActivity = context.asActivity()
        if (currentActivity is BaseActivity) {
            BaseActivity.bindViewModel(currentActivity, viewModel)
        }

    }
}
