/*
 * Immutable options holder with one flag, skipUnsupportedTypes, defaulting to false.
 */
package com.tencent.wemeet.sdk.appcommon

class BundleOptions(
    // 是否跳过不支持的类型
    val skipUnsupportedTypes: Boolean = false,
) {
}
