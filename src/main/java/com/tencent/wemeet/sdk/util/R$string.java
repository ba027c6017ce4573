/*
 * Names string resources by integer ID. Context.getString(id) returns the text for the current
 * locale, and TextView.setText(int) accepts the ID directly. Concatenating the field itself, as in
 * "x" + R$string.abt_common_back, inserts the number rather than the text.
 */
package com.tencent.wemeet.sdk.util;

public final class R$string {
    /**
     * The abt_common_ entries are not numbered in name order: abt_common_back is 2131689529, while
     * abt_common_close_meeting_dashboard is 2131691233.
     */
    public static int abt_common_back = 2131689529;

    public static int abt_common_clear = 2131689530;

    public static int abt_common_close = 2131689531;

    public static int abt_common_close_meeting_dashboard = 2131691233;

    public static int abt_common_confirm = 2131691193;

    public static int abt_common_copy = 2131691194;

    public static int abt_common_info = 2131691227;

    public static int abt_common_invite = 2131690856;

    public static int abt_common_invite_link = 2131691234;

    public static int abt_common_meetingcode_copy = 2131691235;

    public static int abt_common_more = 2131689532;

    public static int abt_common_qr_code = 2131690857;

    public static int abt_common_refresh = 2131689533;

    public static int abt_common_settings = 2131689534;

    public static int abt_common_share = 2131689535;

    public static int abt_common_show_password = 2131689536;

    public static int abt_common_unlimited_meetings = 2131691236;

    public static int abt_common_upgrade = 2131691237;

    public static int commonDownloadBtn = 2131690866;

    public static int commonMenuBtn = 2131690515;

    public static int dsv_ex_msg_adapter_wrong_recycler = 2131689684;

    public static int dsv_ex_msg_dont_set_lm = 2131689685;

    public static int meeting_password = 2131689867;

    public static int personal_meeting_setting_title = 2131689953;

    public static int quick_meeting_title = 2131690092;

    public static int wm_uikit_collpse = 2131690337;

    public static int wm_uikit_expand = 2131690338;

    public static int wm_uikit_operation = 2131690339;

    private R$string() {}
}
