package com.tencent.wemeet.sdk.share.impl.data

// 分享使用的图片类型
internal enum class ShareIconType {
    // 不使用分享icon
    ICON_TYPE_NONE,

    // 通过base64编码获取图片
    ICON_TYPE_BASE64,

    // 通过资源文件名获取图片
    ICON_TYPE_RES,

    // 通过url获取图片
    ICON_TYPE_URL,

    // 通过文件路径获取图片
    ICON_TYPE_FILE,

}
