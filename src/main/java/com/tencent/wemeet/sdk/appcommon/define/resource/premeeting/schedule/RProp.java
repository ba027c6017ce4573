/*
 * Assigns an integer id to each resource property of the pre-meeting schedule view models, and
 * groups the ids into source-retained @IntDef annotations. Each prefix takes its own numeric band:
 * 5600xx, 5601xx, 5602xx, 5604xx, 5609xx, 5610xx, 5611xx and 5612xx. No two constants share a
 * value, so one int picks out one property across all groups. Each annotation lists exactly the
 * constants of one prefix, so Android lint can flag an int from the wrong group at build time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types, with no methods or instance state, so
 * callers read the fields directly.
 */
public class RProp {
    /* Resource Prop Defines */
    public static final int FaceRecognitionVm_kUiData = 560000;
    /**
     * FaceRecognitionVm ids sit in the 5600xx band, shared with no other prefix.
     */
    public static final int FaceRecognitionVm_kToMiniProgram = 560002;

    /**
     * QueryCountryCodeVm ids run from 561000 to 561006 without gaps, in declaration order.
     */
    public static final int QueryCountryCodeVm_kUiData = 561000;
    public static final int QueryCountryCodeVm_kSelectCountryComplete = 561001;
    public static final int QueryCountryCodeVm_kDefaultCountryList = 561002;
    public static final int QueryCountryCodeVm_kCheckCountryCode = 561003;
    public static final int QueryCountryCodeVm_kCountryCodeList = 561004;
    public static final int QueryCountryCodeVm_kSearchBoxVisible = 561005;
    public static final int QueryCountryCodeVm_kCheckAreaAndPhoneResult = 561006;

    /**
     * QueryContactVm ids cover 560900 to 560905 but are not declared in numeric order (kUiData is
     * 560902). A new id should take the next unused value in the band, not the value after the
     * line above it.
     */
    public static final int QueryContactVm_kUiData = 560902;
    public static final int QueryContactVm_kHintSearchContacts = 560900;
    public static final int QueryContactVm_kPlaceholderContactsList = 560901;
    public static final int QueryContactVm_kSelectPhoneComplete = 560904;
    public static final int QueryContactVm_kShowSelectPhoneSheet = 560903;
    public static final int QueryContactVm_kContactList = 560905;

    /**
     * WeworkAuthVm ids run from 560400 to 560403 in declaration order.
     */
    public static final int WeworkAuthVm_kWeWorkAppIdScheme = 560400;
    public static final int WeworkAuthVm_kWeworkAuthData = 560401;
    public static final int WeworkAuthVm_kWeworkSignature = 560402;
    public static final int WeworkAuthVm_kWeworkSessionKey = 560403;

    /**
     * InviteUserVM has a single id, 561200, alone in its band.
     */
    public static final int InviteUserVM_kInviteeItem = 561200;
    /**
     * ScheduleQueryContactVm ids fill 560200 to 560218. kMaxSearchLength (560201) is declared
     * before kAddContactsTip (560200), so check values rather than positions when extending the
     * group.
     */
    public static final int ScheduleQueryContactVm_kMaxSearchLength = 560201;
    public static final int ScheduleQueryContactVm_kAddContactsTip = 560200;
    public static final int ScheduleQueryContactVm_kHintSearchContacts = 560202;
    public static final int ScheduleQueryContactVm_kPlaceholderContactsList = 560203;
    public static final int ScheduleQueryContactVm_kFinalContactList = 560204;
    public static final int ScheduleQueryContactVm_kRouterResult = 560205;
    public static final int ScheduleQueryContactVm_kShowInviteList = 560206;
    public static final int ScheduleQueryContactVm_kRecentContactList = 560207;
    public static final int ScheduleQueryContactVm_kShowQueryNone = 560208;
    public static final int ScheduleQueryContactVm_kQueryContactList = 560209;
    public static final int ScheduleQueryContactVm_kShowContacts = 560210;
    public static final int ScheduleQueryContactVm_kShowLoading = 560211;
    public static final int ScheduleQueryContactVm_kSelectedInvitees = 560212;
    public static final int ScheduleQueryContactVm_kExpand = 560213;
    public static final int ScheduleQueryContactVm_kShowInvitees = 560214;
    public static final int ScheduleQueryContactVm_kShowExpandBtn = 560215;
    public static final int ScheduleQueryContactVm_kStringResource = 560216;
    public static final int ScheduleQueryContactVm_kSearchEditLoading = 560217;
    public static final int ScheduleQueryContactVm_kClosePage = 560218;

    /**
     * ScheduleInviteWeWorkVm uses 560100 and 560101.
     */
    public static final int ScheduleInviteWeWorkVm_kUiData = 560100;
    public static final int ScheduleInviteWeWorkVm_kOpenIds = 560101;

    // CalendarType
    public static final int CalendarType_kTypeNone = 561100;
    /**
     * These calendar ids form a separate scale from ViewModelDefine's Schedule_kCalendarType
     * values. Here None is 561100 and Outlook is 561101, while there Outlook is 0 and None is 3,
     * so a value from one set does not map onto the other.
     */
    public static final int CalendarType_kTypeOutlook = 561101;
    public static final int CalendarType_kTypeiCal = 561102;
    public static final int CalendarType_kTypeOther = 561103;
    public static final int CalendarType_kTypeWeWork = 561104;


    /* Resource Type Defines */
    @IntDef({
            // Because of SOURCE retention, lint checks any int parameter, field or return value
            // that carries this annotation against the listed ids at build time. The annotation is
            // then dropped, so it has no run-time effect.
            RProp.FaceRecognitionVm_kUiData,
            RProp.FaceRecognitionVm_kToMiniProgram,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropFaceRecognitionVmFaceRecognitionVm {}

    @IntDef({
            // Lists both ScheduleInviteWeWorkVm ids; an int outside them is rejected wherever this
            // annotation is applied.
            RProp.ScheduleInviteWeWorkVm_kUiData,
            RProp.ScheduleInviteWeWorkVm_kOpenIds,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropScheduleInviteWeWorkVmScheduleInviteWeWorkVm {}

    @IntDef({
            // All 19 ScheduleQueryContactVm ids appear here. A new constant with this prefix must
            // also be added to this list, or lint will report it at annotated sites.
            RProp.ScheduleQueryContactVm_kAddContactsTip,
            RProp.ScheduleQueryContactVm_kMaxSearchLength,
            RProp.ScheduleQueryContactVm_kHintSearchContacts,
            RProp.ScheduleQueryContactVm_kPlaceholderContactsList,
            RProp.ScheduleQueryContactVm_kFinalContactList,
            RProp.ScheduleQueryContactVm_kRouterResult,
            RProp.ScheduleQueryContactVm_kShowInviteList,
            RProp.ScheduleQueryContactVm_kRecentContactList,
            RProp.ScheduleQueryContactVm_kShowQueryNone,
            RProp.ScheduleQueryContactVm_kQueryContactList,
            RProp.ScheduleQueryContactVm_kShowContacts,
            RProp.ScheduleQueryContactVm_kShowLoading,
            RProp.ScheduleQueryContactVm_kSelectedInvitees,
            RProp.ScheduleQueryContactVm_kExpand,
            RProp.ScheduleQueryContactVm_kShowInvitees,
            RProp.ScheduleQueryContactVm_kShowExpandBtn,
            RProp.ScheduleQueryContactVm_kStringResource,
            RProp.ScheduleQueryContactVm_kSearchEditLoading,
            RProp.ScheduleQueryContactVm_kClosePage,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropScheduleQueryContactVmScheduleQueryContactVm {}

    @IntDef({
            // Covers all four WeworkAuthVm ids, 560400 to 560403.
            RProp.WeworkAuthVm_kWeWorkAppIdScheme,
            RProp.WeworkAuthVm_kWeworkAuthData,
            RProp.WeworkAuthVm_kWeworkSignature,
            RProp.WeworkAuthVm_kWeworkSessionKey,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropWeworkAuthVmWeworkAuthVm {}

    @IntDef({
            // The six QueryContactVm ids are listed in declaration order; @IntDef ignores order,
            // so this list need not follow the values.
            RProp.QueryContactVm_kUiData,
            RProp.QueryContactVm_kHintSearchContacts,
            RProp.QueryContactVm_kPlaceholderContactsList,
            RProp.QueryContactVm_kSelectPhoneComplete,
            RProp.QueryContactVm_kShowSelectPhoneSheet,
            RProp.QueryContactVm_kContactList,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQueryContactVmQueryContactVm {}

    @IntDef({
            // Covers all seven QueryCountryCodeVm ids, 561000 to 561006.
            RProp.QueryCountryCodeVm_kUiData,
            RProp.QueryCountryCodeVm_kSelectCountryComplete,
            RProp.QueryCountryCodeVm_kDefaultCountryList,
            RProp.QueryCountryCodeVm_kCheckCountryCode,
            RProp.QueryCountryCodeVm_kCountryCodeList,
            RProp.QueryCountryCodeVm_kSearchBoxVisible,
            RProp.QueryCountryCodeVm_kCheckAreaAndPhoneResult,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQueryCountryCodeVmQueryCountryCodeVm {}

    @IntDef({
            // Accepts only the 5611xx calendar ids, so an annotated int would reject
            // ViewModelDefine's 0-based calendar values.
            RProp.CalendarType_kTypeNone,
            RProp.CalendarType_kTypeOutlook,
            RProp.CalendarType_kTypeiCal,
            RProp.CalendarType_kTypeOther,
            RProp.CalendarType_kTypeWeWork,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCalendarTypeCalendarType {}

    @IntDef({
            // A one-member set: the only value accepted is 561200.
            RProp.InviteUserVM_kInviteeItem,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInviteUserVMInviteUserVM {}
}
