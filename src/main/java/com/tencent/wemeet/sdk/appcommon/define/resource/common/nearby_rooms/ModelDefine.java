/*
 * Groups int codes for several room-discovery areas, each split into call-function codes and event
 * codes under its own @IntDef, plus guide scene and trigger-condition sets. Every set numbers from
 * 0, so the same int recurs across groups and across call and event sets; a value names an action
 * only together with the annotation it is checked against. All annotations use SOURCE retention
 * and serve compile-time and lint checks only. The nearby, ultrasonic and LAN sets are tagged
 * @MainThread, while the guide and room-list sets are tagged @AnyThread. Public static final ints
 * are compile-time constants copied into the classes that read them, so changing a value means
 * recompiling those classes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.nearby_rooms;

import androidx.annotation.AnyThread;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * 近场发现会议室开关
     */
    public static final int NearbyRooms_kCallFuncGetNearbyDiscoverSwitch = 0;

    /**
     * 近场发现会议室能力改变通知
     */
    public static final int NearbyRooms_kEventNearbyDiscoverRoomsAbilityChanged = 0;

    /**
     * The call and event sets of this group each hold one code, both valued 0, so only the
     * annotation tells them apart.
     */
    @IntDef({
            NearbyRooms_kCallFuncGetNearbyDiscoverSwitch
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetNearbyRoomsCallFunc {
    }

    @IntDef({
            NearbyRooms_kEventNearbyDiscoverRoomsAbilityChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetNearbyRoomsEvent {
    }

    /**
     * 是否支持超声发现全场
     */
    public static final int UltrasonicDiscoverRooms_kCallFuncIsUltrasonicDiscoverRoomsEnable = 0;

    /**
     * 超声发现全场开关状态
     */
    public static final int UltrasonicDiscoverRooms_kCallFuncIsUltrasonicDiscoverRoomsSwitchOn = 1;

    /**
     * 超声发现全场能力改变
     */
    public static final int UltrasonicDiscoverRooms_kEventUltrasonicDiscoverRoomsAbilityChanged = 0;

    /**
     * 超声发现全场开关改变
     */
    public static final int UltrasonicDiscoverRooms_kEventUltrasonicDiscoverRoomsSwitchChanged = 1;

    /**
     * Ultrasonic call codes 0 and 1 repeat the numbers of the event codes 0 and 1 below; keeping
     * them under separate annotations lets lint check each against its own list.
     */
    @IntDef({
            UltrasonicDiscoverRooms_kCallFuncIsUltrasonicDiscoverRoomsEnable,
            UltrasonicDiscoverRooms_kCallFuncIsUltrasonicDiscoverRoomsSwitchOn
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetUltrasonicDiscoverRoomsCallFunc {
    }

    @IntDef({
            UltrasonicDiscoverRooms_kEventUltrasonicDiscoverRoomsAbilityChanged,
            UltrasonicDiscoverRooms_kEventUltrasonicDiscoverRoomsSwitchChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetUltrasonicDiscoverRoomsEvent {
    }

    /**
     * 引导状态
     * - kUnKnow: 都不满足
     * - kPreMeeting: 会前人脸之声引导
     * - kInMeeting: 会中人脸之声引导
     * - kInMeetingRealHowling: 会中啸叫处理
     */
    public static final int NearbyRoomsGuide_kUnKnow = 0;
    /**
     * kUnKnow is 0, the value an unset int field holds in Java, so an unassigned scene reads as
     * kUnKnow; the other scenes follow as 1, 2 and 3.
     */
    public static final int NearbyRoomsGuide_kPreMeeting = 1;
    public static final int NearbyRoomsGuide_kInMeeting = 2;
    public static final int NearbyRoomsGuide_kInMeetingRealHowling = 3;

    @IntDef(
            {
                    // The trailing comma after the last element is legal in a Java array
                    // initializer and lets a value be appended without touching the line before
                    // it.
                    NearbyRoomsGuide_kUnKnow,
                    NearbyRoomsGuide_kPreMeeting,
                    NearbyRoomsGuide_kInMeeting,
                    NearbyRoomsGuide_kInMeetingRealHowling,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsGuideNearbyGuideScene {
    }

    /**
     * 触发条件
     * - kAllConditionsUnMet: 不满足任何条件
     * - kPopulationPackageType: 满足人员资质条件，可以弹窗
     * - kRoomsJoinedMeetingType: 满足会议室接会条件，可以弹窗
     * - kAllConditionsMet: 满足接会与人员资质条件，可以弹窗（优先接会会议室引导）
     */
    public static final int NearbyRoomsGuide_kAllConditionsUnMet = 0;
    public static final int NearbyRoomsGuide_kPopulationPackageType = 1;
    public static final int NearbyRoomsGuide_kRoomsJoinedMeetingType = 2;
    public static final int NearbyRoomsGuide_kAllConditionsMet = 3;

    @IntDef(
            {
                    NearbyRoomsGuide_kAllConditionsUnMet,
                    NearbyRoomsGuide_kPopulationPackageType,
                    NearbyRoomsGuide_kRoomsJoinedMeetingType,
                    NearbyRoomsGuide_kAllConditionsMet,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsGuideNearbyGuideTriggerCondition {
    }

    /**
     * 展示引导
     */
    public static final int NearbyRoomsGuide_kCallFuncShowPreMeeting = 0;
    /**
     * Its value 1 sits between the show call 0 and the close call 2, and all three are listed in
     * wemeetNearbyRoomsGuideCallFunc; a new guide call left out of that list is flagged by lint
     * where the type is expected.
     */
    public static final int NearbyRoomsGuide_kCallFuncEnableNearbyDiscoverRooms = 1;
    /**
     * 关闭引导
     */
    public static final int NearbyRoomsGuide_kCallFuncCloseNearbyDiscoverGuide = 2;

    @IntDef(
            {
                    NearbyRoomsGuide_kCallFuncShowPreMeeting,
                    NearbyRoomsGuide_kCallFuncEnableNearbyDiscoverRooms,
                    NearbyRoomsGuide_kCallFuncCloseNearbyDiscoverGuide,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsGuideCallFunc {
    }

    /**
     * 显示会前引导
     */
    public static final int NearbyRoomsGuide_kEventShowPreMeetingNearbyRoomsGuideNotify = 0;
    /**
     * 展示会中引导
     */
    public static final int NearbyRoomsGuide_kEventShowInMeetingNearbyRoomsGuide = 1;
    /**
     * 关闭引导
     */
    public static final int NearbyRoomsGuide_kEventCloseInMeetingNearbyRoomsGuide = 2;
    /**
     * 会中取消展示会中引导
     */
    public static final int NearbyRoomsGuide_kEventNoNeedShowInMeetingNearbyRoomsGuide = 3;

    /**
     * The four guide events run 0 to 3 and reuse the numbers of the guide scene, trigger-condition
     * and call sets; only the annotation on a parameter decides which meaning lint checks.
     */
    @IntDef(
            {
                    NearbyRoomsGuide_kEventShowPreMeetingNearbyRoomsGuideNotify,
                    NearbyRoomsGuide_kEventShowInMeetingNearbyRoomsGuide,
                    NearbyRoomsGuide_kEventCloseInMeetingNearbyRoomsGuide,
                    NearbyRoomsGuide_kEventNoNeedShowInMeetingNearbyRoomsGuide,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsGuideEvent {
    }

    /**
     * 停止查询会议室详情任务
     */
    public static final int NearbyRoomsList_kCallFuncStopQueryRoomDetailTask = 0;

    @IntDef(
            {
                    NearbyRoomsList_kCallFuncStopQueryRoomDetailTask,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsListCallFunc {
    }

    public static final int NearbyRoomsList_kEventNearbyRoomsListUpdate = 0;

    @IntDef(
            {
                    NearbyRoomsList_kEventNearbyRoomsListUpdate,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetNearbyRoomsListEvent {
    }

    /**
     * 开始发现
     */
    public static final int LanDiscoverRooms_kCallStartDiscoverRooms = 0;

    /**
     * 停止发现
     */
    public static final int LanDiscoverRooms_kCallStopDiscoverRooms = 1;

    @IntDef(
            {
                    LanDiscoverRooms_kCallStartDiscoverRooms,
                    LanDiscoverRooms_kCallStopDiscoverRooms,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetLanDiscoverRoomsCallFunc {
    }

    /**
     * 发现会议室
     */
    public static final int LanDiscoverRooms_kEventDiscoveredRooms = 0;

    /**
     * 结束发现会议室
     */
    public static final int LanDiscoverRooms_kEventDiscoverRoomsFinished = 1;

    @IntDef(
            {
                    LanDiscoverRooms_kEventDiscoveredRooms,
                    LanDiscoverRooms_kEventDiscoverRoomsFinished,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetLanDiscoverRoomsEvent {
    }

}
