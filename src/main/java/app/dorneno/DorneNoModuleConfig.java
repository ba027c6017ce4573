/*
 * Supplies the module runtime with this module's configuration: a fixed module name, the route
 * table from DorneNoRouterMapping and the view table from LiveViewMapping, each returned as a
 * shared singleton.
 */
package app.dorneno;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class DorneNoModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final DorneNoModuleConfig instance = new DorneNoModuleConfig();

    /**
     * Private, so the static instance is the only object callers can obtain.
     */
    private DorneNoModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "meeting_live";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return DorneNoRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return LiveViewMapping.INSTANCE;
    }
}
