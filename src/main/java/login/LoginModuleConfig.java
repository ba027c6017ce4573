/*
 * Describes the login module for the module runtime: it reports the name "login" and hands out the
 * single route and view mappings defined in this package.
 */
package login;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class LoginModuleConfig implements ModuleRuntime.ModuleConfig {
    public static final LoginModuleConfig instance = new LoginModuleConfig();

    @Override
    public String getModuleName() {
        return "login";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return LoginRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return LoginViewMapping.instance;
    }

    /**
     * Private constructor keeps instance the sole object.
     */
    private LoginModuleConfig() {}
}
