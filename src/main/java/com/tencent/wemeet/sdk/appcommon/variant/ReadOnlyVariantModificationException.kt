/*
 * Unchecked UnsupportedOperationException subclass carrying an optional message; @Keep stops
 * shrinkers from removing it.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
class ReadOnlyVariantModificationException(message: String? = null):UnsupportedOperationException(message)
