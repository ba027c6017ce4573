/*
 * Wraps one native view model: the constructor has the runtime's viewModelProvider build a native
 * object of the given type and binds UI handlers to it, and later prop bindings, actions and
 * lifecycle steps go to native functions keyed by nativeRef. A nativeRef of zero marks the object
 * destroyed, after which methods that call checkState throw IllegalStateException. The raw-pointer
 * methods such as buildAlert, showToast and showLoading have no Kotlin callers here; they wrap
 * pointers in Variant objects for the Alerts, Toasts and loading handler set through the bind*UI
 * methods. attached and detached must alternate, and destroy releases the native object only once.
 */
package com.tencent.wemeet.sdk.appcommon

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.appcommon.internal.NativeCallbacks
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.ResourceMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.atomic.AtomicInteger

/**
 * 本地实现状态储存
 */
@Keep
open class LocalStatefulViewModel : StatefulViewModel, ResourceMonitor.LogSink {
    /**
     * Kept for the object's lifetime; the constructor uses its moduleName for the superclass and
     * its viewModelProvider to build the native object.
     */
    private val runtime: ModuleRuntime

    /**
     * Handle of the native view model, where zero means destroyed; volatile so that the zeroing in
     * destroy, which finalize can also reach, is seen by readers on other threads.
     */
    @Volatile
    private var nativeRef: Long = 0

    /**
     * UI处理对象
     */
    private var uiLoadingHandler: UILoadingHandler? = null

    /**
     * Created on the first addLifecycleListener call; while it is null, every notification site
     * skips local listeners through the safe call.
     */
    private var listeners: ArrayList<LifecycleCallback>? = null

    /**
     * Drawn from the shared counter, so each instance gets a distinct id in creation order: the
     * first gets 0, the next 1.
     */
    override val resourceId: Int = sResourceId.getAndIncrement()

    /**
     * Also true inside the constructor until buildViewModel returns, so destroyed still reads true
     * while ResourceMonitor.onOpen runs; a provider that returns 0 leaves the object destroyed
     * from the start.
     */
    protected fun isDestroyed() = nativeRef == 0L

    override val destroyed: Boolean
        get() = isDestroyed()

    /**
     * Holds a native callback Variant and sends each UI action to native together with that
     * callback's pointer.
     */
    private class UIActionListenerImpl(private val callback: Variant) : UIActionListener {
        override fun onAction(action: Int, params: Variant) {
            // -1 means no action to forward to native
            if (action != -1) {
                nativeOnAction(callback.nativePtr(), action, params.nativePtr())
            }
        }

        private external fun nativeOnAction(callback: Long, action: Int, params: Long)
    }

    private val alerts: Alerts

    private val toasts: Toasts

    /**
     * The alert content is wrapped with clean set to false and the action callback with clean set
     * to true; the returned proxy is the key that showAlert, updateAlert and disposeAlert later
     * take.
     */
    private fun buildAlert(ptr: Long, action: Long): Long {
        return alerts.build(
            Variant.CREATOR.fromNative(body = ptr, clean = false),
            UIActionListenerImpl(Variant.CREATOR.fromNative(body = action, clean = true))
        )
    }

    private fun disposeAlert(proxy: Long) {
        alerts.dispose(proxy)
    }

    private fun showAlert(proxy: Long) {
        alerts.show(proxy)
    }

    private fun updateAlert(proxy: Long, arguments: Long) {
        alerts.update(proxy, Variant.CREATOR.fromNative(body = arguments, clean = false))
    }

    private fun disposeToast(proxy: Long) {
        toasts.dispose(proxy)
    }

    /**
     * Returns the proxy from toasts.show, which disposeToast later takes to remove that toast.
     */
    private fun showToast(ptr: Long, action: Long): Long {
        return toasts.show(
            Variant.CREATOR.fromNative(body = ptr, clean = false),
            UIActionListenerImpl(Variant.CREATOR.fromNative(body = action, clean = true)),
        )
    }

    /**
     * Throws if destroyed; passing null unbinds, after which showLoading and hideLoading do
     * nothing.
     */
    override fun bindLoadingUI(handler: UILoadingHandler?) {
        this.checkState()
        uiLoadingHandler = handler
    }

    override fun bindAlertUI(handler: UIAlertHandler?) {
        this.checkState()
        alerts.handler = handler
    }

    override fun bindWmToastUI(handler: UIToastHandler?) {
        this.checkState()
        toasts.handler = handler
    }

    /**
     * Converts the payload to a map before handing it over; without a bound handler the call has
     * no effect.
     */
    private fun showLoading(ptr: Long) {
        uiLoadingHandler?.onShowLoading(Variant.CREATOR.fromNative(body = ptr, clean = false).asMap())
    }

    private fun hideLoading() {
        uiLoadingHandler?.onHideLoading()
    }

    /**
     * Maps the int ids given out by bind to handlers, so the id sent to native can be resolved
     * when native calls back.
     */
    private val viewModelCallHandlers = NativeCallbacks<ViewModelCallHandler>()

    /**
     * Registers the handler locally first to obtain its id, then tells native which prop name maps
     * to that id.
     */
    override fun bindViewModelCall(propName: Int, handler: ViewModelCallHandler) {
        val id = viewModelCallHandlers.bind(handler)
        nativeBindViewModelCall(nativeRef, id, propName)
    }

    /**
     * Finds the handler by the id from bindViewModelCall; nativeRef is read when returns is
     * called, not when the call arrives, so a result sent after destroy goes out with 0.
     */
    @Keep
    private fun onNativeViewModelCall(id: Int, params: Long) {
        viewModelCallHandlers[id].handleViewModelCall(
            Variant.CREATOR.fromNative(body = params, clean = false),
            object : ViewModelCall {
                override fun returns(result: Variant) {
                    nativeReturnsViewModelCall(nativeRef, id, result)
                }
            }
        )
    }

    /**
     * Changed only by attached() and detached(); readable from outside but not settable.
     */
    final override var attached: Boolean = false
        private set

    companion object {
        private val sResourceId = AtomicInteger()
        /**
         * Factory for module code, since the constructor is protected.
         */
        internal fun create(runtime: ModuleRuntime, type: Int): StatefulViewModel {
            return LocalStatefulViewModel(runtime, type)
        }
    }

    /**
     * alerts and toasts are assigned before the native object is built and bound, so they exist
     * before any method that uses them can be reached.
     */
    protected constructor(runtime: ModuleRuntime, type: Int) : super(runtime.moduleName, type) {
        this.runtime = runtime
        this.alerts = Alerts()
        this.toasts = Toasts()
        ResourceMonitor.onOpen(this@LocalStatefulViewModel)
        nativeRef = runtime.viewModelProvider.buildViewModel(type)
        nativeBindUiHandlers(nativeRef)

        // 全局生命周期监听
        StatefulViewModel.globalLifecycleListener?.onViewModelCreated(this)
    }

    /**
     * Wraps the handler so native sees an object with handlePropChanged(Long, Long).
     */
    public override fun bindProp(propName: Int, handler: PropChangedHandler) {
        if (!checkState()) {
            reportDestroyed("bindProp: propName = $propName, handler = $handler")
            return
        }
        nativeBindProp(nativeRef, propName, NativePropChangedHandler(handler))
    }

    override fun unbindAllProp() {
        if (!checkState()) {
            reportDestroyed("unbindAllProp")
            return
        }
        nativeunBindAllProp(nativeRef)
    }

    override fun unbindProp(propName: Int) {
        if (!checkState()) {
            reportDestroyed("unbindProp")
            return
        }
        nativeunBindProp(nativeRef, propName)
    }

    /**
     * Needs a live and attached object: calling it before attached(params), or after detached(),
     * throws IllegalAttachStateException.
     */
    override fun setUpdateRouterParams(param: Variant) {
        checkState()

        if (!attached) {
            throw  IllegalAttachStateException("vm is not attached, type = $viewModelType ")
        }

        nativeSetUpdateRouterParams(nativeRef, param.nativePtr())
    }

    private fun fireLifecycleEvent(f: LifecycleCallback.() -> Any) {
        listeners?.toTypedArray()?.forEach { f(it) }
    }

    /**
     * Converts the new and old value pointers into Variant objects before calling the wrapped
     * handler.
     */
    @Keep
    private class NativePropChangedHandler(private val handler: PropChangedHandler) {
        fun handlePropChanged(newValue: Long, oldValue: Long) {
            this.handler.handlePropChanged(
                Variant.CREATOR.fromNative(body = newValue, clean = false),
                Variant.CREATOR.fromNative(body = oldValue, clean = false)
            )
        }
    }

    /**
     * Duplicates are kept, so a listener added twice gets each event twice, and
     * removeLifecycleListener drops one copy per call.
     */
    override fun addLifecycleListener(l: LifecycleCallback) {
        if (listeners == null) {
            listeners = arrayListOf()
        }
        listeners!!.add(l)
    }

    override fun removeLifecycleListener(l: LifecycleCallback) {
        listeners?.remove(l)
    }

    /**
     * Throws IllegalStateException when nativeRef is zero, otherwise returns true.
     */
    private fun checkState(): Boolean {
        if (isDestroyed()) {
            throw IllegalStateException("view model has already destroyed: $this")
        }
        return true
    }

    /**
     * Logs the message together with this object's toString.
     */
    private fun reportDestroyed(msg: String) {
        LoggerHolder.log(
            4,
            LogTag.DEFAULT.name,
            "view model $this has already destroyed: $msg",
            null,
            "LocalStatefulViewModel.kt",
            "reportDestroyed",
            68
        )
    }

    public override fun handle(action: Int, params: Variant) {
        if (!checkState()) {
            reportDestroyed("handle: action = $action, params = $params")
            return
        }
        nativeHandle(nativeRef, action, params.nativePtr())
    }

    /**
     * Forwards to native and then notifies the global listener; visible() asks native rather than
     * reading a field here.
     */
    override fun setVisible(visible: Boolean) {
        checkState()
        nativeSetVisible(nativeRef, visible)
        this.visible = true
        // 全局生命周期监听
        StatefulViewModel.globalLifecycleListener?.onViewModelVisibilityChanged(this)
    }

    private var visible: Boolean = false

    /**
     * Native is told first; listeners are iterated over an array copy, so a listener may add or
     * remove listeners during the callback without disturbing the loop.
     */
    internal override fun created(params: Variant) {
        checkState()
        nativeDidCreated(nativeRef, params.nativePtr())
        listeners?.toTypedArray()?.forEach { it.onCreated(this@LocalStatefulViewModel) }
    }

    /**
     * The flag is set before native is notified; the global listener hears of the attach before
     * local listeners do.
     */
    internal override fun attached(params: Variant) {
        checkState()
        if (this.attached) {
            throw  IllegalAttachStateException("vm is already attached, type = $viewModelType ")
        }
        this.attached = true
        nativeDidAttached(nativeRef, params.nativePtr())

        // 全局生命周期监听
        StatefulViewModel.globalLifecycleListener?.onViewModelAttached(this)

        listeners?.toTypedArray()?.forEach { it.onAttached(this@LocalStatefulViewModel) }
    }

    /**
     * Mirrors attached(): clears the flag, notifies native, then the global listener, then local
     * listeners.
     */
    internal override fun detached() {
        checkState()
        if (!this.attached) {
            throw  IllegalAttachStateException("vm is not attached, type = $viewModelType ")
        }
        this.attached = false
        nativeDidDetached(nativeRef)

        // 全局生命周期监听
        StatefulViewModel.globalLifecycleListener?.onViewModelDetached(this)
        listeners?.toTypedArray()?.forEach { it.onDetached(this@LocalStatefulViewModel) }
    }

    /**
     * Called from destroy while nativeRef is still non-zero, which its checkState requires.
     */
    internal override fun dispose() {
        checkState()
        nativeDispose(nativeRef)
    }

    internal override fun pause() {
        checkState()
        nativePause(nativeRef)
    }

    internal override fun resume() {
        checkState()
        nativeResume(nativeRef)
    }

    internal override fun stop() {
        checkState()
        nativeStop(nativeRef)
    }

    /**
     * Runs at most once, because nativeRef is zeroed after release and later calls skip the block.
     * Listeners get onDestroy after that zeroing, so destroyed reads true inside their callback
     * and methods that call checkState throw there.
     */
    internal override fun destroy() {
        if (nativeRef != 0L) {
            dispose()
            nativeRelease(nativeRef)
            nativeRef = 0
            ResourceMonitor.onClose(this)

            // 全局生命周期监听
            StatefulViewModel.globalLifecycleListener?.onViewModelDestroyed(this)

            listeners?.toTypedArray()?.forEach { it.onDestroy(this@LocalStatefulViewModel) }

            uiLoadingHandler = null
        }
    }

    /**
     * Returns the state held by native, after checking the object is live.
     */
    override fun visible(): Boolean {
        checkState()
        return nativeVisible(nativeRef)
    }

    /**
     * If the garbage collector reaches an object that was never destroyed, this logs that and
     * destroys it, so the native object is still released.
     */
    protected fun finalize() {
        ResourceMonitor.onFinalize(this@LocalStatefulViewModel)
        if (nativeRef != 0L) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "view model does not destroy",
                null,
                "LocalStatefulViewModel.kt",
                "finalize",
                229
            )
            destroy()
        }
    }

    /**
     * Called once from the constructor, right after the native object is built.
     */
    private external fun nativeBindUiHandlers(vm: Long)

    private external fun nativeBindProp(
        vm: Long,
        propName: Int,
        handler: NativePropChangedHandler
    ): Boolean

    private external fun nativeSetUpdateRouterParams(vm: Long, params: Long)

    private external fun nativeSetVisible(vm: Long, visible: Boolean)

    private external fun nativeDidCreated(vm: Long, params: Long)

    private external fun nativeDidAttached(vm: Long, params: Long)

    private external fun nativeDidDetached(vm: Long)

    private external fun nativeDispose(viewModelRef: Long)

    private external fun nativePause(viewModelRef: Long)

    private external fun nativeResume(viewModelRef: Long)

    private external fun nativeStop(viewModelRef: Long)

    private external fun nativeHandle(viewModelRef: Long, action: Int, params: Long)

    /**
     * Called only from destroy, after which nativeRef is set to zero.
     */
    private external fun nativeRelease(vm: Long)

    private external fun nativeunBindAllProp(vm: Long)

    private external fun nativeunBindProp(vm: Long, propName: Int): Boolean

    private external fun nativeVisible(vm: Long): Boolean

    /**
     * Unlike the other natives, this takes the result as a Variant object rather than a pointer.
     */
    private external fun nativeReturnsViewModelCall(vm: Long, id: Int, result: Variant)

    private external fun nativeBindViewModelCall(viewModelRef: Long, id: Int, propName: Int)
}
