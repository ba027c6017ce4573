/*
 * View ids used by the web core screens: the web view, header buttons, title panels, progress
 * bars, load-failed views, toolbars and view stubs. Code pairs them with the layouts in R$layout
 * to look up children. The values are mutable static ints, not compile-time constants.
 */
package com.tencent.wemeet.components.webcore;

public final class R$id {
  /**
   * AdvertisementView and viewStubAdvertisementView have different values, so a lookup by one
   * never returns the view tagged with the other.
   */
  public static int AdvertisementView = 2131301055;

  public static int baseWebView = 2131301094;

  public static int btnBack = 2131300169;

  public static int btnClose = 2131296508;

  public static int btnGoBack = 2131296514;

  public static int btnGoForward = 2131296515;

  public static int btnLeft = 2131299945;

  public static int btnNegative = 2131296535;

  public static int btnPositive = 2131296540;

  public static int btnRefresh = 2131296547;

  public static int btnReloading = 2131299583;

  public static int btnRight = 2131296552;

  public static int btnRightClose = 2131300178;

  public static int btnSplit = 2131301124;

  public static int closeImage = 2131300756;

  public static int container = 2131296811;

  public static int contentWhiteBg = 2131302034;

  public static int customWebViewRootView = 2131296839;

  public static int dividingLine = 2131300776;

  public static int flContainer = 2131299990;

  public static int halfScreenRootView = 2131302850;

  public static int headerDividerLine = 2131303040;

  public static int imgBtnClose = 2131299012;

  public static int imgBtnRight = 2131297090;

  public static int indicatorBgView = 2131302855;

  public static int indicatorView = 2131297147;

  /**
   * inflatedWebFloatingLayout is distinct from viewStubWebFloatingLayout, so each id finds only
   * the view tagged with it.
   */
  public static int inflatedWebFloatingLayout = 2131299548;

  public static int ivAppIcon = 2131299775;

  public static int ivLoadFailed = 2131299611;

  public static int ivSubTitle = 2131303024;

  public static int llButton = 2131300834;

  public static int llIconAppName = 2131300839;

  public static int progressBar = 2131297743;

  public static int redDot = 2131297788;

  public static int rightBtnPanel = 2131301699;

  public static int rootBackgroundView = 2131302060;

  public static int singleLineBottomSpace = 2131297985;

  public static int textBtnClose = 2131299013;

  public static int textBtnRight = 2131298086;

  public static int titleContainer = 2131298117;

  public static int titlePanel = 2131303004;

  /**
   * The transCiclerProgressBar name is used as it stands, and its id is separate from progressBar
   * and webProgressBar.
   */
  public static int transCiclerProgressBar = 2131301801;

  public static int tvAppName = 2131299786;

  /**
   * tvContent and tvTitle carry the same values as the professional R$id fields of the same names,
   * so either constant finds the same view.
   */
  public static int tvContent = 2131298186;

  public static int tvDesc = 2131298197;

  public static int tvLoadFailedOp = 2131299679;

  public static int tvLoadRetry = 2131300638;

  public static int tvMessage = 2131298352;

  public static int tvSubTitle = 2131298505;

  public static int tvTag = 2131301916;

  public static int tvTitle = 2131298523;

  public static int viewStubAdvertisementView = 2131301965;

  public static int viewStubWebFloatingLayout = 2131299556;

  public static int viewSubTitle = 2131303025;

  public static int viewTips = 2131300696;

  public static int webHeaderView = 2131298830;

  public static int webProgressBar = 2131298832;

  public static int webProgressBarLayout = 2131298833;

  public static int wvLoadFailed = 2131298873;

  public static int wvLoadProgress = 2131299769;

  /**
   * wvToolbar and wvToolbarCopy are adjacent but separate ids, so each finds only its own view.
   */
  public static int wvToolbar = 2131298875;

  public static int wvToolbarCopy = 2131298876;

  private R$id() {
  }
}
