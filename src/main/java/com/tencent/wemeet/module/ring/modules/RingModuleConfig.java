/*
 * Gives ModuleRuntime the ring module's configuration: its name and its router and view mappings,
 * each a single eagerly created shared instance.
 */
package com.tencent.wemeet.module.ring.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class RingModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * Sole instance, because the private constructor stops other code from creating more.
     */
    public static final RingModuleConfig instance = new RingModuleConfig();

    private RingModuleConfig() {
    }

    @Override
    public String getModuleName() {
        // Every call returns the same fixed module name.
        return "ring";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return RingRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return RingViewMapping.instance;
    }
}
