/*
 * Defines integer codes for the remote calls (0 to 12) and events (0 to 3) of a rooms theme module
 * covering backgrounds, custom layouts, theme mode and screen state. Two source-only annotations
 * let Android lint check ints against each set. The two ranges overlap, so a value has meaning
 * only together with its set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.theme;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // rpc RoomsThemeCallFunc
    // 获取默认背景信息
    public static final int RoomsTheme_kCallFuncGetBackground = 0;
    // 切换默认背景
    public static final int RoomsTheme_kCallFuncChangeBackgroundActivationState = 1;
    // 暂停默认背景
    public static final int RoomsTheme_kCallFuncPauseBackgroundActivation = 2;
    // 恢复默认背景
    public static final int RoomsTheme_kCallFuncResumeBackgroundActivation = 3;
    // 获取样式布局数据
    public static final int RoomsTheme_kCallGetCustomLayoutData = 4;
    // 更新样式布局数据
    public static final int RoomsTheme_kCallUpdateCustomLayoutData = 5;
    // 更新样式模式
    public static final int RoomsTheme_kCallUpdateTheme = 6;
    // 启用默认背景
    public static final int RoomsTheme_kCallFuncStartBackGround = 7;
    // 停用默认背景
    public static final int RoomsTheme_kCallFuncStopBackGround = 8;
    // 设置会议页面未操作状态
    public static final int RoomsTheme_kCallSetScreenStatus = 9;
    // 是否使用旧背景
    public static final int RoomsTheme_kCallFuncIsUseOldBackGround = 10;
    // 获取旧背景
    public static final int RoomsTheme_kCallFuncGetOldBackGround = 11;
    /**
     * Ends the call range at 12 and is listed last in the call annotation. The call values run
     * from 0 without gaps, so the next free value is 13, and any new constant has to be listed in
     * that annotation too.
     */
    public static final int RoomsTheme_kCallSetInMeetingNavigateState = 12;
    // rpc RoomsThemeCallFunc

    // evt RoomsThemeEvent
    // 背景信息更新通知
    public static final int RoomsTheme_kEventBackgroundUpdate = 0;
    // 更新样式布局数据
    public static final int RoomsTheme_kEventUpdateCustomLayoutData = 1;
    // 更新样式模式
    public static final int RoomsTheme_kEventThemeUpdate = 2;
    // 会议页面状态改变通知
    public static final int RoomsTheme_kEventScreenStatus = 3;
    // evt RoomsThemeEvent

	@IntDef(
		{
			// Lint accepts only the thirteen call codes listed here. The annotation is dropped at
			// compile time, so nothing here is enforced at runtime.
			RoomsTheme_kCallFuncGetBackground,
			RoomsTheme_kCallFuncChangeBackgroundActivationState,
			RoomsTheme_kCallFuncPauseBackgroundActivation,
			RoomsTheme_kCallFuncResumeBackgroundActivation,
			RoomsTheme_kCallGetCustomLayoutData,
			RoomsTheme_kCallUpdateCustomLayoutData,
			RoomsTheme_kCallUpdateTheme,
			RoomsTheme_kCallFuncStartBackGround,
			RoomsTheme_kCallFuncStopBackGround,
			RoomsTheme_kCallSetScreenStatus,
			RoomsTheme_kCallFuncIsUseOldBackGround,
			RoomsTheme_kCallFuncGetOldBackGround,
			RoomsTheme_kCallSetInMeetingNavigateState,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetRoomsThemeRoomsThemeCallFunc {}
    
	@IntDef(
		{
			// Lists the four event codes, 0 to 3, in the same order as the event constants above.
			RoomsTheme_kEventBackgroundUpdate,
			RoomsTheme_kEventUpdateCustomLayoutData,
			RoomsTheme_kEventThemeUpdate,
			RoomsTheme_kEventScreenStatus,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetRoomsThemeRoomsThemeEvent {}
}
