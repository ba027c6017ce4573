/*
 * View ids for the professional trial banner and the upgrade guide views. Code pairs them with the
 * layouts in R$layout to look up children. The values are mutable static ints, so they are not
 * compile-time constants.
 */
package com.tencent.wemeet.components.professional;

public final class R$id {
  public static int arrowIv = 2131300727;

  public static int btnUpgrade = 2131300741;

  public static int closeIv = 2131300757;

  public static int endTrialBtn = 2131300777;

  public static int endTrialCl = 2131300778;

  public static int inTrialBtn = 2131300791;

  /**
   * The Simple variants have their own ids, separate from inTrialBtn and inTrialCl, so each
   * version of the banner is looked up by its own id.
   */
  public static int inTrialBtnSimple = 2131302853;

  public static int inTrialCl = 2131300792;

  public static int inTrialClSimple = 2131302854;

  public static int ivBg = 2131300803;

  public static int ivBlingLeft = 2131300804;

  public static int ivBlingRight = 2131300805;

  /**
   * ivClose and closeIv hold different values, so they name two distinct views.
   */
  public static int ivClose = 2131297210;

  public static int ivPayIcon = 2131300813;

  public static int trialContentTv = 2131300898;

  public static int trialTipContentTv = 2131300899;

  public static int trialTipContentTvSimple = 2131302952;

  public static int trialUpgradeTv = 2131300900;

  public static int trialUpgradeTvSimple = 2131302953;

  public static int tvBlingLeft = 2131300906;

  public static int tvBlingRight = 2131300907;

  /**
   * tvContent and tvTitle carry the same values as the webcore R$id fields of the same names.
   */
  public static int tvContent = 2131298186;

  public static int tvPayTip = 2131300926;

  public static int tvTitle = 2131298523;

  public static int upgradeClickView = 2131300941;

  public static int viewBlingLeft = 2131300943;

  public static int viewBlingRight = 2131300944;

  public static int viewBlings = 2131300945;

  private R$id() {
  }
}
