/*
 * Defines integer codes that name the remote calls and events of a rooms setting-tool module. It
 * also declares two source-only annotations that let Android lint check an int parameter or return
 * value against each set. The call codes run from 0 to 12 and the event codes from 0 to 3. Because
 * the two ranges overlap, a bare value such as 2 has a meaning only once it is known to be a call
 * code or an event code.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.settings.tools;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only compile-time constants and nested annotation types, so there is no instance and no
 * runtime state.
 */
public class ModelDefine {
    // rpc RoomsSettingToolCallFunc
    // 启用/关闭开机自启
    public static final int RoomsSettingTool_kCallFunEnableAutoRun = 0;
    // 判断是否开机自启
    public static final int RoomsSettingTool_kCallFunGetAutoRun = 1;
    // 设置开机自启事件
    public static final int RoomsSettingTool_kCallFunSetAutoRun = 2;
    // 判断工具箱是否安装
    public static final int RoomsSettingTool_kCallFunIsToolsServiceInstall = 3;
    // 判断工具箱是否已经启动
    public static final int RoomsSettingTool_kCallFunIsToolsServiceRunning = 4;
    // 上报是否自启成功
    public static final int RoomsSettingTool_kCallFunReportAutoRun = 5;
    // 打开系统网络设置
    public static final int RoomsSettingTool_kCallFunOpenSystemNetwork = 6;
    // 是否有线网络
    public static final int RoomsSettingTool_kCallFunIsWiredNetConnected = 7;
    // 获取网络连接状态
    public static final int RoomsSettingTool_kCallFunIsInternetConnected = 8;
    // 是否ROOMS安装包已运行
    public static final int RoomsSettingTool_kCallFunIsRoomsInstallPkgRunning = 9;
    // 是否开机自启网络检测
    public static final int RoomsSettingTool_kCallFunAutoRunNetWorkCheck = 10;
    // 获取是否开机自启网络检测
    public static final int RoomsSettingTool_kCallFunGetNetWorkCheck = 11;
    // 设置是否开机自启网络检测
    public static final int RoomsSettingTool_kCallFunSetNetWorkCheck = 12;
    // rpc RoomsSettingToolCallFunc

    // evt RoomsSettingToolEvent
    // 设置开机自启返回
    public static final int RoomsSettingTool_kEventSetAutoRunBack = 0;
    // 设置开机自启事件变更
    public static final int RoomsSettingTool_kEventSetAutoService = 1;
    // 网络状态变化事件
    public static final int RoomsSettingTool_kEventNetworkChanged = 2;
    // 网络状态探测检查
    public static final int RoomsSettingTool_kEventAutoRunNetWorkCheck = 3;
    // evt RoomsSettingToolEvent
    
	@IntDef(
		{
			// Lint accepts only the thirteen call codes listed here for an int marked with this
			// annotation. A new call constant has to be added both above and to this list, or
			// every annotated use of it is flagged.
			RoomsSettingTool_kCallFunEnableAutoRun,
			RoomsSettingTool_kCallFunGetAutoRun,
			RoomsSettingTool_kCallFunSetAutoRun,
			RoomsSettingTool_kCallFunIsToolsServiceInstall,
			RoomsSettingTool_kCallFunIsToolsServiceRunning,
			RoomsSettingTool_kCallFunReportAutoRun,
			RoomsSettingTool_kCallFunOpenSystemNetwork,
			RoomsSettingTool_kCallFunIsWiredNetConnected,
			RoomsSettingTool_kCallFunIsInternetConnected,
			RoomsSettingTool_kCallFunIsRoomsInstallPkgRunning,
			RoomsSettingTool_kCallFunAutoRunNetWorkCheck,
			RoomsSettingTool_kCallFunGetNetWorkCheck,
			RoomsSettingTool_kCallFunSetNetWorkCheck,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetRoomsSettingToolRoomsSettingToolCallFunc {}
    
	@IntDef(
		{
			// The four event codes are checked separately from the call codes. With SOURCE
			// retention the annotation is dropped from class files, so this check happens only
			// during lint and never at runtime.
			RoomsSettingTool_kEventSetAutoRunBack,
			RoomsSettingTool_kEventSetAutoService,
			RoomsSettingTool_kEventNetworkChanged,
			RoomsSettingTool_kEventAutoRunNetWorkCheck,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetRoomsSettingToolEvent {}
}
