/*
 * Registers a module under the name activity_space by exposing a single shared config object that
 * returns its name, its router mapping and its view mapping.
 */
package activityspace;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class ActivitySpaceModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * The only instance, because the constructor is private; every getter returns a fixed value,
     * so callers may hold this reference for the life of the process.
     */
    final public static ActivitySpaceModuleConfig INSTANCE = new ActivitySpaceModuleConfig();

    private ActivitySpaceModuleConfig() {}

    @Override
    @NotNull
    public String getModuleName() {
        return "activity_space";
    }

    @Override
    @NotNull
    public RouterMapping getRouterMapping() {
        return WebViewRouterMapping.INSTANCE;
    }

    @Override
    @Nullable
    public ViewMapping getViewMapping() {
        return ActivitySpaceViewMapping.INSTANCE;
    }
}
