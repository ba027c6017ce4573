/*
 * Defines int ids for QR code scan events and call functions, 0 to 3 in each group, with a
 * source-only marker annotation for each group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.scan_qrcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Event ids 0 to 3 pair by number and name with the call functions below; for example, event 2
     * VerifyQrcodeFailed pairs with NotifyVerifyQrcodeFailed.
     */
    public static final int ScanQrcodeMsg_kEventCallVerifyQrcode = 0;
    public static final int ScanQrcodeMsg_kEventVerifyQrcodeSuccess = 1;
    public static final int ScanQrcodeMsg_kEventVerifyQrcodeFailed = 2;
    public static final int ScanQrcodeMsg_kEventScanQrCodeResp = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanQrcodeMsgScanQrcodeCallEvent {}


    public static final int ScanQrcodeMsg_kCallFuncVerifyQrcode = 0;
    public static final int ScanQrcodeMsg_kCallFuncNotifyVerifyQrcodeSuccess = 1;
    public static final int ScanQrcodeMsg_kCallFuncNotifyVerifyQrcodeFailed = 2;
    public static final int ScanQrcodeMsg_kCallFuncNotifyScanQrCodeResp = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanQrcodeMsgScanQrcodeCallFunc {}
}
