// Stand-in for the third-party web kernel: its proxy switch. The system kernel here takes no proxy, so the setting is kept and the
// listener is told on the executor.
package com.tencent.smtt.sdk;

import java.util.concurrent.Executor;

public class ProxyController {
    private static final ProxyController INSTANCE = new ProxyController();
    private ProxyConfig config;

    public static ProxyController getInstance() { return INSTANCE; }

    public void setProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable listener) {
        config = proxyConfig;
        executor.execute(listener);
    }

    public void clearProxyOverride(Executor executor, Runnable listener) {
        config = null;
        executor.execute(listener);
    }
}
