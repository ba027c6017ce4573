/*
 * Holds public static int IDs for fifty-three views; every value is distinct, so a findViewById
 * call with one of them matches only views carrying that ID and returns null when the inflated
 * layout has none.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$id {
  public static int dividerView = 2131301243;

  public static int bgImg = 2131296429;

  public static int progressBar = 2131297743;

  public static int llEdit = 2131300837;

  public static int tvMenuTitle = 2131300922;

  public static int viewLine = 2131299323;

  public static int createTips = 2131300763;

  public static int tvCreateFace = 2131300911;

  public static int rightPlaceholder = 2131300865;

  /**
   * tvPendantTips and tvPendantTipsTitle are distinct IDs, so each of these two views is found on
   * its own.
   */
  public static int tvPendantTips = 2131300646;

  public static int tvDesc = 2131298197;

  public static int ivCreateFace = 2131300806;

  public static int tvTips = 2131298521;

  public static int glUserBeautyVideoView = 2131299136;

  public static int avatarGuideToPayFragmentView = 2131300728;

  public static int llCreateFace = 2131300835;

  /**
   * leftDiv and rightDiv, like leftPlaceholder and rightPlaceholder, are separate IDs, so the left
   * and right sides are looked up independently.
   */
  public static int leftDiv = 2131300823;

  public static int leftPlaceholder = 2131300825;

  public static int ivClose = 2131297210;

  public static int ivAvatarNeedDownload = 2131300799;

  public static int bgPendantTips = 2131300732;

  public static int iv = 2131297192;

  public static int clAvatarElement = 2131300750;

  public static int tvPendantTipsTitle = 2131300927;

  public static int clAvataristLayout = 2131300751;

  /**
   * rvOptions, rvMenu, rvAvatars and rvLoading are four separate IDs, so each of these views is
   * found by its own ID.
   */
  public static int rvOptions = 2131300870;

  public static int tvTitle = 2131298523;

  public static int newIcon = 2131297632;

  public static int rvMenu = 2131300869;

  public static int ivLimitedFree = 2131300808;

  public static int ivBack = 2131298897;

  public static int ivPay = 2131300812;

  public static int redDot = 2131297788;

  /**
   * BrateVikLeftImg and BrateVikRightImg are distinct IDs; a lookup with one never returns the
   * view carrying the other.
   */
  public static int BrateVikLeftImg = 2131300719;

  public static int rvAvatars = 2131300867;

  public static int ivAvatarElement = 2131300797;

  public static int llAvatarContainer = 2131300832;

  public static int BrateVikRightImg = 2131300720;

  public static int ivTriangle = 2131300815;

  public static int ivAvatarDownloadingCircle = 2131300796;

  public static int tvContent = 2131298186;

  public static int rightDiv = 2131300863;

  public static int tvReset = 2131300931;

  public static int ivForward = 2131300807;

  public static int tvCancel = 2131299865;

  public static int headerView = 2131297022;

  public static int ivAvatarListPic = 2131300798;

  public static int rvLoading = 2131300868;

  public static int tvSave = 2131300932;

  public static int llDelete = 2131300836;

  public static int tvUpgrade = 2131299883;

  public static int ivSelected = 2131297276;

  public static int groupTips = 2131300784;

  private R$id() {
  }
}
