/*
 * Holds compile-time ids for the join-meeting-base view model. The int constants prefixed Action_
 * or Prop_ are numeric ids, and the String constants are keys for fields inside the map-valued
 * action declared just above them. Each key's value is the constant name minus its leading
 * "Action_", with the screen prefix joined to the field group:
 * Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kDoubleX becomes
 * "JoinMeetingBaseMultiDeviceMouseHoverFields_kDoubleX". Static final ints and Strings are inlined
 * into callers, so a changed value reaches only recompiled code.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.join_meeting_base;

public class WRViewModel {
    public static final int Action_JoinMeetingBase_kMultiDeviceMouseExit = 692320;
    public static final int Action_JoinMeetingBase_kMapMultiDeviceMouseHover = 659746;
    /**
     * The five HoverFields keys (kMeetingInfo, kDoubleX, kDoubleY, kDoubleW, kDoubleH) belong to
     * the kMapMultiDeviceMouseHover map declared just before them.
     */
    public static final String Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kMeetingInfo = "JoinMeetingBaseMultiDeviceMouseHoverFields_kMeetingInfo";
    public static final String Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kDoubleX = "JoinMeetingBaseMultiDeviceMouseHoverFields_kDoubleX";
    public static final String Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kDoubleY = "JoinMeetingBaseMultiDeviceMouseHoverFields_kDoubleY";
    public static final String Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kDoubleW = "JoinMeetingBaseMultiDeviceMouseHoverFields_kDoubleW";
    public static final String Action_JoinMeetingBase_MultiDeviceMouseHoverFields_kDoubleH = "JoinMeetingBaseMultiDeviceMouseHoverFields_kDoubleH";
    public static final int Action_JoinMeetingBase_kMapMultiDeviceMouseMove = 925594;
    /**
     * The move map carries only X and Y, while the hover map also carries W, H and kMeetingInfo.
     */
    public static final String Action_JoinMeetingBase_MultiDeviceMouseMoveFields_kDoubleX = "JoinMeetingBaseMultiDeviceMouseMoveFields_kDoubleX";
    public static final String Action_JoinMeetingBase_MultiDeviceMouseMoveFields_kDoubleY = "JoinMeetingBaseMultiDeviceMouseMoveFields_kDoubleY";
    public static final int Prop_JoinMeetingBase_kBooleanMultiDeviceJoinPayGuideVisible = 286882;
}
