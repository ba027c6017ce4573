/*
 * Registers the caption module with the module runtime by returning a fixed module name and the
 * shared router and view mapping singletons, all from one eagerly created instance.
 */
package app.caption;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class CaptionModuleConfig implements ModuleRuntime.ModuleConfig {

    /**
     * Private, so the static instance is the only object of this class.
     */
    private CaptionModuleConfig() {}

    public static final CaptionModuleConfig instance = new CaptionModuleConfig();

    @Override
    public RouterMapping getRouterMapping() {
        return CaptionRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return CaptionViewMapping.INSTANCE;
    }

    @Override
    public String getModuleName() {
        return "caption";
    }
}
