/*
 * Lists the button types and converts an ordinal back to one by position.
 */
package com.tencent.wemeet.uikit.widget.button

enum class ButtonType {
    PRIMARY, SECONDARY, TEXT, ALERT_PRIMARY, ALERT_SECONDARY, ALERT_TEXT;

    companion object {
        fun fromValue(index: Int): ButtonType {
            // Any index outside 0 to 5 throws.
            return values()[index]
        }
    }
}
