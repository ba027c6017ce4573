package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A map wrapper that stores a single value under [KEY].
 *
 * @sample
 * ```
 * val variant: Variant
 * val map = RemoteVariant.fromVariant(variant)
 * ```
 * or
 * ```
 * val value: Int
 * val map = RemoteVariant.wrap(value)
 * ...
 * RemoteVariant.unwrap(map) as Int
 * ```
 */
object RemoteVariant {
    const val KEY = "wmp"

    /**
     * A null value yields a null map rather than a map holding null; set and setVariant do store
     * null.
     */
    fun wrap(value: Any?): Map<Any, Any?>? {
        if (value == null) {
            return null
        }
        return mutableMapOf(
            KEY to value,
        )
    }

    fun unwrap(map: Map<*, Any?>?): Any? {
        if (map == null) {
            return null
        }
        return map[KEY]
    }

    fun fromVariant(v: Variant?): Map<Any, Any?>? {
        if (v == null) {
            return null
        }
        return wrap(v.unwrap())
    }

    fun toVariant(map: Map<Any, Any?>?): Variant? {
        val v = unwrap(map)
        // A null value or a missing KEY both give null, so a stored null cannot be told apart from
        // no map.
        if (v != null) {
            return Variant.ofAny(v)
        }
        return null
    }

    fun set(map: MutableMap<Any, Any?>, value: Any?) {
        map[KEY] = value
    }

    fun setVariant(map: MutableMap<Any, Any?>, value: Variant?) {
        // A null variant stores KEY with a null value, so the key is present afterwards.
        map[KEY] = value?.unwrap()
    }
}
