/*
 * Describes the scan_qrcode module to ModuleRuntime as one shared instance: its module name, its
 * router mapping from ScanRouterMapping and its view mapping from ScanQrCodeViewMapping.
 */
package scanqrcode;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

public final class ScanModuleConfig implements ModuleRuntime.ModuleConfig {
  public static final ScanModuleConfig instance = new ScanModuleConfig();

  @Override
  public RouterMapping getRouterMapping() {
    return ScanRouterMapping.instance;
  }

  @Override
  public ViewMapping getViewMapping() {
    return ScanQrCodeViewMapping.INSTANCE;
  }

  @Override
  public String getModuleName() {
    return "scan_qrcode";
  }

  /**
   * The private constructor leaves instance as the only object.
   */
  private ScanModuleConfig() {
  }
}
