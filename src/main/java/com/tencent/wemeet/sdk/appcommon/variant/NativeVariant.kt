/*
 * Wraps a native variant value, addressed by a raw pointer, as a Kotlin Variant, and supplies
 * factories that build native scalars, lists and maps from plain Kotlin values. Every accessor and
 * mutator forwards the pointer to VariantJNI. Ownership rests on shouldRelease: owned wrappers are
 * registered with NativeHandleFinalizer and free their native value in release, while borrowed
 * ones only forget the pointer. Factories hand new values to SubVariantPool or SimpleVariantPool
 * with ownership set. Pooled wrappers are reset through onBackToPool.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import android.annotation.SuppressLint
import android.text.Editable
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandle
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandleFinalizer
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandleReference
import com.tencent.wemeet.sdk.appcommon.pooling.PoolingObject
import com.tencent.wemeet.sdk.appcommon.pooling.SimpleVariantPool
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.os.LooperMessageLogging
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * When shouldRelease is false, the native value belongs to someone else and release only clears
 * the pointer without freeing it.
 */
class NativeVariant(@get:NativePtr override var pointer: Long, internal var shouldRelease: Boolean = false)
    : Variant(), NativeHandle, PoolingObject {

    /**
     * Strong reference to the container this element was read from, so the container's wrapper
     * cannot be collected and finalized while the element is still in use.
     */
    private var containerRef:Variant? = null

    /**
     * Link used by the finalizer; release zeroes its pointer and drops it.
     */
    override var reference: NativeHandleReference? = null

    companion object {
        /**
         * Shared by every instance to free a pointer once its owning wrapper has been collected
         * without an explicit release.
         */
        private val variantFinalizer = object : NativeHandleFinalizer {
            override fun release(pointer: Long) {
                VariantJNI.release(pointer)
            }
        }

        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "NativeVariant class loader:${Companion::class.java.classLoader?.javaClass?.canonicalName}",
                null, "NativeVariant.kt", "<clinit>", 228)

            // An UnsatisfiedLinkError is logged and not rethrown, so the class still loads when
            // the native library is absent; later JNI calls would then fail instead.
            try {
                val registerNatives = VariantJNI.registerNatives(0L)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "NativeVariant: registerNatives = $registerNatives",
                    null, "NativeVariant.kt", "<clinit>", 231)
            } catch (e: UnsatisfiedLinkError) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "NativeVariant init error : $e",
                    null, "NativeVariant.kt", "<clinit>", 233)
            }

            // Runs once at class initialisation, before any owned instance registers itself in the
            // instance init block.
            NativeHandleFinalizer.startFinalizerThreadIfNeeded()
        }

        fun newMap(): Variant.Map = SubVariantPool.obtainMap(VariantJNI.newMap(), true)

        /**
         * Counters are read through get(), so each read returns the current value of the shared
         * counter.
         */
        val javaCallNativeCount: Int
            get() = VariantJNI.javaCallNativeCount.get()

        val nativeCallJavaCount: Int
            get() = VariantJNI.nativeCallJavaCount.get()

        fun newList(): Variant.List = SubVariantPool.obtainList(VariantJNI.newArray(), true)

        fun empty(): NativeVariant = NativeVariant(VariantJNI.newEmpty(), shouldRelease = true)

        @SuppressLint("Recycle")
        fun ofAny(any: Any): Variant {
            return when (any) {
                is Boolean -> ofBoolean(any).variant
                is Int -> ofInt(any).variant
                is Long -> ofInteger(any).variant
                is Double -> ofDouble(any).variant
                is String -> ofString(any).variant
                is kotlin.collections.Map<*, *> -> ofMap(any as kotlin.collections.Map<String, *>).variant
                is kotlin.collections.List<*> -> ofList(any).variant
                is Editable -> ofEditable(any)
                is CharSequence -> ofCharSequence(any)
                else -> throw IllegalArgumentException("Cannot convert to variant: $any")
            }
        }

        fun ofBoolean(boolean: Boolean): Variant.Primitive {
            return SubVariantPool.obtainPrimitive(VariantJNI.newBoolean(boolean), true)
        }

        fun ofCharSequence(charSequence: CharSequence): Variant {
            return Variant.CREATOR.fromNative(VariantJNI.newVariantOfCharSequence(charSequence), true)
        }

        fun ofDouble(double: Double): Variant.Primitive {
            return SubVariantPool.obtainPrimitive(VariantJNI.newDouble(double), true)
        }

        fun ofEditable(editable: Editable): Variant {
            return Variant.CREATOR.fromNative(VariantJNI.newVariantOfEditable(editable), true)
        }

        fun ofInt(int: Int): Variant.Primitive {
            return SubVariantPool.obtainPrimitive(VariantJNI.newInt(int), true)
        }

        fun ofInteger(long: Long): Variant.Primitive {
            return SubVariantPool.obtainPrimitive(VariantJNI.newInteger(long), true)
        }

        /**
         * Each element is converted through put, and nested Kotlin lists and maps become nested
         * native containers. A null element throws NullPointerException at the !! before anything
         * is added.
         */
        fun ofList(list: kotlin.collections.List<*>): Variant.List {
            val result = newList()
            for (item in list) {
                put(result, item!!)
            }
            return result
        }

        /**
         * A null value throws NullPointerException, leaving the entries added so far in the new
         * map.
         */
        fun ofMap(map: kotlin.collections.Map<String, *>): Variant.Map {
            val result = newMap()
            for ((key, value) in map) {
                put(result, key, value!!)
            }
            return result
        }

        @JvmName("ofLongMap")
        fun ofLongMap(map: kotlin.collections.Map<Long, *>): Variant.Map {
            val result = newMap()
            for ((key, value) in map) {
                put(result, key, value!!)
            }
            return result
        }

        fun ofMap(vararg pairs: Pair<String, *>): Variant.Map {
            val map = newMap()
            for ((key, value) in pairs) {
                put(map, key, value!!)
            }
            return map
        }

        @JvmName("ofLongMap")
        fun ofLongMap(vararg pairs: Pair<Long, *>): Variant.Map {
            val map = newMap()
            for ((key, value) in pairs) {
                put(map, key, value!!)
            }
            return map
        }

        fun ofMap(): Variant.Map = newMap()

        fun ofPair(key: String, value: Boolean): Variant.Map = newMap().apply { set(key, value) }

        fun ofPair(key: String, value: Int): Variant.Map = newMap().apply { set(key, value) }

        fun ofPair(key: String, value: Long): Variant.Map = newMap().apply { set(key, value) }

        fun ofPair(key: String, value: String): Variant.Map = newMap().apply { set(key, value) }

        fun ofString(string: String): Variant.Primitive {
            return SubVariantPool.obtainPrimitive(VariantJNI.newString(string), true)
        }

        /**
         * String.format uses the default locale, so numbers such as 1.5 may be formatted with a
         * locale-specific decimal separator.
         */
        fun format(format: String, vararg args: Any): Variant.Primitive {
            return ofString(String.format(format, *args))
        }

        private fun put(variant: Variant.Map, anyKey: Any, value: Any) {
            // Only String and Long keys are accepted, because the native map is keyed by strings
            // and toString gives a stable decimal form for Long.
            if (anyKey !is String && anyKey !is Long) {
                throw IllegalArgumentException("key class: ${anyKey.javaClass} is not allowed")
            }
            val key = anyKey.toString()

            // Float is widened to Double, since only Double has a setter. Plain Kotlin collections
            // are converted recursively, and a VariantSubclass contributes its wrapped variant.
            when (value) {
                is Boolean -> variant.set(key, value)
                is Int -> variant.set(key, value)
                is Double -> variant.set(key, value)
                is Float -> variant.set(key, value.toDouble())
                is Long -> variant.set(key, value)
                is String -> variant.set(key, value)
                is Variant.Map -> variant.set(key, value)
                is kotlin.collections.Map<*, *> -> variant.set(key, ofMap(value as kotlin.collections.Map<String, *>))
                is Variant.List -> variant.set(key, value)
                is kotlin.collections.List<*> -> variant.set(key, ofList(value))
                is Variant -> variant.set(key, value)
                is Variant.VariantSubclass -> variant.set(key, value.variant)
                else -> throw IllegalArgumentException("Cannot put type ${value.javaClass} into Variant")
            }
        }

        private fun put(variant: Variant.List, value: Any) {
            when (value) {
                is Boolean -> variant.add(value)
                is Int -> variant.add(value)
                is Double -> variant.add(value)
                is Long -> variant.add(value)
                is String -> variant.add(value)
                is kotlin.collections.Map<*, *> -> variant.add(ofMap(value as kotlin.collections.Map<String, *>))
                is kotlin.collections.List<*> -> variant.add(ofList(value))
                is Variant -> variant.add(value)
                is Variant.VariantSubclass -> variant.add(value.variant)
                else -> throw IllegalArgumentException("Cannot put type ${value.javaClass} into Variant")
            }
        }
    }

    override fun type(): Int {
        return VariantJNI.type(pointer)
    }

    override val finalizer: NativeHandleFinalizer
        get() = variantFinalizer

    /**
     * The copy is a separate native value owned by the returned wrapper, so releasing either side
     * leaves the other intact.
     */
    override fun copy(): NativeVariant {
        return SimpleVariantPool.obtain(VariantJNI.copy(pointer), shouldReleasePtr = true)
    }

    override fun asBoolean(): Boolean {
        return VariantJNI.asBoolean(pointer)
    }

    override fun asCharSequence(): CharSequence {
        return VariantJNI.asCharSequence(pointer)
    }

    override fun asDouble(): Double {
        return VariantJNI.asDouble(pointer)
    }

    override fun asInt(): Int {
        return VariantJNI.asInt(pointer)
    }

    override fun asInteger(): Long {
        return VariantJNI.asInteger(pointer)
    }

    /**
     * Returns a pooled view over this same pointer; no native value is created, so the view must
     * not outlive this wrapper's native value.
     */
    override fun asList(): Variant.List {

        return SubVariantPool.obtainList(this)
    }

    override fun asMap(): Variant.Map {
        return SubVariantPool.obtainMap(this)
    }

    override fun asObject(): Any {
        return VariantJNI.asObject(pointer)
    }

    override fun asPointer(): Long {
        return VariantJNI.asPointer(pointer)
    }

    override fun asPrimitive(): Variant.Primitive {
        return SubVariantPool.obtainPrimitive(this)
    }

    override fun asString(): String {
        return VariantJNI.asString(pointer)
    }

    override fun assign(other: Variant) {
        // Converts the argument to its native form first, so any Variant implementation can be
        // assigned.
        VariantJNI.assign(pointer, other.toNativeVariant().pointer)
    }

    // Type checks are currently disabled.
    private fun assertType(type: Int) {
    }

    private fun assertTypes(types: IntArray, allowNullptr: Boolean = false) {
    }

    /**
     * Checks run from cheapest to costliest: identity, then class, then equal pointers (which also
     * covers two null pointers), then a null pointer on one side only, and finally a native value
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NativeVariant

        if (pointer == other.pointer) return true
        if (pointer == 0L || other.pointer == 0L) return false
        return VariantJNI.equals(pointer, other.pointer)
    }

    /**
     * The hash is taken from the pointer address, not the native content.
     */
    override fun hashCode(): Int {
        return pointer.hashCode()
    }

    override fun toNativeVariant(): NativeVariant = this

    override fun isNullptr(): Boolean {
        return pointer == 0L
    }

    override fun isValid(): Boolean {
        // A non-zero pointer is not enough; the native type must also be non-zero.
        return pointer != 0L && VariantJNI.type(pointer) != 0
    }

    override fun nativePtr() = pointer

    /**
     * Calling this again is harmless: after the first call the pointer is 0, so the native release
     * is skipped.
     */
    override fun release() {
        if (shouldRelease && pointer != 0L) {
            VariantJNI.release(pointer)
        }
        pointer = 0
        reference?.pointer = 0
        reference = null
    }

    override fun toString(): String {
        if (pointer == 0L) {
            return super.toString() + "[nullptr]"
        }
        // The native dump is decoded with the platform default charset.
        return String(VariantJNI.dumpAsByteArray(pointer))
    }

    override fun toStringWithout(vararg sensitiveKeywords: String): String {
        if (pointer == 0L) {
            return toString()
        }
        // The native side omits entries matching the given keywords from the dump.
        return String(VariantJNI.dumpAsByteArrayWithout(pointer, arrayOf(*sensitiveKeywords)))
    }

    /**
     * Owned variants are marked with -1; borrowed ones record the looper message count at
     * creation. Because property initialisers run in declaration order, this value is set before
     * the init block below runs.
     */
    internal var looperMessageId: Long = if(shouldRelease) -1 else LooperMessageLogging.getMessageCount()

    /**
     * Only owned variants are tracked, so the finalizer never frees memory that this wrapper does
     * not own.
     */
    init {
        if (shouldRelease) {
            NativeHandleFinalizer.registerNativeHandle(this)
        }
    }

    /**
     * Runs when the wrapper returns to its pool: it frees or forgets the pointer, then clears the
     * container link and message id so a reused wrapper starts with no leftover state.
     */
    override fun onBackToPool() {
        release()
        containerRef = null
        looperMessageId = 0
    }

    /**
     * The element getter produces a wrapper for one element of this container. The wrapper is tied
     * to this container through containerRef, and the -1 owned marker is passed on so the element
     * is treated like its container.
     */
    internal fun wrapAsContainerElement(elementGetter:()-> NativeVariant) :NativeVariant {
        val result = elementGetter()
        result.containerRef = this
        if(this.looperMessageId == -1L){
            result.looperMessageId = -1
        }
        return result
    }
}
