/*
 * Enumerates the value kinds a custom styleable attribute can be declared with.
 */
package com.tencent.wemeet.sdk.uikit.util

/**
 * [StyleableType] 表示一个自定义属性类型
 */
enum class StyleableType {
    UNKNOWN, COLOR, FLOAT, DIMEN, INTEGER, REF,
}
