/*
 * Integer codes for inviting rooms: invite types, reply statuses, invite events and call
 * functions, plus event and call codes for remote ring and remote avatar. Each group is a run of
 * static int constants that starts at 0 and is labelled by an empty annotation retained only in
 * source. The ring and avatar call codes are declared above the invite call annotation, and the
 * ring call annotation comes after the ring events. Declaration order therefore does not show
 * group membership; the name prefix does. Because every group starts at 0, 0 alone can be an
 * invite type, a reply status, an event or a call.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.invite_rooms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only constants and empty annotation types; nothing here is instantiated or holds state.
 */
public class ModelDefine {

    /**
     * @brief 邀请类型
     */
    public static final int RoomsInviteRooms_kRoomsInviteTypeByNoe                                                 = 0;
    /**
     * Only two invite types exist, 0 and 1.
     */
    public static final int RoomsInviteRooms_kRoomsInviteTypeByRooms                                               = 1;

    /**
     * @brief 邀请类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsInviteRoomsRoomsInviteType {

    }

    /**
     * @brief 返回状态
     */
    public static final int RoomsInviteRooms_kReplyStatusOther                                                     = 0;
    /**
     * Reply status 0 is Other. An int that was never set, and so holds Java's default 0, reads as
     * Other rather than as no status.
     */
    public static final int RoomsInviteRooms_kReplyStatusJoined                                                    = 1;
    public static final int RoomsInviteRooms_kReplyStatusInviting                                                  = 2;
    public static final int RoomsInviteRooms_kReplyStatusIgnore                                                    = 3;
    public static final int RoomsInviteRooms_kReplyStatusIsUsing                                                   = 4;
    public static final int RoomsInviteRooms_kReplyStatusIsBusy                                                    = 5;
    public static final int RoomsInviteRooms_kReplyStatusRepeatInvite                                              = 6;
    /**
     * Statuses run 0 to 7 with no gaps. Joining takes the last value, 7, and is not next to Joined
     * at 1.
     */
    public static final int RoomsInviteRooms_kReplyStatusJoining                                                   = 7;

    /**
     * @brief 返回状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsInviteRoomsRoomsInviteRoomsReplyStatus {

    }

    /**
     * @brief 邀请事件
     */
    public static final int RoomsInviteRooms_kEventUpdateInviteResponse                                            = 0;
    /**
     * Invite events run 0 to 9. Event 0 shares its value with invite type ByNoe and reply status
     * Other.
     */
    public static final int RoomsInviteRooms_kEventPopInviteWindow                                                 = 1;
    public static final int RoomsInviteRooms_kEventCloseInviteWindow                                               = 2;
    public static final int RoomsInviteRooms_kEventJoinMeetingFromInvite                                           = 3;
    public static final int RoomsInviteRooms_kEventPrepareJoinMeeting                                              = 4;
    public static final int RoomsInviteRooms_kEventReceiveAnInvitation                                             = 5;
    public static final int RoomsInviteRooms_kEventUpdateInviteJoinMeetingStatus                                   = 6;
    /**
     * Events 7 to 9 concern ring not-disturb. By name they pair with call codes 12 to 15 and 17 to
     * 20 below; call 16, about the invited-in state, sits between those two runs.
     */
    public static final int RoomsInviteRooms_kEventRingNotDisturbEnableChanged                                     = 7;
    public static final int RoomsInviteRooms_kEventShowNotDisturbAlert                                             = 8;
    public static final int RoomsInviteRooms_kEventShowNotDisturbUpdateConfirmAlert                                = 9;

    /**
     * @brief 邀请事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsInviteRoomsRoomsInviteRoomsEvent {

    }

    /**
     * @brief 邀请调用
     */
    public static final int RoomsInviteRooms_kCallFuncGetInviteTimeout                                             = 0;
    /**
     * Invite call codes run 0 to 20 with no gaps.
     */
    public static final int RoomsInviteRooms_kCallFuncUpdateInviteResult                                           = 1;
    public static final int RoomsInviteRooms_kCallFuncJoinMeeting                                                  = 2;
    public static final int RoomsInviteRooms_kCallFuncGetUserById                                                  = 3;
    public static final int RoomsInviteRooms_kCallFuncRingQueryStatus                                              = 4;
    /**
     * IsInvitedIn, at 5, has a clearing call at 16 that shares part of its name.
     */
    public static final int RoomsInviteRooms_kCallFuncIsInvitedIn                                                  = 5;
    public static final int RoomsInviteRooms_kCallFuncGetFeatureSwitch                                             = 6;
    public static final int RoomsInviteRooms_kCallFuncInviteEnterRoom                                              = 7;
    public static final int RoomsInviteRooms_kCallFuncMeetingLocked                                                = 8;
    public static final int RoomsInviteRooms_kCallFuncIsInviteViewShow                                             = 9;
    public static final int RoomsInviteRooms_kCallFuncControlSystemGetInviteInfo                                   = 10;
    public static final int RoomsInviteRooms_kCallFuncAutoAcceptAllowed                                            = 11;
    public static final int RoomsInviteRooms_kCallFuncGetRingNotDisturbAbility                                     = 12;
    public static final int RoomsInviteRooms_kCallFuncGetRingNotDisturbEnable                                      = 13;
    public static final int RoomsInviteRooms_kCallFuncUpdateRingNotDisturbEnable                                   = 14;
    /**
     * The confirm-alert show call is 15, while the event of the same name is 9.
     */
    public static final int RoomsInviteRooms_kCallFuncShowNotDisturbUpdateConfirmAlert                             = 15;
    public static final int RoomsInviteRooms_kCallFuncClearInvitedInState                                          = 16;
    public static final int RoomsInviteRooms_kCallFuncUpdateRingNotDisturbAlertEnable                              = 17;
    public static final int RoomsInviteRooms_kCallFuncGetRingNotDisturbAlertEnable                                 = 18;
    public static final int RoomsInviteRooms_kCallFuncNotifyShowNotDisturbAlert                                    = 19;
    /**
     * Last invite call code, 20. The ring call codes that follow start again at 0.
     */
    public static final int RoomsInviteRooms_kCallFuncGetSettingRingNotDisturbAbility                              = 20;
    /**
     * @brief 铃声调用
     */
    public static final int ControllerRemoteRing_kCallFuncControllerRingNotifyAnswerResult                         = 0;
    /**
     * Ring call codes run 0 to 6. They belong to the ring call annotation declared further down,
     * not to the invite call annotation that follows them in the file.
     */
    public static final int ControllerRemoteRing_kCallFuncControllerRingQueryStatus                                = 1;
    public static final int ControllerRemoteRing_kCallFuncNotifyRingResult                                         = 2;
    public static final int ControllerRemoteRing_kCallFuncNotifyRingInfo                                           = 3;
    public static final int ControllerRemoteRing_kCallFuncControllerRingClicked                                    = 4;
    public static final int ControllerRemoteRing_kCallFuncUpdateRingInviteInfo                                     = 5;
    /**
     * Ring calls and ring events with matching names differ by one. ControllerRingClicked is call
     * 4 and event 3, UpdateRingInviteInfo is call 5 and event 4, and RingClicked is call 6 and
     * event 5.
     */
    public static final int ControllerRemoteRing_kCallFuncRingClicked                                              = 6;
    /**
     * @brief 获取头像调用
     */
    public static final int ControllerRemoteAvatar_kCallFuncControllerAvatarGet                                    = 0;

    /**
     * @brief 邀请调用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsInviteRoomsRoomsInviteRoomsCallFunc {

    }

    /**
     * @brief 铃声事件
     */
    public static final int ControllerRemoteRing_kEventRingInfo                                                    = 0;
    /**
     * Ring events start again at 0. So RingInfo, 0, shares its value with the invite call
     * GetInviteTimeout and with both avatar codes.
     */
    public static final int ControllerRemoteRing_kEventRingResult                                                  = 1;
    public static final int ControllerRemoteRing_kEventControllerRingResult                                        = 2;
    public static final int ControllerRemoteRing_kEventControllerRingClicked                                       = 3;
    public static final int ControllerRemoteRing_kEventUpdateRingInviteInfo                                        = 4;
    public static final int ControllerRemoteRing_kEventRingClicked                                                 = 5;
    /**
     * RingAcceptSec, 6, is the last ring event and has no ring call of the same name.
     */
    public static final int ControllerRemoteRing_kEventRingAcceptSec                                               = 6;

    /**
     * @brief 铃声事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerRemoteRingControllerRemoteRingEvent {

    }

    /**
     * @brief 铃声调用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerRemoteRingControllerRemoteRingCallFunc {

    }

    /**
     * @brief 获取头像事件
     */
    public static final int ControllerRemoteAvatar_kEventAvatarInfo                                                = 0;

    /**
     * @brief 头像事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerRemoteAvatarControllerRemoteAvatarEvent {

    }

    /**
     * @brief 头像调用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerRemoteAvatarControllerRemoteAvatarCallFunc {

    }
}
