/*
 * Base class for an element whose behavior sits behind a native pointer supplied at load. Loading
 * scans the subclass for public methods tagged with EmbeddedElementEvent and hands their ids to
 * the native side. Each native callback is then routed to the matching method, with its argument
 * converted from a Variant. invoke sends actions the other way while the element is loaded. Unload
 * clears the pointer; destroy unloads first and then releases the native object at most once, and
 * LifecycleCallback listeners hear of load, unload and destroy after the subclass hooks run.
 */
package com.tencent.wemeet.components.webview.embedded

import android.os.Build
import android.util.LongSparseArray
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import com.tencent.wemeet.components.webview.embedded.EmbeddedElement.LifecycleCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@Suppress("unused")
abstract class TmEmbeddedElement protected constructor(
    attrs: ElementAttributes? = null
) : BaseEmbeddedElement() {
    /**
     * Taken from the tm-embedded-id attribute; falls back to an empty string when attrs is null or
     * has no such entry.
     */
    val id: String
    // The EmbeddedElement is loaded or not.
    protected var loaded: Boolean = false
        private set
    /**
     * Native element handle, where 0 means not loaded; load, unload and invoke check this value
     * rather than loaded.
     */
    private var nativePtr: Long = 0L
    /**
     * Kept apart from nativePtr, which unload zeroes, so native destroy runs once per instance.
     */
    private val isDestroyed = AtomicBoolean(false)
    private val nativeEventBinding = EventBinding()
    /**
     * Copy-on-write, so notification iterates over a snapshot and a callback may add or remove
     * listeners during it; duplicates are allowed and each copy is notified.
     */
    private val lifecycleCallbacks: CopyOnWriteArrayList<LifecycleCallback> = CopyOnWriteArrayList()

    protected constructor() : this(ElementAttributes.create(emptyMap()))

    init {
        id = attrs?.get("tm-embedded-id") ?: ""
    }

    private fun unloadIfNeeded() {
        // Already unloaded or never loaded: no native call and no hooks.
        if (nativePtr == 0L) return
        nativeUnLoad(nativePtr)
        nativePtr = 0L
        loaded = false
        // The subclass hook runs before the external listeners.
        onUnLoaded()
        lifecycleCallbacks.forEach { callback -> callback.onUnload() }
    }

    private external fun nativeDestroy(elementPtr: Long)

    private external fun nativeLoad(elementPtr: Long, listeningEvents: LongArray)

    /**
     * Called from native code with an event id and a Variant pointer, and kept so its name
     * survives shrinking. Ids with no tagged method are ignored.
     */
    @Keep
    @Suppress("unused")
    private fun onNativeEvent(event: Long, args: Long) {
        LoggerHolder.d(LogTag.DEFAULT, "$event, $args")
        nativeEventBinding.dispatch(this, event, Variant.fromNative(args, false))
    }

    private external fun nativeUnLoad(elementPtr: Long)

    private external fun nativeInvoke(elementPtr: Long, action: Int, argsVariantPtr: Long)

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        lifecycleCallbacks.forEach { callback -> callback.onDestroy() }

        // The pointer is read first because unloadIfNeeded zeroes it and destroy still needs it.
        // Listeners get onDestroy even if the element never loaded, in which case native destroy
        // is skipped.
        val ptr = nativePtr
        if (ptr == 0L) return
        unloadIfNeeded()
        callNativeDestroyEmbedded(ptr)
    }

    /**
     * 支持NativeEvent的反射处理类
     */
    private class EventBinding {
        /**
         * Maps event id to handler. It stays empty until getEventKeys runs, so earlier events are
         * dropped; after that it is the per-class array shared through methodCache.
         */
        private var methodsByEvent = LongSparseArray<java.lang.reflect.Method>()

        private var isLoaded: Boolean = false
        fun dispatch(
            obj: TmEmbeddedElement,
            nativeEvent: Long,
            args: Variant
        ) {
            // Only the first parameter receives a value, so handlers take either zero arguments or
            // one.
            val method = methodsByEvent[nativeEvent] ?: return
            if (parameterCount(method) == 0) {
                method.invoke(obj)
            } else {
                method.invoke(obj, convertArg(method, args, method.parameterTypes[0]))
            }
        }

        fun getEventKeys(obj: TmEmbeddedElement): LongArray {
            // Later calls reuse the array fetched on the first call.
            return if (isLoaded) {
                keysOf(methodsByEvent)
            } else {
                val clazz: Class<*> = obj.javaClass
                // Scanned once per class and shared by all instances of that class.
                val cached: LongSparseArray<Method> = methodCache.getOrPut(clazz) { scanEventMethods(clazz) }
                methodsByEvent = cached
                isLoaded = true
                keysOf(cached)
            }
        }

        private fun convertArg(method: Method, args: Variant, clazz: Class<*>): Any {
            // Int, Boolean, Long and Double here are primitive classes, so a nullable Int?
            // parameter, which is java.lang.Integer, falls to the else branch and throws. Long
            // maps to asInteger.
            return when (clazz) {
                Int::class.java -> args.asInt()
                Boolean::class.java -> args.asBoolean()
                Long::class.java -> args.asInteger()
                Double::class.java -> args.asDouble()
                String::class.java -> args.asString()
                Variant.List::class.java -> args.asList()
                Variant.Map::class.java -> args.asMap()
                Variant::class.java -> args
                else -> throw IllegalArgumentException("unsupported type $clazz for method $method")
            }
        }

        private fun scanEventMethods(objClass: Class<*>): LongSparseArray<Method> {
            val methodsByEvent = LongSparseArray<Method>()
            var c: Class<*>? = objClass
            while (c != null) {
                // declaredMethods covers only the current class, so the loop climbs the
                // superclasses; only public methods count.
                c.declaredMethods
                    .filter { method -> Modifier.isPublic(method.modifiers) }
                    .forEach { methods ->
                        val annotation = methods.getAnnotation(EmbeddedElementEvent::class.java) ?: return@forEach
                        val name = annotation.name
                        // The subclass is scanned first, so its handler wins over an inherited one
                        // with the same id. The Int id is widened to Long.
                        if (methodsByEvent[name.toLong()] != null) return@forEach
                        methodsByEvent.put(name.toLong(), methods)
                    }
                c = c.superclass
            }
            return methodsByEvent
        }

        companion object {
            private val methodCache: ConcurrentHashMap<Class<*>, LongSparseArray<Method>> = ConcurrentHashMap()
        }

        /**
         * LongSparseArray keeps its keys sorted, so the ids come out in ascending order.
         */
        private fun keysOf(methodsByEvent: LongSparseArray<*>): LongArray = LongArray(methodsByEvent.size()) { idx ->
            methodsByEvent.keyAt(idx)
        }

        private fun parameterCount(method: Method) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                method.parameterCount
            } else {
                method.parameterTypes.size
            }
    }

    protected fun callNativeDestroyEmbedded(nativePtr: Long) {
        // A second call logs an error instead of destroying again.
        if (!isDestroyed.get()) {
            nativeDestroy(nativePtr)
            isDestroyed.set(true)
        } else {
            LoggerHolder.e(LogTag.DEFAULT, "is destroyed already!")
        }
    }

    protected open fun onLoaded() {
        LoggerHolder.d(LogTag.DEFAULT, "($this)")
    }

    protected open fun onUnLoaded() {
        LoggerHolder.d(LogTag.DEFAULT, "($this)")
    }

    private fun loadInternal(params: Map<String?, Any?>) {
        // Loading twice throws IllegalStateException, so unload must come first.
        check(nativePtr == 0L) { "element is already loaded: $this" }
        // params must hold the native pointer as a Long under element; a missing entry or any
        // other type throws here.
        nativePtr = params["element"] as Long
        // Ids are gathered before nativeLoad so the native side knows which events to forward.
        val listeningEvents = nativeEventBinding.getEventKeys(this)
        nativeLoad(nativePtr, listeningEvents)
        loaded = true
        onLoaded()
        lifecycleCallbacks.forEach { callback -> callback.onLoad() }
    }

    /**
     * Overrides must call super, or the element never binds to its native pointer.
     */
    @CallSuper
    override fun load(params: Map<String?, Any?>) {
        loadInternal(params)
    }

    @CallSuper
    override fun unload() {
        // Unlike the destroy path, an explicit unload of an unloaded element throws.
        check(nativePtr != 0L) { "element is already unloaded: $this" }
        unloadIfNeeded()
    }

    open fun addLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.add(callback)
    }

    open fun removeLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.remove(callback)
    }

    /**
     * Packs args into a Variant map and sends them with action; throws if the element is not
     * loaded.
     */
    fun invoke(action: Int, args: Map<String?, Any?> = emptyMap()) {
        check(nativePtr != 0L) { "element is not loaded: $this" }
        nativeInvoke(nativePtr, action, Variant.ofMap(args).nativePtr())
    }
}
