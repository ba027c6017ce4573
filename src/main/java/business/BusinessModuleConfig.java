/*
 * Supplies the module runtime with the business module's configuration as one shared instance: the
 * name "business", routes from MeetlogRouterMapping and views from ExtensionViewMapping.
 */
package business;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class BusinessModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final BusinessModuleConfig instance = new BusinessModuleConfig();

    @Override
    public String getModuleName() {
        return "business";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return MeetlogRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return ExtensionViewMapping.INSTANCE;
    }

    /**
     * Private so the static instance is the only one.
     */
    private BusinessModuleConfig() {}
}
