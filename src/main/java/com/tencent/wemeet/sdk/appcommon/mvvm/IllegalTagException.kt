/*
 * A plain Exception subclass whose message may be null.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import androidx.annotation.Keep

@Keep
class IllegalTagException constructor(message: String?) : Exception(message)
