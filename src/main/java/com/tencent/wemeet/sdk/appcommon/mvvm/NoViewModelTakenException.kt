/*
 * Illegal-state exception that holds the MVVMView concerned, also kept under shrinking by @Keep.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.annotation.Keep

@Keep
class NoViewModelTakenException(val view: MVVMView<*>, msg: String) : IllegalStateException(msg)
