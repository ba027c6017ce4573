/*
 * Collects static final int ids for CallKit actions and properties, with the string keys of fields
 * grouped under the map properties. Actions are declared first and properties after. Every value
 * is a compile-time constant, so Java copies it into the code that reads it, and changing a number
 * needs those users to be recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.call_kit;

public class WRViewModel {
    public static final int Action_CallKit_kEndCall = 812689;
    public static final int Action_CallKit_kAcceptCall = 1024615;
    public static final int Action_CallKit_kChangeMuted = 1043644;
    public static final int Action_CallKit_kReciveRinging = 823271;
    public static final int Action_CallKit_kActiveAudioSession = 661325;
    public static final int Action_CallKit_kStartConnect = 665335;
    public static final int Action_CallKit_kOpenVideo = 847798;
    public static final int Action_CallKit_kCheckChangeMuted = 137900;

    public static final int Prop_CallKit_kStringClickEndFinish = 742602;
    public static final int Prop_CallKit_kStringStopCallKit = 396963;
    public static final int Prop_CallKit_kBooleanJoinComplete = 530659;
    public static final int Prop_CallKit_kBooleanInCall = 172415;
    public static final int Prop_CallKit_kBooleanNavigateToInMeeting = 216823;

    /**
     * The SetMutedCompleteFields keys below hold their own constant name minus Prop_ and minus the
     * underscore after CallKit.
     */
    public static final int Prop_CallKit_kMapSetMutedComplete = 1063975;
    public final static String Prop_CallKit_SetMutedCompleteFields_kPtrPayload = "CallKitSetMutedCompleteFields_kPtrPayload";
    public final static String Prop_CallKit_SetMutedCompleteFields_kBooleanMuted = "CallKitSetMutedCompleteFields_kBooleanMuted";

    /**
     * From here on the modifiers are written as final static, which means exactly the same as
     * static final in Java.
     */
    public final static int Prop_CallKit_kMapInitCallUiData = 915101;
    public final static String Prop_CallKit_InitCallUiDataFields_kBooleanMuted = "CallKitInitCallUiDataFields_kBooleanMuted";
    public final static String Prop_CallKit_InitCallUiDataFields_kStringCallId = "CallKitInitCallUiDataFields_kStringCallId";

    public final static int Prop_CallKit_kMapProfileInfo = 771257;
    public final static String Prop_CallKit_ProfileInfoFields_kStringAppId = "CallKitProfileInfoFields_kStringAppId";
    public final static String Prop_CallKit_ProfileInfoFields_kStringAppUid = "CallKitProfileInfoFields_kStringAppUid";

    /**
     * Its two keys pair a Boolean result with a String description, as the type tags in their
     * names show.
     */
    public final static int Prop_CallKit_kMapCanShowCall = 567178;
    public final static String Prop_CallKit_CanShowCallFields_kBooleanCanShowCallInfoResult = "CallKitCanShowCallFields_kBooleanCanShowCallInfoResult";
    public final static String Prop_CallKit_CanShowCallFields_kStringCanShowCallInfoDesc = "CallKitCanShowCallFields_kStringCanShowCallInfoDesc";
}
