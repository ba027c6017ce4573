// Stand-in for another app's share SDK (Xiaohongshu): registration settings.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;
    private boolean clearCacheWhenShareComplete;
    private String fileProviderAuthority;

    public XhsShareGlobalConfig setEnableLog(boolean value) { enableLog = value; return this; }
    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean value) { clearCacheWhenShareComplete = value; return this; }
    public XhsShareGlobalConfig setFileProviderAuthority(String value) { fileProviderAuthority = value; return this; }
}
