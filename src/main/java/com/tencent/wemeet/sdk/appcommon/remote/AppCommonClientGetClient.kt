/*
 * Suspends the caller until the deferred is completed, then returns its value.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import kotlinx.coroutines.CompletableDeferred

internal suspend fun <T> AppCommonClient.getClient(deferred: CompletableDeferred<T>): T {
    return deferred.await()
}
