/*
 * Exposes a native value store to Kotlin through the `VariantJNI` singleton. The store is reached
 * by `Long` handles and keyed by `String`, by index, or by `Long` ids. Each public method forwards
 * its arguments unchanged to a private `external` function of the same name with a `native`
 * prefix, running it inside `javaCallNative`. That wrapper bumps a shared atomic call counter
 * before the native call runs. Several methods (`newMap`, `newArray`, `copy`, `keys`, `getAt`,
 * `get`) return a `Long` of the same type the others accept as `ptr`, so results can be chained
 * back into later calls.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import android.text.Editable

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

object VariantJNI {
    /**
     * Counts every call routed through `javaCallNative`, from any thread. `AtomicInteger` keeps
     * concurrent increments from being lost, and the count wraps from 2147483647 to -2147483648
     * instead of failing.
     */
    internal val javaCallNativeCount = AtomicInteger(0)

    internal val nativeCallJavaCount = AtomicInteger(0)

    /**
     * Public and not wrapped by `javaCallNative`, so calling it leaves `javaCallNativeCount`
     * unchanged.
     */
    @JvmStatic
    external fun registerCriticalNatives()

    @JvmStatic
    private external fun nativeSetBoolean(ptr: Long, key: String, value: Boolean)

    /**
     * Each public wrapper follows this shape: the expression body returns whatever the `external`
     * call returns, which is `Unit` for setters like this one.
     */
    fun setBoolean(ptr: Long, key: String, value: Boolean) = javaCallNative { nativeSetBoolean(ptr, key, value) }


    @JvmStatic
    private external fun nativeGetBoolean(ptr: Long, key: String): Boolean

    fun getBoolean(ptr: Long, key: String): Boolean = javaCallNative { nativeGetBoolean(ptr, key) }


    @JvmStatic
    private external fun nativeSetInt(ptr: Long, key: String, value: Int)

    /**
     * Takes a 32-bit `Int`, while `setInteger` takes a 64-bit `Long`. For example, 5000000000 fits
     * `setInteger` but is larger than `Int.MAX_VALUE` (2147483647), so it cannot be passed here
     * without truncation by the caller.
     */
    fun setInt(ptr: Long, key: String, value: Int) = javaCallNative { nativeSetInt(ptr, key, value) }


    @JvmStatic
    private external fun nativeGetInt(ptr: Long, key: String): Int

    fun getInt(ptr: Long, key: String): Int = javaCallNative { nativeGetInt(ptr, key) }


    @JvmStatic
    private external fun nativeSetInteger(ptr: Long, key: String, value: Long)

    fun setInteger(ptr: Long, key: String, value: Long) = javaCallNative { nativeSetInteger(ptr, key, value) }


    @JvmStatic
    private external fun nativeGetInteger(ptr: Long, key: String): Long

    fun getInteger(ptr: Long, key: String): Long = javaCallNative { nativeGetInteger(ptr, key) }


    @JvmStatic
    private external fun nativeSetDouble(ptr: Long, key: String, value: Double)

    fun setDouble(ptr: Long, key: String, value: Double) = javaCallNative { nativeSetDouble(ptr, key, value) }


    @JvmStatic
    private external fun nativeGetDouble(ptr: Long, key: String): Double

    fun getDouble(ptr: Long, key: String): Double = javaCallNative { nativeGetDouble(ptr, key) }


    @JvmStatic
    private external fun nativeSetString(ptr: Long, key: String, value: String)

    fun setString(ptr: Long, key: String, value: String) = javaCallNative { nativeSetString(ptr, key, value) }


    @JvmStatic
    private external fun nativeGetString(ptr: Long, key: String): String

    fun getString(ptr: Long, key: String): String = javaCallNative { nativeGetString(ptr, key) }


    @JvmStatic
    private external fun nativeGetObject(ptr: Long, key: String): Any

    /**
     * Declared to return non-null `Any`, so Kotlin callers get no null check on the result.
     */
    fun getObject(ptr: Long, key: String): Any = javaCallNative { nativeGetObject(ptr, key) }


    @JvmStatic
    private external fun nativeSet(ptr: Long, key: String, data: Long)

    /**
     * Unlike the typed setters, the value here is a `Long` rather than a Kotlin value, the same
     * type the creation methods return.
     */
    fun set(ptr: Long, key: String, data: Long) = javaCallNative { nativeSet(ptr, key, data) }


    @JvmStatic
    private external fun nativeGet(ptr: Long, key: String): Long

    fun get(ptr: Long, key: String): Long = javaCallNative { nativeGet(ptr, key) }


    @JvmStatic
    private external fun nativeRelease(ptr: Long)

    /**
     * Passes the handle through unchanged. Nothing on the Kotlin side clears or tracks the handle
     * afterward, so callers must stop using it themselves.
     */
    fun release(ptr: Long) = javaCallNative { nativeRelease(ptr) }


    @JvmStatic
    private external fun nativeHas(ptr: Long, key: String): Boolean

    fun has(ptr: Long, key: String): Boolean = javaCallNative { nativeHas(ptr, key) }


    @JvmStatic
    private external fun nativeNewEmpty(): Long

    /**
     * The factories from here to `newDouble` take no handle and return a new `Long`. That value
     * can then be given as `ptr` to the getters, setters and `add*` methods.
     */
    fun newEmpty(): Long = javaCallNative { nativeNewEmpty() }


    @JvmStatic
    private external fun nativeNewMap(): Long

    fun newMap(): Long = javaCallNative { nativeNewMap() }


    @JvmStatic
    private external fun nativeNewArray(): Long

    fun newArray(): Long = javaCallNative { nativeNewArray() }


    @JvmStatic
    private external fun nativeNewString(value: String): Long

    fun newString(value: String): Long = javaCallNative { nativeNewString(value) }


    @JvmStatic
    private external fun nativeNewVariantOfCharSequence(value: CharSequence): Long

    /**
     * Takes any `CharSequence` without converting it to `String` first, unlike `newString`, which
     * accepts only `String`.
     */
    fun newVariantOfCharSequence(value: CharSequence): Long = javaCallNative { nativeNewVariantOfCharSequence(value) }


    @JvmStatic
    private external fun nativeNewVariantOfEditable(value: Editable): Long

    /**
     * Passes the `android.text.Editable` object itself across JNI rather than a `String` snapshot
     * of its text.
     */
    fun newVariantOfEditable(value: Editable): Long = javaCallNative { nativeNewVariantOfEditable(value) }


    @JvmStatic
    private external fun nativeNewBoolean(value: Boolean): Long

    fun newBoolean(value: Boolean): Long = javaCallNative { nativeNewBoolean(value) }


    @JvmStatic
    private external fun nativeNewInt(value: Int): Long

    fun newInt(value: Int): Long = javaCallNative { nativeNewInt(value) }


    @JvmStatic
    private external fun nativeNewInteger(value: Long): Long

    fun newInteger(value: Long): Long = javaCallNative { nativeNewInteger(value) }


    @JvmStatic
    private external fun nativeNewDouble(value: Double): Long

    fun newDouble(value: Double): Long = javaCallNative { nativeNewDouble(value) }


    @JvmStatic
    private external fun nativeKeys(ptr: Long): Long

    /**
     * Returns a `Long` rather than a Kotlin collection, so the result is read through the
     * handle-based methods such as `size` and `stringAt`.
     */
    fun keys(ptr: Long): Long = javaCallNative { nativeKeys(ptr) }


    @JvmStatic
    private external fun nativeGetAt(ptr: Long, index: Int): Long

    /**
     * The index-based accessors from here to `stringAt` take an `Int` position instead of a
     * `String` key, and do no bounds check on the Kotlin side before calling native code.
     */
    fun getAt(ptr: Long, index: Int): Long = javaCallNative { nativeGetAt(ptr, index) }


    @JvmStatic
    private external fun nativeBooleanAt(ptr: Long, index: Int): Boolean

    fun booleanAt(ptr: Long, index: Int): Boolean = javaCallNative { nativeBooleanAt(ptr, index) }


    @JvmStatic
    private external fun nativeIntAt(ptr: Long, index: Int): Int

    fun intAt(ptr: Long, index: Int): Int = javaCallNative { nativeIntAt(ptr, index) }


    @JvmStatic
    private external fun nativeIntegerAt(ptr: Long, index: Int): Long

    fun integerAt(ptr: Long, index: Int): Long = javaCallNative { nativeIntegerAt(ptr, index) }


    @JvmStatic
    private external fun nativeDoubleAt(ptr: Long, index: Int): Double

    fun doubleAt(ptr: Long, index: Int): Double = javaCallNative { nativeDoubleAt(ptr, index) }


    @JvmStatic
    private external fun nativeStringAt(ptr: Long, index: Int): String

    fun stringAt(ptr: Long, index: Int): String = javaCallNative { nativeStringAt(ptr, index) }


    @JvmStatic
    private external fun nativeSetAt(ptr: Long, index: Int, variantNativeRef: Long)

    /**
     * The value is given as a `Long` (`variantNativeRef`) rather than as a Kotlin value, mirroring
     * `set` for keyed access.
     */
    fun setAt(ptr: Long, index: Int, variantNativeRef: Long) = javaCallNative { nativeSetAt(ptr, index, variantNativeRef) }


    @JvmStatic
    private external fun nativeSize(ptr: Long): Int

    fun size(ptr: Long): Int = javaCallNative { nativeSize(ptr) }


    @JvmStatic
    private external fun nativeCopy(ptr: Long): Long

    fun copy(ptr: Long): Long = javaCallNative { nativeCopy(ptr) }

    @JvmStatic
    private external fun nativeAddBoolean(ptr: Long, value: Boolean)

    fun addBoolean(ptr: Long, value: Boolean) = javaCallNative { nativeAddBoolean(ptr, value) }

    @JvmStatic
    private external fun nativeAddInt(ptr: Long, value: Int)

    fun addInt(ptr: Long, value: Int) = javaCallNative { nativeAddInt(ptr, value) }

    @JvmStatic
    private external fun nativeAddInteger(ptr: Long, value: Long)

    fun addInteger(ptr: Long, value: Long) = javaCallNative { nativeAddInteger(ptr, value) }

    @JvmStatic
    private external fun nativeAddDouble(ptr: Long, value: Double)

    fun addDouble(ptr: Long, value: Double) = javaCallNative { nativeAddDouble(ptr, value) }

    @JvmStatic
    private external fun nativeAddString(ptr: Long, value: String)

    fun addString(ptr: Long, value: String) = javaCallNative { nativeAddString(ptr, value) }

    @JvmStatic
    private external fun nativeAddVariant(ptr: Long, data: Long)

    /**
     * `addVariant` and `addVariantList` both take a second `Long` where the `add*` methods above
     * take plain values.
     */
    fun addVariant(ptr: Long, data: Long) = javaCallNative { nativeAddVariant(ptr, data) }

    @JvmStatic
    private external fun nativeAddVariantList(ptr: Long, data: Long)

    fun addVariantList(ptr: Long, data: Long) = javaCallNative { nativeAddVariantList(ptr, data) }

    @JvmStatic
    private external fun nativeType(ptr: Long): Int

    /**
     * Returns the type as a raw `Int`, with no mapping to named constants in this object.
     */
    fun type(ptr: Long): Int = javaCallNative { nativeType(ptr) }

    @JvmStatic
    private external fun nativeClear(ptr: Long)

    fun clear(ptr: Long) = javaCallNative { nativeClear(ptr) }

    @JvmStatic
    private external fun nativeEmpty(ptr: Long): Boolean

    fun empty(ptr: Long): Boolean = javaCallNative { nativeEmpty(ptr) }


    @JvmStatic
    private external fun nativeDumpAsByteArrayWithout(ptr: Long, keywords: Array<String>): ByteArray

    /**
     * Passes `keywords` as a Java `String` array. An empty array is still passed through rather
     * than being routed to `dumpAsByteArray`.
     */
    fun dumpAsByteArrayWithout(ptr: Long, keywords: Array<String>): ByteArray = javaCallNative { nativeDumpAsByteArrayWithout(ptr, keywords) }

    @JvmStatic
    private external fun nativeDumpAsByteArray(ptr: Long): ByteArray

    fun dumpAsByteArray(ptr: Long): ByteArray = javaCallNative { nativeDumpAsByteArray(ptr) }

    @JvmStatic
    private external fun nativeEquals(ptr: Long, other: Long): Boolean

    /**
     * This two-argument function is an overload, not an override of `Any.equals(Any?)`.
     * `VariantJNI.equals(x)` with one argument still compares the singleton object itself.
     */
    fun equals(ptr: Long, other: Long): Boolean = javaCallNative { nativeEquals(ptr, other) }

    @JvmStatic
    private external fun nativeAssign(ptr: Long, other: Long)

    fun assign(ptr: Long, other: Long) = javaCallNative { nativeAssign(ptr, other) }

    @JvmStatic
    private external fun nativeGetPointer(ptr: Long, key: String): Long

    /**
     * Keyed by `String` like `getInteger`, but calls a separate native entry point that returns a
     * `Long`.
     */
    fun getPointer(ptr: Long, key: String): Long = javaCallNative { nativeGetPointer(ptr, key) }

    @JvmStatic
    private external fun nativeAsBoolean(ptr: Long): Boolean

    /**
     * The `as*` group reads the handle's own value, with no key or index, by calling a different
     * native entry point for each target type.
     */
    fun asBoolean(ptr: Long): Boolean = javaCallNative { nativeAsBoolean(ptr) }

    @JvmStatic
    private external fun nativeAsInt(ptr: Long): Int

    fun asInt(ptr: Long): Int = javaCallNative { nativeAsInt(ptr) }

    @JvmStatic
    private external fun nativeAsInteger(ptr: Long): Long

    fun asInteger(ptr: Long): Long = javaCallNative { nativeAsInteger(ptr) }

    @JvmStatic
    private external fun nativeAsDouble(ptr: Long): Double

    fun asDouble(ptr: Long): Double = javaCallNative { nativeAsDouble(ptr) }

    @JvmStatic
    private external fun nativeAsString(ptr: Long): String

    fun asString(ptr: Long): String = javaCallNative { nativeAsString(ptr) }

    @JvmStatic
    private external fun nativeAsCharSequence(ptr: Long): CharSequence

    fun asCharSequence(ptr: Long): CharSequence = javaCallNative { nativeAsCharSequence(ptr) }

    @JvmStatic
    private external fun nativeAsObject(ptr: Long): Any

    fun asObject(ptr: Long): Any = javaCallNative { nativeAsObject(ptr) }

    @JvmStatic
    private external fun nativeAsPointer(ptr: Long): Long

    fun asPointer(ptr: Long): Long = javaCallNative { nativeAsPointer(ptr) }

    @JvmStatic
    private external fun nativeGetBooleanIdl(ptr: Long, key: Long): Boolean

    /**
     * The `*Idl` getters take a `Long` key instead of a `String`, so they cannot be swapped with
     * `getBoolean` or `getString` without changing the key type.
     */
    fun getBooleanIdl(ptr: Long, key: Long): Boolean = javaCallNative { nativeGetBooleanIdl(ptr, key) }

    @JvmStatic
    private external fun nativeGetStringIdl(ptr: Long, key: Long): String

    fun getStringIdl(ptr: Long, key: Long): String = javaCallNative { nativeGetStringIdl(ptr, key) }

    @JvmStatic
    private external fun nativeGetIntIdl(ptr: Long, key: Long): Int

    fun getIntIdl(ptr: Long, key: Long): Int = javaCallNative { nativeGetIntIdl(ptr, key) }

    @JvmStatic
    private external fun nativeReleaseDirectBuffer(pointer: Long)

    /**
     * Names its parameter `pointer` rather than `ptr`, and is counted like every other wrapped
     * call.
     */
    fun releaseDirectBuffer(pointer: Long) = javaCallNative { nativeReleaseDirectBuffer(pointer) }

    /**
     * Public and not wrapped by `javaCallNative`, so calling it does not touch
     * `javaCallNativeCount`. Its `Boolean` result is returned straight from native code.
     */
    @JvmStatic
    external fun registerNatives(placeholder: Long): Boolean
}

// Common wrapper around every call from Java into native code.
private inline fun <T> javaCallNative(jniCall: () -> T): T {
    // The count rises before the native call runs, so a call that throws is still counted. Because
    // the function is `inline`, the lambda body is copied into each caller and no function object
    // is allocated per call.
    VariantJNI.javaCallNativeCount.incrementAndGet()
    // Returns the native result unchanged, with its type `T` inferred per call site: `Unit` for
    // setters and `Long` for handle-returning factories.
    return jniCall.invoke()
}
