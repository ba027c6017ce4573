/*
 * Holds a width and height pair that callers can change after creation, compared and hashed by
 * value.
 */
package com.tencent.wemeet.sdk.util

class MutableSize {
    var width: Int = 0

    var height: Int = 0

    constructor(width: Int = 0, height: Int = 0) {
        this.width = width
        this.height = height
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is MutableSize -> {
                false
            }
            width != other.width -> {
                false
            }
            else -> {
                height == other.height
            }
        }
    }

    override fun hashCode(): Int {
        // Combines both fields, so width 2 and height 3 give 2 * 31 + 3 = 65.
        return width * 31 + height
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
