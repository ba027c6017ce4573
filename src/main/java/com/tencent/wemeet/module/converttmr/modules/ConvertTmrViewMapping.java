/*
 * Registers one layout for this module: a LayoutId built from two strings maps to the
 * after-meeting extension layout, and getViewMapping hands back that same map.
 */
package com.tencent.wemeet.module.converttmr.modules;

import com.tencent.wemeet.module.converttmr.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ConvertTmrViewMapping extends ViewMapping {
  public static final ConvertTmrViewMapping instance = new ConvertTmrViewMapping();

  /**
   * Must stay below instance, because static fields initialize in textual order; otherwise
   * instance.of would run on null and class initialization would fail.
   */
  private static final Map<LayoutId, Integer> viewMappings = MapsKt.mapOf(
      TuplesKt.to(
          instance.of(
              LayoutId.Companion,
              "extension:after_meeting.guide_rooms",
              "contributes:after_meeting.conclusion"
          ),
          Integer.valueOf(R.layout.wm_convert_tmr_after_meeting_extension)
      )
  );

  private ConvertTmrViewMapping() {
  }

  @Override
  public Map<LayoutId, Integer> getViewMapping() {
    return viewMappings;
  }
}
