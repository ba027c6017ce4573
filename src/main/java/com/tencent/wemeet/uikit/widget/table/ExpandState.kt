/*
 * Lists the expand states of a table row, starting from not added.
 */
package com.tencent.wemeet.uikit.widget.table

/**
 * 展开状态
 */
internal enum class ExpandState {
    UN_ADDED,
    SINGLE_LINE_EXPANDED_STATE,
    SINGLE_LINE_STATE,
    MULTI_LINE_STATE,
    MULTI_LINE_EXPANDED_STATE,
}
