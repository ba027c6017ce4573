/*
 * Gives each StatefulViewModel one lazily created coroutine scope and lets views reach it, falling
 * back to CanceledCoroutineScope when the view has no view model. launchWhenAttached runs a block
 * once and cancels it on the first detach. repeatOnAttached restarts its block on every attach and
 * cancels it on every detach. Both register a lifecycle listener and remove it in a finally block
 * when their coroutine ends.
 */
package com.tencent.wemeet.sdk.appcommon.coroutines

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContextOrNull
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.viewModelOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 每个ViewModel只创建一个作用域：通过compareAndSet保证只有一个实例被注册。
 */
val StatefulViewModel.coroutineScope: ViewModelScope
    get() {
        // Retry loop: a thread that loses the compareAndSet race goes round again and returns the
        // instance stored by the winner.
        while (true) {
            val impl = internalScopeRef.get()
            if (impl != null) return impl as ViewModelScope
            // The scope runs on the main dispatcher, and its SupervisorJob stops one failed child
            // from cancelling its siblings.
            val impl0 = ViewModelCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            // Only the instance that wins the race is registered, so register runs at most once
            // per view model.
            if (internalScopeRef.compareAndSet(null, impl0)) {
                impl0.register()
                return impl0
            }
        }
    }

/**
 * The fallback applies when the view has no view model.
 */
val MVVMView<*>.viewModelScope: ViewModelScope
    get() = viewModelOrNull?.coroutineScope ?: CanceledCoroutineScope

/**
 * Function forms of [viewModelScope], as a receiver call and with the view as argument.
 */
@JvmName("viewModelScopeOf")
fun MVVMView<*>.getViewModelScope(): ViewModelScope = viewModelScope
@JvmName("viewModelScopeOfView")
fun getViewModelScope(view: MVVMView<*>): ViewModelScope = view.viewModelScope

/**
 * 当ViewModel绑定生命周期时，这意味着当前View在显示状态。可在此回调内，启动协程任务，
 * 当View被隐藏后，这些协程任务会被cancel或被异常抓捕块装载。
 *
 * @remark 如果要在协程内部启动其它协程，请使用结构化并发：coroutineScope { ... }
 */
fun ViewModelScope.launchWhenAttached(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job? {
    // Returns null for any scope that is not the implementation, such as CanceledCoroutineScope,
    // and launches nothing.
    if (this !is ViewModelCoroutineScopeImpl) return null
    return launch(context) {
        var job: Job? = coroutineContext[Job]
        var callback0: StatefulViewModel.LifecycleCallback? = null
        try {
            val callback = object :StatefulViewModel.LifecycleCallback {
                override fun onAttached(vm: StatefulViewModel) {
                }

                override fun onDetached(vm: StatefulViewModel) {
                    // Cancels this launched coroutine itself. Clearing job makes a later detach do
                    // nothing.
                    job?.cancel()
                    job = null
                }
            }
            callback0 = callback
            viewModel.addLifecycleListener(callback)
            whenAttached()
            block()
        }
        finally {
            // The listener is removed however the block ends, whether it returns, throws or is
            // cancelled.
            callback0?.let { callback ->
                viewModel.removeLifecycleListener(callback)
            }
        }
    }
}

/**
 * 当ViewModel绑定到生命周期，即View处显示时，block会得到执行，
 * 当隐藏时，block会被取消
 */
suspend fun MVVMView<*>.repeatOnAttached(block: suspend CoroutineScope.() -> Unit) = coroutineScope {
    // Returns at once, without running block, when the current scope is a
    // ViewModelCoroutineScopeImpl.
    if (this is ViewModelCoroutineScopeImpl) return@coroutineScope
    val scope = this
    withContext(Dispatchers.Main.immediate) {
        this@repeatOnAttached.mvvmContextOrNull ?: return@withContext
        val viewModel = viewModel
        // A destroyed view model gets no listener and block never runs.
        if (viewModel.destroyed) return@withContext
        var callback0: StatefulViewModel.LifecycleCallback? = null
        var job: Job? = null
        try {
            // The continuation is never resumed, so the caller stays suspended until it is
            // cancelled. Cancellation then runs the finally block.
            suspendCancellableCoroutine<Unit> {
                val callback = object : StatefulViewModel.LifecycleCallback {
                    override fun onAttached(vm: StatefulViewModel) {
                        // Each attach starts a fresh run of block as a child of the caller's
                        // scope.
                        job = scope.launch { coroutineScope { block() } }
                    }

                    override fun onDetached(vm: StatefulViewModel) {
                        job?.cancel()
                        job = null
                    }
                }
                callback0 = callback
                viewModel.addLifecycleListener(callback)
                // Covers a view model that is already attached, which gets no onAttached callback.
                if (viewModel.attached) {
                    job = scope.launch { coroutineScope { block() } }
                }
            }
        }
        finally {
            callback0?.let { callback ->
                viewModel.removeLifecycleListener(callback)
            }
        }
    }
}
