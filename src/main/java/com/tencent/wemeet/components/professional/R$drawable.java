/*
 * Drawable resource ids for the professional feature trial banner and the upgrade guide: arrows,
 * close icons, backgrounds and button shapes. The fields are mutable static ints, and the private
 * constructor prevents instances.
 */
package com.tencent.wemeet.components.professional;

public final class R$drawable {
  public static int ic_upgrade_close_white = 2131233272;

  public static int pro_feature_trial_arrow = 2131232997;

  public static int pro_feature_trial_close = 2131232998;

  public static int pro_feature_trial_end_trial_btn_bg = 2131232999;

  public static int pro_feature_trial_in_trial_btn_bg = 2131233000;

  public static int shape_pro_feature_trial_bg = 2131233011;

  public static int shape_pro_feature_trial_btn_bg = 2131233012;

  /**
   * Separate id from ic_upgrade_close_white. The two close drawables are distinct resources even
   * though their names are alike.
   */
  public static int wm_professional_icon_upgrade_close = 2131234647;

  public static int wm_professional_shape_trial_btn_bg = 2131235124;

  private R$drawable() {
  }
}
