/*
 * Describes the module registered under the name "ar_avatar". Its single shared instance gives the
 * module runtime that name plus the router and view mappings, and both mappings are singletons
 * held in other classes.
 */
package app.bratevik;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class BrateVikModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final BrateVikModuleConfig INSTANCE = new BrateVikModuleConfig();

    /**
     * Private, so INSTANCE stays the only config object.
     */
    private BrateVikModuleConfig() {
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public String getModuleName() {
        return "ar_avatar";
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public RouterMapping getRouterMapping() {
        return BrateVikRouterMapping.INSTANCE;
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public ViewMapping getViewMapping() {
        return BrateVikViewMapping.INSTANCE;
    }
}
