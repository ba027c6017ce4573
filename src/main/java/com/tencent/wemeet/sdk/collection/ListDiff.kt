package com.tencent.wemeet.sdk.collection

/**
 * What another list adds to this one: its elements that this list does not hold, in their order.
 */
data class ListDiff<T>(val added: List<T>)

fun <T> List<T>.diff(other: List<T>): ListDiff<T> = ListDiff(other.filter { it !in this })
