// Stand-in for the third-party web kernel: a proxy setting (proxy rules and bypass list).
package com.tencent.smtt.sdk;

import java.util.ArrayList;
import java.util.List;

public class ProxyConfig {
    public final List<String> proxyRules;
    public final List<String> bypassRules;

    ProxyConfig(List<String> proxyRules, List<String> bypassRules) {
        this.proxyRules = proxyRules;
        this.bypassRules = bypassRules;
    }

    public static class Builder {
        private final List<String> proxyRules = new ArrayList<>();
        private final List<String> bypassRules = new ArrayList<>();

        public Builder addProxyRule(String rule) { proxyRules.add(rule); return this; }
        public Builder addDirect() { proxyRules.add("direct://"); return this; }
        public Builder addBypassRule(String rule) { bypassRules.add(rule); return this; }
        public ProxyConfig build() { return new ProxyConfig(proxyRules, bypassRules); }
    }
}
