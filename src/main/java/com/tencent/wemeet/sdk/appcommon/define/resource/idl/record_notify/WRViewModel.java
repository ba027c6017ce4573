/*
 * Holds int identifiers and long UiData keys for the RecordNotify group; the three long keys,
 * 760014 to 760016, belong to the map identifier 760011 declared just before them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.record_notify;

public class WRViewModel {
    // RecordNotify
    public static final int Prop_RecordNotify_kIntegerUpdateShowPosition = 760009;
    public static final int Prop_RecordNotify_kBooleanIsShowNotification = 760010;
    public static final int Prop_RecordNotify_kMapUiData = 760011;
    public static final long Prop_RecordNotify_UiDataFields_kStringTitle = 760014L;
    public static final long Prop_RecordNotify_UiDataFields_kStringMessage = 760015L;
    public static final long Prop_RecordNotify_UiDataFields_kStringKnowBtnText = 760016L;
    public static final int Action_RecordNotify_kCloseButton = 760023;
    /**
     * Despite the kInteger part of its name, this is an int action identifier like the others, not
     * a long map key.
     */
    public static final int Action_RecordNotify_kIntegerNotificationType = 760024;

}
