/*
 * Walks a JSONObject's key iterator and returns each key with its value as a pair. index only
 * counts returned entries, for the message thrown once keys run out.
 */
package com.tencent.wemeet.ktextensions

import kotlin.NoSuchElementException

import org.json.JSONObject

/**
 * 不可变的iterator。
 */
class JsonIterator(private val jsonObject: JSONObject) : Iterator<Pair<String, Any>> {
    private var index: Int = 0
    private val keyIterator: Iterator<String> = jsonObject.keys()

    override fun hasNext(): Boolean {
        return keyIterator.hasNext()
    }

    override fun next(): Pair<String, Any> {
        if (hasNext()) {
            index++
            val key = keyIterator.next()
            // org.json stores JSON null as the JSONObject.NULL object, so the value is non-null as
            // Any requires.
            return Pair(key, jsonObject[key])
        } else {
            throw NoSuchElementException("current index is $index beyond length ${jsonObject.length()}")
        }
    }
}
