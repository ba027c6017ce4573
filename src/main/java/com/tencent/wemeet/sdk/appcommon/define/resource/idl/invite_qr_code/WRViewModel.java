/*
 * Defines the fixed identifiers for an invite QR code view model: int constants name properties
 * and actions, and String constants name the fields inside the map-valued ones. Each String
 * constant sits directly after the kMap constant whose map it keys. For example, the meeting code
 * of the kMapMeetingInfo property is read under
 * Prop_InviteQrCode_MeetingInfoFields_kStringMeetingCode. Properties come between the 属性 markers
 * and actions between the Action markers, and the class holds no state or logic.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_qr_code;

/**
 * Only static final constants are declared, so callers use them through the class name and never
 * need an instance. Every String value is "InviteQrCode" plus the group name, "Fields_" and the
 * field name. Because of this, the three fields named kStringMeetingCode (meeting info and both
 * query actions) still get distinct key strings. The seven int identifiers are also all distinct,
 * so adding a constant means keeping both patterns: a fresh int id, and a key string built from
 * its own group prefix.
 */
public class WRViewModel {
    //属性 Start

    /** -- public  : kMapMeetingInfo  **/
    public static final int Prop_InviteQrCode_kMapMeetingInfo = 325259;

    /** 会议码 -- public  : kStringMeetingCode String **/
    public static final String Prop_InviteQrCode_MeetingInfoFields_kStringMeetingCode = "InviteQrCodeMeetingInfoFields_kStringMeetingCode";

    /** -- public  : kMapQrCodeUrl  **/
    public static final int Prop_InviteQrCode_kMapQrCodeUrl = 154551;

    /** URL -- public  : kStringQrcodeUrl String **/
    public static final String Prop_InviteQrCode_QrCodeUrlFields_kStringQrcodeUrl = "InviteQrCodeQrCodeUrlFields_kStringQrcodeUrl";

    /** -- public  : kIntegerQrCodeStatus  **/
    public static final int Prop_InviteQrCode_kIntegerQrCodeStatus = 850694;

    /** -- public  : kIntegerStyleType  **/
    public static final int Prop_InviteQrCode_kIntegerStyleType = 1023325;

    /** -- public  : kMapUiData  **/
    public static final int Prop_InviteQrCode_kMapUiData = 982391;

    /** -- public  : kStringQrcodeInviteTitleText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteTitleText = "InviteQrCodeUiDataFields_kStringQrcodeInviteTitleText";

    /** -- public  : kStringQrcodeInviteText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteText = "InviteQrCodeUiDataFields_kStringQrcodeInviteText";

    /** -- public  : kStringQrcodeInviteTipsText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteTipsText = "InviteQrCodeUiDataFields_kStringQrcodeInviteTipsText";

    /** -- public  : kStringQrcodeFailedText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeFailedText = "InviteQrCodeUiDataFields_kStringQrcodeFailedText";

    /** -- public  : kStringQrcodeExpiredText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeExpiredText = "InviteQrCodeUiDataFields_kStringQrcodeExpiredText";

    /** -- public  : kStringReloadText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringReloadText = "InviteQrCodeUiDataFields_kStringReloadText";

    /** -- public  : kStringQrcodeLoadFailedPrefix String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeLoadFailedPrefix = "InviteQrCodeUiDataFields_kStringQrcodeLoadFailedPrefix";

    /** -- public  : kStringQrcodeLoadFailedHyperlinkTitle String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringQrcodeLoadFailedHyperlinkTitle = "InviteQrCodeUiDataFields_kStringQrcodeLoadFailedHyperlinkTitle";

    /** -- public  : kStringFromWhere String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringFromWhere = "InviteQrCodeUiDataFields_kStringFromWhere";

    /** -- public  : kStringInviteDescText String **/
    public static final String Prop_InviteQrCode_UiDataFields_kStringInviteDescText = "InviteQrCodeUiDataFields_kStringInviteDescText";

    //属性 End

    //Action Start
    /** -- public  : kMapQueryQrCodeUrl  **/
    public static final int Action_InviteQrCode_kMapQueryQrCodeUrl = 383085;

    /** 会议码 -- public  : kStringMeetingCode String **/
    public static final String Action_InviteQrCode_QueryQrCodeUrlFields_kStringMeetingCode = "InviteQrCodeQueryQrCodeUrlFields_kStringMeetingCode";

    /** -- public  : kMapNXQueryQrCodeUrl  **/
    public static final int Action_InviteQrCode_kMapNXQueryQrCodeUrl = 929916;

    /** 会议码 -- public  : kStringMeetingCode String **/
    public static final String Action_InviteQrCode_NXQueryQrCodeUrlFields_kStringMeetingCode = "InviteQrCodeNXQueryQrCodeUrlFields_kStringMeetingCode";

    //Action End

}
