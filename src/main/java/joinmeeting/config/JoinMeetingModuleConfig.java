/*
 * Singleton module configuration that registers the module under the name "join_meeting" and hands
 * out the shared router and view mapping instances for it.
 */
package joinmeeting.config;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class JoinMeetingModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * The private constructor below keeps this the only instance.
     */
    public static final JoinMeetingModuleConfig instance = new JoinMeetingModuleConfig();

    private JoinMeetingModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "join_meeting";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return JoinMeetingRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return JoinMeetingViewMapping.instance;
    }
}
