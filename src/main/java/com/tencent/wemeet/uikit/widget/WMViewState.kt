/*
 * Three view states looked up by ordinal: 0, 1 and 2 map to NORMAL, DISABLED and LOADING, and
 * other indexes throw.
 */
package com.tencent.wemeet.uikit.widget

enum class WMViewState {
    STATE_NORMAL,
    STATE_DISABLED,
    STATE_LOADING;

    companion object {
        fun fromOrdinal(index: Int): WMViewState {
            return values()[index]
        }

        fun fromIndex(index: Int): WMViewState = fromOrdinal(index)

        fun fromValue(index: Int): WMViewState = fromOrdinal(index)
    }
}
