/*
 * Static integer handles for string resources, read by field name from other code.
 */
package com.tencent.wemeet.sdk.auth;

/**
 * Each field is public and not final, so a value can be reassigned at runtime and every later read
 * sees the new one.
 */
public final class R$string {
    public static int app_name = 2131689580;

    /**
     * Values are plain ints with no ordering; neighbouring fields need not hold neighbouring
     * numbers, so never derive one handle from another by arithmetic.
     */
    public static int error_invited = 2131689686;

    public static int error_session_exprire = 2131689687;

    public static int gov_wework_not_installed = 2131690519;

    public static int login_wework_version_low = 2131689829;

    public static int not_installed_format_title = 2131690911;

    public static int qq_not_installed = 2131690076;

    public static int select_wework_type_title = 2131690947;

    public static int wechat_not_installed = 2131690333;

    public static int wework_not_installed = 2131690336;

    public static int wework_type_enterprise_customized_title = 2131690968;

    public static int wework_type_enterprise_title = 2131690969;

    public static int wework_type_gov_customized_title = 2131690970;

    public static int wework_type_gov_title = 2131690971;

    public static int wework_type_saas_title = 2131690972;

    /**
     * Names are used as they stand, including their spelling, since callers refer to these exact
     * identifiers.
     */
    public static int wm_auth_wechat_sharing_error_toast = 2131690985;

    public static int wm_auth_wechat_sharing_success_toast = 2131690986;

    public static int wm_chat_os_version_too_old_toast = 2131690988;

    public static int wm_chat_wechat_version_too_old_toast = 2131690992;

    public static int wm_chat_wework_version_too_old_toast = 2131690993;

    public static int wm_chat_xhs_version_too_old_toast = 2131691176;

    /**
     * Private constructor blocks instantiation; access is only through the static fields.
     */
    private R$string() {}
}
