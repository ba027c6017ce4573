package com.tencent.wemeet.sdk.util

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil

/**
 * 获取本机设备信息内容
 */
@Keep
object DeviceUtils {

    /**
     * 是否是平板设备
     */
    @JvmStatic
    fun isAndroidTablet(): Boolean =
        AbnormalDeviceUtil.isTabletByBrand

    /**
     * 是否是Shark KSR-A0
     */
    fun isSharkKsrA0(): Boolean =
        DeviceUtil.model == "SHARK KSR-A0"

}
