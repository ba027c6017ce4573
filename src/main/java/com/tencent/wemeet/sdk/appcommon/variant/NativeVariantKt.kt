/*
 * Holds helpers for native-backed variants. A table turns numeric type codes into readable names
 * for messages. Guards for the map and list wrappers throw once the wrapped variant has been
 * replaced by Variant.NULLPTR after recycling, and only then run the given action.
 */
@file:JvmName("NativeVariantKt")

package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant

// 类型编号到类型名称的映射
private val TYPE_NAMES =
    mapOf(
        0 to "TYPE_NULL",
        1 to "TYPE_BOOLEAN",
        2 to "TYPE_STRING",
        3 to "TYPE_INTEGER",
        4 to "TYPE_DOUBLE",
        5 to "TYPE_PTR",
        6 to "TYPE_LIST",
        7 to "TYPE_MAP",
        8 to "TYPE_ANY_SHARED",
        9 to "TYPE_ANY_WEAK",
    )

/**
 * Runs the action on the receiver itself with no check; unlike the map and list guards below, it
 * never throws.
 */
private inline fun <R> NativeVariant.checkASyncCalling(action: (NativeVariant) -> R): R =
    action.invoke(this)

/**
 * Codes from the table map to their names, so 7 gives "TYPE_MAP"; a code outside it, such as 12,
 * gives "TYPE[12]".
 */
internal fun typeToString(type: Int): String = TYPE_NAMES[type] ?: "TYPE[$type]"

private fun typesToString(types: IntArray): String =
    types.joinToString(", ", transform = ::typeToString)

// 访问前检查 variant 是否已被回收
private inline fun <R> NativeVariantMap.checkASyncCalling(action: () -> R): R {
    // The check happens before the action, so a recycled map wrapper fails here with a clear
    // message instead of inside the action.
    if (variant == Variant.NULLPTR) {
        throw IllegalStateException("the current variant is nullPtr, did you touch the object after its recycle?")
    }
    val nativeVariant = variant as NativeVariant
    return action.invoke()
}

// 访问前检查 variant 是否已被回收
internal inline fun <R> NativeVariantList.checkASyncCalling(action: () -> R): R {
    // Same recycle check as the map guard, but internal, so NativeVariantList can use it.
    if (variant == Variant.NULLPTR) {
        throw IllegalStateException("the current variant is nullPtr, did you touch the object after its recycle?")
    }
    val nativeVariant = variant as NativeVariant
    return action.invoke()
}
