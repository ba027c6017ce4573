package scanqrcode;

import androidx.annotation.NonNull;

import com.tencent.wemeet.module.scanqrcode.activity.ScanActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ScanRouterMapping extends RouterMapping {
  /**
   * instance is created before schemeMap is assigned; this works only because the constructor
   * never touches schemeMap, so it must keep not reading it.
   */
  public static final ScanRouterMapping instance = new ScanRouterMapping();

  @NonNull
  @Override
  public Map getSCHEME_MAP() {
    return schemeMap;
  }

  private static final Map schemeMap = MapsKt.mapOf(
      TuplesKt.to("wemeet://page/scan_qrcode", new RouterActivityTarget(ScanActivity.class))
  );

  private ScanRouterMapping() {
  }
}
