/*
 * Wraps a given coroutine context as the scope of one platform method call.
 */
package com.tencent.wemeet.sdk.platformchannel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class PlatformMethodCall(override val coroutineContext: CoroutineContext) : CoroutineScope
