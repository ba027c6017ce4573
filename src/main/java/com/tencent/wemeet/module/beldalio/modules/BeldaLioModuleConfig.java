/*
 * Supplies the module runtime with one fixed configuration: the name under which this module
 * registers, plus the shared router and view mapping instances it hands out.
 */
package com.tencent.wemeet.module.beldalio.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class BeldaLioModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * Created once when the class loads; the private constructor keeps this the only instance, so
     * every caller gets the same object.
     */
    public static final BeldaLioModuleConfig INSTANCE = new BeldaLioModuleConfig();

    @Override
    public String getModuleName() {
        return "quick_record";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return BeldaLioRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return BeldaLioViewMapping.INSTANCE;
    }

    private BeldaLioModuleConfig() {}
}
