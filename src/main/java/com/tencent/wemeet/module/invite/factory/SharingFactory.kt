/*
 * Maps an integer share type to a Sharing built from the given params, with one case per handled
 * type. It handles 1–3 and 7–14; any other value, such as 4 or 15, throws
 * IllegalArgumentException, whereas ImgSharingFactory.create returns null. The two factories give
 * different classes for 1, 2, 3 and 10, so a caller must use the factory that matches its share
 * type.
 */
package com.tencent.wemeet.module.invite.factory

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.ImageSharing
import com.tencent.wemeet.sdk.sharing.impl.PictureSharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WhatsAppWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault

abstract class SharingFactory {

  companion object {

    /**
     * 根据 shareType 创建对应的分享实现
     */
    fun create(shareType: Int, params: SharingParams): Sharing = when (shareType) {
      1 -> QQWebpageSharing(params)
      2 -> WechatWebpageSharing(params)
      3 -> WeworkWebpageSharing(params)
      7 -> WechatMiniAppSharing(params)
      // Type 11 is the only number that both factories map to the same class, ImageSharing.
      11 -> ImageSharing(params)
      8 -> WechatWebpageSharingDefault(params)
      12 -> WeChatFileSharing(params)
      13 -> WeworkFileSharing(params)
      9 -> WhatsAppWebpageSharing(params)
      10 -> QzoneSharing(params)
      14 -> PictureSharing(params)
      else -> throw IllegalArgumentException("illegal shareType $shareType")
    }
  }
}
