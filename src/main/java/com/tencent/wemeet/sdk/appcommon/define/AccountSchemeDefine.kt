package com.tencent.wemeet.sdk.appcommon.define

object AccountSchemeDefine {
    /**
     * 账号与安全(profile)
     */
    const val SCHEME_PROFILE_ACCOUNT_AND_SECURITY = "wemeet://page/profile/account_and_security"

    /**
     * 账号与安全(setting)
     */
    const val SCHEME_SETTINGS_ACCOUNT_AND_SECURITY = "wemeet://page/settings/account_and_security"
    const val SCHEME_UPLOAD_LOG = "wemeet://page/upload_log"
    const val SCHEME_PROFILE = "wemeet://page/profile"
    const val SCHEME_PROFILE_NICKNAME = "wemeet://page/profile/nickname"
    const val SCHEME_PROFILE_EMAIL = "wemeet://page/profile/email"
    const val SCHEME_PROFILE_BUSINESS_CARD_LIST = "wemeet://page/profile/business_card_list"
    const val SCHEME_PROFILE_BUSINESS_CARD_EDIT = "wemeet://page/profile/business_card_edit"
    const val SCHEME_PROFILE_BUSINESS_CARD_SWITCH = "wemeet://page/profile/business_card_switch"
    const val SCHEME_PROFILE_BUSINESS_CARD_THIRD_PARTY_PROVIDERS = "wemeet://page/profile/business_card_third_party_providers"
    const val SCHEME_PROFILE_ABOUTUS_X5_DEBUG = "wemeet://page/profile/aboutus/x5_debug"
    const val SCHEME_PROFILE_NEW_ORG_GUIDE_VIEW = "wemeet://page/profile/new_org_guide_view"
    const val SCHEME_PROFILE_DEVICE_STATUS = "wemeet://page/profile/device_status"
    const val SCHEME_PROFILE_CREATE_ORGANIZATION = "wemeet://page/profile/create_organization"
    const val SCHEME_PROFILE_NAME_BADGE_TEAM_MEMBERSHIP_GUIDE_PAGE = "wemeet://page/profile/name_badge_team_membership_guide_page"
    const val SCHEME_PROFILE_SHORT_PROFILE = "wemeet://page/profile/short_profile"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_ACCOUNT = "wemeet://page/profile/social_profile_account"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_ACCOUNT_EDIT = "wemeet://page/profile/social_profile_account_edit"
    const val SCHEME_PROFILE_HALF_SOCIAL_PROFILE_LIKE_LIST = "wemeet://page/profile/half_social_profile_like_list"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_MOMENT_EDITOR = "wemeet://page/profile/social_profile_moment_editor"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_UPLOAD_IMAGE = "wemeet://page/profile/social_profile_upload_image"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_LIKE_LIST = "wemeet://page/profile/social_profile_like_list"
    const val SCHEME_PROFILE_SUPPLEMENT_ORGANIZATION_INFO = "wemeet://page/profile/supplement_organization_info"
    const val SCHEME_PROFILE_CERTIFICATION_INFO = "wemeet://page/profile/certification_info"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_AVATAR_PREVIEW = "wemeet://page/profile/social_profile_avatar_preview"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_COVER_EDITOR = "wemeet://page/profile/social_profile_cover_editor"
    const val SCHEME_PROFILE_SOCIAL_PROFILE_TEXT_PREVIEW = "wemeet://page/profile/social_profile_text_preview"
    const val SCHEME_PROFILE_PRACTICE_CENTER_QT = "wemeet://page/profile/practice_center_qt"
    const val SCHEME_NORMAL_CERTIFICATION_HALF_WEBVIEW = "wemeet://page/normal_certification_half_webview"
    /**
     * The password page and its menu differ only by the trailing _menu, so each is its own value.
     */
    const val SCHEME_PROFILE_ACCOUNT_MODIFY_PASSWORD = "wemeet://page/profile/account_modify_password"
    const val SCHEME_PROFILE_ACCOUNT_MODIFY_PASSWORD_MENU = "wemeet://page/profile/account_modify_password_menu"
    const val SCHEME_PROFILE_ABOUTUS = "wemeet://page/profile/aboutus"
    const val SCHEME_PROFILE_PRIVACY_SETTING = "wemeet://page/profile/privacy_setting"
    const val SCHEME_PAY_INFO = "wemeet://page/pay_info"
    const val SCHEME_PROFILE_AUTHENTICATION = "wemeet://page/profile/authentication"
    const val SCHEME_PROFILE_UNBIND_WECHAT = "wemeet://page/profile/unbind_wechat"
    const val SCHEME_PROFILE_INMEETING_MELVITRO_GUIDE = "wemeet://page/profile/inmeeting_melvitro_guide"
    /**
     * inmeeting/business_card_choose and premeeting/join/business_card_choose end in the same
     * segment but have different leading paths, so they are separate strings.
     */
    const val SCHEME_INMEETING_BUSINESS_CARD_CHOOSE = "wemeet://page/inmeeting/business_card_choose"
    const val SCHEME_INMEETING_BUSINESS_CARD_DETAIL = "wemeet://page/inmeeting/business_card_detail"
    const val SCHEME_PREMEETING_JOIN_BUSINESS_CARD_CHOOSE = "wemeet://page/premeeting/join/business_card_choose"
}
