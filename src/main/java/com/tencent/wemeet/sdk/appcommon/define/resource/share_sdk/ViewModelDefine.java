/*
 * Defines the int codes the share SDK view model works with: where a share starts from, how an
 * icon is supplied, which channel a share goes to, and what kind of content is shared. Each group
 * is bound to its own source-retained IntDef annotation, so lint flags ints outside a group while
 * nothing is checked at run time. The groups reuse small numbers, so a code only has meaning next
 * to its annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.share_sdk;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused", "PropertyName"})
public class ViewModelDefine {
    @IntDef(
            value = {
                ShareSDK_kShareSourceTortaRaSummaryButton,
                ShareSDK_kShareSourceTortaRaHost,
                ShareSDK_kShareSourceTortaRaSummaryHint,
            }
    )
    @Retention(
            RetentionPolicy.SOURCE
    )
    public @interface wemeetShareSDKShareSource {
    }

    @IntDef(
            value = {
                ShareSDK_kShareIconTypeNone,
                ShareSDK_kShareIconTypeBase64,
                ShareSDK_kShareIconTypeRes,
                ShareSDK_kShareIconTypeFile,
                ShareSDK_kShareIconTypeURL,
                ShareSDK_kShareIconTypeCache,
            }
    )
    @Retention(
            RetentionPolicy.SOURCE
    )
    public @interface wemeetShareSDKShareIconType {
    }

    // Membership is by value. Lint accepts 1 to 11 and 100 to 107 here, and rejects 0 and anything
    // from 12 to 99.
    @IntDef(
            value = {
                ShareSDK_kShareChannelTypePstn,
                ShareSDK_kShareChannelTypeCopyLink,
                ShareSDK_kShareChannelTypePoster,
                ShareSDK_kShareChannelTypeMessage,
                ShareSDK_kShareChannelTypeMail,
                ShareSDK_kShareChannelTypeCalendar,
                ShareSDK_kShareChannelTypeQrcode,
                ShareSDK_kShareChannelTypeMore,
                ShareSDK_kShareChannelTypeInviteContacts,
                ShareSDK_kShareChannelTypeWeChat,
                ShareSDK_kShareChannelTypeWechatTimeLine,
                ShareSDK_kShareChannelTypeWeWork,
                ShareSDK_kShareChannelTypeWhatsApp,
                ShareSDK_kShareChannelTypeMRA,
                ShareSDK_kShareChannelTypeQQ,
                ShareSDK_kShareChannelTypeXiaoHongShu,
                ShareSDK_kShareChannelTypeSinaWeibo,
                ShareSDK_kShareChannelTypeNeteaseMailMaster,
                ShareSDK_kShareChannelTypeMelviTro,
            }
    )
    @Retention(
            RetentionPolicy.SOURCE
    )
    public @interface wemeetShareSDKShareChannelType {
    }

    // Content types begin at 1 and run to 8, so 0 is outside this annotation's set, unlike the
    // icon types where 0 is None.
    @IntDef(
            value = {
                ShareSDK_kShareToContentTypeText,
                ShareSDK_kShareToContentTypeH5,
                ShareSDK_kShareToContentTypeSingleImage,
                ShareSDK_kShareToContentTypeMultiImageImage,
                ShareSDK_kShareToContentTypeMiniProgram,
                ShareSDK_kShareToContentTypeFile,
                ShareSDK_kShareToContentTypeImageText,
                ShareSDK_kShareToContentTypeAIPrompt,
            }
    )
    @Retention(
            RetentionPolicy.SOURCE
    )
    public @interface wemeetShareSDKShareToContentType {
    }

    // Sources run from 0 to 2 and icon types from 0 to 5, both without gaps. Icon type None is 0,
    // the value an int field holds when it is never set.
    public static final int ShareSDK_kShareSourceTortaRaSummaryButton = 0;
    public static final int ShareSDK_kShareSourceTortaRaHost = 1;
    public static final int ShareSDK_kShareSourceTortaRaSummaryHint = 2;
    public static final int ShareSDK_kShareIconTypeNone = 0;
    public static final int ShareSDK_kShareIconTypeBase64 = 1;
    public static final int ShareSDK_kShareIconTypeRes = 2;
    public static final int ShareSDK_kShareIconTypeFile = 3;
    public static final int ShareSDK_kShareIconTypeURL = 4;
    public static final int ShareSDK_kShareIconTypeCache = 5;
    // Channel codes fall in two ranges, 100 to 107 and 1 to 11, with nothing between them. A test
    // such as value >= 100 therefore separates the first eight channels declared from the rest.
    public static final int ShareSDK_kShareChannelTypePstn = 100;
    public static final int ShareSDK_kShareChannelTypeCopyLink = 101;
    public static final int ShareSDK_kShareChannelTypePoster = 102;
    public static final int ShareSDK_kShareChannelTypeMessage = 103;
    public static final int ShareSDK_kShareChannelTypeMail = 104;
    public static final int ShareSDK_kShareChannelTypeCalendar = 105;
    public static final int ShareSDK_kShareChannelTypeQrcode = 106;
    public static final int ShareSDK_kShareChannelTypeMore = 107;
    public static final int ShareSDK_kShareChannelTypeInviteContacts = 1;
    public static final int ShareSDK_kShareChannelTypeWeChat = 2;
    public static final int ShareSDK_kShareChannelTypeWechatTimeLine = 3;
    public static final int ShareSDK_kShareChannelTypeWeWork = 4;
    public static final int ShareSDK_kShareChannelTypeWhatsApp = 6;
    public static final int ShareSDK_kShareChannelTypeMRA = 7;
    // QQ is 5, between WeWork (4) and WhatsApp (6), even though it is declared after MRA. Any
    // table keyed by channel must use the values, not declaration order.
    public static final int ShareSDK_kShareChannelTypeQQ = 5;
    public static final int ShareSDK_kShareChannelTypeXiaoHongShu = 8;
    public static final int ShareSDK_kShareChannelTypeSinaWeibo = 9;
    public static final int ShareSDK_kShareChannelTypeNeteaseMailMaster = 10;
    public static final int ShareSDK_kShareChannelTypeMelviTro = 11;
    public static final int ShareSDK_kShareToContentTypeText = 1;
    public static final int ShareSDK_kShareToContentTypeH5 = 2;
    public static final int ShareSDK_kShareToContentTypeSingleImage = 3;
    public static final int ShareSDK_kShareToContentTypeMultiImageImage = 4;
    public static final int ShareSDK_kShareToContentTypeMiniProgram = 5;
    public static final int ShareSDK_kShareToContentTypeFile = 6;
    public static final int ShareSDK_kShareToContentTypeImageText = 7;
    public static final int ShareSDK_kShareToContentTypeAIPrompt = 8;
}
