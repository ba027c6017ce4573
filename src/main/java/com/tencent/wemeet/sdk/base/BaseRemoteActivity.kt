/*
 * Serves as a base for activities that get their RemoteViewModel asynchronously. onCreateSafely
 * first finishes if the main process is gone, then requests a view-model service and, through it,
 * a view model of the subclass's type. Once the view model arrives it is stored, passed to
 * onViewModelAttached and resumed, while onResume resumes it only if it already exists. onDestroy
 * destroys the view model with the navigator context id from the intent extras and cancels the
 * activity's coroutine scope.
 */
package com.tencent.wemeet.sdk.base

import android.os.Bundle
import com.tencent.wemeet.sdk.activity.IntentSafeActivity
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.appcommon.remote.createVMService
import com.tencent.wemeet.sdk.os.ProcessUtils
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * BaseRemoteActivity是远端页面的基类，提供ViewModel的自动创建、自动销毁机制。
 */
abstract class BaseRemoteActivity(private val dependsOnNativeLibraries: Boolean = false) :
    IntentSafeActivity(),
    CoroutineScope {

    /**
     * Set only inside the creation callback, so code outside onViewModelAttached should check
     * isViewModelInitialized first.
     */
    protected lateinit var viewModel: RemoteViewModel
    private val scope = MainImmediateScope()

    override val enableMVVMLifecycle: Boolean
        get() = false

    override fun shouldInitAppCommon(): Boolean {
        // App-common initialisation follows the constructor flag, which is false by default.
        return dependsOnNativeLibraries
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        LogTag.DEFAULT.info("Web: RemoteActivity onCreate time " + System.currentTimeMillis())
        if (!ProcessUtils.isMainProcessAlive(this)) {
            LogTag.DEFAULT.info("main process died,finish self")
            finish()
            return
        }
        createVMService {
            LogTag.DEFAULT.info("BaseRemoteActivity: new2 viewModelService is $it")
            if (it == null) {
                LogTag.DEFAULT.error("getViewModelService fail")
                // Without the service no view model can be created, so the process ends itself.
                ProcessUtil.killSelf()
                return@createVMService
            }

            LogTag.DEFAULT.info("start create viewModelType:${getViewModelType()}")
            // The weak reference keeps the pending callback from holding the activity; if the
            // activity has been collected by then, the result is dropped.
            val weakActivity = WeakReference(this)
            RemoteViewModel.create(it, getViewModelType()) {
                if (it == null) {
                    LogTag.DEFAULT.error("should wait StartUpActivity launch over")
                    weakActivity.get()?.finish()
                    return@create
                }
                weakActivity.get()?.let { that ->
                    that.viewModel = it
                    that.onViewModelAttached(it)
                    // Resumed here because onResume may have run before the view model existed,
                    // and that earlier resume would then have been skipped.
                    that.resumeViewModel()
                }
            }
        }
    }

    /**
     * 执行到此方法时已经保证viewModel已实例化完毕。
     */
    protected open fun onViewModelAttached(viewModel: RemoteViewModel) {
    }

    /**
     * Whether the asynchronous creation in onCreateSafely has set viewModel yet.
     */
    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    abstract fun getViewModelType(): Int

    override fun onResume() {
        super.onResume()
        resumeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.destroy(
                NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras)
            )
        }
        // Cancels the MainImmediateScope context, stopping coroutines launched through this
        // activity.
        this.cancel()
    }

    private fun resumeViewModel() {
        if (::viewModel.isInitialized) {
            viewModel.resume()
        }
    }

    companion object
}
