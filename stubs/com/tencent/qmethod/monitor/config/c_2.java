// Stand-in for the privacy-compliance monitor SDK: the rule set, keyed by module + api + page.
package com.tencent.qmethod.monitor.config;

import com.tencent.qmethod.monitor.config.bean.ConfigRule;

import java.util.HashMap;

public class c_2 {
    private final HashMap<String, ConfigRule> rules = new HashMap<>();

    public HashMap<String, ConfigRule> f() { return rules; }
}
