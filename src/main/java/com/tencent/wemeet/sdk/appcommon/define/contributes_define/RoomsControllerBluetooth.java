package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 配对蓝牙贡献点
 */
public class RoomsControllerBluetooth {
    // 选择配对设备contribute id
    public static final String kRoomsControllerContributesContributes = "contributes:rooms_controller.select_bluetooth_match";
    // 选择配对设备extension id
    public static final String kRoomsControllerContributesSelectMatchExtensionId = "extension:rooms_controller.select_match";
    // 配对设备扫描容器contribute id
    public static final String kRoomsControllerContributesScanContainerContributes = "contributes:rooms_controller.scan_container";
    // 配对设备扫描引导tips
    public static final String kRoomsControllerContributesGuideTipsExtensionId = "extension:rooms_controller.guide_tips";
    // 配对容器授权提示贡献点id
    public static final String kRoomsControllerContributesTipsContributes = "contributes:rooms_controller.bluetooth_authorized_guide";
}
