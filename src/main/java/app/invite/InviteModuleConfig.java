/*
 * Supplies the descriptor for the invite module: a fixed module name plus the router and view
 * mapping singletons, all exposed through one shared instance.
 */
package app.invite;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import org.jetbrains.annotations.NotNull;

public final class InviteModuleConfig implements ModuleRuntime.ModuleConfig {
    private InviteModuleConfig() {
    }

    /**
     * This is the single shared instance. The private constructor stops any other code from
     * creating another one.
     */
    public static final InviteModuleConfig INSTANCE = new InviteModuleConfig();

    @NotNull
    @Override
    public String getModuleName() {
        return "invite";
    }

    @NotNull
    @Override
    public RouterMapping getRouterMapping() {
        return InviteRouterMapping.INSTANCE;
    }

    @NotNull
    @Override
    public ViewMapping getViewMapping() {
        return InviteViewMapping.INSTANCE;
    }
}
