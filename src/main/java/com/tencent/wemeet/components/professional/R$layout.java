/*
 * Layout ids for the trial banner, the upgrade guide as a view and as a dialog, and the
 * professional webview activity.
 */
package com.tencent.wemeet.components.professional;

public final class R$layout {
  public static int view_pro_feature_trial = 2131494123;

  public static int view_upgrade_guide = 2131494126;

  public static int view_upgrade_guide_dialog = 2131494127;

  public static int wm_professional_activity_professional_webview = 2131494482;

  private R$layout() {
  }
}
