/*
 * Converts an ordinal back to a size by position; indices outside 0 to 2 throw.
 */
package com.tencent.wemeet.uikit.widget.button

enum class ButtonSize {
    SMALL, MEDIUM, LARGE;

    companion object {
        fun fromValue(index: Int): ButtonSize {
            return values()[index]
        }
    }
}
