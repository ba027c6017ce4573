/*
 * View mapping for the after_meeting module that registers no layouts: getViewMapping returns an
 * empty map, so no extension key resolves here.
 */
package after.meeting.modularization;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class QuateZoViewMapping extends ViewMapping {
  public static final QuateZoViewMapping INSTANCE = new QuateZoViewMapping();

  private QuateZoViewMapping() {
  }

  @Override
  public Map getViewMapping() {
    return MapsKt.emptyMap();
  }
}
