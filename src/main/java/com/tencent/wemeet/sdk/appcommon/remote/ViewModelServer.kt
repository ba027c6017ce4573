/*
 * Exposes locally created stateful view models to another process through a binder interface,
 * keyed by integer ids taken from an atomic counter. createViewModel stores each view model with
 * its remote callback and a death recipient in two concurrent maps. Later calls such as attach,
 * handle, resume, bindProp, onNewIntent and destroy look the holder up by id and do their work on
 * the main thread. Property changes and toast requests go back through the stored callback, and
 * large script strings are split into chunks. An entry is removed either by destroy or when the
 * callback's binder dies.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.ktextensions.runSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import android.os.IBinder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ViewModelServer : ViewModelInterface.Stub() {
    /**
     * Chunk size, in characters, for script strings sent through onPropChanged: 100 * 1024 =
     * 102400.
     */
    private const val JSAPI_DATA_TRANSFER_LIMIT = 100 * 1024
    /**
     * Holders keyed by view model id. An id is present from its setup in createViewModel until
     * destroy or remote death removes it, and calls for unknown ids skip the view model work.
     */
    private val viewModels = ConcurrentHashMap<Int, ViewModelHolder>()

    /**
     * Incremented before use, so the first id issued is 1.
     */
    private val viewModelIdCounter = AtomicInteger(0)

    /**
     * Kept under the same id as the holder so destroy can unlink the exact recipient it
     * registered.
     */
    private val deathRecipients = ConcurrentHashMap<Int, IBinder.DeathRecipient>()

    /**
     * Forwards changes of one bound property of one view model to that view model's remote
     * callback. The holder is looked up again on each change, so a removed view model sends
     * nothing.
     */
    private class ViewModelPropHandlerProxy(val prop: Int, private val viewModelId: Int) :
        StatefulViewModel.PropChangedHandler {
        override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
            // Made mutable so the value entry can be replaced for each chunk below.
            val nv = newValue.toRemoteMap().toMutableMap()
            val id = viewModelId
            getViewModelHolder(id)?.callback.callSafely {
                val type = nv["type"] as Int
                // 超出最大jsapi的限制分片传输
                if (type == 7 && (prop == 130028 || prop == 130001)) {
                    val value = (nv["value"] as Map<*, *>).toMutableMap()
                    val js = value["js"] as? String
                    // A script at or under the limit goes out in one call, with no
                    // isTransferComplete key.
                    if (js != null && js.length > JSAPI_DATA_TRANSFER_LIMIT) {
                        // Example, a 250000-character script: the chunks cover 0 to 102400, 102400
                        // to 204800 and 204800 to 250000. Only the third has nextLen 250000 >
                        // 249999, so only the third is marked complete. The same value map is
                        // overwritten and resent for each chunk.
                        var start = 0
                        while (start < js.length) {
                            val nextLen = minOf(start + JSAPI_DATA_TRANSFER_LIMIT, js.length)
                            val subJs = js.subSequence(start, nextLen)
                            val isFinished = nextLen > js.length - 1
                            value["isTransferComplete"] = isFinished
                            value["js"] = subJs
                            nv["value"] = value
                            onPropChanged(prop, nv as Map<Any, Any>)
                            start += JSAPI_DATA_TRANSFER_LIMIT
                        }
                    } else {
                        onPropChanged(prop, nv as Map<Any, Any>)
                    }
                } else {
                    onPropChanged(prop, nv as Map<Any, Any>)
                }
            }
        }
    }

    /**
     * Teardown run when the remote process dies: it detaches the view model if attached, destroys
     * it and removes both map entries on the main thread.
     */
    private fun destroyIfNeeded(viewModelId: Int) {
        AppGlobals.runOnMainThread {
            val wrapper = viewModels[viewModelId]
            val viewModel = wrapper?.viewModel ?: return@runOnMainThread
            if (viewModel.attached) {
                viewModel.detached()
            }
            viewModel.destroy()
            deathRecipients.remove(viewModelId)
            viewModels.remove(viewModelId)
        }
    }

    private fun getViewModelHolder(viewModelId: Int): ViewModelHolder? {
        return viewModels[viewModelId]
    }

    override fun createViewModel(viewType: Int, callback: ViewModelCallbackInterface?) {
        // The id is taken on the calling thread but reaches the caller only through
        // onViewModelCreated, after the main thread has set everything up.
        val vid = viewModelIdCounter.incrementAndGet()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "viewType = $viewType, id = $vid", null,
            "ViewModelServer.kt", "createViewModel", 69
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "is app_common ready? = ${AppGlobals.application}", null,
            "ViewModelServer.kt", "createViewModel", 70
        )
        val id = vid
        AppGlobals.runOnMainThread {
            callback?.asBinder().runSafely {
                // If the remote process dies, its view model is torn down through destroyIfNeeded
                // using this captured id.
                val recipient = IBinder.DeathRecipient {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "remote death: $id", null,
                        "ViewModelServer.kt", "invoke\$lambda\$1", 74
                    )
                    destroyIfNeeded(id)
                }
                linkToDeath(recipient, 0)
                deathRecipients[vid] = recipient
                val model = LocalStatefulViewModel.create(ModuleRuntime.app, viewType)
                viewModels[vid] = ViewModelHolder(model, callback)
                LogTag.DEFAULT
                // Toast requests from the view model are sent to the remote side as maps.
                // Returning null means no WmToast is created locally.
                model.bindWmToastUI(object : StatefulViewModel.UIToastHandler {
                    override fun onShow(
                        param: Variant.Map,
                        listener: StatefulViewModel.UIActionListener
                    ): WmToast? {
                        val map = param.variant.toRemoteMap()
                        val id = vid
                        getViewModelHolder(id)?.callback.callSafely {
                            showToast(map as Map<Any, Any>)
                        }
                        return null
                    }
                })
                // Sent last, after the holder is in the map, so calls the remote side makes with
                // this id can find the view model.
                callback.callSafely {
                    onViewModelCreated(vid)
                }
            }
        }
    }

    override fun attach(id: Int, navigatorContextId: Int) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "attach: id = $id", null,
                "ViewModelServer.kt", "invoke", 47
            )
            // If no navigator context is stored for the id, an empty map variant is passed
            // instead.
            getViewModelHolder(id)?.viewModel?.attached(
                NavigatorContexts.getNavigatorContext(navigatorContextId) ?: Variant.newMap().variant
            )
        }
    }

    override fun destroy(id: Int, navigatorContextId: Int) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "destroy: id = $id", null,
                "ViewModelServer.kt", "invoke", 96
            )

            // The navigator context is removed even when no view model exists for id.
            NavigatorContexts.removeNavigatorContext(navigatorContextId)

            val viewModel = getViewModelHolder(id)?.viewModel ?: return@runOnMainThread
            if (viewModel.attached) {
                viewModel.detached()
            }
            viewModel.destroy()
            // Unlinking uses the holder's callback, which is only reachable while the holder is
            // still in the map, so this step comes before viewModels.remove.
            deathRecipients.remove(id)?.let { getViewModelHolder(id)?.callback?.asBinder()?.unlinkToDeath(it, 0) }
            viewModels.remove(id)
        }
    }

    override fun onNewIntent(id: Int, navigatorContextId: Int) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "onNewIntent: id = $id", null,
                "ViewModelServer.kt", "invoke", 55
            )
            getViewModelHolder(id)?.viewModel?.setUpdateRouterParams(
                NavigatorContexts.getNavigatorContext(navigatorContextId) ?: Variant.newMap().variant)
        }
    }

    override fun handle(viewModelId: Int, action: Int, params: Map<Any?, Any?>?) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "handle: id = $viewModelId, action = $action ,------>Thread:" + Thread.currentThread(),
                null,
                "ViewModelServer.kt",
                "invoke",
                38
            )
            val viewModel = getViewModelHolder(viewModelId)?.viewModel ?: return@runOnMainThread
            // A null params map becomes an empty one, and its keys are cast to String without
            // checking.
            viewModel.handle(
                action,
                Variant.ofMap((params ?: emptyMap<Any?, Any?>()) as Map<String, Any>)
            )
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "ViewModelServer: viewModel is handled id is $viewModelId, action is $action",
                null,
                "ViewModelServer.kt",
                "invoke",
                42
            )
        }
    }

    override fun resume(id: Int) {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "resume: id = $id", null,
                "ViewModelServer.kt", "invoke", 112
            )
            val viewModel = getViewModelHolder(id)?.viewModel ?: return@runOnMainThread
            viewModel.resume()
        }
    }

    override fun bindProp(id: Int, prop: Int) {
        AppGlobals.runOnMainThread {
            LogTag.DEFAULT
            val viewModel = getViewModelHolder(id)?.viewModel ?: return@runOnMainThread
            // Each call registers a new proxy. Prop and id are captured so that changes go back to
            // this view model's callback.
            viewModel.bindProp(prop, ViewModelPropHandlerProxy(prop, id))
        }
    }
}
