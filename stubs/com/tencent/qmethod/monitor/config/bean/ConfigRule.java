// Stand-in for the privacy-compliance monitor SDK: one rule (module, api, page and its settings).
package com.tencent.qmethod.monitor.config.bean;

import com.tencent.qmethod.monitor.config.CacheTime;
import com.tencent.qmethod.monitor.config.GeneralRule;
import com.tencent.qmethod.monitor.config.HighFrequency;
import com.tencent.qmethod.monitor.config.Silence;

/**
 * Module, api, page and storage are fixed at construction; the rule, frequency, silence and cache
 * time can be replaced through the one-letter setters.
 */
public class ConfigRule {
    private final String module;
    private final String api;
    private final String page;
    private GeneralRule generalRule;
    private HighFrequency highFrequency;
    private Silence silence;
    private CacheTime cacheTime;
    private final String storage;

    public ConfigRule(String module, String api, String page, GeneralRule generalRule, HighFrequency highFrequency,
                      Silence silence, CacheTime cacheTime, String storage) {
        this.module = module;
        this.api = api;
        this.page = page;
        this.generalRule = generalRule;
        this.highFrequency = highFrequency;
        this.silence = silence;
        this.cacheTime = cacheTime;
        this.storage = storage;
    }

    public String e() { return module; }
    public String b() { return api; }
    public String f() { return page; }
    public GeneralRule g() { return generalRule; }
    public HighFrequency d() { return highFrequency; }
    public Silence h() { return silence; }
    public CacheTime c() { return cacheTime; }
    public void k(GeneralRule value) { generalRule = value; }
    public void j(HighFrequency value) { highFrequency = value; }
    public void l(Silence value) { silence = value; }
    public void i(CacheTime value) { cacheTime = value; }
}
