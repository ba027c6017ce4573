/*
 * Lists int identifiers and long map keys for the ScanQrcode group. The group covers two map
 * properties and four map actions alongside one plain property and four plain actions. Each map
 * constant is followed by its own keys, whose names repeat the map name with Fields.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.scan_qrcode;

public class WRViewModel {
    // ScanQrcode
    public static final int Prop_ScanQrcode_kStringCancelOpenUrl = 780009;
    public static final int Prop_ScanQrcode_kMapLoadingUIUpdate = 780010;
    public static final long Prop_ScanQrcode_LoadingUIUpdateFields_kBooleanShow = 780014L;
    public static final long Prop_ScanQrcode_LoadingUIUpdateFields_kBooleanFromAlbum = 780015L;
    public static final long Prop_ScanQrcode_LoadingUIUpdateFields_kStringTitle = 780016L;
    public static final long Prop_ScanQrcode_LoadingUIUpdateFields_kStringMessage = 780017L;
    public static final int Prop_ScanQrcode_kMapVerifyQrcodeFailed = 780011;
    public static final long Prop_ScanQrcode_VerifyQrcodeFailedFields_kIntegerCode = 780021L;
    public static final long Prop_ScanQrcode_VerifyQrcodeFailedFields_kStringMessage = 780022L;
    public static final int Action_ScanQrcode_kReportPhotoScanFailed = 780029;
    public static final int Action_ScanQrcode_kReportLeavePage = 780030;
    public static final int Action_ScanQrcode_kReportFlashButtonShow = 780031;
    public static final int Action_ScanQrcode_kIntegerReportFlashStatus = 780032;
    public static final int Action_ScanQrcode_kMapVerifyQrcode = 780033;
    public static final long Action_ScanQrcode_VerifyQrcodeFields_kStringText = 780039L;
    public static final long Action_ScanQrcode_VerifyQrcodeFields_kIntegerFrom = 780040L;
    public static final int Action_ScanQrcode_kMapReportEnterPage = 780034;
    public static final long Action_ScanQrcode_ReportEnterPageFields_kIntegerIsAuthorize = 780044L;
    public static final int Action_ScanQrcode_kMapReportClickAlbum = 780035;
    /**
     * ReportEnterPage and ReportClickAlbum each carry an IsAuthorize key, but under different
     * values, 780044 and 780048, so the key must match the map it is put in.
     */
    public static final long Action_ScanQrcode_ReportClickAlbumFields_kIntegerIsAuthorize = 780048L;
    public static final int Action_ScanQrcode_kMapReportMediaAccessible = 780036;
    public static final long Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerAuthorizedType = 780053L;
    /**
     * PopupsType, 780052, is declared after AuthorizedType, 780053, so these keys are not in value
     * order; look up each value instead of counting from its neighbour.
     */
    public static final long Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerPopupsType = 780052L;
    public static final long Action_ScanQrcode_ReportMediaAccessibleFields_kIntegerOperateType = 780054L;

}
