/*
 * Four message kinds. fromValue maps an ordinal back by array index, and out-of-range values
 * throw.
 */
package com.tencent.wemeet.uikit.widget.message

enum class MessageType {
    INFO, WARNING, ERROR, SUCCESS;

    companion object {
        fun fromValue(ordinal: Int): MessageType {
            return values()[ordinal]
        }
    }
}
