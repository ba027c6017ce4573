/*
 * Lists int codes and String keys for the trail room, with no methods or state: the Prop_ entries
 * come first, then ten Action_ codes. The four UiDataFields String keys share that part of their
 * names with kMapUiData. Each key's value is its constant name with the Prop_ prefix removed and
 * the underscore after TrailRoom removed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.trail_room;

public class WRViewModel {
    static public final int Prop_TrailRoom_kStringVideoUrl = 772110;
    static public final int Prop_TrailRoom_kStringCacheVideoUrl = 369156;
    /**
     * All four keys are Strings with Boolean in their type word, whereas every Prop_ and Action_
     * code in this class is an int.
     */
    static public final String Prop_TrailRoom_UiDataFields_kBooleanVideoPlaying = "TrailRoomUiDataFields_kBooleanVideoPlaying";
    static public final String Prop_TrailRoom_UiDataFields_kBooleanVideoSizeShrunken = "TrailRoomUiDataFields_kBooleanVideoSizeShrunken";
    static public final String Prop_TrailRoom_UiDataFields_kBooleanVideoShow = "TrailRoomUiDataFields_kBooleanVideoShow";
    static public final String Prop_TrailRoom_UiDataFields_kBooleanTipsButtonShow = "TrailRoomUiDataFields_kBooleanTipsButtonShow";
    static public final int Prop_TrailRoom_kMapUiData = 292464;
    static public final int Prop_TrailRoom_kBooleanGetCurrentPlayTime = 305713;
    static public final int Prop_TrailRoom_kBooleanIsShrunken = 825828;
    static public final int Prop_TrailRoom_kBooleanIsOverTimeTrailRoom = 827261;
    /**
     * Where an Action_ name has a type word after k, as in kIntegerVideoPlayTime and
     * kStringLoadFault, it states the kind of value that goes with the code. Names such as
     * kReadyForDisplay have no type word.
     */
    static public final int Action_TrailRoom_kReadyForDisplay = 625799;
    static public final int Action_TrailRoom_kCacheVideo = 270349;
    static public final int Action_TrailRoom_kStringLoadFault = 230612;
    static public final int Action_TrailRoom_kCloseVideo = 784852;
    static public final int Action_TrailRoom_kReplayVideo = 406573;
    static public final int Action_TrailRoom_kPlayComplete = 572895;
    static public final int Action_TrailRoom_kIntegerVideoPlayTime = 423408;
    static public final int Action_TrailRoom_kResizeVideo = 439256;
    static public final int Action_TrailRoom_kIntegerSetPlayedTime = 642034;
    static public final int Action_TrailRoom_kClickTipsButton = 873679;
}
