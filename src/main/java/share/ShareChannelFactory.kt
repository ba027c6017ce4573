/*
 * Maps a pair of integer codes, a share channel and a content type, to a Sharing object that wraps
 * the given data. createSharing picks a per-channel builder by channel code, and that builder
 * picks a concrete class by content type and hands it the data wrapped in ShareParams. A few
 * channels skip the content type and wrap the data in their own holder types. Any code pair
 * without a branch throws IllegalArgumentException naming the rejected value.
 */
package share

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.share.impl.MailMasterSharing
import com.tencent.wemeet.sdk.share.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.share.impl.WeiboSharing
import com.tencent.wemeet.sdk.share.impl.WeiboSingleImageSharing
import com.tencent.wemeet.sdk.share.impl.XhsSharing
import com.tencent.wemeet.sdk.share.impl.XhsSingleImageSharing
import com.tencent.wemeet.sdk.share.impl.MelviTroSharing
import com.tencent.wemeet.sdk.share.impl.file.MoreAppsFileSharing
import com.tencent.wemeet.sdk.share.impl.file.WeChatFileSharing
import com.tencent.wemeet.sdk.share.impl.file.WeWorkFileSharing
import com.tencent.wemeet.sdk.share.impl.img.MoreAppsImgSharing
import com.tencent.wemeet.sdk.share.impl.img.QQImageSharing
import com.tencent.wemeet.sdk.share.impl.img.ShortMessageImgSharing
import com.tencent.wemeet.sdk.share.impl.img.WeChatFriendImageSharing
import com.tencent.wemeet.sdk.share.impl.img.WeChatImageSharing
import com.tencent.wemeet.sdk.share.impl.img.WeWorkImageSharing
import com.tencent.wemeet.sdk.share.impl.miniprogram.WeChatMiniProgramSharing
import com.tencent.wemeet.sdk.share.impl.webpage.QQWebpageSharing
import com.tencent.wemeet.sdk.share.impl.webpage.WechatSessionWebpageSharing
import com.tencent.wemeet.sdk.share.impl.webpage.WechatWebpageSharing
import com.tencent.wemeet.sdk.share.impl.webpage.WeworkWebpageSharing
import com.tencent.wemeet.sdk.share.impl.webpage.WhatsAppWebpageSharing
import com.tencent.wemeet.sdk.sharing.Sharing
import sharing2.InvitationShareParams
import sharing2.ShareContentMapper
import sharing2.ShareParams
import sharing2.MelviTroContentHolder
import sharing.EmptySharing
import sharing.InvitationCopySharing
import sharing.ParamsSharing
import app.share.MoreAppsTextSharing
import app.share.QqNewsSharing
import app.share.ShortMessageTextSharing
import app.share.WechatMomentsTextSharing
import app.share.WechatTextSharing
import app.share.WeworkTextSharing

object ShareChannelFactory {
    
    /**
     * Example: (4, 3, data) goes to createWeWorkSharing and returns
     * WeWorkImageSharing(ShareParams(data)). (6, 1, data) throws "illegal whatsapp
     * shareContentType 1", because the WhatsApp builder accepts only content type 2. Every call
     * builds new objects, and nothing is cached.
     */
    fun createSharing(shareChannelType: Int, shareContentType: Int, data: Variant.Map): Sharing {
        // Channel codes are not contiguous: 1, 7, 102 and 106, among others, have no branch and
        // fall through to the else.
        return when (shareChannelType) {
            2 -> createWeChatSharing(shareContentType, data)
            3 -> createWeChatTimelineSharing(shareContentType, data)
            4 -> createWeWorkSharing(shareContentType, data)
            5 -> createQqSharing(shareContentType, data)
            6 -> createWhatsAppSharing(shareContentType, data)
            107 -> createMoreSharing(shareContentType, data)
            9 -> createWeiboSharing(shareContentType, data)
            // MelviTro always takes the raw data through its own content holder, whatever content
            // type is passed.
            11 -> createMelviTroSharing(data)
            103 -> createSmsSharing(shareContentType, data)
            8 -> createXhsSharing(shareContentType, data)
            10 -> createMailMasterSharing(shareContentType, data)
            // Channels 101, 104 and 105, like 11, ignore shareContentType and pass the data
            // straight into InvitationShareParams or ShareContentMapper, so the content type never
            // leads to a rejection for them.
            101 -> InvitationCopySharing(InvitationShareParams(data))
            104 -> ParamsSharing(ShareContentMapper(data))
            105 -> EmptySharing(ShareContentMapper(data))
            else -> throw IllegalArgumentException("illegal shareChannelType $shareChannelType")
        }
    }

    private fun createWeChatSharing(shareContentType: Int, data: Variant.Map): Sharing {
        // ShareParams is built before the content type is checked, so an unsupported type still
        // constructs it before throwing.
        val params = ShareParams(data)
        return when (shareContentType) {
            6 -> WeChatFileSharing(params)
            3 -> WeChatImageSharing(params)
            1 -> WechatTextSharing(params)
            2 -> WechatWebpageSharing(params)
            5 -> WeChatMiniProgramSharing(params)
            else -> throw IllegalArgumentException("illegal wechat shareContent $shareContentType")
        }
    }

    private fun createWeChatTimelineSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            1 -> WechatMomentsTextSharing(params)
            // Content type 6 yields the same WeChatFileSharing class as the plain WeChat channel,
            // so both channels share one file path; the other types use classes specific to this
            // builder.
            6 -> WeChatFileSharing(params)
            3 -> WeChatFriendImageSharing(params)
            2 -> WechatSessionWebpageSharing(params)
            5 -> WechatMiniAppSharing(params)
            else -> throw IllegalArgumentException("illegal wechat timeline shareContentType $shareContentType")
        }
    }

    private fun createWeWorkSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            6 -> WeWorkFileSharing(params)
            3 -> WeWorkImageSharing(params)
            1 -> WeworkTextSharing(params)
            2 -> WeworkWebpageSharing(params)
            else -> throw IllegalArgumentException("illegal wework shareContentType $shareContentType")
        }
    }

    /**
     * Content type 1 builds QqNewsSharing from the app share package, rather than the SDK share
     * implementation package that supplies the classes for 2 and 3.
     */
    private fun createQqSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            1 -> QqNewsSharing(params)
            2 -> QQWebpageSharing(params)
            3 -> QQImageSharing(params)
            else -> throw IllegalArgumentException("illegal qq shareContent $shareContentType")
        }
    }

    /**
     * The narrowest builder: it accepts only content type 2, and every other value throws.
     */
    private fun createWhatsAppSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            2 -> WhatsAppWebpageSharing(params)
            else -> throw IllegalArgumentException("illegal whatsapp shareContentType $shareContentType")
        }
    }

    /**
     * Unlike the WeChat builders, this one rejects content types 2 and 5.
     */
    private fun createMoreSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            1 -> MoreAppsTextSharing(params)
            3 -> MoreAppsImgSharing(params)
            6 -> MoreAppsFileSharing(params)
            else -> throw IllegalArgumentException("illegal more shareContentType $shareContentType")
        }
    }

    /**
     * Accepts only 3 and 7; the only other builder that accepts 7 is the XHS one.
     */
    private fun createWeiboSharing(shareContentType: Int, data: Variant.Map): Sharing {
        val params = ShareParams(data)
        return when (shareContentType) {
            3 -> WeiboSingleImageSharing(params)
            7 -> WeiboSharing(params)
            else -> throw IllegalArgumentException("illegal weibo shareContentType $shareContentType")
        }
    }

    private fun createMelviTroSharing(data: Variant.Map): Sharing {
        val contentHolder = MelviTroContentHolder(data)
        return MelviTroSharing(contentHolder)
    }

    /**
     * Here and in the two builders below, ShareParams is created only inside a matching branch, so
     * a rejected content type throws before any wrapping happens.
     */
    private fun createSmsSharing(contentType: Int, data: Variant.Map): Sharing {
        return when (contentType) {
            1 -> {
                ShortMessageTextSharing(ShareParams(data))
            }
            3 -> {
                ShortMessageImgSharing(ShareParams(data))
            }
            else -> throw IllegalArgumentException("illegal sms shareContentType $contentType")
        }
    }

    private fun createXhsSharing(contentType: Int, data: Variant.Map): Sharing {
        return when (contentType) {
            7 -> {
                XhsSharing(ShareParams(data))
            }
            3 -> {
                XhsSingleImageSharing(ShareParams(data))
            }
            else -> throw IllegalArgumentException("illegal xhs shareContentType $contentType")
        }
    }

    private fun createMailMasterSharing(contentType: Int, data: Variant.Map): Sharing {
        return when (contentType) {
            1 -> {
                MailMasterSharing(ShareParams(data))
            }
            else -> throw IllegalArgumentException("illegal mail master shareContentType $contentType")
        }
    }
}
