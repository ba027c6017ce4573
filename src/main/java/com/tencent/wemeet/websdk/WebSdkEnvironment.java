package com.tencent.wemeet.websdk;

import android.app.Application;

/**
 * Host-supplied settings the web SDK reads at runtime.
 */
public interface WebSdkEnvironment {

    /**
     * 获取全局上下文
     */
    Application application();

    /**
     * 当前进程名
     */
    String currentProcessName();

    /**
     * 是否为主进程
     */
    boolean isMainProcess();

    /**
     * 是否为会议进程
     */
    boolean isWemeetProcess();

    /**
     * 是否为 SDK 主进程
     */
    boolean isSDKMainProcess();

    /**
     * 是否为 web 进程
     */
    boolean isWebProcess();
}
