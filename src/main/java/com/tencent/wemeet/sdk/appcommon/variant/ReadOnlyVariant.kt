/*
 * Variants that may only be read. Every mutating method declared here, on the variant and on its
 * List and Map views, throws ReadOnlyVariantModificationException, and reading is left to
 * subclasses. Subclasses must return these read-only views from asMap and asList, so a caller
 * going through them cannot reach a writable view. The variant-level copy returns the same
 * instance, since no path here can change it.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * [ReadOnlyVariant] 的修改相关的 API 均无法使用,仅允许读取.
 */
sealed class ReadOnlyVariant : Variant() {
    /**
     * Assigning another variant's content throws, so the value can never be overwritten in place.
     */
    override fun assign(other: Variant): Unit =
        throw ReadOnlyVariantModificationException()

    /**
     * Read-only list view. Every add overload, set, addAll and clear throw, while get and size
     * stay abstract for subclasses to implement.
     */
    abstract class List(v: ReadOnlyVariant) : Variant.List(v) {
        override fun set(
            index: Int,
            element: Variant
        ): Variant =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Boolean): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Double): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(element: Variant): Boolean =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Variant.Map): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(value: String): Unit =
            throw ReadOnlyVariantModificationException()

        override fun addAll(elements: Collection<Variant>): Boolean =
            throw ReadOnlyVariantModificationException()

        override fun clear(): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Long): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Variant.List): Unit =
            throw ReadOnlyVariantModificationException()

        override fun add(value: Int): Unit =
            throw ReadOnlyVariantModificationException()

        // Copying the list view throws instead of returning a copy, unlike the variant-level copy
        // below, which returns this.
        override fun copy(): List =
            throw ReadOnlyVariantModificationException()
    }

    /**
     * Read-only map view. The set overloads shown, for String keys and for Long keys, and clear
     * all throw, so the content cannot be changed through this view.
     */
    abstract class Map(v: ReadOnlyVariant) : Variant.Map(v) {
        override fun set(
            key: String,
            value: Boolean
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Double
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Variant
        ): Unit =
            throw ReadOnlyVariantModificationException()

        /**
         * Long-keyed setters exist here for Boolean, Variant, String, Long, Int and List values,
         * each throwing like the String-keyed ones.
         */
        override fun set(
            key: Long,
            value: Boolean
        ): Unit =
            throw ReadOnlyVariantModificationException()

        /**
         * Clearing throws as well, so an empty map cannot be produced from a filled one through
         * this view.
         */
        override fun clear(): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: Long,
            value: Variant
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: String
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: Long,
            value: String
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Long
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: Long,
            value: Long
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: Long,
            value: Int
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: Long,
            value: Variant.List
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Variant.Map
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Int
        ): Unit =
            throw ReadOnlyVariantModificationException()

        override fun set(
            key: String,
            value: Variant.List
        ): Unit =
            throw ReadOnlyVariantModificationException()
    }

    /**
     * Returning this is enough because every mutator throws; code that tries to change the "copy"
     * still gets ReadOnlyVariantModificationException.
     */
    override fun copy(): Variant {
        // 本身 ReadOnlyVariant 就是 immutable
        // 故 copy 直接返回自己
        return this
    }

    /**
     * Narrowed return types mean that asMap and asList hand out only the read-only views declared
     * above.
     */
    abstract override fun asMap(): Map
    abstract override fun asList(): List
}
