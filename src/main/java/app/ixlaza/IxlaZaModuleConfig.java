/*
 * Registers the "historical_meetings" module with the runtime. It returns the router mapping for
 * the history meeting pages and the empty view mapping, each a shared singleton.
 */
package app.ixlaza;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class IxlaZaModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final IxlaZaModuleConfig INSTANCE = new IxlaZaModuleConfig();

    /**
     * Private, so the shared INSTANCE is the only config object.
     */
    private IxlaZaModuleConfig() {
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public String getModuleName() {
        return "historical_meetings";
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public RouterMapping getRouterMapping() {
        return HistoricalMeetingRouterMapping.INSTANCE;
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime.ModuleConfig
    public ViewMapping getViewMapping() {
        return HistoricalMeetingViewMapping.INSTANCE;
    }
}
