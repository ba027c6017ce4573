/*
 * Declares int ids for calls into, and events from, a domain device discovery module. Calls and
 * events each have their own numbering from zero, so call 0 and event 0 coexist, and a value means
 * nothing until you know which kind it is. The two annotations have no members and SOURCE
 * retention, so they do not appear in class files.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.domain_device_discover;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDomainDeviceDiscoverDomainDeviceDiscoverCallFunc {}
    // 获取域设备发现是否可用
    public static final int DomainDeviceDiscover_kCallFuncGetDomainDeviceDiscoverEnable    = 0;

    /**
     * Event ids are 0 here and 1 to 3 further down, after the call list, so the events are split
     * around the calls in source order but still run without gaps.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDomainDeviceDiscoverEvent {}
    // 域设备发现 有設備時，顯示圖標
    public static final int DomainDeviceDiscover_kEventDomainDiscoveryHasDeviceShowIcon  = 0;

    /**
     * Call ids continue here after event 0, so source order interleaves the two kinds; the calls
     * run from 0 to 11 with no gap, and the next free call value is 12.
     */
    public static final int DomainDeviceDiscover_kCallFuncGetDeviceDiscoverSettingSwitch  = 1;
    public static final int DomainDeviceDiscover_kCallFuncUpdateDeviceDiscoverSettingSwitch  = 2;
    public static final int DomainDeviceDiscover_kCallFuncGetDeviceList  = 3;
    public static final int DomainDeviceDiscover_kCallFuncGetInstallHelpH5Url  = 4;
    public static final int DomainDeviceDiscover_kCallFuncGetCurrentScanState  = 5;
    public static final int DomainDeviceDiscover_kCallFuncShowDownloadRoomsAlert  = 6;
    public static final int DomainDeviceDiscover_kCallFuncShowingDomaindiscoverTips  = 7;
    public static final int DomainDeviceDiscover_kCallFuncGetShowDownloadRoomsAlert  = 8;
    public static final int DomainDeviceDiscover_kCallFuncStartDiscover  = 9;
    public static final int DomainDeviceDiscover_kCallFuncStopDiscover  = 10;
    public static final int DomainDeviceDiscover_kCallFuncIsTVInstallRoomsGuideForPreMeetingEnable  = 11;

    // 域设备发现 设备列表更新
    public static final int DomainDeviceDiscover_kEventDomainDiscoveryDeviceListUpdate  = 1;

    // 域设备发现 扫描状态变化
    public static final int DomainDeviceDiscover_kEventDomainDiscoveryScanStateChange  = 2;

    // 域设备发现 域设备发现开关状态变化
    public static final int DomainDeviceDiscover_kEventDomainDiscoverySwitchChange  = 3;

}
