/*
 * Presents a FlexBuffers value as a read-only Variant that reads booleans, numbers, strings,
 * vectors and maps from the buffer on demand. The wrap method builds a root by putting a direct
 * ByteBuffer and its native pointer into a buffer object registered with the native-handle
 * finalizer, so VariantJNI releases that pointer through the shared finalizer. Map and list views
 * create child FlexVariant objects that carry the variant they came from as their container.
 * Missing map keys and out-of-range list indexes are detected by identity against one shared null
 * reference built once in the companion object.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep
import com.google.flatbuffers.ByteBufferReadWriteBuf
import com.google.flatbuffers.FlexBuffers
import com.google.flatbuffers.FlexBuffersBuilder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandle
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandleFinalizer
import com.tencent.wemeet.sdk.appcommon.jni.NativeHandleReference
import java.nio.ByteBuffer

/**
 * The container is held only as a strong reference, so a child variant keeps the variant it was
 * taken from reachable for as long as the child lives.
 */
@Suppress("FunctionName")
internal class FlexVariant(
    private val ref: FlexBuffers.Reference,
    private val container: FlexVariant? = null,
) : ReadOnlyVariant() {
    companion object {

        // An empty flatbuffer vector to build a special null reference for
        // the case where a key is not found in a map
        private val nullReference = run {
            val builder = FlexBuffersBuilder()
            val start = builder.startVector()
            builder.endVector(null, start, false, false)
            val bb = builder.finish()
            val fbb = ByteBufferReadWriteBuf(bb)
            // Index 1 is past the end of this zero-length vector, so FlexBuffers returns its
            // shared null reference here. That same object comes back for absent map keys and
            // vector indexes, which is why lookups below compare with === against it.
            FlexBuffers.getRoot(fbb).asVector()[1]
        }

        /**
         * All direct buffers share this one finalizer, which frees each registered pointer through
         * VariantJNI.
         */
        private val directBufferFinalizer = object : NativeHandleFinalizer() {
            override fun release(pointer: Long) {
                VariantJNI.releaseDirectBuffer(pointer)
            }
        }

        @Keep
        @JvmStatic
        fun wrap(buffer: ByteBuffer, pointer: Long): FlexVariant {
            val fbb = FlexVariantDirectBuffer(buffer, pointer)
            val ref = FlexBuffers.getRoot(fbb)
            return FlexVariant(ref)
        }
    }

    /**
     * The string is decoded from the buffer on the first asString call and then cached for this
     * variant.
     */
    private val stringValue by lazy {
        ref.asString()
    }

    override fun asBoolean(): Boolean = ref.asBoolean()
    override fun asCharSequence(): CharSequence =
        throw UnsupportedOperationException() // Not supported

    override fun asDouble(): Double = ref.asFloat()
    override fun asInt(): Int = ref.asInt()
    override fun asInteger(): Long = ref.asUInt()

    override fun asList(): Variant.List = asReadOnlyList()
    override fun asMap(): Variant.Map = asReadOnlyMap()

    override fun asObject(): Any = throw UnsupportedOperationException() // Not supported
    override fun asPointer(): Long =
        throw UnsupportedOperationException() // Not currently supported

    override fun asPrimitive(): Variant.Primitive = Primitive(this)
    override fun asString(): String = stringValue

    override fun type(): Int = type

    override fun isNullptr(): Boolean = false

    override fun isValid(): Boolean = true

    override fun release() {

    }

    override fun toNativeVariant(): NativeVariant {
        TODO("Not yet implemented")
    }

    override fun toStringWithout(vararg sensitiveKeywords: String): String {
        TODO("Not yet implemented")
    }

    /**
     * Computed on first use. FBT_INT and FBT_UINT share code 3, and any FlexBuffers type not
     * listed throws when type() is called.
     */
    private val type: Int by lazy {
        when (ref.type) {
            FlexBuffers.FBT_NULL -> 0

            FlexBuffers.FBT_INT,
            FlexBuffers.FBT_UINT -> 3

            FlexBuffers.FBT_FLOAT -> 4

            FlexBuffers.FBT_BOOL -> 1

            FlexBuffers.FBT_STRING -> 2
            FlexBuffers.FBT_VECTOR -> 6

            FlexBuffers.FBT_MAP -> 7

            else -> throw IllegalArgumentException("unsupported flatbuffer type: ${ref.type}")
        }
    }

    private class FlexMap(private val ref: FlexBuffers.Map, private val variant: FlexVariant) :
        Map(variant) {
        /**
         * Numeric keys are looked up by their decimal text, so 42L reads the entry "42".
         */
        override fun get(key: Long): Variant = get(key.toString())
        override fun get(key: String): Variant =
            getOrNull(key) ?: throw NoSuchElementException("key = $key")

        override fun getBoolean(key: Long): Boolean = get(key).asBoolean()
        override fun getBoolean(key: String): Boolean = get(key).asBoolean()

        override fun getDouble(key: String): Double = get(key).asDouble()
        override fun getInt(key: Long): Int = get(key).asInt()
        override fun getInt(key: String): Int = get(key).asInt()

        override fun getInteger(key: Long): kotlin.Long = get(key).asInteger()
        override fun getInteger(key: String): kotlin.Long = get(key).asInteger()

        override fun getMap(key: String): Variant.Map? {
            return getOrNull(key)?.asMap()
        }

        override fun getObject(key: String): Any =
            throw UnsupportedOperationException() // Not supported
        override fun getOrNull(key: String): Variant? {
            // A key that is not in the map gives back the shared nullReference rather than a
            // Kotlin null, which the first branch turns into null.
            val element = ref[key]
            return when {
                element === nullReference -> null
                element != null -> FlexVariant(element, variant)
                else -> null
            }
        }

        override fun getPointer(key: String): Long =
            throw UnsupportedOperationException() // Not currently supported
        override fun getString(key: Long): String = get(key).asString()
        override fun getString(key: String): String = get(key).asString()

        override fun has(key: Long): Boolean = has(key.toString())
        /**
         * A missing key yields the sentinel rather than null, so both are treated as absent.
         */
        override fun has(key: String): Boolean = when (getOrNull(key)) {
            null -> false
            else -> true
        }

        override fun keys(): Variant.List {
            val keysVec = ref.keys()
            // Each key is copied out into a StringVariant, so the returned list does not read from
            // the buffer.
            val keyList = List(keysVec.size()) { index ->
                StringVariant(keysVec[index].toString())
            }
            return ListVariant(keyList).asList()
        }

        override fun size(): Int {
            return ref.size()
        }

        /**
         * Returns this same map object instead of building a new one.
         */
        override fun copy(): Variant.Map {
            return this
        }

        override fun toStringWithout(vararg sensitiveKeywords: String): String {
            TODO("Not yet implemented")
        }
    }

    private class FlexList(private val ref: FlexBuffers.Vector, private val variant: FlexVariant) :
        List(variant) {

        override val size: Int
            get() = ref.size()

        override fun get(index: Int): Variant {
            val element = ref[index]
            // An index past the end gives back the shared null reference, which is reported as an
            // IndexOutOfBoundsException carrying the index and size.
            if (element === nullReference) {
                throw IndexOutOfBoundsException("index = $index, size = $size")
            }
            return FlexVariant(element, variant)
        }
    }

    private class FlexVariantDirectBuffer(bb: ByteBuffer, override val pointer: Long) :
        ByteBufferReadWriteBuf(bb), NativeHandle {
        /**
         * Registration happens in the constructor, so every buffer created by wrap is handed to
         * the finalizer before any reads take place.
         */
        init {
            NativeHandleFinalizer.registerNativeHandle(this)
        }

        override val finalizer: NativeHandleFinalizer
            get(): NativeHandleFinalizer {
                return directBufferFinalizer
            }
        override var reference: NativeHandleReference? = null
    }

    /**
     * Children created by this list take this variant as their container, which keeps it reachable
     * while they are in use.
     */
    override fun asReadOnlyList(): List {
        val element = ref.asVector()
        return FlexList(element, this)
    }

    /**
     * As with lists, values read from this map keep this variant as their container.
     */
    override fun asReadOnlyMap(): Map {
        val element = ref.asMap()
        return FlexMap(element, this)
    }
}
