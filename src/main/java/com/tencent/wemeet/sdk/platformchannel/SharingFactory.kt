package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.TypeEightSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeElevenSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeFourteenSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeNineSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeOneSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeTenSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeThirteenSharing
import com.tencent.wemeet.sdk.sharing.impl.TypeThreeSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing

/**
 * Only the companion's create is used here; the class itself holds no state and is never
 * instantiated in this code.
 */
abstract class SharingFactory {

    companion object {
        /**
         * Creates the sharing implementation for the given share type.
         */
        fun create(shareType: Int, params: SharingParams): Sharing {
            // Share types 4, 5 and 6 have no case, so they throw like any other unlisted value;
            // callers must pass only the listed numbers.
            return when (shareType) {
                1 -> TypeOneSharing(params)
                2 -> WechatWebpageSharing(params)
                3 -> TypeThreeSharing(params)
                7 -> WechatMiniAppSharing(params)
                8 -> TypeEightSharing(params)
                9 -> TypeNineSharing(params)
                10 -> TypeTenSharing(params)
                11 -> TypeElevenSharing(params)
                12 -> WeChatFileSharing(params)
                13 -> TypeThirteenSharing(params)
                14 -> TypeFourteenSharing(params)
                else -> throw IllegalArgumentException("illegal shareType $shareType")
            }
        }
    }
}
