/*
 * Holds color resource IDs as static int fields; the private constructor leaves the class as a
 * namespace only, never instantiated.
 */
package com.tencent.wemeet.module.record;

public final class R$color {

    public static int disable_text = 2131100158;

    public static int normal_text = 2131100159;

    public static int selector_mail_input_confirm_btn_text_color = 2131100176;

    public static int wm_record_ai_record_privacy_color = 2131100586;

    public static int wm_record_selector_text_color_primary = 2131101373;

    private R$color() {
    }
}
