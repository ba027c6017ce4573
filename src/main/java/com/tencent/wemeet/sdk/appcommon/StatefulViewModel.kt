/*
 * Provides an abstract view model whose properties are integer-keyed slots, each bound to one
 * change handler, with subclasses supplying binding, action dispatch and lifecycle steps. The
 * typed bindProp overloads wrap Map, List, Primitive or lambda handlers into a base
 * PropChangedHandler that converts both Variants, calls the handler, and then recycles the
 * converted values into a pool, so handlers should not keep them after returning. Alerts and
 * Toasts are registries keyed by Long id for UI objects built by a pluggable handler, and they
 * return 0 when nothing was built. createApplicationViewModel shows the expected order of calls:
 * bind the state, alert and toast handlers, run annotation processing, and only then attach.
 */
package com.tencent.wemeet.sdk.appcommon

import android.util.LongSparseArray
import com.tencent.wemeet.sdk.appcommon.internal.NativeCallback
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.MVVMViewAnnotationProcessor
import com.tencent.wemeet.sdk.appcommon.pooling.SimpleVariantPool
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * 带状态的视图模型基类
 */
abstract class StatefulViewModel protected constructor(val moduleName: String, val viewModelType: Int) {
    companion object {
        private const val TAG = "StatefulViewModel"

        /* ViewModel 属性字典的 key 值 */
        const val PROP_STATEFUL = "stateful"
        const val PROP_STATE = "state"
        const val PROP_DATA = "data"

        internal val globalLifecycleListener: GlobalLifecycleListener? = null

        /**
         * Creates the application view model with ModuleRuntime.app and type 1. All three handlers
         * are bound and the host is processed before attached runs, and attached receives a map
         * whose router_params entry is an empty Variant.
         */
        fun createApplicationViewModel(
            host: Any,
            alertHandler: (param: Variant.Map, listener: UIActionListener) -> IAlertDialog?,
            toastHandler: (param: Variant.Map, listener: UIActionListener) -> WmToast?,
            onStateChanged: (state: Variant.Map) -> Unit
        ): StatefulViewModel {
            val vm = LocalStatefulViewModel.create(ModuleRuntime.`app`, 1)
            // Only the new state map is forwarded to the caller. bindStateful also calls
            // onStateChanged on the view model before this handler runs.
            vm.bindStateful(object : MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    onStateChanged(newValue)
                }
            })
            vm.bindAlertUI(object : UIAlertHandler {
                override fun onBuild(param: Variant.Map, listener: UIActionListener): IAlertDialog? {
                    return alertHandler(param, listener)
                }
            })
            vm.bindWmToastUI(object : UIToastHandler {
                override fun onShow(param: Variant.Map, listener: UIActionListener): WmToast? {
                    return toastHandler(param, listener)
                }
            })
            MVVMViewAnnotationProcessor.process(host, vm)
            vm.attached(Variant.ofMap("router_params" to Variant.empty()).variant)
            return vm
        }
    }

    interface GlobalLifecycleListener {
        fun onViewModelCreated(vm: StatefulViewModel)
        fun onViewModelDestroyed(vm: StatefulViewModel)
        fun onViewModelAttached(vm: StatefulViewModel)
        fun onViewModelDetached(vm: StatefulViewModel)
        fun onViewModelVisibilityChanged(vm: StatefulViewModel)
    }

    interface IAlertDialog {
        fun show()
        fun update(params: Variant)
        fun dismiss()
    }

    interface UIActionListener {
        fun onAction(action: Int, params: Variant)
    }

    /**
     * Default ids come from an AtomicLong starting at 1, so a generated id never equals the 0 that
     * build returns on failure.
     */
    class Alerts(var handler: UIAlertHandler? = null) {
        private val alerts = LongSparseArray<IAlertDialog>()
        private val nextId = AtomicLong(1)

        /**
         * Wraps the listener so that an action of -1 removes the dialog from the registry before
         * the caller's listener sees it. Without a handler, or when onBuild returns null, build
         * returns 0 and stores nothing, but a generated id is still used up: the first call yields
         * 1 and a failed second call leaves the next success at 3. Passing an id that is already
         * stored replaces that entry.
         */
        fun build(params: Variant, listener: UIActionListener, id: Long = nextId.getAndIncrement()): Long {
            val newListener = object : UIActionListener {
                override fun onAction(action: Int, params: Variant) {
                    // -1 表示 alert 已关闭，不再保留
                    if (action == -1) {
                        alerts.remove(id)
                    }
                    listener.onAction(action, params)
                }
            }
            // The id is written into the params before onBuild is called, so the dialog the
            // handler builds can refer back to its own id.
            params.asMap()["alert_id"] = id
            val alert = handler?.onBuild(params.asMap(), newListener) ?: return 0
            alerts.put(id, alert)
            return id
        }

        /**
         * Only shows an already built dialog and leaves it in the registry; an unknown id is
         * logged at level 1.
         */
        fun show(id: Long) {
            alerts[id]?.let {
                it.show()
                return
            }
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no alert for id: $id", null, "StatefulViewModel.kt", "show", 319)
        }

        fun update(id: Long, params: Variant) {
            alerts[id]?.let {
                it.update(params)
                return
            }
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no alert for id: $id", null, "StatefulViewModel.kt", "update", 328)
        }

        /**
         * Dismisses the dialog and then drops it, so any later show or update with this id only
         * logs. Disposing an unknown id only logs.
         */
        fun dispose(id: Long) {
            alerts[id]?.let {
                it.dismiss()
                alerts.remove(id)
                return
            }
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no alert for id: $id", null, "StatefulViewModel.kt", "dispose", 323)
        }

        private fun withDialog(id: Long, block: (IAlertDialog) -> Unit) {
            alerts[id]?.let {
                block(it)
                return
            }
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no alert for id: $id", null, "StatefulViewModel.kt", "withDialog", 334)
        }
    }

    interface UIAlertHandler {
        /**
         * 构建一个 alert UI 并返回，在内部不要执行 show 方法；无法构建时返回 null
         */
        fun onBuild(
                param: Variant.Map,
                listener: UIActionListener,
        ): IAlertDialog?
    }

    interface UILoadingHandler {
        fun onShowLoading(param: Variant.Map)
        fun onHideLoading()
    }

    /**
     * Toasts are held through WeakReference, so the registry does not keep them alive. Unlike
     * Alerts, the listener is passed on unwrapped and no id is added to the params.
     */
    class Toasts(var handler: UIToastHandler? = null) {
        private val toasts = LongSparseArray<WeakReference<WmToast>>()
        private val nextId = AtomicLong(1L)

        /**
         * Returns 0 when there is no handler or onShow returns null; otherwise it stores the toast
         * under the given or generated id and returns that id.
         */
        fun show(params: Variant, listener: UIActionListener, id: Long = nextId.getAndIncrement()): Long {
            val toast = handler?.onShow(params.asMap(), listener) ?: return 0
            toasts.put(id, WeakReference(toast))
            return id
        }

        fun show(id: Long) = withToast(id) { it.show() }

        /**
         * Cancelling is silent when the id is unknown or the toast has already been collected,
         * whereas show logs in both cases.
         */
        fun dispose(id: Long) = withToast(id, allowNotFound = true) { it.cancel() }

        /**
         * A missing entry and a cleared reference take the same path: block is skipped and a log
         * is written only when allowNotFound is false.
         */
        private fun withToast(id: Long, allowNotFound: Boolean = false, block: (WmToast) -> Unit) {
            val wv = toasts[id]
            wv?.get()?.let { block.invoke(it); return }
            if (!allowNotFound) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "no toast for id: $id", null, "StatefulViewModel.kt", "withToast", 363)
            }
        }
    }

    interface UIToastHandler {
        fun onShow(param: Variant.Map, listener: UIActionListener): WmToast?
    }

    /**
     * 定义 VM 生命周期的回调
     */
    interface LifecycleCallback {
        /** ViewModel 创建后调用 */
        fun onCreated(vm: StatefulViewModel) {}

        /** ViewModel attach 时调用 */
        fun onAttached(vm: StatefulViewModel)

        /** ViewModel detach 时调用 */
        fun onDetached(vm: StatefulViewModel)

        /** ViewModel destroy 时调用 */
        fun onDestroy(vm: StatefulViewModel) {}
    }

    class IllegalAttachStateException(override val message: String = "") : RuntimeException()

    protected open fun onStateChanged(value: Variant.Map) {}

    internal val internalScopeRef = AtomicReference<Any>()

    /**
     * Produces text such as VM@1b6d3586(module=app, type=1), made from the hex hash code, and the
     * map wrapper uses it in its log messages.
     */
    override fun toString(): String {
        return "VM@" + Integer.toHexString(hashCode()) + "(module=$moduleName, type=$viewModelType)"
    }

    abstract fun addLifecycleListener(listener: LifecycleCallback)
    abstract fun removeLifecycleListener(listener: LifecycleCallback)

    /**
     * 获取当前 VM 是否可见
     */
    abstract fun visible(): Boolean

    /**
     * 设置当前 VM 是否可见
     */
    abstract fun setVisible(visible: Boolean)

    /**
     * 绑定属性回调
     */
    abstract fun bindProp(propName: Int, handler: PropChangedHandler)

    abstract val attached: Boolean

    /**
     * 有类型的 prop 绑定：基本类型、map、list
     */
    fun bindProp(propName: Int, handler: PrimitivePropChangedHandler) {
        bindProp(propName, wrapPrimitivePropHandler(handler))
    }

    fun bindProp(propName: Int, handler: MapPropChangedHandler) {
        bindProp(propName, wrapMapPropHandler(propName, handler))
    }

    fun bindProp(propName: Int, handler: ListPropChangedHandler) {
        bindProp(propName, wrapListPropHandler(handler))
    }

    /**
     * The lambda receives the raw Variants, which are then returned to SimpleVariantPool; the
     * typed wrappers use SubVariantPool for their converted values instead.
     */
    fun bindProp(propName: Int, handler: (newValue: Variant, oldValue: Variant) -> Unit) {
        bindProp(propName, object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                handler(newValue, oldValue)
                SimpleVariantPool.recycle(newValue)
                SimpleVariantPool.recycle(oldValue)
            }
        })
    }

    abstract fun unbindProp(propName: Int)

    abstract fun unbindAllProp()

    abstract fun bindAlertUI(handler: UIAlertHandler?)

    abstract fun bindLoadingUI(handler: UILoadingHandler?)

    abstract fun bindWmToastUI(handler: UIToastHandler?)

    abstract fun setUpdateRouterParams(param: Variant)

    abstract fun handle(action: Int, params: Variant = Variant.NULLPTR)

    /**
     * These overloads unwrap the container's variant and pass it to the abstract handle.
     */
    fun handle(action: Int, params: Variant.Map) = handle(action, params.variant)

    fun handle(action: Int, params: Variant.List) = handle(action, params.variant)

    fun handle(action: Int, params: Variant.Primitive) = handle(action, params.variant)

    internal abstract fun created(params: Variant)
    internal abstract fun attached(params: Variant)
    internal abstract fun dispose()
    internal abstract fun detached()
    internal abstract fun destroy()

    /**
     * 绑定 stateless 相关的回调
     */
    fun bindStateless(handler: MapPropChangedHandler) {
        // Uses prop id 269488128, the same id that unbindStateless clears.
        bindProp(269488128, handler)
    }

    /**
     * 绑定 state 相关的回调，并触发 onStateChanged
     */
    fun bindStateful(handler: MapPropChangedHandler) {
        // Uses android.R.attr.theme as the prop id, matching unbindStateful. The onStateChanged
        // hook runs before the caller's handler, and unlike the typed wrappers this one checks no
        // type and recycles nothing.
        bindProp(android.R.attr.theme, object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                onStateChanged(newValue.asMap())
                handler.handlePropChanged(newValue.asMap(), oldValue.asMap())
            }
        })
    }

    @Deprecated("DO NOT USE THIS METHOD!", ReplaceWith(""))
    fun thisMethodIsOnlyForLegacyCodeAttached(params: Variant) {
        attached(params)
    }

    @Deprecated("DO NOT USE THIS METHOD!")
    fun thisMethodIsOnlyForLegacyCodeDetachedAndDestroy() {
        // Detach comes before destroy, the same order the lifecycle callbacks list them in.
        detached()
        destroy()
    }

    interface ViewModelCall {
        fun returns(result: Variant)
    }

    /**
     * The handler gets its params together with a ViewModelCall and hands its result back through
     * returns.
     */
    interface ViewModelCallHandler : NativeCallback {
        fun handleViewModelCall(params: Variant, call: ViewModelCall)
    }

    /**
     * VM 绑定一个来自 native 供主动调用的方法，是 VM 反向绑定的一种实现
     */
    internal abstract fun bindViewModelCall(propName: Int, handler: ViewModelCallHandler)

    fun interface PropChangedHandler {
        fun handlePropChanged(newValue: Variant, oldValue: Variant)
    }

    fun interface MapPropChangedHandler {
        fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map)
    }

    fun interface ListPropChangedHandler {
        fun handlePropChanged(newValue: Variant.List, oldValue: Variant.List)
    }

    fun interface PrimitivePropChangedHandler {
        fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive)
    }

    internal abstract fun pause()
    internal abstract fun stop()
    internal abstract fun resume()

    internal abstract val destroyed: Boolean

    /**
     * The handler runs first, and both lists are recycled only after it returns.
     */
    private fun wrapListPropHandler(handler: ListPropChangedHandler) : PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                val newList = newValue.asList()
                val oldList = oldValue.asList()
                handler.handlePropChanged(newList, oldList)
                SubVariantPool.recycleList(newList)
                SubVariantPool.recycleList(oldList)
            }
        }
    }

    /**
     * Only a new value whose type() is 7 or 0 is converted. Any other type is logged with this
     * view model's toString and dropped without calling the handler or recycling anything, and the
     * type of the old value is not checked.
     */
    private fun wrapMapPropHandler(propName: Int, handler: MapPropChangedHandler) : PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                // 只接受这两种 VariantType，其余类型直接忽略
                if (!arrayListOf(7, 0).contains(newValue.type())) {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "${this@StatefulViewModel}: propName: $propName, variant: $newValue" + "the VariantType is not Map",
                        null,
                        "StatefulViewModel.kt",
                        "handlePropChanged",
                        274
                    )
                    return
                }
                val newMap = newValue.asMap()
                val oldMap = oldValue.asMap()
                handler.handlePropChanged(newMap, oldMap)
                SubVariantPool.recycleMap(newMap)
                SubVariantPool.recycleMap(oldMap)
            }
        }
    }

    /**
     * Follows the same pattern as the list wrapper: convert both values, call the handler, then
     * recycle both primitives.
     */
    private fun wrapPrimitivePropHandler(handler: PrimitivePropChangedHandler) : PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                val newPrimitive = newValue.asPrimitive()
                val oldPrimitive = oldValue.asPrimitive()
                handler.handlePropChanged(newPrimitive, oldPrimitive)
                SubVariantPool.recyclePrimitive(newPrimitive)
                SubVariantPool.recyclePrimitive(oldPrimitive)
            }
        }
    }

    /** 子视图列表变更 */
    internal fun bindChildrenView(handler: ListPropChangedHandler) : Unit = bindProp(537923584, handler)
    /**
     * Each unbind uses the same fixed prop id as its bind counterpart; changing one id without the
     * other would leave a handler bound.
     */
    internal fun unbindChildrenView() : Unit = unbindProp(537923584)

    /** 新增 item */
    internal fun bindAddItemView(handler: MapPropChangedHandler) : Unit = bindProp(537923587, handler)
    internal fun unbindAddItemView() : Unit = unbindProp(537923587)

    /** 销毁 item */
    internal fun bindDestroyItemView(handler: MapPropChangedHandler) : Unit = bindProp(33620229, handler)

    /** 移除 item */
    internal fun bindRemoveItemView(handler: MapPropChangedHandler) : Unit = bindProp(33620228, handler)
    internal fun unbindRemoveItemView() : Unit = unbindProp(33620228)

    /** 取出 item */
    internal fun bindTakeItemView(handler: MapPropChangedHandler) : Unit = bindProp(537923586, handler);
    internal fun unbindTakeItemView() : Unit = unbindProp(537923586)

    /** 更新 item */
    internal fun bindUpdateItemView(handler: MapPropChangedHandler) : Unit = bindProp(537923585, handler)
    internal fun unbindUpdateItemView() : Unit = unbindProp(537923585)

    /**
     * Must use the same key as bindStateful, android.R.attr.theme, to remove the state handler.
     */
    internal fun unbindStateful() : Unit = unbindProp(android.R.attr.theme)
    internal fun unbindStateless() : Unit = unbindProp(269488128)

    internal fun unbindAllPropEx() : Unit = unbindAllProp()
}
