/*
 * Completes a nullable deferred with whatever bundle, possibly null, the binder callback delivers;
 * later calls change nothing.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred

internal class DeferredNullBundleCallback(private val deferred: CompletableDeferred<Bundle?>) : TmCallback.Stub() {
    override fun onCallback(bundle: Bundle?) {
        deferred.complete(bundle)
    }
}
