/*
 * Defines the integer codes for the local-app feature in three groups: the state of an app, the
 * events reported about it, and the function ids used to ask it for work. Each group has an
 * @IntDef kept only in source, so lint checks annotated ints while runtime sees plain ints. The
 * groups reuse the same numbers, so 7 is a closed state, a close-page event and a close-page call
 * at once, and only the annotation on a parameter tells them apart. The values are compile-time
 * constants copied into callers, so changing one means recompiling those callers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.local_app;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class holds only static constants and annotation types, with no instance or runtime state.
 */
public class ModelDefine {
    /**
     * States run from 0 to 7 and then jump to 9. Because 8 is not defined, it is outside
     * wemeetLocalAppState and lint rejects it wherever the annotation applies. The none state, 0,
     * is also the default value of an int field.
     */
    public static final int LocalApp_kLocalAppNone = 0; // 无在线应用
    public static final int LocalApp_kLocalAppStarting = 1; // 应用启动中
    public static final int LocalApp_kLocalAppNormal = 2; // 应用界面无最大最小化处理
    public static final int LocalApp_kLocalAppMinimized = 3; // 应用界面最小化
    public static final int LocalApp_kLocalAppMaximized = 4; // 应用界面最大化
    public static final int LocalApp_kLocalAppClosed = 5; // 应用界面关闭
    public static final int LocalApp_kLocalAppNotActive = 6; // 无活跃应用,将关闭LocalApp
    public static final int LocalApp_kLocalAppStartFaild = 7; // 应用启动失败
    public static final int LocalApp_kLocalAppStartSuccessd = 9; // 应用启动成功
    /**
     * The list follows declaration order and holds all nine state values.
     */
    @IntDef(   
        {
          LocalApp_kLocalAppNone,
          LocalApp_kLocalAppStarting,
          LocalApp_kLocalAppNormal,
          LocalApp_kLocalAppMinimized,
          LocalApp_kLocalAppMaximized,
          LocalApp_kLocalAppClosed,
          LocalApp_kLocalAppNotActive,
          LocalApp_kLocalAppStartFaild,
          LocalApp_kLocalAppStartSuccessd,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLocalAppState{}

    /**
     * Events start at 1, so 0 is not an event id under wemeetLocalAppLocalAppEvent.
     */
    public static final int LocalApp_kEventSystemAllApplication = 1; // 事件返回所有应用列表
    public static final int LocalApp_kEventCurrentUserApplication = 2; // 事件返回用户当前应用列表
    public static final int LocalApp_kEventSaveUserApplicationResult = 3; // 事件返回用户当前应用列表保存结果
    public static final int LocalApp_kEventLocalAppAbilityChange = 4; // 事件返回 LocalApp 能力判断
    public static final int LocalApp_kEventAppStateChanged = 5; // 事件返回 APP 变化通知
    public static final int LocalApp_kEventOpenLocalAppManagerPage = 6; // 事件返回 打开 LocalAppManager 页面
    public static final int LocalApp_kEventClosePage = 7; // 事件返回 关闭 LocalApp 相关页面
    public static final int LocalApp_kEventRoomsNoLoginCheckPermission = 8; // 事件返回 Rooms 免登录状态判断
    public static final int LocalApp_kEventAppVisibleChanged = 9; // 事件返回 LocalApp VisibleChanged
    public static final int LocalApp_kEventAppChangeInMeetingVisible = 10; // 事件返回 AppChangeInMeeting VisibleChanged
    public static final int LocalApp_kEventAppIsPreToInMeeting = 11; // 事件返回 通知 LocalApp 当前显示应用过渡为会中应用
    public static final int LocalApp_kEventStartAppError = 12; // 事件返回 通知 LocalApp 启动失败
    public static final int LocalApp_kEventShowOpenAppMaskAndLoading = 13; // 事件返回 页面显示蒙层与loading应用状态
    public static final int LocalApp_kEventReturnDesktopFail = 14; // 事件返回 页面切回桌面失败
    /**
     * The list swaps 11 and 12 relative to the declarations. As a set it still holds all fourteen
     * values from 1 to 14.
     */
    @IntDef(   
        {
          LocalApp_kEventSystemAllApplication,
          LocalApp_kEventCurrentUserApplication,
          LocalApp_kEventSaveUserApplicationResult,
          LocalApp_kEventLocalAppAbilityChange,
          LocalApp_kEventAppStateChanged,
          LocalApp_kEventOpenLocalAppManagerPage,
          LocalApp_kEventClosePage,
          LocalApp_kEventRoomsNoLoginCheckPermission,
          LocalApp_kEventAppVisibleChanged,
          LocalApp_kEventAppChangeInMeetingVisible,
          LocalApp_kEventStartAppError,
          LocalApp_kEventAppIsPreToInMeeting,
          LocalApp_kEventShowOpenAppMaskAndLoading,
          LocalApp_kEventReturnDesktopFail,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLocalAppLocalAppEvent{}

    /**
     * Call ids run from 1 to 24 with no gaps, so 0 is not a valid call id.
     */
    public static final int LocalApp_kCallFuncStartApp = 1; // 启动APP
    public static final int LocalApp_kCallFuncGetAllApplication = 2; // 获取用户绑定Rooms APP列表
    public static final int LocalApp_kCallFuncGetCurrentUserApplication = 3; // 获取用户当前APP列表
    public static final int LocalApp_kCallFuncSaveCurrentUserApplication = 4; // 保存用户当前APP列表
    public static final int LocalApp_kCallFuncStopApp = 5; // 关闭APP
    public static final int LocalApp_kCallFuncIntersectionApplication = 6; // 取用户当前APP列表获取与用户绑定Rooms APP列表交集
    public static final int LocalApp_kCallFuncClosePage = 7; // 关闭 水印省电页面
    public static final int LocalApp_kCallFuncCheckIsAppStarted = 8; // 检查APP是否启动
    public static final int LocalApp_kCallFuncGetHasStartAppPermission = 9; // 获取用户是否开启APP应用权限
    public static final int LocalApp_kCallFuncGetCurrentAppInfo = 10; // 获取APP
    public static final int LocalApp_kCallFuncNoLoginCheckPermission = 11; // 云电脑免登录获取APP权限列表
    public static final int LocalApp_kCallFuncUpdateAppManagerUIState = 12; // 更新
    public static final int LocalApp_kCallFuncGetAppManagerUIState = 13;
    public static final int LocalApp_kCallFuncGetAppListVisible = 14; // 会控 获取配置 APP 的列表是否可见
    public static final int LocalApp_kCallFuncOpenFile = 15; // 会控打开系统文件夹
    public static final int LocalApp_kCallFuncCloseOpenFileDialog = 16; // 会中关闭系统文件弹框
    public static final int LocalApp_kCallFuncGetLocalAppCurState = 17; // 会控获取 LocalApp 当前的状态
    public static final int LocalApp_kCallFuncGetCurrentShowAppHwnd = 18; // 会控 获取当前显示的进程 hwnd
    public static final int LocalApp_kCallFuncTopMostShowingApp = 19; // 会控点击当前正在显示的APP进行置顶显示
    public static final int LocalApp_kCallFuncChangeIsAppSceneHandling = 20; // 会控切换 APP 时处理保存
    public static final int LocalApp_kCallFuncGetIsAppSceneHandling = 21; // 会控获取当前 APP 是否在切换 APP 有关的 IPC 场景
    /**
     * The same transition to an in-meeting app is call 22 here but event 11 above. A number cannot
     * be carried over from one group to the other without an explicit mapping.
     */
    public static final int LocalApp_kCallFuncAppIsPreToInMeeting = 22; // 会控通知 LocalApp 当前显示应用过渡为会中应用
    public static final int LocalApp_kCallFuncGetAppState = 23; // 会控获取应用状态
    public static final int LocalApp_kCallFuncCheckAppInstalled = 24; // 检查APP是否安装
    /**
     * All twenty-four call ids appear below in declaration order. A new call id must be added both
     * as a constant and to this list, or lint will reject it at annotated call sites.
     */
    @IntDef(   
        {
          LocalApp_kCallFuncStartApp,
          LocalApp_kCallFuncGetAllApplication,
          LocalApp_kCallFuncGetCurrentUserApplication,
          LocalApp_kCallFuncSaveCurrentUserApplication,
          LocalApp_kCallFuncStopApp,
          LocalApp_kCallFuncIntersectionApplication,
          LocalApp_kCallFuncClosePage,
          LocalApp_kCallFuncCheckIsAppStarted,
          LocalApp_kCallFuncGetHasStartAppPermission,
          LocalApp_kCallFuncGetCurrentAppInfo,
          LocalApp_kCallFuncNoLoginCheckPermission,
          LocalApp_kCallFuncUpdateAppManagerUIState,
          LocalApp_kCallFuncGetAppManagerUIState,
          LocalApp_kCallFuncGetAppListVisible,
          LocalApp_kCallFuncOpenFile,
          LocalApp_kCallFuncCloseOpenFileDialog,
          LocalApp_kCallFuncGetLocalAppCurState,
          LocalApp_kCallFuncGetCurrentShowAppHwnd,
          LocalApp_kCallFuncTopMostShowingApp,
          LocalApp_kCallFuncChangeIsAppSceneHandling,
          LocalApp_kCallFuncGetIsAppSceneHandling,
          LocalApp_kCallFuncAppIsPreToInMeeting,
          LocalApp_kCallFuncGetAppState,
          LocalApp_kCallFuncCheckAppInstalled,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLocalAppLocalAppCallFunc{}
}
