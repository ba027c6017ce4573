/*
 * Registers the company contacts module with the module runtime through one shared instance. That
 * instance supplies the module's name and the singleton router and view mappings that hold its
 * pages.
 */
package app.companycontacts;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class CompanyContactsModuleConfig implements ModuleRuntime.ModuleConfig {
    /**
     * The private constructor keeps this the only instance, so every getter is read from the same
     * object.
     */
    public static final CompanyContactsModuleConfig instance = new CompanyContactsModuleConfig();

    private CompanyContactsModuleConfig() {
    }

    @Override
    public String getModuleName() {
        return "company_contacts";
    }

    @Override
    public RouterMapping getRouterMapping() {
        return CompanyContactsRouterMapping.instance;
    }

    @Override
    public ViewMapping getViewMapping() {
        return CompanyContactsViewMapping.INSTANCE;
    }
}
