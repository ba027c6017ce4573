/*
 * Integer ids for the page or entry point that company contacts is opened from, values 0 to 9,
 * grouped under a source-only @IntDef so lint checks annotated ints at build time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.company_contacts;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    /**
     * An int field that is never assigned holds 0, so it reads as this value.
     */
    public static final int CompanyContacts_kFromUnknown = 0; //未知
    public static final int CompanyContacts_kFromHomeTab = 1; //首页tab
    public static final int CompanyContacts_kFromInMeetingInviteTab = 2; //会中拨叫页
    public static final int CompanyContacts_kFromScheduleMeeting = 3; //预定会议页
    public static final int CompanyContacts_kFromMemberList = 4; //成员列表页
    public static final int CompanyContacts_kFromPcHomeTabNewMeeting = 5; //PC首页tab新建会议
    public static final int CompanyContacts_kFromPersonalSetting = 6; //个人设置
    public static final int CompanyContacts_kFromMeetlogShareContactExtension = 7; // 纪要扩展通讯录分享
    public static final int CompanyContacts_kFromContactsInfo = 8; //通讯录详情页
    public static final int CompanyContacts_kFromWebview = 9; // 网页

    /**
     * The list puts member-list (4) before schedule-meeting (3); only membership counts, and all
     * ten values 0 to 9 are listed.
     */
    @IntDef({
            CompanyContacts_kFromUnknown,
            CompanyContacts_kFromHomeTab,
            CompanyContacts_kFromInMeetingInviteTab,
            CompanyContacts_kFromMemberList,
            CompanyContacts_kFromScheduleMeeting,
            CompanyContacts_kFromPcHomeTabNewMeeting,
            CompanyContacts_kFromPersonalSetting,
            CompanyContacts_kFromMeetlogShareContactExtension,
            CompanyContacts_kFromContactsInfo,
            CompanyContacts_kFromWebview
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyContactsFromPage {
    }
}
