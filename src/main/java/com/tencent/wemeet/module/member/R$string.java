/*
 * Maps string resource names to int ids; Resources.getString resolves an id to text for the
 * current locale.
 */
package com.tencent.wemeet.module.member;

public final class R$string {

    public static int abt_invite_user = 2131691238;

    public static int abt_search_user = 2131691239;

    public static int safety_meeting_setting_title = 2131690944;

    public static int wm_member_more_meeting_setting_title = 2131691014;

    private R$string() {
    }
}
