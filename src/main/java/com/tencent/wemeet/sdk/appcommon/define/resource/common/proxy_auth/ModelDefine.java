/*
 * Holds integer codes for proxy-auth events and call functions, each set under an empty
 * source-only annotation. Values are unique only within their own set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.proxy_auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyAuthProxyAuthMessageEvent {

    }

    public final static int ProxyAuth_kEventProxyPasswordError = 0;
    public final static int ProxyAuth_kEventProxyAuthUpdate = 2;
    public final static int ProxyAuth_kEventProxyStoped = 6;
    public final static int ProxyAuth_kEventRestart = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyAuthProxyAuthMessageCallFunc {

    }

    /**
     * Call-function codes reuse the event numbers of matching names (0, 2, 6, 7) and add 1 for
     * CanOpenVerifyWindow, which has no event.
     */
    public final static int ProxyAuth_kCallFuncProxyPasswordError = 0;
    public final static int ProxyAuth_kCallFuncCanOpenVerifyWindow = 1;
    public final static int ProxyAuth_kCallFuncProxyAuthUpdate = 2;
    public final static int ProxyAuth_kCallFuncProxyStoped = 6;
    public final static int ProxyAuth_kCallFuncRestart = 7;

}
