/*
 * Holds int codes and string keys for the business module, split into groups by marker
 * annotations: events, call functions, web-preload call functions, and cross events that use the
 * call-function-map marker. A number only has meaning inside its group, because values repeat
 * across groups: 0 is an event, a business call function and a web-preload call function at once.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Each marker has source retention, so the compiler drops it and nothing can read it by
     * reflection; it only labels a field's group in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessBusinessEvent {
    }

    /**
     * Event codes are not contiguous: the first is 0 and the rest run from 20000 to 20004, so they
     * cannot be used as indexes into an array sized by the number of events.
     */
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventTemplateLoadResult = 0;
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventQueryRecordExpPermissionComplete = 20000;
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventRecordPaidGuideChange = 20001;
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventCustomLayoutPaidGuideAlertChanged = 20002;
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventUpdateJoinMeetingLoadingText = 20003;
    @wemeetBusinessBusinessEvent
    public static final int Business_kEventBizGuideInfoChanged = 20004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessBusinessCallFunc {
    }

    /**
     * Business call functions run without gaps from 0 to 18, so the next free value is 19.
     */
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetPreloadWebviewResult = 0;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncLoadTemplateWebView = 1;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncRemoveTemplateWebView = 2;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetPreloadData = 3;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncQueryCurrentMeetingRecordExpPermission = 4;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetRecordExpPermission = 5;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetRecordPaidGuide = 6;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetQuateZoMultiDevicePayGuide = 7;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncNotifyJoinTipForceUpdated = 8;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetHoverTipVisible = 9;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncQueryRecordPaidGuide = 10;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetPayPageUrlByMid = 11;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncLoadPayPageUrlConfig = 12;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetBizGuideTagIconInfo = 13;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetBizGuideBannerInfo = 14;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetBizGuideDialogInfo = 15;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncPrefetchResData = 16;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetTagTipsInfo = 17;
    @wemeetBusinessBusinessCallFunc
    public static final int Business_kCallFuncGetModelSubscriberToken = 18;



    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessBusinessCallFuncMapEvent {
    }

    /**
     * SendEvent uses a five-digit value like the cross events rather than a value in the 0–18
     * call-function run.
     */
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCallFuncSendEvent = 10000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessBusinessWebPreloadEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBusinessBusinessWebPreloadCallFunc {
    }

    /**
     * Web-preload call functions restart at 0, so 0–2 here equal the first three business call
     * functions; only the group a value is used with tells them apart.
     */
    @wemeetBusinessBusinessWebPreloadCallFunc
    public static final int Business_kCallFuncGetAiRecordExpConfig = 0;
    @wemeetBusinessBusinessWebPreloadCallFunc
    public static final int Business_kCallFuncQueryRecordExpPermission = 1;
    @wemeetBusinessBusinessWebPreloadCallFunc
    public static final int Business_kCallFuncCanShowAiRecordVipGuide = 2;

    /**
     * Cross events 10000–10002 share their suffixes with the three web-preload call functions,
     * each at 10000 plus that call function's number; for example CanShowAiRecordVipGuide 2 maps
     * to 10002.
     */
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetAiRecordExpConfig = 10000;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventQueryRecordExpPermission = 10001;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventCanShowAiRecordVipGuide = 10002;
    /**
     * From here cross events share suffixes with business call functions: 10004–10008 are 10000
     * plus the call-function number, e.g. GetRecordExpPermission 5 maps to 10005, and no constant
     * takes 10003.
     */
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventQueryCurrentMeetingRecordExpPermission = 10004;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetRecordExpPermission = 10005;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetRecordPaidGuide = 10006;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetQuateZoMultiDevicePayGuide = 10007;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventNotifyJoinTipForceUpdated = 10008;
    /**
     * From 10009 the offset to the same-suffix call function is 9999 up to PrefetchResData
     * (QueryRecordPaidGuide 10 maps to 10009, PrefetchResData 16 to 10015), then 10000 again for
     * GetTagTipsInfo 17 and GetModelSubscriberToken 18, so match pairs by name rather than by
     * arithmetic.
     */
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventQueryRecordPaidGuide = 10009;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetPayPageUrlByMid = 10010;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventLoadPayPageUrlConfig = 10011;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetBizGuideTagIconInfo = 10012;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetBizGuideBannerInfo = 10013;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetBizGuideDialogInfo = 10014;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventPrefetchResData = 10015;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetpayGuideHoverTipVisible = 10016;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetTagTipsInfo = 10017;
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventGetModelSubscriberToken = 10018;
    /**
     * No call function shares this suffix; it takes the value right after the highest cross event
     * above.
     */
    @wemeetBusinessBusinessCallFuncMapEvent
    public static final int Business_kCrossEventPayPageUrlUpdated = 10019;


    /**
     * String keys of the form s_ plus five digits; every value is distinct, and the source order
     * does not follow the numbers (10007 comes before 10005), so refer to them by constant name,
     * not by position.
     */
    public static final String kMeetlogPanelSpaceIsFullTip = "s_10007";
    public static final String kMeetlogPanelSpaceNotEnoughTip = "s_10005";
    public static final String kMeetlogPanelStartRecordSpaceNotEnoughAlert = "s_10006";
    public static final String kRecordPanelSpaceDisplay = "s_10000";
    public static final String kRecordPanelSpaceDisplayMobile = "s_10016";
    public static final String kRecordPanelStartRecordButtonTopSpaceIsFull = "s_10003";
    public static final String kRecordPanelStartRecordButtonTopSpaceNotEnough = "s_10001";
    public static final String kRecordPanelStartRecordSpaceIsFull = "s_10004";
    public static final String kRecordPanelStartRecordSpaceNotEnough = "s_10002";
    public static final String kRecordingSpaceNotEnoughCountDown = "s_10008";
    public static final String kSettingTabCloudRecordSpace = "s_10009";
    public static final String kUploadFileDialogSpaceIsFull = "s_10020";
    public static final String kUploadFileDialogSpaceNotEnough = "s_10018";
    public static final String kUploadFileListSpaceIsFull = "s_10023";
    public static final String kUploadFileListSpaceNoEnough = "s_10022";
    public static final String kUploadFileSelectIdleSpaceIsFull = "s_10019";
    public static final String kUploadFileSelectIdleSpaceNoEnough = "s_10017";
    public static final String kUploadFileSelectSpaceNoEnough = "s_10021";

    /**
     * The two voice-record keys sit at 10030 and 10032, apart from the 10000–10023 span used
     * above.
     */
    public static final String kVoiceRecordSpaceFull = "s_10030";
    public static final String kVoiceRecordSpaceFullCountDown = "s_10032";
}
