package collection

import androidx.collection.ArrayMap

/**
 * A small array map whose keys may be any object (a url string, a class key); the callers name
 * only the value type.
 */
open class UrlMap<V> : ArrayMap<Any, V>()
