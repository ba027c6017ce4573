/*
 * Supplies the module runtime with this module's name, "convert_tmr", and with the router and view
 * mapping singletons; each getter returns the same object on every call.
 */
package com.tencent.wemeet.module.converttmr.modules;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class ConvertTmrModuleConfig implements ModuleRuntime.ModuleConfig {
  /**
   * The only instance, because the constructor is private.
   */
  public static final ConvertTmrModuleConfig instance = new ConvertTmrModuleConfig();

  private ConvertTmrModuleConfig() {
  }

  @Override
  public String getModuleName() {
    return "convert_tmr";
  }

  @Override
  public RouterMapping getRouterMapping() {
    return ConvertTmrRouterMapping.INSTANCE;
  }

  @Override
  public ViewMapping getViewMapping() {
    return ConvertTmrViewMapping.instance;
  }
}
