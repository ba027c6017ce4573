/*
 * Decides by chance, per app ID, whether an event is sampled, loading the "atta" sampling config
 * from ConfigProxy once the app state is ready. Until then it uses the default AttaSamplingConfig.
 */
package com.tencent.rmonitor.sla;

import com.tencent.rmonitor.base.config.ConfigProxy;
import com.tencent.rmonitor.base.config.data.Config;
import com.tencent.rmonitor.common.util.AppStateUtil;

public class AttaSampler {
    private final AttaSamplingConfig config = new AttaSamplingConfig();
    private boolean configLoaded = false;

    abstract static class AttaSamplerHolder {
        private static final AttaSampler instance = new AttaSampler();

        private AttaSamplerHolder() {
        }
    }

    public static AttaSampler getInstance() {
        return AttaSamplerHolder.instance;
    }

    protected AttaSampler() {
    }

    public void loadConfigIfNeeded() {
        Config loadedConfig;
        // configLoaded turns true only through setConfig, so if the app is not ready or the found
        // config is not an AttaSamplingConfig, loading is tried again on the next call.
        if (AppStateUtil.isReady() && !this.configLoaded && (loadedConfig = ConfigProxy.INSTANCE.getConfig().findConfig("atta")) instanceof AttaSamplingConfig) {
            setConfig((AttaSamplingConfig) loadedConfig);
        }
    }

    public boolean isSampled(String appID) {
        loadConfigIfNeeded();
        // Math.random() is in [0, 1): a rate of 0.2 passes about one call in five, 0 never passes
        // and 1 or more always passes.
        if (Math.random() < this.config.getSampleRate(appID)) {
            return true;
        }
        return false;
    }

    /**
     * Marks the config loaded, so after an explicit set loadConfigIfNeeded no longer reads
     * ConfigProxy.
     */
    public void setConfig(AttaSamplingConfig newConfig) {
        this.config.update(newConfig);
        this.configLoaded = true;
    }
}
