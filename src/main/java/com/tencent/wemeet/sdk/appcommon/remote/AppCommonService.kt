/*
 * Runs a bound Android service through which another process reaches app common view models by
 * integer id. onCreate registers the service on EventBus, and the sticky AppCommonLoadedEvent
 * completes waitForStartup. That completion releases the coroutine in setAppCommonLoadedCallback,
 * which hands the caller ServiceServer and viewModelService. Each view-model call waits on
 * runWhenReady and then looks up a holder in the shared map. Alerts and prop changes travel back
 * over the caller's callback binder. A client calls createViewModel first, then attach, bindProp,
 * handle and resume, and ends with destroy or binder death.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.BuildConfig
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.tencent.wemeet.ktextensions.runSafely
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.startup.AppContextHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * incrementAndGet makes the first id 1, so issued ids never collide with
 * APP_COMMON_NOT_LOADED_VM_ID. Being top-level, the counter is shared by every service instance.
 */
private val viewModelIdCounter = AtomicInteger(0)
/**
 * Entries are added in createViewModel and removed in destroy or destroyIfNeeded.
 */
private val viewModels = HashMap<Int, ViewModelHolder>()

/**
 *  appcommon服务入口
 */
class AppCommonService : Service() {

    companion object {
        const val APP_COMMON_NOT_LOADED_VM_ID = -1
    }
    // 是否完成appcommon初始化
    private val waitForStartup = CompletableDeferred<Boolean>()

    /**
     * appcommon服务
     */
    private val appService = object : AppService.Stub() {
        // Returns at once to the remote caller. The coroutine suspends on await until
        // onAppCommonLoadedEvent completes the deferred, or resumes immediately if it already has.
        // A null callback receives nothing, and a RemoteException is only logged.
        override fun setAppCommonLoadedCallback(callback: AppCommonLoadedCallback?) {
            GlobalScope.launch {
                WeMeetLog.i("Log", "start wait service")
                waitForStartup.await()
                try {
                    callback?.setServiceInterface(ServiceServer)
                    callback?.setViewModelInterface(viewModelService)
                    WeMeetLog.i("Log", "end wait service")
                } catch (e: RemoteException) {
                    WeMeetLog.e("Log", "", e)
                }
            }
        }
    }

    private val viewModelService = object : ViewModelInterface.Stub() {

        override fun createViewModel(viewType: Int, callback: ViewModelCallbackInterface) {
            // The id is fixed now, before readiness, even though creation may be deferred by
            // runWhenReady.
            val id = viewModelIdCounter.incrementAndGet()
            WeMeetLog.i("Log","viewType = $viewType, id = $id")
            WeMeetLog.i("Log", "is app_common ready? = ${AppContextHolder.instance.isReady()}")

            AppContextHolder.instance.runWhenReady {
                callback.asBinder().runSafely {
                    // Registered before the view model exists, so a client that dies later still
                    // has its view model torn down through destroyIfNeeded.
                    linkToDeath({
                        WeMeetLog.i("Log", "remote death: $id")
                        destroyIfNeeded(id)
                    }, 0)

                    val v = LocalStatefulViewModel.create(ModuleRuntime.`app`, viewType)
                    viewModels[id] = ViewModelHolder(v, callback)
                    if (BuildConfig.BUILD_TYPE != "publish_release") {
                        WeMeetLog.d("Log",
                            "create: viewType = $viewType, id = $id,------>Thread:${Thread.currentThread()}")
                    }

                    // 绑定UI
                    v.bindAlertUI(object : StatefulViewModel.UIAlertHandler {
                        // Alert parameters are forwarded to the remote side as a toast. Returning
                        // null means no local dialog object is produced.
                        override fun onBuild(param: Variant.Map, listener: StatefulViewModel.UIActionListener): StatefulViewModel.IAlertDialog? {
                            val holder = getViewModelHolder(id)
                            holder?.callback?.apply {
                                this.asBinder().runSafely {
                                    showToast(param.variant.toRemoteMap() as Map<Any, Any>)
                                }
                            }
                            return null
                        }
                    })

                    // Sent last, after the map entry and alert binding exist, so calls the client
                    // makes with this id find the holder.
                    callback.onViewModelCreated(id)
                }
            }
        }

        // The navigator context is removed even when no holder exists for the id.
        override fun destroy(id: Int, navigatorContextId: Int) {
            AppContextHolder.instance.runWhenReady {
                WeMeetLog.i("Log", "destroy: id = $id")
                NavigatorContexts.removeNavigatorContext(navigatorContextId)

                getViewModelHolder(id)?.apply {
                    viewModel?.apply {
                        // A view model that is still attached is detached before it is destroyed.
                        if (viewModel.attached) {
                            detached()
                        }
                        destroy()
                        viewModels.remove(id)
                    }
                }
            }
        }

        override fun attach(id: Int, navigatorContextId: Int) {
            AppContextHolder.instance.runWhenReady {
                WeMeetLog.i("Log","attach: id = $id")

                getViewModelHolder(id)?.apply {
                    viewModel?.apply {
                        // When no navigator context is stored for the id, an empty map is passed
                        // instead.
                        viewModel.attached(NavigatorContexts.getNavigatorContext(navigatorContextId)
                            ?: Variant.newMap().variant)
                    }
                }
            }
        }

        // Performs the same teardown as destroy but leaves navigator contexts untouched. If
        // destroy already removed the id, the lookup is null and nothing happens.
        private fun destroyIfNeeded(viewModelId: Int) {
            AppContextHolder.instance.runWhenReady {
                viewModels[viewModelId]?.apply {
                    viewModel?.apply {
                        if (viewModel.attached) {
                            detached()
                        }
                        destroy()
                        viewModels.remove(viewModelId)
                    }
                }
            }
        }

        override fun handle(viewModelId: Int, action: Int, params: MutableMap<Any?, Any?>) {
            AppContextHolder.instance.runWhenReady {
                WeMeetLog.i("Log",
                    "handle: id = ${viewModelId}, action = $action, params = $params,------>Thread:${Thread.currentThread()}")

                getViewModelHolder(viewModelId)?.apply {
                    viewModel?.apply {
                        // Params arrive as an untyped map and are cast to string keys before being
                        // wrapped as a Variant.
                        handle(action, Variant.ofMap(params as Map<String, Any>))
                    }
                }
            }
        }

        override fun onNewIntent(id: Int, navigatorContextId: Int) {
            AppContextHolder.instance.runWhenReady {
                WeMeetLog.i("Log", "onNewIntent: id = $id")
                getViewModelHolder(id)?.viewModel?.setUpdateRouterParams(
                    NavigatorContexts.getNavigatorContext(navigatorContextId) ?: Variant.newMap().variant)
            }
        }

        override fun resume(id: Int) {
            AppContextHolder.instance.runWhenReady {
                WeMeetLog.i("Log","resume: id = $id")
                getViewModelHolder(id)?.viewModel?.apply { resume() }
            }
        }

        override fun bindProp(id: Int, prop: Int) {
            AppContextHolder.instance.runWhenReady {
                if (BuildConfig.BUILD_TYPE != "publish_release") {
                    WeMeetLog.d("Log", "bindProp: id = $id, prop = $prop")
                }
                getViewModelHolder(id)
                    ?.viewModel
                    ?.apply { bindProp(prop, ViewModelPropHandlerProxy(prop, id)) }
            }
        }
    }

    fun getViewModelHolder(viewModelId: Int): ViewModelHolder? {
        return viewModels[viewModelId] ?: return null
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Because the subscription is sticky, an event posted before onCreate registers the service is
    // still delivered. A second complete call has no effect.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Suppress("unused")
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        WeMeetLog.i("Log", "$event")
        waitForStartup.complete(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Every bind receives the same AppService binder; view-model access comes only through the
        // later callback.
        return appService.asBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system kills a started instance, it is not recreated automatically.
        return Service.START_NOT_STICKY
    }

    inner class ViewModelPropHandlerProxy(
        private val prop: Int, private val viewModelId: Int
    ) : StatefulViewModel.PropChangedHandler {

        /**
         * Only newValue is converted and sent to the client; oldValue is not used. The binder call
         * runs inside runSafely.
         */
        override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
            getViewModelHolder(viewModelId)?.apply {
                this.callback?.apply {
                    this.asBinder().runSafely {
                        onPropChanged(prop, newValue.toRemoteMap() as Map<Any, Any>)
                    }
                }
            }
        }
    }
}
