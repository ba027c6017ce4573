package com.tencent.wemeet.sdk.appcommon.define

/**
 * Login Scheme定义
 */
object LoginSchemeDefine {
    const val SCHEME_BIND_PHONE_DESKTOP: String = "wemeet://page/bind_phone_desktop"
    const val SCHEME_JOIN_GUEST_CHECK_PHONE: String = "wemeet://page/join/guest_check_phone"
    const val SCHEME_GUEST_JOIN_MEETING: String = "wemeet://page/guest_join_meeting"
    const val SCHEME_LOGIN_INIT: String = "wemeet://page/login/init"
    const val SCHEME_REGISTER: String = "wemeet://page/register"
    const val SCHEME_REGISTER_WEB_VOOV: String = "wemeet://page/register_web_voov"
    const val SCHEME_LOGIN_CREATE_ORGANIZATION: String = "wemeet://page/login/create_organization"
    const val SCHEME_LOGIN_COMMON_WEB_PAGE: String = "wemeet://page/login/common_web_page"
    const val SCHEME_LOGIN_ACTIVE_ORG: String = "wemeet://page/login/active_org"
    const val SCHEME_COMMON_CHECK_PHONE_NUMBER: String = "wemeet://page/common/check_phone_number"
    const val SCHEME_COMMON_CHECK_EMAIL_CODE: String = "wemeet://page/common/check_email_code"
    const val SCHEME_COMMON_CHECK_SMS_CODE: String = "wemeet://page/common/check_sms_code"
    const val SCHEME_COMMON_INPUT_EMAIL: String = "wemeet://page/common/input_email"
    const val SCHEME_LOGIN_EMAIL_LOGIN_CODE: String = "wemeet://page/login/email_login_code"
    const val SCHEME_EMAIL_REGISTER: String = "wemeet://page/email_register"
    const val SCHEME_LOGIN_SMS_CODE_LOGIN: String = "wemeet://page/login/sms_code_login"
    /**
     * The bare login path is a leading substring of every login/ route here and of login_logic and
     * login_types, so these values share a prefix but name separate pages.
     */
    const val SCHEME_LOGIN: String = "wemeet://page/login"
    const val SCHEME_LOGIN_PASSWORD_LOGIN: String = "wemeet://page/login/password_login"
    const val SCHEME_BIND_PHONE_FAILURE: String = "wemeet://page/bind_phone_failure"
    /**
     * This path is a leading substring of the bind_phone_desktop and bind_phone_failure routes
     * above.
     */
    const val SCHEME_BIND_PHONE: String = "wemeet://page/bind_phone"
    const val SCHEME_PROFILE_LOGIN_WEB_PAGE: String = "wemeet://page/profile/login_web_page"
    const val SCHEME_PROFILE_LOGIN_SAFETY_VERIFY: String = "wemeet://page/profile/login_safety_verify"
    const val SCHEME_LOGIN_EMAIL_LOGIN: String = "wemeet://page/login/email_login"
    const val SCHEME_LOGIN_EMAIL_AUTHENTICATION: String = "wemeet://page/login/email_authentication"
    /**
     * Segments are split by slashes, so the name's BY_WECHAT suffix maps to verify/by/wechat
     * rather than to an underscored word.
     */
    const val SCHEME_SAFETY_LOGIN_VERIFY_BY_WECHAT: String = "wemeet://page/safety/login/verify/by/wechat"
    const val SCHEME_LOGIN_LOGIC: String = "wemeet://page/login_logic"
    const val SCHEME_LOGIN_WATER_CAPTCHA: String = "wemeet://page/login/water_captcha"
    const val SCHEME_LOGIN_QRSCAN_LOGIN: String = "wemeet://page/login/qrscan_login"
    const val SCHEME_LOGIN_SWITCH_LOGIN: String = "wemeet://page/login/switch_login"
    const val SCHEME_LOGIN_SELECT_ACCOUNT: String = "wemeet://page/login/select_account"
    const val SCHEME_LOGIN_SELECT_CREATE_ACCOUNT: String = "wemeet://page/login/select_create_account"
    const val SCHEME_LOGIN_SELECT_LOGIN_LOADING: String = "wemeet://page/login/select_login_loading"
    const val SCHEME_LOGIN_TYPES: String = "wemeet://page/login_types"
    /**
     * The declaration wraps only for line length; the value is a single path nested under
     * safety/login/verify/phone/.
     */
    const val SCHEME_SAFETY_LOGIN_VERIFY_PHONE_BY_PASSWORD: String =
        "wemeet://page/safety/login/verify/phone/by/password"
    const val SCHEME_REGISTRATION_COMPLIANCE: String = "wemeet://page/registration_compliance"
    const val SCHEME_PROFILE_RESET_PASSWORD: String = "wemeet://page/profile/reset_password"
    const val SCHEME_PROFILE_PHONE_EMAIL_AUTHENTICATION: String = "wemeet://page/profile/phone_email_authentication"
    const val SCHEME_SAFETY_LOGIN_VERIFY_PHONE_BY_SMS: String = "wemeet://page/safety/login/verify/phone/by/sms"
    const val SCHEME_REGISTER_SET_PASSWORD: String = "wemeet://page/register/set_password"
    /**
     * The type/sections page shares the safety/login/verify/ prefix with the wechat and phone
     * verify routes and sits beside them.
     */
    const val SCHEME_SAFETY_LOGIN_VERIFY_TYPE_SECTIONS: String = "wemeet://page/safety/login/verify/type/sections"
    const val SCHEME_PROFILE_BIND_WECHAT: String = "wemeet://page/profile/bind_wechat"
    const val SCHEME_PROFILE_SWITCH_ACCOUNT: String = "wemeet://page/profile/switch_account"
    const val SCHEME_PROFILE_CONFIRM_WECHAT_BINDING: String = "wemeet://page/profile/confirm_wechat_binding"
    const val SCHEME_PROFILE_LOGIN_RISK: String = "wemeet://page/profile/login_risk"
    /**
     * The four sso routes use flat names joined by underscores rather than a nested sso/ segment.
     */
    const val SCHEME_SSO_LOGIN_WEB_QT: String = "wemeet://page/sso_login_web_qt"
    const val SCHEME_SSO_INPUT_DOMAIN: String = "wemeet://page/sso_input_domain"
    const val SCHEME_SSO_INPUT_EMAIL: String = "wemeet://page/sso_input_email"
    const val SCHEME_SSO_LOGIN: String = "wemeet://page/sso_login"
    /**
     * SCHEME_UNBIND_PHONE_CONFIRM's path is a leading substring of this one, and both differ from
     * unbind_phone_result only in the last word.
     */
    const val SCHEME_UNBIND_PHONE_CONFIRM_WITH_AGREEMENT: String = "wemeet://page/unbind_phone_confirm_with_agreement"
    const val SCHEME_UNBIND_PHONE_CONFIRM: String = "wemeet://page/unbind_phone_confirm"
    const val SCHEME_UNBIND_PHONE_RESULT: String = "wemeet://page/unbind_phone_result"
    /**
     * Wrapped for length only; the value nests sync_wechat_avatar_web_page under avatar/.
     */
    const val SCHEME_AVATAR_SYNC_WECHAT_AVATAR_WEB_PAGE: String =
        "wemeet://page/avatar/sync_wechat_avatar_web_page"
    const val SCHEME_PROFILE_WATER_FALL: String = "wemeet://page/profile/water_fall"
}
