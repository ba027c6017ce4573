/*
 * Layout ids for the common reddot view and the wemeet reddot view.
 */
package com.tencent.wemeet.components.reddot;

public final class R$layout {
  public static int common_reddot_view = 2131493006;

  public static int wm_reddot_wemeet_reddot_view = 2131494681;

  private R$layout() {
  }
}
