/*
 * Illegal-state exception that carries the affected MVVMView; @Keep keeps it from being removed or
 * renamed by shrinking.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.annotation.Keep

@Keep
class NoViewModelAttachedException(val view: MVVMView<*>, msg: String) : IllegalStateException(msg)
