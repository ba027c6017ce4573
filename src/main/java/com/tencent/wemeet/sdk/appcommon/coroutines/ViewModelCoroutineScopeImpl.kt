/*
 * Ties a coroutine scope to a StatefulViewModel's lifecycle. register adds it as a listener on the
 * main thread; onDestroy cancels the context and any jobs waiting in whenAttached, then
 * unregisters. whenAttached suspends on one shared deferred that onAttached completes, resuming
 * every waiter at once.
 */
package com.tencent.wemeet.sdk.appcommon.coroutines

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ViewModelCoroutineScopeImpl(
    internal val viewModel: StatefulViewModel,
    override val coroutineContext: CoroutineContext
) : ViewModelScope, StatefulViewModel.LifecycleCallback {

    private val jobs = arrayListOf<Job>()

    /**
     * Shared by all whenAttached callers and created lazily; null when nobody waits.
     */
    private var attachedDeferred = null as CompletableDeferred<Unit>?

    init {
        // A scope built for an already destroyed view model starts cancelled, so no work runs.
        if (viewModel.destroyed) {
            coroutineContext.cancel()
        }
    }

    override fun onAttached(vm: StatefulViewModel) {
        attachedDeferred?.complete(Unit)
        attachedDeferred = null
    }

    override fun onDetached(vm: StatefulViewModel) {
    }

    override fun onDestroy(vm: StatefulViewModel) {
        coroutineContext.cancel()
        jobs.forEach { it.cancel() }
        jobs.clear()
        vm.removeLifecycleListener(this)
    }

    fun register() {
        launch(Dispatchers.Main.immediate) {
            if (viewModel.destroyed) {
                this@ViewModelCoroutineScopeImpl.cancel()
            } else {
                viewModel.addLifecycleListener(this@ViewModelCoroutineScopeImpl)
            }
        }
    }

    suspend fun whenAttached() {
        val job =
            coroutineContext[Job] ?: error("whenAttached method should have a parent job")
        // Returns immediately when attached; otherwise the job is tracked so onDestroy can cancel
        // it while suspended.
        if (!viewModel.attached) {
            jobs.add(job)
            try {
                (attachedDeferred ?: CompletableDeferred<Unit>().also { attachedDeferred = it }).await()
            } finally {
                // Runs on both resumption and cancellation.
                jobs -= job
            }
        }
    }
}
