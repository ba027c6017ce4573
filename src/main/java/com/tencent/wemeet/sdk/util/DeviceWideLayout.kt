package com.tencent.wemeet.sdk.util

/**
 * The content width of a sheet in the wide layout: half the screen width less 14dp on each side,
 * the width ActionSheet gives its centred landscape content.
 */
fun DeviceUtil.getWideLayoutWidth(): Int = DensityUtil.getScreenWidth() / 2 - DensityUtil.dp2px(14) * 2
