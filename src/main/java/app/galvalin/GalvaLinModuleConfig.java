/*
 * Supplies the module runtime with one shared configuration: a fixed module name, the router
 * mapping held by OperatingRouterMapping, and a view mapping that registers no views.
 */
package app.galvalin;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class GalvaLinModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final GalvaLinModuleConfig instance = new GalvaLinModuleConfig();

    /**
     * Private so that instance stays the only configuration object.
     */
    private GalvaLinModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "operating_activities";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return OperatingRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return GalvaLinViewMapping.instance;
    }
}
