/*
 * Hands the module runtime the "rooms_controller" module name and its router and view mapping
 * singletons. Callers use the one shared instance.
 */
package modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class RoomsControllerModule implements ModuleRuntime.ModuleConfig {

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private RoomsControllerModule() {
  }

  @Override
  public String getModuleName() {
    return "rooms_controller";
  }

  @Override
  public RouterMapping getRouterMapping() {
    return RoomsControllerRouterMapping.INSTANCE;
  }

  @Override
  public ViewMapping getViewMapping() {
    return RoomsControllerViewMapping.INSTANCE;
  }


  public static final RoomsControllerModule INSTANCE = new RoomsControllerModule();
}
