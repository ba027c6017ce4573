/*
 * Defines fixed identifiers for a social profile view model. Integer constants prefixed Prop_ name
 * properties, and those prefixed Action_ name actions, such as clicks, saves, data source updates
 * and content size changes. String constants are keys for fields inside the map-valued properties;
 * the Chinese comment on each key matches the comment on its map property, so the keys under
 * 个人资料信息 belong with Prop_SocialProfile_kMapSocialProfileInfo. Each string value is its constant's
 * name with the leading "Prop_" and the underscore after "SocialProfile" removed, so
 * Prop_SocialProfile_LikeAnimationInfoFields_kBooleanShow becomes
 * "SocialProfileLikeAnimationInfoFields_kBooleanShow". No methods or mutable state exist here.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile;

/**
 * Every member is a static final constant initialized with a literal, which makes it a
 * compile-time constant that Java copies into each class that uses it. Changing a value therefore
 * has no effect in a dependent class until that class is recompiled. The integer ids can serve as
 * switch case labels, and no two of the int values in this class are equal. The tag after the
 * final "_k" in a name (Boolean, Integer, Double, String, Map, Ptr) gives the type of value the
 * property or field carries. The class declares no constructor, so it has only the default one,
 * and an instance holds no data.
 */
public class WRViewModel {
    /* 是否需要显示个人资料头 */
    public static final int Prop_SocialProfile_kBooleanProfileVisible = 783556;

    /* 初始化ViewId */
    public static final int Prop_SocialProfile_kInitViewId = 293414;

    /* 是否显示更换封面菜单 */
    public static final int Prop_SocialProfile_kBooleanChangeCoverMenuVisible = 296205;

    /* 展示点赞动画信息 */
    public static final int Prop_SocialProfile_kMapLikeAnimationInfo = 206883;

    /* 个人资料信息 */
    public static final int Prop_SocialProfile_kMapSocialProfileInfo = 307408;

    /* 个人资料点赞信息 */
    public static final int Prop_SocialProfile_kMapSocialProfileLikeInfo = 223229;

    /* 个人状态信息 */
    public static final int Prop_SocialProfile_kMapSocialProfileMomentInfo = 405745;

    /* 用户头像预览 */
    public static final int Prop_SocialProfile_kMapSocialProfileAvatarPreview = 1090281;

    /* 管理员屏蔽封面提示信息 */
    public static final int Prop_SocialProfile_kMapAdminDisableCoverTipsInfo = 723737;

    /* 是否展示点赞图标动画 */
    public static final int Prop_SocialProfile_kBooleanShowLikeIconAnimation = 589737;

    /* 内容宽度 */
    public static final int Prop_SocialProfile_kDoubleContentWidth = 617133;

    /* 个人资料状态 */
    public static final int Prop_SocialProfile_kPtrSocialProfileState = 307785;

    /* 展示个人头像动图 */
    public static final int Prop_SocialProfile_kBooleanSocialProfileAvatarAnimateVisible = 513582;

    /* 光标支持信息 */
    public static final int Prop_SocialProfile_kMapSupportCursorInfo = 541715;

    /* 展示点赞列表提示气泡 */
    public static final int Prop_SocialProfile_kBooleanSocialProfileLikeListTooltipsVisible = 648016;

    /* 点赞列表提示气泡参数 */
    public static final int Prop_SocialProfile_kMapSocialProfileLikeListTooltipsParam = 825504;

    /* 点赞红点数据 */
    public static final int Prop_SocialProfile_kMapSocialProfileLikeRedDotInfo = 667889;

    /* 昵称变更 */
    public static final int Action_SocialProfile_kUpdateNickname = 435288;

    /* 封面点击 */
    public static final int Action_SocialProfile_kCoverClick = 361735;

    /* 动态变更 */
    public static final int Action_SocialProfile_kUpdateMoment = 292336;

    /* 保存昵称 */
    public static final int Action_SocialProfile_kSaveNickname = 274299;

    /* 头像点击 */
    public static final int Action_SocialProfile_kAvatarClick = 812660;

    /* 来源描述点击 */
    public static final int Action_SocialProfile_kSourceDescClick = 434263;

    /* 动态点击 */
    public static final int Action_SocialProfile_kMomentClick = 832457;

    /* like 点击 */
    public static final int Action_SocialProfile_kLikeClick = 765027;

    /* 支付标识点击 */
    public static final int Action_SocialProfile_kPayTagClick = 375817;

    /* 公司信息点击 */
    public static final int Action_SocialProfile_kCompanyClick = 976288;

    /* 视图初始化完成 */
    public static final int Action_SocialProfile_kViewInitFinished = 643803;

    /* 封面更改菜单项点击 */
    public static final int Action_SocialProfile_kChangeCoverMenuItemClicked = 638481;

    /* 保存动态 */
    public static final int Action_SocialProfile_kSaveMoment = 641253;

    /* 显示管理员禁用封面tips */
    public static final int Action_SocialProfile_kShowAdminDisableCover = 648378;

    /* 隐藏管理员禁用封面tips */
    public static final int Action_SocialProfile_kHideAdminDisableCoverTips = 405945;

    /* 昵称点击 */
    public static final int Action_SocialProfile_kNicknameClick = 1078821;

    /* 增量更新数据源 */
    public static final int Action_SocialProfile_kPatchUpdateDataSource = 761369;

    /* 设置数据源 */
    public static final int Action_SocialProfile_kSetDataSource = 1031968;

    /* 头像预览隐藏 */
    public static final int Action_SocialProfile_kAvatarPreviewHide = 887776;

    /* 提示气泡隐藏 */
    public static final int Action_SocialProfile_kToolTipHide = 741760;

    /* 内容尺寸变更 */
    public static final int Action_SocialProfile_kChangeContentSize = 879466;

    /* 属性集合信息表 用户头像预览 */
    public static final String Prop_SocialProfile_SocialProfileAvatarPreviewFields_kBooleanVisible =
            "SocialProfileSocialProfileAvatarPreviewFields_kBooleanVisible";

    /* 属性集合信息表 用户头像预览 */
    public static final String Prop_SocialProfile_SocialProfileAvatarPreviewFields_kStringDataAppId =
            "SocialProfileSocialProfileAvatarPreviewFields_kStringDataAppId";

    /* 属性集合信息表 用户头像预览 */
    public static final String Prop_SocialProfile_SocialProfileAvatarPreviewFields_kStringDataAppUid =
            "SocialProfileSocialProfileAvatarPreviewFields_kStringDataAppUid";

    /* 属性集合信息表 用户头像预览 */
    public static final String Prop_SocialProfile_SocialProfileAvatarPreviewFields_kMapData =
            "SocialProfileSocialProfileAvatarPreviewFields_kMapData";

    /* 属性集合信息表 点赞动画信息 */
    public static final String Prop_SocialProfile_LikeAnimationInfoFields_kBooleanShow =
            "SocialProfileLikeAnimationInfoFields_kBooleanShow";

    /* 属性集合信息表 点赞动画信息 */
    public static final String Prop_SocialProfile_LikeAnimationInfoFields_kIntegerRepeatCount =
            "SocialProfileLikeAnimationInfoFields_kIntegerRepeatCount";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanNicknameVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanNicknameVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanDepartmentVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanDepartmentVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanOrgVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanOrgVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanCertificationVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanCertificationVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringNickname =
            "SocialProfileSocialProfileInfoFields_kStringNickname";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringOrgName =
            "SocialProfileSocialProfileInfoFields_kStringOrgName";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringOrgIcon =
            "SocialProfileSocialProfileInfoFields_kStringOrgIcon";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringCertificationName =
            "SocialProfileSocialProfileInfoFields_kStringCertificationName";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringAvatarName =
            "SocialProfileSocialProfileInfoFields_kStringAvatarName";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kIntegerCertLeftIconType =
            "SocialProfileSocialProfileInfoFields_kIntegerCertLeftIconType";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanCertLeftIconVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanCertLeftIconVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kIntegerPayTypeIcon =
            "SocialProfileSocialProfileInfoFields_kIntegerPayTypeIcon";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanCertRedDotVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanCertRedDotVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanCertRightIconVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanCertRightIconVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringCoverUrl =
            "SocialProfileSocialProfileInfoFields_kStringCoverUrl";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kIntegerDefaultCoverImg =
            "SocialProfileSocialProfileInfoFields_kIntegerDefaultCoverImg";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanIsSelf =
            "SocialProfileSocialProfileInfoFields_kBooleanIsSelf";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringAvatarUrl =
            "SocialProfileSocialProfileInfoFields_kStringAvatarUrl";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringStatusMsg =
            "SocialProfileSocialProfileInfoFields_kStringStatusMsg";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanPayTypeVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanPayTypeVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringApproveSourceTitle =
            "SocialProfileSocialProfileInfoFields_kStringApproveSourceTitle";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringApproveSource =
            "SocialProfileSocialProfileInfoFields_kStringApproveSource";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringApproveTime =
            "SocialProfileSocialProfileInfoFields_kStringApproveTime";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringApproveComment =
            "SocialProfileSocialProfileInfoFields_kStringApproveComment";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringPayTypeBackgroundColor =
            "SocialProfileSocialProfileInfoFields_kStringPayTypeBackgroundColor";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanAvatarEditable =
            "SocialProfileSocialProfileInfoFields_kBooleanAvatarEditable";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanAvatarEditMaskEnable =
            "SocialProfileSocialProfileInfoFields_kBooleanAvatarEditMaskEnable";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanApproveClickable =
            "SocialProfileSocialProfileInfoFields_kBooleanApproveClickable";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringPayTypeName =
            "SocialProfileSocialProfileInfoFields_kStringPayTypeName";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanDepartmentClickable =
            "SocialProfileSocialProfileInfoFields_kBooleanDepartmentClickable";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanEmailVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanEmailVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanIsAnonymous =
            "SocialProfileSocialProfileInfoFields_kBooleanIsAnonymous";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanDepartmentHintVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanDepartmentHintVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringEmailTitle =
            "SocialProfileSocialProfileInfoFields_kStringEmailTitle";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringEmailContent =
            "SocialProfileSocialProfileInfoFields_kStringEmailContent";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringDepartmentTitle =
            "SocialProfileSocialProfileInfoFields_kStringDepartmentTitle";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringDepartmentHint =
            "SocialProfileSocialProfileInfoFields_kStringDepartmentHint";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringDepartmentContent =
            "SocialProfileSocialProfileInfoFields_kStringDepartmentContent";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringAvatarEditDisableTips =
            "SocialProfileSocialProfileInfoFields_kStringAvatarEditDisableTips";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanIsHorizontalLineShow =
            "SocialProfileSocialProfileInfoFields_kBooleanIsHorizontalLineShow";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanIsShowApprove =
            "SocialProfileSocialProfileInfoFields_kBooleanIsShowApprove";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanNicknameReadOnly =
            "SocialProfileSocialProfileInfoFields_kBooleanNicknameReadOnly";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringPayTagResourceId =
            "SocialProfileSocialProfileInfoFields_kStringPayTagResourceId";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanGradientBackgroundVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanGradientBackgroundVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kMapInMeetingUserInfo =
            "SocialProfileSocialProfileInfoFields_kMapInMeetingUserInfo";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanOneIdVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanOneIdVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringAvatarToken =
            "SocialProfileSocialProfileInfoFields_kStringAvatarToken";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringPayUrl =
            "SocialProfileSocialProfileInfoFields_kStringPayUrl";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringCertRedDotPath =
            "SocialProfileSocialProfileInfoFields_kStringCertRedDotPath";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanContainerVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanContainerVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kStringSetCoverHint =
            "SocialProfileSocialProfileInfoFields_kStringSetCoverHint";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanSetCoverHintVisible =
            "SocialProfileSocialProfileInfoFields_kBooleanSetCoverHintVisible";

    /* 属性集合信息表 个人资料信息 */
    public static final String Prop_SocialProfile_SocialProfileInfoFields_kBooleanDisableMomentToolTips =
            "SocialProfileSocialProfileInfoFields_kBooleanDisableMomentToolTips";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kBooleanLikeVisible =
            "SocialProfileSocialProfileLikeInfoFields_kBooleanLikeVisible";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kBooleanLikeIcon =
            "SocialProfileSocialProfileLikeInfoFields_kBooleanLikeIcon";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kStringLikeNumber =
            "SocialProfileSocialProfileLikeInfoFields_kStringLikeNumber";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kStringLikeNumberColor =
            "SocialProfileSocialProfileLikeInfoFields_kStringLikeNumberColor";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kStringLikeBackgroundColor =
            "SocialProfileSocialProfileLikeInfoFields_kStringLikeBackgroundColor";

    /* 属性集合信息表 个人资料点赞信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeInfoFields_kBooleanLikeNumberVisible =
            "SocialProfileSocialProfileLikeInfoFields_kBooleanLikeNumberVisible";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kBooleanMomentVisible =
            "SocialProfileSocialProfileMomentInfoFields_kBooleanMomentVisible";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kBooleanMomentEditable =
            "SocialProfileSocialProfileMomentInfoFields_kBooleanMomentEditable";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kBooleanMomentReadOnly =
            "SocialProfileSocialProfileMomentInfoFields_kBooleanMomentReadOnly";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kBooleanMomentTitleVisible =
            "SocialProfileSocialProfileMomentInfoFields_kBooleanMomentTitleVisible";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kStringMomentTitle =
            "SocialProfileSocialProfileMomentInfoFields_kStringMomentTitle";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kStringMomentContent =
            "SocialProfileSocialProfileMomentInfoFields_kStringMomentContent";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kStringMomentPlaceholder =
            "SocialProfileSocialProfileMomentInfoFields_kStringMomentPlaceholder";

    /* 属性集合信息表 个人状态信息 */
    public static final String Prop_SocialProfile_SocialProfileMomentInfoFields_kIntegerMomentTitleWidth =
            "SocialProfileSocialProfileMomentInfoFields_kIntegerMomentTitleWidth";

    /* 属性集合信息表 光标支持信息 */
    public static final String Prop_SocialProfile_SupportCursorInfoFields_kBooleanAvatarCursorSupport =
            "SocialProfileSupportCursorInfoFields_kBooleanAvatarCursorSupport";

    /* 属性集合信息表 光标支持信息 */
    public static final String Prop_SocialProfile_SupportCursorInfoFields_kBooleanCoverCursorSupport =
            "SocialProfileSupportCursorInfoFields_kBooleanCoverCursorSupport";

    /* 属性集合信息表 光标支持信息 */
    public static final String Prop_SocialProfile_SupportCursorInfoFields_kBooleanTfCursorSupport =
            "SocialProfileSupportCursorInfoFields_kBooleanTfCursorSupport";

    /* 属性集合信息表 点赞红点信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeRedDotInfoFields_kBooleanVisible =
            "SocialProfileSocialProfileLikeRedDotInfoFields_kBooleanVisible";

    /* 属性集合信息表 点赞红点信息 */
    public static final String Prop_SocialProfile_SocialProfileLikeRedDotInfoFields_kStringPath =
            "SocialProfileSocialProfileLikeRedDotInfoFields_kStringPath";

    /* 属性集合信息表 管理员屏蔽封面提示信息 */
    public static final String Prop_SocialProfile_AdminDisableCoverTipsInfoFields_kBooleanShow =
            "SocialProfileAdminDisableCoverTipsInfoFields_kBooleanShow";

    /* 属性集合信息表 管理员屏蔽封面提示信息 */
    public static final String Prop_SocialProfile_AdminDisableCoverTipsInfoFields_kStringTipsText =
            "SocialProfileAdminDisableCoverTipsInfoFields_kStringTipsText";

    /* 属性集合信息表 管理员屏蔽封面提示信息 */
    public static final String Prop_SocialProfile_AdminDisableCoverTipsInfoFields_kBooleanIsLanguageEn =
            "SocialProfileAdminDisableCoverTipsInfoFields_kBooleanIsLanguageEn";


}
