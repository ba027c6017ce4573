/*
 * Holds int identifiers for the invite module's string resources; the text itself is fetched
 * through Android resources by these ints. Values are not in name order: inviteDialTitle is
 * 2131690522, while invite_dial_country_code_text_view is 2131689768.
 */
package com.tencent.wemeet.module.invite;

public final class R$string {
    public static int inviteDialExtensionNumberTitle = 2131690521;
    public static int inviteDialTitle = 2131690522;
    public static int invite_dial_country_code_text_view = 2131689768;
    public static int invite_dial_jump_member_text = 2131689772;
    public static int invite_dial_tip = 2131689773;
    public static int invite_dial_title_phone = 2131689775;
    public static int schedule_calendar_application = 2131690131;
    public static int schedule_email_application = 2131690134;
    public static int schedule_sms_application = 2131690162;
    public static int share_error = 2131690429;
    public static int use_calendar_permission_setting = 2131690441;
    public static int use_calendar_permission_setting_rationale = 2131690442;

    private R$string() {
    }
}
