/*
 * Holds two string identifiers, one for a contributes point and one for an extension.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeTopContainer {

    public static final String kHomeTopContainerContributesId = "contributes:home.top_container";
    public static final String kScanQrcodeIconExtensionId = "extension:scan_qrcode.icon";

}
