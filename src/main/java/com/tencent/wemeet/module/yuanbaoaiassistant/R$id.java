/*
 * Each public static int maps a view ID name used by this module to its integer value, and lookups
 * such as finding a view by ID take these values. Because the fields are not final, they are not
 * constant expressions and cannot appear as switch case labels. Two names here share values with
 * the webshare R$id, so a view found by either class's field is found by the same integer.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * View IDs for the melvitro AI assistant module.
 */
public final class R$id {
  public static int baseWebView = 2131301094;

  public static int browserView = 2131302996;

  public static int btnBack = 2131300169;

  public static int btnClose = 2131296508;

  public static int btnGoBack = 2131296514;

  public static int btnReloading = 2131299583;

  public static int customWebViewRootView = 2131296839;

  public static int deleteMenuIcon = 2131303034;

  public static int deleteMenuText = 2131303035;

  public static int fontIndexItemDividerView = 2131303037;

  public static int fontSizeSlider = 2131303038;

  public static int guideTipsArrow = 2131302997;

  public static int guideTipsClose = 2131302998;

  public static int guideTipsContent = 2131302999;

  public static int guideTipsParent = 2131303000;

  public static int guideTipsRoot = 2131303001;

  public static int ivAskMelvitro = 2131303046;

  public static int ivClose = 2131297210;

  public static int ivLoadFailed = 2131299611;

  public static int ivShareImage = 2131303051;

  public static int ivSharePic = 2131303052;

  public static int ivTortaRaAssistantFloatIcon = 2131303002;

  public static int ivTortaRaAssistantFloatPag = 2131303011;

  public static int ivTortaRaAssistantIcon = 2131303003;

  public static int layoutDelete = 2131303054;

  public static int layoutRefresh = 2131303055;

  public static int layoutShare = 2131303057;

  public static int layoutShareImage = 2131303058;

  public static int llFontIndexItemDivider = 2131303059;

  public static int llFontIndexSliderItem = 2131303060;

  public static int llFontIndexTitleItem = 2131303061;

  public static int maskLayout = 2131303065;

  public static int moreMenuIcon = 2131303026;

  public static int moreMenuText = 2131303009;

  /**
   * Same value, 2131297743, as progressBar in the webshare R$id, so both modules name one shared
   * view ID.
   */
  public static int progressBar = 2131297743;

  public static int redDot = 2131297788;

  public static int rlTitle = 2131301705;

  public static int rvShareList = 2131303068;

  public static int sharePicView = 2131303069;

  public static int snapShotWebView = 2131303072;

  public static int spaceFirstItem = 2131303073;

  public static int spaceLastItem = 2131303074;

  public static int svShareImage = 2131303075;

  /**
   * Same value, 2131298186, as tvContent in the webshare R$id.
   */
  public static int tvContent = 2131298186;

  public static int tvFontIndexTitle = 2131303079;

  public static int tvLoadFailedOp = 2131299679;

  public static int tvLoadRetry = 2131300638;

  public static int tvShareName = 2131303082;

  public static int tvShareTo = 2131303083;

  public static int tvThoughtName = 2131303086;

  public static int tvThoughtSuffix = 2131303087;

  public static int tvTitle = 2131298523;

  public static int tvTortaRaAssistantTitle = 2131303005;

  public static int verticalIndicator = 2131299706;

  public static int viewThoughtTitle = 2131303098;

  public static int viewTips = 2131300696;

  public static int webHeaderContainer = 2131303101;

  public static int webHeaderLine = 2131303010;

  public static int webHeaderOverlayView = 2131303102;

  public static int webHeaderView = 2131298830;

  public static int webProgressBar = 2131298832;

  public static int wvLoadFailed = 2131298873;

  public static int wvLoadProgress = 2131299769;

  /**
   * From here on the fields are no longer in alphabetical order; lookups go by field name, so
   * order and position carry no meaning.
   */
  public static int tortaRaDetailView = 2131303112;

  public static int tortaRaWebContainerView = 2131303006;

  public static int melvitro_ai_fragment_container = 2131303008;

  /**
   * Private constructor, so no instances can be created; callers only read the static fields.
   */
  private R$id() {
  }
}
