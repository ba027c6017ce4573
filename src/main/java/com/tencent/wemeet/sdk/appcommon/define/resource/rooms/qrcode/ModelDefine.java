/*
 * Gives the in-meeting QR code event id and call-function id, both 0, each wrapped in its own
 * source-only IntDef.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.qrcode;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsInMeetingQrCode_kEventUpdateQrCodeUI = 0;
    public static final int RoomsInMeetingQrCode_kCallFuncUpdateQrCodeUi = 0;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsInMeetingQrCode_kEventUpdateQrCodeUI})
    public @interface wemeetRoomsInMeetingQrCodeRoomInMeetingQrCodeEvent {}
    /**
     * Kept apart from the event annotation above because the shared value 0 would otherwise make
     * the two interchangeable to lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RoomsInMeetingQrCode_kCallFuncUpdateQrCodeUi})
    public @interface wemeetRoomsInMeetingQrCodeRoomsInMeetingQrCodeCallFunc {}
}
