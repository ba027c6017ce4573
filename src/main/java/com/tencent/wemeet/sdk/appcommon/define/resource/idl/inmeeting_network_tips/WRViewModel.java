/*
 * Names the identifiers of the in-meeting network tips view model: int IDs for properties and an
 * action, and String keys for entries inside the kMapBadNetworkTips map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_network_tips;

/** InMeetingNetworkTips View model */
public class WRViewModel {
    // 网络状况不佳的弹框展示
    static public final String Prop_InMeetingNetworkTips_BadNetworkTipsFields_kBooleanVisible =
        "InMeetingNetworkTipsBadNetworkTipsFields_kBooleanVisible";
    // 网络状况不佳的弹框内容
    static public final String Prop_InMeetingNetworkTips_BadNetworkTipsFields_kStringContent =
        "InMeetingNetworkTipsBadNetworkTipsFields_kStringContent";
    /**
     * Map property whose entries use the two BadNetworkTipsFields keys above.
     */
    static public final int Prop_InMeetingNetworkTips_kMapBadNetworkTips = 1077263;

    // 网络状况不佳的收起弹框
    static public final int Action_InMeetingNetworkTips_kMapDismissTips = 472556;
    // 呼入用户网络不佳弹框
    static public final int Prop_InMeetingNetworkTips_kBooleanShowPstnWeakNetTips = 983694;
};
