/*
 * Holds plain int codes for a multi-device view model and a second MultiGuide view model, grouped
 * as props, device instance types, join-failure reasons, banner types, join-guide scenes, banner
 * hint views, actions and styles. Nothing here runs; each group is just constants followed by
 * empty source-only annotations that a caller can put on an int to label it. Codes restart at 0 or
 * sit near 0 in almost every group, so the same number means different things, and the group a
 * value is read against decides what it is.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.multi_device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    /**
     * The only prop code in the multi-device group, so prop 0 read against this group can only
     * mean this entry, even though several other groups also use 0.
     */
    public static final int MultiDeviceInfo_kMultiDeviceInfo = 0;
    // APP设备品类
    public static final int MultiDeviceInfo_kInstanceTypeMulti = 0;
    public static final int MultiDeviceInfo_kInstanceTypeWin = 1;
    public static final int MultiDeviceInfo_kInstanceTypeMac = 2;
    public static final int MultiDeviceInfo_kInstanceTypeMobile = 3;
    public static final int MultiDeviceInfo_kInstanceTypePad = 4;
    public static final int MultiDeviceInfo_kInstanceTypeVisionPro = 5;
    public static final int MultiDeviceInfo_kInstanceTypeHarmonyMobile = 6;
    public static final int MultiDeviceInfo_kInstanceTypeHarmonyPad = 7;
    public static final int MultiDeviceInfo_kInstanceTypeHarmonyPC = 8;
    public static final int MultiDeviceInfo_kInstanceTypeAPad = 9;
    /**
     * -1 sits outside the 0 to 9 run of real types, so a range check on 0..9 rejects it and it can
     * act as a no-type value.
     */
    public static final int MultiDeviceInfo_kInstanceTypeNone = -1;

    // APP设备品类无法加入会议原因
    public static final int MultiDeviceInfo_MultiEnableJoinReasonVersionUnsupported = 1;
    public static final int MultiDeviceInfo_MultiEnableJoinReasonUnpaid = 2;
    public static final int MultiDeviceInfo_MultiEnableJoinReasonNone = -1;

    /**
     * Banner types run 0 to 4 without gaps, with -1 again used for no banner.
     */
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeSingle = 0;
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeSingleInmeeting = 1;
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeMulti = 2;
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeMultiInmeeting = 3;
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeMultiInmeetingMultiple = 4;
    public static final int MultiDeviceInfo_kMultiDeviceBannerTypeNone = -1;

    /**
     * These four codes are declared out of order and only cover 2 to 5; 0 and 1 have no name in
     * this group.
     */
    public static final int MultiDeviceInfo_kHomeMeetingList = 4;
    public static final int MultiDeviceInfo_kInMeetingUserList = 3;
    public static final int MultiDeviceInfo_kMultiClientJoinChoose = 5;
    public static final int MultiDeviceInfo_kOnlineDevicePage = 2;

    // 自定义顶部工作台横幅icon提示视图类型
    public static final int MultiDeviceInfo_kNone = 0;
    public static final int MultiDeviceInfo_kMainBanner = 1;
    public static final int MultiDeviceInfo_SwitchBtn = 2;

    public static final int MultiDeviceInfo_kActionHandleClicked = 0;
    public static final int MultiDeviceInfo_kActionHandleJoinMeeting = 1;

    public static final int MultiDeviceInfo_Default = 0;
    public static final int MultiDeviceInfo_Normal = 1;

    /**
     * None of these annotations has members or lists allowed values, so they restrict nothing;
     * with SOURCE retention they are gone at run time and only help a reader see which group an
     * int belongs to.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoProp {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoMultiInstanceType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoMultiEnableJoinReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoMultiDeviceBannerType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoMultiDeviceJoinGuideScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoMultiJoinGuideStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiDeviceInfoAction {
    }

    /**
     * The MultiGuide group restarts at 0, sharing numbers with the MultiDeviceInfo codes above.
     */
    public static final int MultiGuide_kUIData = 0;

    /**
     * Guide actions run 0 to 3 without gaps.
     */
    public static final int MultiGuide_kActionClosePage = 0;
    public static final int MultiGuide_kActionOpenPayPage = 1;
    public static final int MultiGuide_kActionCustomBtnClick = 2;
    public static final int MultiGuide_kActionUpdateWindowSize = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiGuideProp {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiGuideAction {
    }

}
