/*
 * Holds two layout resource IDs as static int fields in a non-instantiable class.
 */
package com.tencent.wemeet.module.activityspace;

/** Resource IDs of layouts. */
public final class R$layout {
  private R$layout() {}

  public static int wm_activity_space_bottom_sheet_activity = 2131494318;

  public static int wm_activity_space_bottom_sheet_browser = 2131494319;
}
