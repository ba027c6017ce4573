/*
 * Defines integer codes for two call groups and one event of a rooms splash-screen module, plus
 * display-scene values, and pairs each group with a source-only annotation for Android lint.
 * Splash codes are large unordered values, while start-up operation and scene codes are small.
 * Each group is checked by its own annotation, so a code from one group is flagged where another
 * group is expected.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.splash;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // rpc SplashCallFunc
    // getSplashExpInfo
    public static final int Splash_kCallFunGetSplashExpInfo = 41916255;
    // 获取外链签名
    public static final int Splash_kCallFuncGetSig = 867338589;
    // updateDynamicRes
    public static final int Splash_kCallFunUpdateDynamicRes = 769361514;
    // 通知广告结束
    public static final int Splash_kCallFunNotifyEnd = 104523420;
    // 更新应用内闪屏展示次数
    public static final int Splash_kCallFunUpdateDisplayCount = 403680045;
    // 更新本地资源
    public static final int Splash_kCallFunUpdateLocalRes = 362118218;
    public static final int Splash_kCallFunGetCurrentResInfo = 68281454;
    // rpc SplashCallFunc

    // evt SplashEvent
    // 广告展示完成通知rooms
    public static final int Splash_kEventSplashEnd = 69973904;
    // evt SplashEvent

    // rpc StartUpOperationCallFunc
    // 获取闪屏资源：会尝试更新占位图，然后走业务逻辑（尝试获取本地资源、判断是否需要下发至云盟）
    public static final int StartUpOperation_kCallFunGetSplashResInfo = 0; 
    // 判断设备是否支持闪屏
    public static final int StartUpOperation_kCallFunCheckDeviceSupportSplash = 1;
    // 终端拉取闪屏数据（不更新占位图）
    public static final int StartUpOperation_kCallFunInvokeGetNextSplashInfo = 6;
    // 获取闪屏资源：会尝试更新占位图，然后更新展示次数，更新dashboard数据，然后走业务逻辑
    public static final int StartUpOperation_kCallFunInvokeGetSplashSource = 5;
    // rpc StartUpOperationCallFunc

    @IntDef(
        {
            // The start-up operation codes are 0, 1, 5 and 6. Values 2 to 4 are not members, so
            // lint flags them at annotated sites even though they fall inside the range.
            StartUpOperation_kCallFunGetSplashResInfo,
            StartUpOperation_kCallFunCheckDeviceSupportSplash,
            StartUpOperation_kCallFunInvokeGetNextSplashInfo,
            StartUpOperation_kCallFunInvokeGetSplashSource,
        }
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetStartUpOperationStartUpOperationCallFunc {}

    // 当星站服务挂掉 voov情况下 走终端默认闪屏 （无论登录与否，都走这个场景）
    public static final int StartUpOperation_kSceneDefault = 0;
    /**
     * Scene value 1, which together with the default value 0 forms the whole scene set. Scene
     * values share 0 and 1 with the operation codes but are checked by a separate annotation.
     */
    public static final int StartUpOperation_kSceneOnStart = 1; 

    @IntDef(
        {
            StartUpOperation_kSceneDefault,
            StartUpOperation_kSceneOnStart,
        }
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetStartUpOperationSplashDisplayScene {}

	/**
	 * Lists the seven splash call codes. The start-up operation codes are not in this list, so a
	 * site annotated for splash calls rejects them.
	 */
	@IntDef(
		{
			Splash_kCallFunGetSplashExpInfo,
			Splash_kCallFuncGetSig,
			Splash_kCallFunUpdateDynamicRes,
			Splash_kCallFunNotifyEnd,
			Splash_kCallFunUpdateDisplayCount,
			Splash_kCallFunUpdateLocalRes,
			Splash_kCallFunGetCurrentResInfo,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSplashCallFunc {}

    @IntDef(
		{
			// The single splash event is the only value this annotation accepts.
			Splash_kEventSplashEnd,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSplashEvent {}
}
