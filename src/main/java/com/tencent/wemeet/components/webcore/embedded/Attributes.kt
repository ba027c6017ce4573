/*
 * Wraps a string-keyed map so that callers can read attribute values as strings or get back the
 * whole map.
 */
package com.tencent.wemeet.components.webcore.embedded

interface Attributes {
    fun asMap(): Map<String, Any>

    fun get(name: String): String?

    companion object {
        fun wrap(map: Map<String, Any>): Attributes {
            return MapAttributes(map)
        }

        private class MapAttributes(private val map: Map<String, Any>) : Attributes {
            override fun asMap(): Map<String, Any> {
                return map
            }

            override fun get(name: String): String? {
                // A missing key yields null, but a value that is present and not a String makes
                // this cast throw ClassCastException.
                return map[name] as String?
            }
        }
    }
}
