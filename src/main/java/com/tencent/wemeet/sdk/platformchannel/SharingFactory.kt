/*
 * Maps an integer share type to one of the Sharing implementations, each built from the same
 * SharingParams. The mapping sits in a companion object, so callers use SharingFactory.create
 * without an instance.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.ImageSharing
import com.tencent.wemeet.sdk.sharing.impl.PictureSharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WhatsAppWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing

abstract class SharingFactory {

    companion object {
        /**
         * Creates the sharing implementation for the given share type.
         */
        fun create(shareType: Int, params: SharingParams): Sharing {
            // Codes 4, 5 and 6 have no branch, and neither does any other unlisted value, so they
            // reach the else case. For example, create(5, params) throws IllegalArgumentException
            // with the message "illegal shareType 5".
            return when (shareType) {
                1 -> QQWebpageSharing(params)
                2 -> WechatWebpageSharing(params)
                3 -> WeworkWebpageSharing(params)
                7 -> WechatMiniAppSharing(params)
                // Code 8 builds the Default variant, a separate class from the one code 2 builds.
                8 -> WechatWebpageSharingDefault(params)
                9 -> WhatsAppWebpageSharing(params)
                10 -> QzoneSharing(params)
                11 -> ImageSharing(params)
                12 -> WeChatFileSharing(params)
                13 -> WeworkFileSharing(params)
                14 -> PictureSharing(params)
                else -> throw IllegalArgumentException("illegal shareType $shareType")
            }
        }
    }
}
