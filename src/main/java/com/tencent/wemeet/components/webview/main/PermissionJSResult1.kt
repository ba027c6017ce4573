/*
 * Gives each permission authorization state a fixed integer result code.
 */
package com.tencent.wemeet.components.webview.main

/**
 * 权限授权状态
 */
enum class PermissionJSResult1(val result: Int) {
    PermissionGranted(1),    // 已经拥有权限
    PermissionDenied(2),     // 没有权限
    /**
     * Its ordinal is 2 while its result is 0.
     */
    PermissionNotSure(0)     // 不确定
}
