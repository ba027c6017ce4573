/*
 * Singleton module configuration that names the module "after_meeting" and gives the module
 * runtime two mappings: QuateZoRouterMapping for routing, and the empty QuateZoViewMapping
 * singleton for views.
 */
package after.meeting.modularization;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class QuateZoModuleConfig implements ModuleRuntime.ModuleConfig {
  public static final QuateZoModuleConfig INSTANCE = new QuateZoModuleConfig();

  private QuateZoModuleConfig() {
  }

  @Override
  public RouterMapping getRouterMapping() {
    return QuateZoRouterMapping.INSTANCE;
  }

  @Override
  public ViewMapping getViewMapping() {
    return QuateZoViewMapping.INSTANCE;
  }

  @Override
  public String getModuleName() {
    return "after_meeting";
  }
}
