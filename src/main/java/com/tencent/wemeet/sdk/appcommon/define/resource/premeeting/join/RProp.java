/*
 * Declares prop ids for two join view models. Each set is int constants paired with a
 * SOURCE-retained @IntDef, which lets lint check that an argument meant to hold one of these props
 * holds a listed value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// WRemeet 按组件分组的 prop 的枚举定义，定义了这个组件支持的所有 prop 类型
public class RProp{
    /**
     * Join view model props start at 460000 and notification view model props at 460200. Unlike
     * the 0-based ids in the model definitions, the two groups here share no value.
     */
    public static final int JoinVm_kDefaultNetworkDisconnectString = 460000;
    public static final int JoinVm_kWndIcon = 460001;
    @IntDef({
        JoinVm_kDefaultNetworkDisconnectString,
        JoinVm_kWndIcon,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropJoinVmJoinVm{}

    public static final int JoinFromNotificationVm_kCameraOnDefault = 460200;
    public static final int JoinFromNotificationVm_kMicOnDefault = 460201;
    public static final int JoinFromNotificationVm_kSpeakerOnDefault = 460202;
    public static final int JoinFromNotificationVm_kMeetingInfoList = 460203;
    public static final int JoinFromNotificationVm_kPushTitle = 460204;
    public static final int JoinFromNotificationVm_kJoinMeetingAction = 460205;
    public static final int JoinFromNotificationVm_kDismissJoinView = 460206;
    public static final int JoinFromNotificationVm_kMicAccessibilityContent = 460207;
    public static final int JoinFromNotificationVm_kCameraAccessibilityContent = 460208;
    public static final int JoinFromNotificationVm_kSpeakerAccessibilityContent = 460209;
    @IntDef({
        JoinFromNotificationVm_kCameraOnDefault,
        JoinFromNotificationVm_kMicOnDefault,
        JoinFromNotificationVm_kSpeakerOnDefault,
        JoinFromNotificationVm_kMeetingInfoList,
        JoinFromNotificationVm_kPushTitle,
        JoinFromNotificationVm_kJoinMeetingAction,
        JoinFromNotificationVm_kDismissJoinView,
        JoinFromNotificationVm_kMicAccessibilityContent,
        JoinFromNotificationVm_kCameraAccessibilityContent,
        JoinFromNotificationVm_kSpeakerAccessibilityContent,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropJoinFromNotificationVmJoinFromNotificationVm{}

}
