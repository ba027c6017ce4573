/*
 * Maps dimension names to int identifiers in a final class that cannot be instantiated.
 */
package com.tencent.wemeet.module.beldalio;

public final class R$dimen {
  public static int wm_quick_record_record_cell_header_height = 2131167162;

  public static int wm_quick_record_record_cover_radius = 2131167163;

  public static int wm_quick_record_record_layout_margin = 2131167164;

  private R$dimen() {
  }
}
