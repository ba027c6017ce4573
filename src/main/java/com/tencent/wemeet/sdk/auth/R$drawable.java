/*
 * Static integer handles for drawable resources in this package, read by field name from other
 * code.
 */
package com.tencent.wemeet.sdk.auth;

/**
 * Fields are public and not final, so any code can reassign them; readers always see the current
 * value.
 */
public final class R$drawable {
    public static int bg_dialog_wework_type_select = 2131233180;

    public static int bg_item_wework_type_select_normal = 2131233192;

    public static int bg_item_wework_type_select_pressed = 2131233193;

    public static int bg_item_wework_type_select_selector = 2131233194;

    public static int ic_app_period = 2131234902;

    public static int ic_wework_type_enterprise = 2131233274;

    public static int ic_wework_type_gov = 2131233275;

    public static int ic_wework_type_saas = 2131233276;

    public static int wm_share_app_logo = 2131234908;

    public static int wm_share_app_period = 2131234909;

    /**
     * Private constructor blocks instantiation, so the class serves only as a static holder.
     */
    private R$drawable() {}
}
