package com.tencent.wemeet.sdk.sharing

import android.graphics.Bitmap
import android.net.Uri
import com.tencent.wemeet.sdk.sharing.thumb.Thumb

/**
 * @brief 调用分享所需的参数
 */
data class SharingParams constructor(
    var title: String = "",//分享的标题
    var summary: String = "", //分享的描述
    val url: String,//网页链接
    var thumb: Thumb,//分享封面
    val packageName: String,
    val appName: String,
    val path: String = "",
    var message: String,//拼接到第三方的信息
    val bitmap: Bitmap? = null,
    val scene: Int = 0,
    val from: Int = 0,
    val filePath: String = "",//文件分享的文件路径
    val extraInfo: MutableMap<Any, Any> = LinkedHashMap<Any, Any>(),
    val imageList: List<*>? = null,
    val htmlContent: String = "",
    /**
     * 邮件分享时，接收邮件的地址
     */
    val emailAddress: String = "",
    /**
     * 更多分享时，需要指定分享的类型
     */
    val moreAppSharingType: String = "",

    /**
     * 更多分享时分享的图片 Uri
     */
    val moreAppSharingImageUri: Uri? = null,
    /**
     * 分享内容的类型（云录制分享传 10），同 ShareToAppAuthService 检查应用可用性时的 contentType
     */
    val contentType: Int = 0,
) {


}
