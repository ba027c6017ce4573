/*
 * Supplies the device model from DeviceUtil, read once and then cached.
 */
package com.tencent.wemeet.sdk.security

import com.tencent.wemeet.sdk.util.DeviceUtil

/**
 * 获取隐私数据
 */
internal object Privacy {
    /**
     * 获取设备型号
     */
    val MODEL: String by lazy {
        DeviceUtil.deviceModel
    }
}
