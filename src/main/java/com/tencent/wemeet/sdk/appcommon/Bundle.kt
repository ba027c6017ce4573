/*
 * Converts between Android Bundles, plain Kotlin maps and Variant containers. toBundle walks a map
 * recursively and throws on unsupported top-level values. toVariant, toMap and the shared toList
 * helper log and skip unsupported values instead. When reading, Float values are widened to Double
 * and nested Bundles recurse. List values read from a Bundle always become Variant.List, even
 * inside toMap.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.Bundle
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal fun Map<*, *>.toBundle(): Bundle {
    val bundle = Bundle()
    entries.forEach {
        // Keys are stringified with toString; a null value matches no branch and ends in the
        // UnsupportedOperationException.
        when (it.value) {
            is Long -> bundle.putLong(it.key.toString(), it.value as Long)
            is Int -> bundle.putInt(it.key.toString(), it.value as Int)
            is String -> bundle.putString(it.key.toString(), it.value as String)
            is Boolean -> bundle.putBoolean(it.key.toString(), it.value as Boolean)
            is Double -> bundle.putDouble(it.key.toString(), it.value as Double)
            is Map<*, *> -> bundle.putBundle(
                it.key.toString(), (it.value as Map<*, *>).toBundle()
            )

            is List<*> -> {
                val list = it.value as List<*>
                // An empty list is still stored under its key rather than dropped.
                if (list.isEmpty()) {
                    bundle.putStringArrayList(it.key.toString(), ArrayList())
                } else {
                    val arr = ArrayList<Any?>()
                    // Nested lists are flattened one level, and elements of other types such as
                    // Float or null are dropped; for example [1, [2, 3], 1.5f] is stored as [1, 2,
                    // 3].
                    list.forEach { nIt ->
                        if (nIt is Boolean) {
                            arr.add(nIt)
                        } else if (nIt is String) {
                            arr.add(nIt)
                        } else if (nIt is Int) {
                            arr.add(nIt)
                        } else if (nIt is Long) {
                            arr.add(nIt)
                        } else if (nIt is Double) {
                            arr.add(nIt)
                        } else if (nIt is List<*>) {
                            arr.addAll(nIt)
                        } else if (nIt is Map<*, *>) {
                            arr.add(nIt)
                        }
                    }
                    bundle.putStringArrayList(
                        it.key.toString(), arr as java.util.ArrayList<String>?
                    )
                }
            }

            else -> throw UnsupportedOperationException("unsupported type: key = ${it.key}, value = ${it.value}, this = $this")
        }
    }
    return bundle
}


/**
 * Builds a Variant.List in index order, recursing into nested lists and wrapping maps with ofMap;
 * entries of other types are logged and left out, so the result can be shorter than data.
 */
internal fun toList(data: ArrayList<*>): Variant.List {
    return Variant.CREATOR.newList().apply {
        for (i in 0 until data.size) {
            when (val item = data[i]) {
                is Int -> add(item)
                is Boolean -> add(item)
                is Float -> add(item.toDouble())
                is Double -> add(item)
                is Long -> add(item)
                is String -> add(item)
                is List<*> -> add(toList(ArrayList(item)))
                is Map<*, *> -> add(Variant.CREATOR.ofMap(item as Map<String, Any>))
                is Variant -> add(item)
                else -> {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "Unsupported type" + data.javaClass.name,
                        null,
                        "Bundle.kt",
                        "toList",
                        156
                    )
                }
            }
        }
    }
}

internal fun Bundle.toVariant(): Variant.Map {
    val res = Variant.CREATOR.newMap()
    // Iterates every key; a key whose value is null or unsupported is logged and left out of the
    // result.
    keySet().forEach { key ->
        when (val value = get(key)) {
            is Int -> res.set(key, value)
            is Boolean -> res.set(key, value)
            is Float -> res.set(key, value.toDouble())
            is Double -> res.set(key, value)
            is Long -> res.set(key, value)
            is String -> res.set(key, value)
            is List<*> -> res.set(key, toList(value as ArrayList<*>))
            is Map<*, *> -> res.set(key, Variant.CREATOR.ofMap(value as Map<String, Any>))
            is Variant -> res.set(key, value)
            is Bundle -> res.set(key, value.toVariant())
            else -> {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "Unsupported type" + value?.javaClass?.name,
                    null,
                    "Bundle.kt",
                    "toVariant",
                    120
                )
            }
        }
    }
    return res;
}

/**
 * Unlike toVariant, scalars and maps stay plain Kotlin values here, but list values still become
 * Variant.List through toList.
 */
internal fun Bundle.toMap(): Map<String, Any?> {
    val res = mutableMapOf<String, Any?>();
    keySet().forEach { key ->
        when (val value = get(key)) {
            is Int -> res[key] = value
            is Boolean -> res[key] = value
            is Float -> res[key] = value.toDouble()
            is Double -> res[key] = value
            is Long -> res[key] = value
            is String -> res[key] = value
            is List<*> -> res[key] = toList(value as ArrayList<*>)
            is Map<*, *> -> res[key] = (value as Map<*, *>).toMap()
            is Variant -> res[key] = value
            is Bundle -> res[key] = (value as Bundle).toMap()
            else -> {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "Unsupported type" + value?.javaClass?.name,
                    null,
                    "Bundle.kt",
                    "toMap",
                    41
                )
            }
        }
    }
    return res;
}
