/*
 * Bridges a Kotlin embedded element to a native peer. Loading stores the native element pointer
 * from the params, sends native the event ids that the concrete subclass handles through public
 * methods annotated with EmbeddedElementEvent, and then notifies onLoaded and the lifecycle
 * callbacks. Native code calls back into onNativeEvent with an event id and a Variant pointer.
 * EventBinding looks up the matching method and invokes it by reflection, converting the Variant
 * to that method's parameter type. invoke sends actions the other way and needs a loaded element,
 * while main-thread destroy unloads first and then destroys the native element unless isDestroyed
 * is already set.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.os.Build
import android.util.LongSparseArray

import androidx.annotation.Keep

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.components.webcore.embedded.EmbeddedElement.LifecycleCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@Keep
abstract class TmEmbeddedElement protected constructor(attributes: Attributes? = null) : MainThreadEmbeddedElement() {
    /**
     * Assigned in the init block from the "tm-embedded-id" attribute, falling back to a default
     * when attributes are null or lack that key.
     */
    val id: String

    protected var loaded: Boolean = false
        private set

    protected constructor() : this(Attributes.wrap(emptyMap<String, Any>()))

    private val nativeEventBinding = EventBinding()

    /**
     * Zero means not loaded; otherwise it is the handle passed to every native call.
     */
    private var nativePtr: Long = 0L

    @Keep
    private fun onNativeEvent(event: Long, args: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event, $args", null, "TmEmbeddedElement.kt", "onNativeEvent", 85)
        nativeEventBinding.dispatch(this, event, Variant.CREATOR.fromNative(args, false))
    }

    private external fun nativeLoad(elementPtr: Long, listeningEvents: LongArray)

    override fun load(params: Map<String, Any>) {
        loadInternal(params)
    }

    private fun loadInternal(params: Map<String, Any>) {
        // A second load without an unload in between fails here, before the pointer is
        // overwritten.
        check(nativePtr == 0L) { "element is already loaded: $this" }

        // params must hold a Long under "element", otherwise the cast throws before any state
        // changes.
        nativePtr = params["element"] as Long

        // Runs before nativeLoad so native knows which event ids to forward.
        val eventKeys = nativeEventBinding.collectEventKeys(this)

        nativeLoad(nativePtr, eventKeys)

        loaded = true

        onLoaded()

        lifecycleCallbacks.forEach { it.onLoaded() }
    }

    protected open fun onLoaded() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "TmEmbeddedElement.kt", "onLoaded", 47)
    }

    private external fun nativeInvoke(elementPtr: Long, action: Int, argsVariantPtr: Long)

    fun invoke(action: Int, args: Map<String, Any> = emptyMap()) {
        if (nativePtr == 0L) {
            throw IllegalStateException("element is not loaded: $this")
        }

        nativeInvoke(nativePtr, action, Variant.CREATOR.ofMap(args).nativePtr())
    }

    /**
     * Takes the pointer as an argument because unloadIfNeeded has already zeroed the field by the
     * time destroy reaches this call.
     */
    protected fun callNativeDestroyEmbedded(nativePtr: Long) {
        if (!isDestroyed.get()) {
            nativeDestroy(nativePtr)
            isDestroyed.set(true)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "is destroyed already!", null,
                "TmEmbeddedElement.kt", "callNativeDestroyEmbedded", 115)
        }
    }

    open fun addLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.add(callback)
    }

    private external fun nativeUnLoad(elementPtr: Long)

    /**
     * Shared by unload and destroy, and does nothing when the pointer is already zero.
     */
    private fun unloadIfNeeded() {
        if (nativePtr != 0L) {
            nativeUnLoad(nativePtr)
            nativePtr = 0L
            loaded = false
            onUnLoaded()
            lifecycleCallbacks.forEach { it.onUnLoaded() }
        }
    }

    override fun unload() {
        // Unlike the destroy path, an explicit unload of an unloaded element throws.
        check(nativePtr != 0L) { "element is already unloaded: $this" }
        unloadIfNeeded()
    }

    protected open fun onUnLoaded() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "TmEmbeddedElement.kt", "onUnLoaded", 56)
    }

    open fun removeLifecycleCallback(callback: LifecycleCallback) {
        lifecycleCallbacks.remove(callback)
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()

        // keep the pointer, unloadIfNeeded() resets the field
        val nativePtr = this.nativePtr
        // After an explicit unload the pointer is zero, so neither nativeUnLoad nor nativeDestroy
        // runs here.
        if (nativePtr == 0L) {
            return
        }

        unloadIfNeeded()

        callNativeDestroyEmbedded(nativePtr)
    }

    init {
        this.id = attributes?.get("tm-embedded-id") ?: ""
    }

    /**
     * A CopyOnWriteArrayList lets a callback add or remove callbacks while load or unload iterates
     * over a snapshot.
     */
    private val lifecycleCallbacks = CopyOnWriteArrayList<LifecycleCallback>()
    private val isDestroyed = AtomicBoolean(false)
    private external fun nativeDestroy(elementPtr: Long)

    private class EventBinding {

        // Set once per instance, so the class table is looked up only on the first
        // collectEventKeys call.
        private var bound: Boolean = false

        /**
         * sparse map: event -> method
         */
        private var methodsByEvent: LongSparseArray<Method> = LongSparseArray()

        // Walks from the concrete class up the superclass chain and looks only at public declared
        // methods. The subclass is visited first, so its method for an event id wins and the same
        // id on an ancestor is skipped.
        private fun scanAnnotatedMethods(clazz: Class<*>?): LongSparseArray<Method> {
            val methodsByEvent: LongSparseArray<Method> = LongSparseArray()

            var receiver: Class<*>? = clazz
            while (receiver != null) {
                val declaredMethods = receiver.declaredMethods.filter { Modifier.isPublic(it.modifiers) }
                for (method in declaredMethods) {
                    val event = method.getAnnotation(EmbeddedElementEvent::class.java)
                        ?: continue

                    // skip, override by subclass
                    if (methodsByEvent[event.name.toLong()] != null) {
                        continue
                    }

                    methodsByEvent.put(event.name.toLong(), method)
                }
                receiver = receiver.superclass
            }

            return methodsByEvent
        }

        private fun paramCount(method: Method): Int {
            // Method.parameterCount exists only from API 26, so older versions count
            // parameterTypes instead.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                method.parameterCount
            } else {
                method.parameterTypes.size
            }
        }

        // For example, a handler taking a primitive long receives variant.asInteger(). Any
        // parameter type not listed throws IllegalArgumentException at dispatch time.
        private fun toArgument(method: Method, variant: Variant, type: Class<*>): Any? {
            return if (type == java.lang.Integer.TYPE) {
                variant.asInt()
            } else if (type == java.lang.Boolean.TYPE) {
                variant.asBoolean()
            } else if (type == java.lang.Long.TYPE) {
                variant.asInteger()
            } else if (type == java.lang.Double.TYPE) {
                variant.asDouble()
            } else if (type == String::class.java) {
                variant.asString()
            } else if (type == Variant.List::class.java) {
                variant.asList()
            } else if (type == Variant.Map::class.java) {
                variant.asMap()
            } else if (type == Variant::class.java) {
                variant
            } else {
                throw IllegalArgumentException("unsupported type $type for method $method")
            }
        }

        // Keys come out in LongSparseArray order, which is ascending by key.
        private fun eventKeys(array: LongSparseArray<*>): LongArray {
            val size = array.size()
            val keys = LongArray(size)
            for (i in 0 until size) {
                keys[i] = array.keyAt(i)
            }

            return keys
        }

        companion object {
            // class -> sparse map event -> method
            private val classCache: ConcurrentHashMap<Class<*>, LongSparseArray<Method>> = ConcurrentHashMap()
        }

        fun dispatch(receiver: TmEmbeddedElement, event: Long, args: Variant) {
            val method = methodsByEvent[event] ?: return

            // Zero-parameter handlers ignore the args, and otherwise only the first parameter type
            // drives the conversion.
            if (paramCount(method) == 0) {
                ReflectMonitor.invoke(method, receiver)
                return
            }

            val type = method.parameterTypes[0]
            ReflectMonitor.invoke(method, receiver, toArgument(method, args, type))
        }

        fun collectEventKeys(receiver: TmEmbeddedElement): LongArray {
            if (bound) {
                return eventKeys(methodsByEvent)
            }

            val clazz: Class<*> = receiver::class.java
            var binding = classCache[clazz]

            if (binding == null) {
                binding = scanAnnotatedMethods(clazz)
                // If another instance stored a table for this class first, putIfAbsent returns it,
                // and this scan is discarded.
                binding = classCache.putIfAbsent(clazz, binding) ?: binding
            }

            methodsByEvent = binding
            bound = true

            return eventKeys(methodsByEvent)
        }
    }
}
