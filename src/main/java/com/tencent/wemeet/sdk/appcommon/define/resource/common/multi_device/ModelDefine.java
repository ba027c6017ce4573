/*
 * Integer codes for two multi-device models kept in one class. MultiDeviceInfo has call codes 1 to
 * 22 and event codes 1 to 10, and SelfInmeetingDeviceList has call and event codes 0 to 3. Each of
 * the four code sets has its own marker annotation with source retention, so the grouping is not
 * visible at runtime. Because the sets overlap numerically, a bare int only has meaning alongside
 * the model and kind it belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.multi_device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * MultiDeviceInfo codes start at 1 rather than 0, unlike the SelfInmeetingDeviceList codes
     * below, so 0 is neither a MultiDeviceInfo call nor an event.
     */
    public static final int MultiDeviceInfo_kCallFuncLogoutDevice = 1;
    public static final int MultiDeviceInfo_kCallFuncGetMultiDeviceInmeetingInfo = 2;
    public static final int MultiDeviceInfo_kCallFuncGetMultiDeviceInfo = 3;
    public static final int MultiDeviceInfo_kCallFuncIsPayGuideShowing = 4;
    /**
     * Setting and reading the same value use separate codes that are not always adjacent.
     * Pay-guide showing status is set with 5 and read with 4, and banner attachment is set with 10
     * and read with 12.
     */
    public static final int MultiDeviceInfo_kCallFuncSetPayGuideShowingStatus = 5;
    public static final int MultiDeviceInfo_kCallFuncSetPayGuideWndSize = 6;
    public static final int MultiDeviceInfo_kCallFuncPayGuideWndSize = 7;
    public static final int MultiDeviceInfo_kCallFuncCheckIfShouldUpdateMultiDeviceInfo = 8;
    public static final int MultiDeviceInfo_kCallFuncGetOperationalConfig = 9;
    public static final int MultiDeviceInfo_kCallFuncSetHomeMultiDeviceBannerAttached = 10;
    public static final int MultiDeviceInfo_kCallFuncSetHomeMultiDeviceBannerShown = 11;
    public static final int MultiDeviceInfo_kCallFuncGetHomeMultiDeviceBannerAttached = 12;
    public static final int MultiDeviceInfo_kCallFuncGetHomeMultiDeviceBannerShown = 13;
    public static final int MultiDeviceInfo_kCallFuncShouldShowMultiDevicePayGuideInMeeting = 14;
    public static final int MultiDeviceInfo_kCallFuncQueryInMeetingsInfo = 15;
    public static final int MultiDeviceInfo_kCallFuncClickMultiDevicePayGuide = 16;
    public static final int MultiDeviceInfo_kCallFuncGetMultiDeviceShow = 17;
    public static final int MultiDeviceInfo_kCallFuncGetMultiJoinConfigByMeetingId = 18;
    public static final int MultiDeviceInfo_kCallFuncSetTopbarMultiJoinButtonPos = 19;
    public static final int MultiDeviceInfo_kCallFuncGetTopbarMultiJoinButtonPos = 20;
    public static final int MultiDeviceInfo_kCallFuncGetNeedShowAllowJoinChangedMultiToast = 21;
    public static final int MultiDeviceInfo_kCallFuncSetNeedShowAllowJoinChangedMultiToast = 22;
    /**
     * Event numbers run independently of call numbers: logout completion is event 3, while the
     * logout call is 1.
     */
    public static final int MultiDeviceInfo_kEventUpdateMultiDeviceInmeetingInfo = 1;
    public static final int MultiDeviceInfo_kEventClearMultiDeviceInmeetingInfo = 2;
    public static final int MultiDeviceInfo_kEventLogoutDeviceComplete = 3;
    public static final int MultiDeviceInfo_kEventPayGuideShowingStatusChanged = 4;
    public static final int MultiDeviceInfo_kEventQueryOperationalConfigComplete = 5;
    public static final int MultiDeviceInfo_kEventHomeMultiDeviceBannerAttached = 6;
    public static final int MultiDeviceInfo_kEventHomeMultiDeviceBannerShown = 7;
    public static final int MultiDeviceInfo_kEventShowMultiDeviceJoinAlertBeforePay = 8;
    public static final int MultiDeviceInfo_kEventDismissMultiDeviceJoinPayGuide = 9;
    public static final int MultiDeviceInfo_kEventTopbarMultiJoinButtonPosChanged = 10;
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceInfoCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceInfoEvent {}
    /**
     * SelfInmeetingDeviceList numbering restarts at 0, so 1 is both the get-device-list call here
     * and the logout-device call above.
     */
    public static final int SelfInmeetingDeviceList_kCallFuncGetDeviceInfo = 0;
    public static final int SelfInmeetingDeviceList_kCallFuncGetDeviceList = 1;
    public static final int SelfInmeetingDeviceList_kCallFuncGetDeviceListVisible = 2;
    public static final int SelfInmeetingDeviceList_kCallFuncAnimationFinish = 3;
    public static final int SelfInmeetingDeviceList_kEventNewDeviceJoin = 0;
    public static final int SelfInmeetingDeviceList_kEventDeviceListChanged = 1;
    public static final int SelfInmeetingDeviceList_kEventDeviceListVisibleChanged = 2;
    public static final int SelfInmeetingDeviceList_kEventToastAnimationFinished = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelfInmeetingDeviceListCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelfInmeetingDeviceListEvent {}
}
