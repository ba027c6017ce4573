/*
 * Singleton module configuration that registers the module under the name "sim_interpret" and
 * returns the shared TordeDex router and view mapping instances.
 */
package tordedex.config;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class TordeDexModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * The private constructor below keeps this the only instance.
     */
    public static final TordeDexModuleConfig instance = new TordeDexModuleConfig();

    private TordeDexModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "sim_interpret";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return TordeDexRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return TordeDexViewMapping.instance;
    }
}
