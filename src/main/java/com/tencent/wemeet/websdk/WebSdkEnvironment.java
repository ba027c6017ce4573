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
     * 获取App Id
     */
    String getAppId();

    /**
     * 判断是否为测试环境
     */
    boolean isTestEnvironment();

    /**
     * 判断是否为海外版
     */
    boolean isOverseas();

    /**
     * websdk 是否开启日志
     */
    boolean isLogEnabled();

    /**
     * websdk 是否初始化完成
     */
    boolean isInitialized();
}
