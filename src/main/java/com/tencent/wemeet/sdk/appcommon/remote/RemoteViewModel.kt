/*
 * Proxies a view model that lives behind an IPC interface. create hands a new instance to
 * createViewModel as the callback object, and the remote side answers through onViewModelCreated,
 * onPropChanged and showToast. Until an id arrives, viewModelId holds -1, and each outgoing call
 * forwards whatever id is stored at that moment. Incoming callbacks are posted through
 * AppGlobals.runOnMainThread before they touch the handlers or the creation callback. A prop
 * change arrives as a map whose "type" entry picks which typed overload receives its "value"
 * entry.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.util.Log
import com.tencent.wemeet.sdk.appcommon.remote.base.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * ViewModel的远程代理
 *
 * 通过IPC代理转发来自页面或者框架层面的操作。
 */
class RemoteViewModel(
    private val vmService: ViewModelInterface,
    private val viewModelType: Int,
    private val vmCreateCallback: (RemoteViewModel?) -> Unit,
) : ViewModelCallbackInterface.Stub() {
    companion object {
        /**
         * 异步创建一个远程ViewModel
         *
         * 远程ViewModel代理依赖于远端的ViewModel存在时，才能被使用。
         *
         * @param type ViewModel的Type
         * @param callback 回调，可能为null，需要处理ViewModel创建失败的情况
         */
        fun create(
            vmService: ViewModelInterface,
            type: Int,
            callback: (RemoteViewModel?) -> Unit
        ) {
            // The new instance serves as both the proxy later passed to callback and the callback
            // object the remote side calls. create returns nothing, so the result arrives only
            // through callback.
            vmService.callSafely { it.createViewModel(type, RemoteViewModel(vmService, type, callback)) }
        }

        private const val TAG = "RemoteViewModel"
        /**
         * Marks an id that has not yet been assigned. onViewModelCreated also treats a reported -1
         * as a failed creation.
         */
        private const val NOT_LOADED_VM_ID = -1
    }

    /**
     * Every overload has an empty default body, so a handler overrides only the type its prop
     * delivers.
     */
    interface PropChangeHandler {
        /// 布尔类型
        fun onPropChanged(value: Boolean) {}

        /// 字符串类型
        fun onPropChanged(value: String) {}

        /// 64位整型
        fun onPropChanged(value: Long) {}

        /// 浮点数
        fun onPropChanged(value: Double) {}

        /// 列表
        fun onPropChanged(value: List<Any>) {}

        /// 字典
        fun onPropChanged(value: Map<String, Any>) {}

        /// 32位整数
        fun onPropChanged(value: Int) {}
    }

    /**
     * Keyed by prop number. Binding the same prop again replaces the earlier handler.
     */
    private val mPropHandlers: HashMap<Int, PropChangeHandler> = hashMapOf()
    private var mToastHandler: ((Map<Any, Any>) -> Unit)? = null
    private var viewModelId: Int = NOT_LOADED_VM_ID

    /**
     * 绑定Prop并指定变化的事件处理器
     * @param prop 需绑定的Prop
     * @param handler 绑定变化时使用的处理器
     */
    fun bindProp(prop: Int, handler: PropChangeHandler) {
        Log.d(TAG, "bindProp($this): prop = $prop, handler = $handler")
        mPropHandlers[prop] = handler
        // 通知远端绑定变化
        vmService.callSafely { it.bindProp(viewModelId, prop) }
    }

    /**
     * 进入VM的NavigatorContext
     */
    fun attach(navigatorContextId: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "RemoteViewModel.kt", "attach", 66)
        vmService.callSafely { it.attach(viewModelId, navigatorContextId) }
    }

    /**
     * 恢复VM
     */
    fun resume() {
        Log.d(TAG, "resume($this)")
        vmService.callSafely { it.resume(viewModelId) }
    }

    /**
     * 退出该VM的使用
     *
     * 一旦退出该VM不再可用，除非重新创建
     */
    fun destroy(navigatorContextId: Int) {
        // Once the map is cleared, prop changes that arrive later find no handler and are dropped.
        mPropHandlers.clear()
        Log.d(TAG, "destroy($this)")
        vmService.callSafely { it.destroy(viewModelId, navigatorContextId) }
    }

    /**
     * 通知有新Intent打开NavigatorContext
     */
    fun onNewIntent(navigatorContextId: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "RemoteViewModel.kt", "onNewIntent", 71)
        vmService.callSafely { it.onNewIntent(viewModelId, navigatorContextId) }
    }

    override fun onViewModelCreated(viewModelId: Int) {
        AppGlobals.runOnMainThread {
            this.viewModelId = viewModelId
            Log.d(TAG, "onViewModelCreated: $this")
            // The id is stored even on failure. A reported -1 gives the creation callback null
            // instead of this proxy.
            if (viewModelId == NOT_LOADED_VM_ID) {
                vmCreateCallback(null)
            } else {
                vmCreateCallback(this)
            }
        }
    }

    override fun onPropChanged(name: Int, newValue: Map<Any, Any>) {
        Log.d(TAG, "onPropChanged: name = $name, newValue = $newValue")
        AppGlobals.runOnMainThread {
            mPropHandlers[name]?.apply {
                // "type"决定"value"的类型
                when (newValue["type"] as Int) {
                    1 -> onPropChanged(newValue["value"] as Boolean)
                    2 -> onPropChanged(newValue["value"] as String)
                    3 -> onPropChanged(newValue["value"] as Long)
                    4 -> onPropChanged(newValue["value"] as Double)
                    6 -> {
                        val v = newValue["value"] as List<Any>
                        onPropChanged(v)
                    }
                    7 -> onPropChanged(newValue["value"] as Map<String, Any>)
                    else -> {}
                }
            }
        }
    }

    /**
     * 发送事件以触发互动
     * @param action 动作，使用各ViewModel自定义的枚举
     * @param params 动作需要用到的参数列表
     */
    fun handle(action: Int, params: Map<String, Any> = mapOf()) {
        Log.d(TAG, "handle($this): action = ${action}")
        // params is cast to Map<Any, Any> to match the remote handle signature.
        vmService.callSafely { it.handle(viewModelId, action, params as Map<Any, Any>) }
    }

    /**
     * 绑定显示一个Toast
     * @param handler 当需要显示Toast时回调
     */
    fun bindToastHandler(handler: (Map<Any, Any>) -> Unit) {
        // Only one toast handler is kept, so a later bind replaces it.
        mToastHandler = handler
    }

    override fun showToast(param: Map<Any, Any>) {
        AppGlobals.runOnMainThread {
            mToastHandler?.apply {
                // The toast data sits nested under the "value" key, and the handler receives that
                // inner map. Nothing runs if no handler is bound.
                val v = param["value"] as Map<Any, Any>
                this(v)
            }
        }
    }

    /**
     * The log lines above use this to show the type and the current id.
     */
    override fun toString(): String {
        return "RemoteViewModel(viewModelType=${viewModelType}, viewModelId=${viewModelId})"
    }
}
