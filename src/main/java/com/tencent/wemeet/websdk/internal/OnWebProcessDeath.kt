/*
 * Suspending callable that, when invoked with a coroutine scope, fetches service 12 from
 * ModuleRuntime.app and calls it with code 32, a false boolean Variant and Variant.EMPTY. The
 * scope argument plays no part in the call.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import kotlinx.coroutines.CoroutineScope

internal class OnWebProcessDeath : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ModuleRuntime.app.getService(12).call(
            32,
            Variant.ofBoolean(false).variant,
            Variant.EMPTY
        )
    }

}
