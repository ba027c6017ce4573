/*
 * Completes the held deferred with the bundle a binder callback delivers, so a waiting coroutine
 * resumes.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred

internal class DeferredBundleCallback(private val deferred: CompletableDeferred<Bundle>) : TmCallback.Stub() {
    override fun onCallback(bundle: Bundle) {
        deferred.complete(bundle)
    }
}
