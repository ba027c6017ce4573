/*
 * Describes the screen share module with the fixed name screen_share and its router and view
 * mapping singletons, all reached through one shared instance.
 */
package screenshare.config;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import org.jetbrains.annotations.NotNull;

public final class ScreenShareModuleConfig implements ModuleRuntime.ModuleConfig {
    private ScreenShareModuleConfig() {
    }

    /**
     * This is the only instance, since the constructor is private. Every getter returns a
     * constant.
     */
    public static final ScreenShareModuleConfig INSTANCE = new ScreenShareModuleConfig();

    @NotNull
    @Override
    public String getModuleName() {
        return "screen_share";
    }

    @NotNull
    @Override
    public RouterMapping getRouterMapping() {
        return ScreenShareRouterMapping.INSTANCE;
    }

    @NotNull
    @Override
    public ViewMapping getViewMapping() {
        return ScreenShareViewMapping.INSTANCE;
    }
}
