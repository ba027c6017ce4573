/*
 * Registers the melvitro_ai_assistant module with the modular runtime through one shared instance,
 * supplying its name and the TortaRa router and view mappings used to resolve its pages and views.
 */
package app.tortara;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

/** 元宝 AI 助手模块配置。 */
public final class MelvitroModuleConfig implements ModuleRuntime.ModuleConfig {

    public static final MelvitroModuleConfig INSTANCE = new MelvitroModuleConfig();

    /**
     * A private constructor keeps INSTANCE the only config object.
     */
    private MelvitroModuleConfig() {}

    @Override
    public String getModuleName() {
        return "melvitro_ai_assistant";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return TortaRaRouterMapping.INSTANCE;
    }

    @Override
    public ViewMapping getViewMapping() {
        return TortaRaViewMapping.INSTANCE;
    }
}
