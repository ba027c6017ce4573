/*
 * Describes the red_packet module to the modular runtime through one shared instance, giving its
 * name plus the router and view mappings the runtime uses to resolve its pages and views.
 */
package app.redpacket;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

/** 红包模块配置。 */
public final class RedPacketModuleConfig implements ModuleRuntime.ModuleConfig {

    public static final RedPacketModuleConfig INSTANCE = new RedPacketModuleConfig();

    /**
     * A private constructor keeps INSTANCE the only config object.
     */
    private RedPacketModuleConfig() {}

    @Override
    public String getModuleName() {
        return "red_packet";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return RedPacketRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return RedPacketViewMapping.INSTANCE;
    }
}
