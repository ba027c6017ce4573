/*
 * Wraps values held by a native layer as typed Kotlin objects and carries them across Android
 * Parcels and Bundles. Companion factories hand work to NativeVariant, and every value writes a
 * type tag first and then a payload shaped by that tag. Lists and maps write their elements
 * recursively through writeParcelable, and createFromParcel rebuilds them with newList and newMap.
 * The Primitive, List and Map views each hold one Variant and are pooled. When a view goes back to
 * its pool it releases and recycles that Variant and swaps in NULLPTR, so any later use of the
 * view fails its NULLPTR check.
 */
package com.tencent.wemeet.sdk.appcommon

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.appcommon.pooling.PoolingObject
import com.tencent.wemeet.sdk.appcommon.pooling.SimpleVariantPool
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic


/**
 * Throws IllegalStateException when the view's variant equals NULLPTR, which is what a view holds
 * after onBackToPool. Otherwise it runs action on the receiver and returns action's result
 * unchanged.
 */
inline fun <reified V: Variant.VariantSubclass, R> V.checkValue(action: (V) -> R): R {
    if (variant == Variant.NULLPTR) {
        throw IllegalStateException("the current variant is nullPtr, did you touch the object after its recycle?")
    }
    return action.invoke(this)
}

/**
 * Stores the result of copy() on the view's underlying Variant, not the view itself, so the bundle
 * entry is read back through CREATOR as a plain Variant.
 */
fun Bundle.putVariant(key: String, value: Variant.VariantSubclass) = putParcelable(key, value.variant.copy())
/**
 * The safe call turns a null value into a null parcelable entry instead of throwing.
 */
fun Bundle.putVariant(key: String, value: Variant?) = putParcelable(key, value?.copy())

@Keep
abstract class Variant : Parcelable {
    // The companion is named CREATOR and implements Parcelable.Creator, which is how
    // Parcel.readParcelable finds the factory for Variant values.
    companion object CREATOR : Parcelable.Creator<Variant> {
        /**
         * Type tags returned by type(). writeToParcel writes the tag as the first int and
         * createFromParcel switches on it, so these values must stay identical on both sides.
         */
        const val TYPE_NULL = 0
        const val TYPE_BOOLEAN = 1
        const val TYPE_STRING = 2
        const val TYPE_INTEGER = 3
        const val TYPE_DOUBLE = 4
        const val TYPE_PTR = 5
        const val TYPE_LIST = 6
        const val TYPE_MAP = 7
        const val TYPE_ANY_SHARED = 8
        const val TYPE_ANY_WEAK = 9
        const val TYPE_NUMBER = 10

        private const val TAG = "Variant"
        const val SIMPLE_VARIANT_POOL_SIZE = 200
        const val SUB_VARIANT_POOL_SIZE = 50
        const val ALLOW_ASYNC_CALLING = -1L

        @Retention(AnnotationRetention.RUNTIME)
        annotation class VariantType

        // 供 native 层创建 Variant 时调用
        @JvmStatic
        private fun jniNewVariant(nativePtr: Long, isHeapVariant: Boolean): NativeVariant {
            // Takes a NativeVariant from the simple pool for this pointer rather than building one
            // directly. isHeapVariant is passed through as the pool's second argument.
            return SimpleVariantPool.obtain(nativePtr, isHeapVariant)
        }

        fun empty(): Variant {
            return NativeVariant.empty()
        }

        private val NULLPTR_HOLDER_UNUSED = Unit

        /**
         * Sentinel built once around pointer 0. Views are pointed at it after they return to a
         * pool, and the checks in checkValue and Primitive compare against it.
         */
        val NULLPTR: Variant = NativeVariant(0, true)

        /**
         * Built on first read, and the same instance is returned on every later read.
         */
        val EMPTY: Variant by lazy { empty() }

        fun format(format: String, vararg args: Any): Primitive {
            return NativeVariant.format(format, *args)
        }

        @JvmStatic
        fun fromNative(body: Long, clean: Boolean): NativeVariant {
            // Same pool path as jniNewVariant, but public and callable from Java as a static
            // method.
            return SimpleVariantPool.obtain(body, clean)
        }

        fun newList(): List {
            return NativeVariant.newList()
        }

        fun newMap(): Map {
            return NativeVariant.newMap()
        }

        @SuppressLint("Recycle")
        fun ofAny(any: Any): Variant {
            return NativeVariant.ofAny(any)
        }

        fun ofBoolean(boolean: Boolean): Primitive {
            return NativeVariant.ofBoolean(boolean)
        }

        fun ofCharSequence(charSequence: CharSequence): Variant {
            return NativeVariant.ofCharSequence(charSequence)
        }

        fun ofDouble(double: Double): Primitive {
            return NativeVariant.ofDouble(double)
        }

        fun ofEditable(editable: Editable): Variant {
            return NativeVariant.ofEditable(editable)
        }

        fun ofInt(int: Int): Primitive {
            return NativeVariant.ofInt(int)
        }

        fun ofInteger(int: Long): Primitive {
            return NativeVariant.ofInteger(int)
        }

        fun ofString(string: String): Primitive {
            return NativeVariant.ofString(string)
        }

        fun ofList(list: kotlin.collections.List<Any>): List {
            return NativeVariant.ofList(list)
        }

        /**
         * Map<Long, Any> and Map<String, Any> erase to the same JVM parameter type, so this
         * overload needs its own JVM name or it would clash with the String-keyed ofMap.
         */
        @JvmName("ofLongMap")
        fun ofMap(list: kotlin.collections.Map<Long, Any>): Map {
            return NativeVariant.ofLongMap(list)
        }

        /**
         * The vararg Pair overloads also erase to the same array type, so the Long-keyed one is
         * renamed in the same way.
         */
        @JvmName("ofLongMap")
        fun ofMap(vararg pairs: kotlin.Pair<Long, Any>): Map {
            return NativeVariant.ofLongMap(*pairs)
        }

        fun ofMap(map: kotlin.collections.Map<String, Any>): Map {
            return NativeVariant.ofMap(map)
        }

        fun ofMap(vararg pairs: kotlin.Pair<String, Any>): Map {
            return NativeVariant.ofMap(*pairs)
        }

        fun ofMap(): Map {
            // Gives the same result as newMap(), an empty map.
            return newMap()
        }

        fun ofPair(key: String, value: Boolean): Map {
            return NativeVariant.ofPair(key, value)
        }

        fun ofPair(key: String, value: Int): Map {
            return NativeVariant.ofPair(key, value)
        }

        fun ofPair(key: String, value: Long): Map {
            return NativeVariant.ofPair(key, value)
        }

        fun ofPair(key: String, value: String): Map {
            return NativeVariant.ofPair(key, value)
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }

        @SuppressLint("Recycle")
        override fun createFromParcel(parcel: Parcel): Variant {
            val type = parcel.readInt()
            when (type) {
                // The factory returns a Primitive view, but only its underlying Variant is handed
                // back to the caller.
                TYPE_BOOLEAN -> return ofBoolean(parcel.readByte().toInt() != 0).variant
                // The not-null assertion throws if the parcel held a null string at this position.
                TYPE_STRING -> return ofString(parcel.readString()!!).variant
                TYPE_INTEGER -> return ofInteger(parcel.readLong()).variant
                TYPE_DOUBLE -> return ofDouble(parcel.readDouble()).variant
                TYPE_LIST -> {
                    val size = parcel.readInt()
                    val list = newList()
                    for (i in 0 until size) {
                        val variant: com.tencent.wemeet.sdk.appcommon.Variant =
                            parcel.readParcelable(CREATOR::class.java.classLoader)!!
                        list.add(variant)
                    }
                    return list.variant
                }

                TYPE_MAP -> {
                    val size = parcel.readInt()
                    val map = newMap()
                    var key: kotlin.String
                    var value: com.tencent.wemeet.sdk.appcommon.Variant
                    for (i in 0 until size) {
                        // The key is read before the value to match the write order in
                        // writeToParcel.
                        key = parcel.readString()!!
                        value =
                            parcel.readParcelable(CREATOR::class.java.classLoader)!!
                        map.set(key, value)
                    }
                    return map.variant
                }

                TYPE_PTR -> {}
                else -> {}
            }

            return empty()
        }

        fun Intent.putExtra(key: String, value: VariantSubclass): Intent {
            // Puts the view's own Variant into the Intent, unlike Bundle.putVariant, which stores
            // a copy.
            putExtra(key, value.variant)
            return this
        }
    }

    // Replaces kinds that writeToParcel cannot carry, namely pointers and shared or weak objects,
    // with empty(). Lists and maps are walked recursively and the same instance is returned.
    fun filterUnableParcelType(): Variant {
        return when (type()) {
            TYPE_PTR -> empty()
            // Each element is visited recursively, so maps nested inside the list are filtered in
            // place.
            TYPE_LIST -> {
                for (item in asList()) {
                    item.filterUnableParcelType()
                }
                this
            }

            TYPE_MAP -> {
                for (kv in asMap()) {
                    // Writes the filtered value back under the same key. The key count does not
                    // change, so the iterator's key snapshot and map.size() stay in step. For
                    // example, a map with 2 keys still has 2 keys after the loop.
                    asMap().set(kv.key, kv.value.filterUnableParcelType())
                }
                this
            }

            TYPE_ANY_SHARED -> empty()
            TYPE_ANY_WEAK -> empty()
            else -> this
        }
    }


    open fun nativePtr(): Long {
        // Open so that subclasses can return their pointer directly instead of converting through
        // toNativeVariant.
        return toNativeVariant().nativePtr()
    }

    // Produces a two-entry map holding the tag and the unwrapped value. For example, an integer 5
    // gives {type=3, value=5L}. It throws in the same cases unwrap throws.
    fun toRemoteMap(): kotlin.collections.Map<String, Any?> {
        val type = type()
        val map = HashMap<String, Any?>()
        map["type"] = type
        map["value"] = unwrap()
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    abstract fun release()

    abstract fun copy(): Variant

    abstract fun isValid(): Boolean

    abstract fun isNullptr(): Boolean

    abstract fun type(): Int

    abstract fun asPrimitive(): Primitive

    abstract fun asBoolean(): Boolean

    abstract fun asInt(): Int

    abstract fun asInteger(): Long

    abstract fun asDouble(): Double

    abstract fun asString(): String


    abstract fun asCharSequence(): CharSequence

    abstract fun asObject(): Any

    abstract fun asPointer(): Long

    abstract fun asList(): List

    abstract fun asMap(): Map

    abstract fun assign(other: Variant)

    abstract fun toStringWithout(vararg sensitiveKeywords: String): String

    abstract fun toNativeVariant(): NativeVariant

    // Converts the value recursively into plain Kotlin values: lists become List and maps become
    // HashMap keyed by String. For example, a map {"a": [true]} becomes {"a"=[true]}. Tags 8, 9
    // and 10 have no branch here and throw IllegalArgumentException.
    fun unwrap(): Any? {
        return when (type()) {
            TYPE_NULL -> null
            TYPE_BOOLEAN -> asBoolean()
            TYPE_STRING -> asString()
            TYPE_INTEGER -> asInteger()
            TYPE_DOUBLE -> asDouble()
            TYPE_PTR -> asPointer()
            // The index from mapIndexed is ignored, so this amounts to an element-by-element
            // unwrap that keeps the order.
            TYPE_LIST -> asList().mapIndexed { _, item -> item.unwrap() }
            TYPE_MAP -> {
                val map = HashMap<String, Any?>()
                for (entry in asMap()) {
                    map[entry.key] = entry.value.unwrap()
                }
                map
            }
            else -> throw IllegalArgumentException()
        }
    }

    // Mirrors createFromParcel: the tag is written first, then a payload only for boolean, string,
    // integer, double, list and map. Every other tag is followed by nothing.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val type = type()
        parcel.writeInt(type)
        when (type) {
            TYPE_NULL -> empty()

            TYPE_BOOLEAN -> {
                // A boolean takes one byte, 1 for true and 0 for false. The reader treats any
                // non-zero byte as true.
                parcel.writeByte((if (asBoolean()) 1 else 0).toByte())
            }

            TYPE_STRING -> {
                parcel.writeString(asString())
            }

            TYPE_INTEGER -> {
                parcel.writeLong(asInteger())
            }

            TYPE_DOUBLE -> {
                parcel.writeDouble(asDouble())
            }

            TYPE_LIST -> {
                val list = asList()
                // The count is written before the elements because the reader loops exactly this
                // many times.
                parcel.writeInt(list.size())
                for (item in list) {
                    // Each element goes through writeParcelable, which records its class and then
                    // calls this method on the element.
                    parcel.writeParcelable(item, flags)
                }
            }

            TYPE_MAP -> {
                val map = asMap()
                parcel.writeInt(map.size())
                var key: String
                var value: Variant
                for (entry in map) {
                    key = entry.key
                    value = entry.value
                    // The key string comes before its value, and createFromParcel reads them in
                    // that order.
                    parcel.writeString(key)
                    parcel.writeParcelable(value, flags)
                }
            }

            else -> empty()
        }
    }

    // Base of the pooled typed views. equals and hashCode go to the wrapped Variant, so two
    // distinct views over equal variants compare equal.
    abstract class VariantSubclass(v: Variant) : PoolingObject {
        var variant: Variant = v
            /**
             * Only code in this module can swap the wrapped variant, for example the pools and
             * onBackToPool.
             */
            internal set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VariantSubclass) return false

            return variant == other.variant
        }

        override fun hashCode(): Int {
            return variant.hashCode()
        }

        fun isNullptr(): Boolean {
            return variant.isNullptr()
        }

        fun isValid(): Boolean {
            return variant.isValid()
        }

        /**
         * The order matters. release and recycle must act on the real variant before it is
         * replaced by NULLPTR, and reversing the steps would release and recycle the sentinel
         * instead.
         */
        override fun onBackToPool() {
            release()
            SimpleVariantPool.recycle(variant)
            variant = NULLPTR
        }

        fun release() {
            variant.release()
        }

        override fun toString(): String {
            return variant.toString()
        }
    }

    // Every accessor compares by identity against NULLPTR first, so using a recycled Primitive
    // throws IllegalStateException before reaching the variant.
    class Primitive(v: Variant) : VariantSubclass(v) {
        fun copy(): Primitive {
            check(variant !== NULLPTR) {
                "the current variant is nullPtr, did you touch the object after its recycle?"
            }
            // Copies the wrapped variant and wraps the copy in a Primitive taken from the
            // sub-variant pool.
            return SubVariantPool.obtainPrimitive(variant.copy())
        }

        fun asBoolean(): Boolean {
            check(variant !== NULLPTR) {
                "the current variant is nullPtr, did you touch the object after its recycle?"
            }
            return variant.asBoolean()
        }

        fun asInt(): Int {
            check(variant !== NULLPTR) {
                "the current variant is nullPtr, did you touch the object after its recycle?"
            }
            return variant.asInt()
        }

        fun asDouble(): Double {
            check(variant !== NULLPTR) {
                "the current variant is nullPtr, did you touch the object after its recycle?"
            }
            return variant.asDouble()
        }

        fun asString(): String {
            check(variant !== NULLPTR) {
                "the current variant is nullPtr, did you touch the object after its recycle?"
            }
            return variant.asString()
        }
    }

    // A MutableList view over a native list. Indexed get and set, add, addAll, clear, size,
    // iteration and subList work. contains, indexOf, remove, listIterator and the other members
    // below throw UnsupportedOperationException, so code using the in operator on this list fails.
    abstract class List(v: Variant) : VariantSubclass(v), MutableList<Variant> {
        abstract fun copy(): List

        abstract override fun get(index: Int): Variant

        abstract override fun add(element: Variant): kotlin.Boolean
        abstract fun add(value: Boolean)
        abstract fun add(value: Long)
        abstract fun add(value: Int)
        abstract fun add(value: Double)
        abstract fun add(value: String)
        abstract fun add(value: Map)
        abstract fun add(value: List)
        override fun addAll(index: Int, elements: Collection<Variant>): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        abstract override fun addAll(elements: Collection<Variant>): kotlin.Boolean

        abstract override fun clear()

        override fun containsAll(elements: Collection<Variant>): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            // Requires the same runtime class, which is stricter than VariantSubclass.equals,
            // where any view type passes this step.
            if (javaClass != other?.javaClass) return false

            other as List

            return variant == other.variant
        }

        /**
         * A member property, so it takes priority over the standard-library indices extension and
         * is built from size.
         */
        val indices: IntRange get() = 0 until size

        override fun hashCode(): Int {
            return variant.hashCode()
        }

        override fun isEmpty(): kotlin.Boolean {
            return size == 0
        }

        fun isNotEmpty(): kotlin.Boolean {
            return size != 0
        }

        override fun listIterator(): MutableListIterator<Variant> {
            throw UnsupportedOperationException("Not yet implemented")
        }

        /**
         * As a member, this wins over the standard-library map extension. Each element is turned
         * into a Map view with asMap() before transform runs, so a list of two map variants yields
         * a two-element List of results. The destination is pre-sized to size.
         */
        inline fun <R> map(transform: (Map) -> R): kotlin.collections.List<R> {
            val destination = ArrayList<R>(size)
            for (item in this) {
                destination.add(transform(item.asMap()))
            }
            return destination
        }

        override fun remove(element: Variant): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun removeAt(index: kotlin.Int): Variant {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun removeAll(elements: Collection<Variant>): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun retainAll(elements: Collection<Variant>): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        abstract override fun set(index: kotlin.Int, element: Variant): Variant

        abstract override val size: kotlin.Int

        /**
         * The size property already compiles to the JVM method size(), so this function needs a
         * different JVM name to avoid a signature clash.
         */
        @JvmName("sizeCompat")
        fun size(): kotlin.Int = size

        fun sizeDeprecated(): kotlin.Int = size

        override fun toString(): String {
            return variant.toString()
        }

        override fun add(index: kotlin.Int, element: Variant) {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun contains(element: Variant): kotlin.Boolean {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun indexOf(element: Variant): kotlin.Int {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun iterator(): MutableIterator<Variant> {
            return VariantListIterator(this)
        }

        override fun lastIndexOf(element: Variant): kotlin.Int {
            throw UnsupportedOperationException("Not yet implemented")
        }

        override fun listIterator(index: kotlin.Int): MutableListIterator<Variant> {
            throw UnsupportedOperationException("Not yet implemented")
        }

        /**
         * Builds a new native list rather than a live view, so later changes to either list do not
         * show in the other. The bounds follow the java.util.List.subList rules. For example, with
         * size 5, subList(1, 3) holds elements 1 and 2, and subList(3, 3) is an empty new list.
         */
        override fun subList(fromIndex: kotlin.Int, toIndex: kotlin.Int): MutableList<Variant> {
            val list = variant.asList()
            if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
                throw IndexOutOfBoundsException("index exception, fromIndex : $fromIndex, toIndex : $toIndex, total size : ${list.size()}")
            }
            val subList = newList()
            for (i in fromIndex until toIndex) {
                // On a MutableList, += resolves to plusAssign, which calls add for a single
                // element.
                subList += list[i]
            }
            return subList
        }

        /**
         * Uses the same bounds rules as subList, but logs the failure and returns null instead of
         * throwing.
         */
        fun subListOrNull(fromIndex: kotlin.Int, toIndex: kotlin.Int): List? {
            val list = variant.asList()
            if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
                val tag = LogTag.DEFAULT
                val message = "index exception, fromIndex : $fromIndex, toIndex : $toIndex, total size : ${list.size()}"
                LoggerHolder.log(3, tag.name, message, null, "Variant.kt", "subListOrNull", 555)
                return null
            }
            val subList = newList()
            for (i in fromIndex until toIndex) {
                subList += list[i]
            }
            return subList
        }

    }

    // A view over a native map with String or Long keys. Iteration goes through VariantMapIterator
    // and always yields entries keyed by String.
    abstract class Map(v: Variant) : VariantSubclass(v), Iterable<VariantMapIterator.MapEntry> {
        abstract fun copy(): Map
        abstract fun size(): kotlin.Int
        abstract fun keys(): List

        abstract fun getOrNull(key: String): Variant?
        abstract operator fun get(key: String): Variant
        abstract operator fun get(key: Long): Variant

        abstract fun has(key: String): Boolean
        abstract fun has(key: Long): Boolean

        abstract fun getInt(key: String): Int
        abstract fun getInt(key: Long): Int

        abstract fun getInteger(key: String): Long
        abstract fun getInteger(key: Long): Long

        abstract fun getDouble(key: String): Double
        abstract fun getString(key: String): String
        abstract fun getString(key: Long): String

        abstract fun getBoolean(key: String): Boolean
        abstract fun getBoolean(key: Long): Boolean

        abstract fun getObject(key: String): Any
        abstract fun getPointer(key: String): Long

        abstract fun getMap(key: String): Map?

        abstract operator fun set(key: String, value: Boolean)
        abstract operator fun set(key: Long, value: Boolean)

        abstract operator fun set(key: String, value: Double)

        abstract operator fun set(key: String, value: Int)
        abstract operator fun set(key: Long, value: Int)

        abstract operator fun set(key: String, value: Long)
        abstract operator fun set(key: Long, value: Long)

        abstract operator fun set(key: String, value: String)
        abstract operator fun set(key: Long, value: String)

        abstract operator fun set(key: String, value: Variant)
        abstract operator fun set(key: Long, value: Variant)


        abstract operator fun set(key: String, value: List)
        abstract operator fun set(key: Long, value: List)

        abstract operator fun set(key: String, value: Map)

        abstract fun clear()

        abstract fun toStringWithout(vararg sensitiveKeywords: String): String

        fun isEmpty(): Boolean {
            return size() == 0
        }


        fun isNotEmpty(): Boolean {
            return size() != 0
        }

        override fun iterator(): Iterator<VariantMapIterator.MapEntry> {
            return VariantMapIterator(this)
        }

        fun nativePtr(): Long {
            return variant.nativePtr()
        }

        fun putAll(other: Map) {
            // Each entry is copied through set(String, Variant). The source is iterated over a key
            // snapshot taken when the loop starts.
            for (entry in other) {
                set(entry.key, entry.value)
            }
        }


        /**
         * Copies entries into a Bundle according to each value's tag. Booleans, doubles and longs
         * become primitives, TYPE_NUMBER is stored as a double, and nested maps become nested
         * bundles built with the same options. Null entries are skipped. Any other tag throws
         * UnsupportedOperationException unless options is non-null and has skipUnsupportedTypes
         * set, so a null options always throws for those tags.
         */
        fun toBundle(options: BundleOptions? = null): Bundle {
            val bundle = Bundle()

            for (value in this) {
                when (value.value.type()) {
                    TYPE_BOOLEAN -> bundle.putBoolean(value.key, value.value.asBoolean())
                    TYPE_DOUBLE -> bundle.putDouble(value.key, value.value.asDouble())
                    TYPE_NUMBER -> bundle.putDouble(value.key, value.value.asDouble())
                    TYPE_INTEGER -> bundle.putLong(value.key, value.value.asInteger())
                    TYPE_STRING -> bundle.putString(value.key, value.value.asString())
                    TYPE_MAP -> bundle.putBundle(
                        value.key,
                        value.value.asMap().toBundle(options)
                    )
                    TYPE_LIST -> {
                        val list = value.value.asList()
                        // An empty list is stored as an empty string array list, since there is no
                        // element whose type could be read.
                        if (list.size() == 0) {
                            bundle.putStringArrayList(value.key, ArrayList())
                        } else {
                            val itemType = list[0].type()  // 默认 list 里面的类型都是一致的
                            val items = ArrayList<Any?>()
                            // Every element is converted using the first element's tag. Elements
                            // whose tag has no branch are dropped silently.
                            for (item in list) {
                                when (itemType) {
                                    TYPE_NULL -> items.add(null)
                                    TYPE_BOOLEAN -> items.add(item.asBoolean())
                                    TYPE_STRING -> items.add(item.asString())
                                    TYPE_INTEGER -> items.add(item.asInteger())
                                    TYPE_DOUBLE -> items.add(item.asDouble())
                                    // Nested lists and maps are added as Variant copies, not as
                                    // converted values.
                                    TYPE_LIST -> items.add(item.copy())
                                    TYPE_MAP -> items.add(item.copy())
                                    else -> {}
                                }
                            }
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArrayList(value.key, items as ArrayList<String>)
                        }
                    }
                    TYPE_NULL -> {}
                    else -> if (options?.skipUnsupportedTypes == true) {
                        // skip unknown type
                    } else {
                        throw UnsupportedOperationException("unsupported type: key = ${value.key}, value type = ${value.value.type()}, this = $this")
                    }
                }
            }

            return bundle
        }

        /**
         * Gives the same result as unwrap for a map, but typed as a MutableMap. Nested values are
         * unwrapped recursively, so it throws wherever unwrap throws.
         */
        fun toJavaMap(): MutableMap<String, Any?> {
            val map = HashMap<String, Any?>()

            for (entry in this) {
                map[entry.key] = entry.value.unwrap()
            }

            return map
        }
    }

    // Iterates a map by position over key names captured when the iterator is built. Each value is
    // looked up by key only when next() is called.
    class VariantMapIterator(private val map: Map) :
        Iterator<VariantMapIterator.MapEntry> {

        private var mNextIndex: kotlin.Int = 0

        // Note : size and keys must be fixed size.
        private val mKeys: List = map.keys()

        // Key names are copied up front so the native key list can be released at once.
        private val mKeyNames: ArrayList<String> = ArrayList<String>(mKeys.size()).also { names ->
            try {
                // Reading a key as a String assumes that keys() returns string variants.
                for (k in mKeys) {
                    names.add(k.asString())
                }
            } finally {
                // The finally block means the native key list is released even when converting a
                // key throws part-way through.
                mKeys.release()
            }
        }

        override fun hasNext(): Boolean {
            // Compares against the map's live size rather than the snapshot length. If entries are
            // added during iteration, next() indexes past the captured names.
            return mNextIndex < map.size()
        }

        override fun next(): MapEntry {
            // Calling next() past the end throws IllegalStateException from check, not
            // NoSuchElementException.
            check(mNextIndex in 0 until map.size())
            val key = mKeyNames[mNextIndex]
            // The value is fetched at this moment, so a write made earlier in the iteration to
            // this key is visible here.
            val value = map[key]
            mNextIndex++
            return MapEntry(key, value)
        }

        /**
         * As a data class, two entries are equal when both their key and their value are equal.
         */
        data class MapEntry(override val key: String, override val value: Variant) :
            kotlin.collections.Map.Entry<String, Variant>
    }

    // Walks the list by index, calling get each step and checking against the live size on each
    // call.
    class VariantListIterator(private val list: List) : MutableIterator<Variant> {
        private var mNextIndex = 0

        override fun hasNext(): Boolean {
            return mNextIndex < list.size
        }

        override fun next(): Variant {
            check(mNextIndex in 0 until list.size)
            val item = list[mNextIndex]
            mNextIndex++
            return item
        }

        override fun remove() {
            throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
