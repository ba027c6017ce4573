/*
 * Presents a string-keyed Java map of variants as a Variant.Map, writing straight through to the
 * map its MapVariant owner holds. Long keys become their decimal string, so set(42L, x) and
 * has("42") reach the same entry. Typed setters wrap the value in a JVM variant. Typed getters
 * fetch through get and then convert with that variant's as... method.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.Variant.List
import com.tencent.wemeet.sdk.appcommon.Variant.Map

import java.util.NoSuchElementException

internal class JVMVariantMap(private val map: MutableMap<String, Variant>, v: Variant) : Variant.Map(v) {
    /**
     * A missing key throws NoSuchElementException whose message lists the whole map; getOrNull and
     * getMap return null instead.
     */
    override fun get(key: String): Variant =
        map[key] ?: throw NoSuchElementException("key $key not found in variant map: $map")

    override fun getOrNull(key: String): Variant? = map[key]

    override fun set(key: String, value: Map) = set(key, value.variant)

    override fun set(key: String, value: List) = set(key, value.variant)

    override fun has(key: String) = map.containsKey(key)

    override fun set(key: String, value: Variant) { map[key] = value }

    override fun size() = map.size

    override fun get(key: Long): Variant = get(key.toString())

    override fun getInt(key: Long): Int = get(key).asInt()

    override fun getInt(key: String): Int = get(key).asInt()

    override fun getInteger(key: Long): Long = get(key).asInteger()

    override fun getBoolean(key: Long): Boolean = get(key).asBoolean()

    override fun getDouble(key: String): Double = get(key).asDouble()

    override fun getString(key: Long): String = get(key).asString()

    override fun getObject(key: String): Any = get(key).asObject()

    override fun getPointer(key: String): Long = get(key).asPointer()

    override fun getInteger(key: String): Long = get(key).asInteger()

    /**
     * Null only when the key is absent; a present entry that is not a map goes to that variant's
     * asMap, which the JVMVariant base turns into a ClassCastException unless overridden.
     */
    override fun getMap(key: String): Map? = map[key]?.asMap()

    override fun getString(key: String): String = get(key).asString()

    override fun has(key: Long): Boolean = map.containsKey(key.toString())

    override fun getBoolean(key: String): Boolean = get(key).asBoolean()

    override fun set(key: Long, value: Boolean) = set(key, BoolVariant(value))

    override fun set(key: String, value: Boolean) = set(key, BoolVariant(value))

    /**
     * Int values are widened and stored as an integer variant, e.g. set("n", 5) stores
     * IntegerVariant(5L).
     */
    override fun set(key: String, value: Int) = set(key, IntegerVariant(value.toLong()))

    override fun set(key: String, value: Double) = set(key, DoubleVariant(value))

    override fun set(key: String, value: String) = set(key, StringVariant(value))

    override fun set(key: String, value: Long) = set(key, IntegerVariant(value))

    override fun clear() = this.map.clear()

    /**
     * Builds a new list of StringVariant keys, a snapshot that later map edits do not change.
     */
    override fun keys(): List = ListVariant(this.map.keys.map { StringVariant(it) }.toMutableList()).asList()

    override fun set(key: Long, value: Int) = set(key, IntegerVariant(value.toLong()))

    override fun set(key: Long, value: Long) = set(key.toString(), IntegerVariant(value))

    override fun set(key: Long, value: String) = set(key, StringVariant(value))

    override fun set(key: Long, value: Variant) { map[key.toString()] = value }

    override fun set(key: Long, value: List) = set(key, value.variant)

    override fun copy(): Map {
        // Copies only the entry table: values are shared with this map, but adding or removing
        // entries on either side leaves the other unchanged.
        return MapVariant(HashMap(this.map)).asMap()
    }

    override fun toStringWithout(vararg sensitiveKeywords: String): String = TODO("Not yet implemented")
}
