/*
 * Lists view resource IDs used by the advertisement module as public static int fields of a class
 * that cannot be instantiated. Every value in this class is distinct, so each number maps back to
 * one field name. The simple name matches the activityspace R$id class, so code that uses both
 * must qualify one of them with its package.
 */
package com.tencent.wemeet.module.advertisements;

/** Resource IDs of views. */
public final class R$id {
  /**
   * Never invoked; it exists only to stop instances, as all members are static.
   */
  private R$id() {}

  public static int adTopLayout = 2131300723;

  public static int advertisementPAGView = 2131301070;

  public static int anchorContainer = 2131301083;

  public static int btnCloseBanner = 2131301112;

  public static int clAdvertisementContent = 2131301188;

  /**
   * The field is spelled delfaultSplashBg, and references must use that exact spelling to compile.
   */
  public static int delfaultSplashBg = 2131300773;

  public static int imgBanner = 2131301316;

  public static int ivAdBg = 2131301342;

  public static int ivAdvertisement = 2131301343;

  public static int ivAdvertisementClose = 2131301344;

  public static int ivClose = 2131297210;

  public static int ivLoading = 2131297241;

  public static int ivMuteIcon = 2131301378;

  public static int ivPendant = 2131301386;

  public static int ivPendantClose = 2131301387;

  public static int ivVideoPlayerButton = 2131301417;

  public static int llAd = 2131301456;

  public static int llAdvertisementContainer = 2131301457;

  public static int llVideoError = 2131301479;

  public static int logo = 2131297509;

  public static int maskView = 2131297528;

  /**
   * Fields are sorted by name in case-sensitive character order, so oneShotFocusedImage comes
   * before oneshotCloseIconView; the values do not follow that order.
   */
  public static int oneShotFocusedImage = 2131301639;

  public static int oneshotCloseIconView = 2131301640;

  public static int oneshotDesButton = 2131301641;

  public static int oneshotDescTips = 2131301642;

  public static int oneshotLayout = 2131301643;

  public static int pendantPAGView = 2131301661;

  public static int playerView = 2131301663;

  public static int skipLayout = 2131302727;

  public static int space = 2131300073;

  public static int splashAmsLayout = 2131300883;

  public static int splashContainer = 2131300884;

  public static int tvAd = 2131299264;

  public static int tvAdTitle = 2131301807;

  public static int tvAdvertisementAction = 2131301808;

  public static int tvAdvertisementLogoText = 2131301809;

  public static int tvAdvertisementTitle = 2131301810;

  public static int tvDetail = 2131301844;

  public static int tvLogo = 2131298316;

  public static int tvPendantLogoText = 2131301881;

  public static int tvPureSkip = 2131300930;

  public static int tvSkip = 2131299288;

  public static int tvTitle = 2131298523;

  public static int tvVideoError = 2131301925;

  public static int tvWifiPreLoadText = 2131300939;

  public static int vLine = 2131301952;

  public static int videoPlayerView = 2131300692;

  public static int wemeetAdLogoImage = 2131300950;
}
