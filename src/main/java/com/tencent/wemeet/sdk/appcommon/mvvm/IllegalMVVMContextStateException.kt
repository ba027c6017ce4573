/*
 * An IllegalStateException that also carries the view whose MVVM context check failed.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.annotation.Keep

@Keep
class IllegalMVVMContextStateException constructor(val view: MVVMView<*>, msg: String) :
    IllegalStateException(msg)
