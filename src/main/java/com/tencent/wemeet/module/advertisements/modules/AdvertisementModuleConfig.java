/*
 * Reports this module to the module runtime under the name "advertisements" and hands it the
 * shared router and view mapping singletons, so each call to a getter returns the same objects.
 */
package com.tencent.wemeet.module.advertisements.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class AdvertisementModuleConfig implements ModuleRuntime.ModuleConfig {

    private AdvertisementModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "advertisements";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return AdvertisementRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return AdvertisementViewMapping.INSTANCE;
    }

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final AdvertisementModuleConfig instance = new AdvertisementModuleConfig();
}
