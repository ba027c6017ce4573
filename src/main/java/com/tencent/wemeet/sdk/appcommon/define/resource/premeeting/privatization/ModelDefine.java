/*
 * Defines int codes for server configuration: two event codes (result and ready) and thirteen
 * call-function codes numbered 0 to 12, each set followed by an empty source-only annotation.
 * Events and call functions both start at 0, so code 0 is a result event in one group and a
 * get-config call in the other, and a value means nothing until it is read against its group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.privatization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Both events are 0 and 1, the same numbers as the first two call functions.
     */
    public final static int ServerConfig_kEventServerConfigResult = 0;
    public final static int ServerConfig_kEventServerConfigReady = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetServerConfigEvent {
    }

    /**
     * Call functions run 0 to 12 with no gaps, so the next new one would take 13.
     */
    public final static int ServerConfig_kCallFuncGetServerConfig = 0;
    public final static int ServerConfig_kCallFuncSetServerDomain = 1;
    public final static int ServerConfig_kCallFuncSetServerAddress = 2;
    public final static int ServerConfig_kCallFuncWaitForReady = 3;
    public final static int ServerConfig_kCallFuncUpdateServerConfig = 4;
    public final static int ServerConfig_kCallFuncSetServerConfig = 5;
    public final static int ServerConfig_kCallFuncGetPreLoginConfig = 6;
    public final static int ServerConfig_kCallFuncGetSupportedLoginTypes = 7;
    public final static int ServerConfig_kCallFuncGetSupportedLoginTypeInfo = 8;
    public final static int ServerConfig_kCallFuncGetIsSupportLoginType = 9;
    public final static int ServerConfig_kCallFuncGetDefaultSubLoginTypes = 10;
    public final static int ServerConfig_kCallFuncSetAuthFailedAlertWnd = 11;
    public final static int ServerConfig_kCallFuncGetAuthFailedAlertWnd = 12;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetServerConfigCallFunc {
    }

}
