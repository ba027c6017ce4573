/*
 * Exposes a JSONObject as an Iterable of key-value pairs, each iterator call starting a fresh
 * JsonIterator, and folds those pairs into a HashMap.
 */
package com.tencent.wemeet.ktextensions

import org.json.JSONObject

/**
 * For each.
 */
fun JSONObject.entries(): Iterable<Pair<String, Any>> {
    return object : Iterable<Pair<String, Any>> {
        override fun iterator(): Iterator<Pair<String, Any>> {
            return JsonIterator(this@entries)
        }
    }
}

/**
 * 把JSONObject转成map
 */
fun JSONObject.toMap(): Map<String, Any> {
    // Copies only top-level entries; nested JSONObject and JSONArray values are put in the map as
    // they are.
    return entries().fold(hashMapOf<String, Any>()) { acc, pair ->
        acc[pair.first] = pair.second
        acc
    }
}
