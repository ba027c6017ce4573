/*
 * Supplies the settings module's identity to the module runtime: a fixed name plus the shared
 * router and view mapping singletons, all reached through the single INSTANCE.
 */
package com.tencent.wemeet.module.settings.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class SettingsModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * Sole instance; the private constructor keeps it unique.
     */
    public static final SettingsModuleConfig INSTANCE = new SettingsModuleConfig();

    private SettingsModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "settings";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return SettingsRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return SettingsViewMapping.INSTANCE;
    }

}
