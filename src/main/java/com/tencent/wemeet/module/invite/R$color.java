/*
 * Maps each color name of the invite module to an int resource identifier that Android resource
 * lookups take. The outer class is final and its constructor is private, so it serves only as a
 * holder of static fields.
 */
package com.tencent.wemeet.module.invite;

public final class R$color {
    /**
     * These fields are static but not final, so they are not compile-time constants: each read
     * goes to the field at run time, and none of them can be used as a switch case label.
     */
    public static int invite_dial_bg_color = 2131100254;
    public static int invite_dial_country_code = 2131099812;
    public static int invite_dial_country_code_title_tv = 2131099813;
    public static int invite_dial_country_name_tv = 2131099814;
    public static int invite_dial_dev_line = 2131099815;
    public static int invite_dial_dev_line_error = 2131099816;
    public static int invite_dial_error_text = 2131099817;
    public static int invite_dial_extension_des_title_color = 2131100255;
    public static int invite_dial_info_content_tv_text_color = 2131099818;
    public static int invite_dial_info_title_tv_text_color = 2131099819;
    public static int invite_dial_name = 2131099820;
    public static int invite_dial_name_hint = 2131099821;
    public static int invite_dial_name_title = 2131099822;
    public static int invite_dial_number = 2131099823;
    public static int invite_dial_number_hint = 2131099824;
    public static int invite_dial_phone_tv_text_color = 2131099825;
    public static int invite_dial_status_tv_text_color = 2131099826;
    public static int invite_item_department_text = 2131100256;
    public static int invite_item_name_text = 2131100257;
    public static int invite_search_contacts_input_text = 2131100258;
    public static int invite_selector_white_btn_text = 2131100408;

    private R$color() {
    }
}
