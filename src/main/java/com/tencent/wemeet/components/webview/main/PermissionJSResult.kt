/*
 * Pairs each permission state with an integer result code.
 */
package com.tencent.wemeet.components.webview.main

/**
 * 权限授权状态
 */
enum class PermissionJSResult(val result: Int) {
    PermissionGranted(1),    // 已经拥有权限
    PermissionDenied(2),     // 没有权限
    /**
     * Declared last, so its ordinal is 2 but its result is 0.
     */
    PermissionNotSure(0)     // 不确定
}
