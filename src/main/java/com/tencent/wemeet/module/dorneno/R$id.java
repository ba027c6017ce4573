/*
 * Holds the Android view ids used in this module's layouts; code finds a view by passing one of
 * these ints to a lookup such as findViewById, so renaming or removing a field breaks, at compile
 * time, every lookup that names it.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$id {
  /**
   * Private, so the class is never instantiated; all its members are static and reached through
   * the class name.
   */
  private R$id() {
  }

  /**
   * The fields are static but not final, so they are not compile-time constants: they cannot be
   * used as switch case labels, and each use reads the field's current value.
   */
  public static int allSubTitle = 2131296364;

  public static int bgPortVideoBottom = 2131296430;

  public static int danmakuBtn = 2131296840;

  public static int errorLayout = 2131296915;

  public static int errorRetry = 2131296916;

  public static int errorText = 2131296917;

  public static int imgBottom = 2131297089;

  public static int introduceContent = 2131297154;

  public static int introduceLayout = 2131297155;

  public static int introduceLogo = 2131297156;

  /**
   * Entries are ordered by name, not by value; labelLiveLink's id sits far above those of its
   * neighbours, so code must not assume that ids rise with position.
   */
  public static int labelLiveLink = 2131299332;

  public static int landBottomBgImg = 2131297346;

  public static int landBottomLayout = 2131297347;

  public static int landChatContent = 2131297348;

  public static int landChatEdt = 2131297349;

  public static int landChatList = 2131297350;

  public static int landChatTxt = 2131297351;

  public static int landEditFrameLayout = 2131297352;

  public static int landLayout = 2131297354;

  public static int landLeavePlayerBtn = 2131297355;

  public static int landLivePeopleTxt = 2131297356;

  public static int landMoreBtn = 2131297358;

  public static int landSendBtn = 2131297359;

  public static int landShareBtn = 2131297360;

  public static int landSubTitle = 2131297361;

  public static int landSwitchScreen = 2131297362;

  public static int landTitleLayout = 2131297363;

  public static int leavePlayerBtn = 2131297412;

  public static int liveFrameLayout = 2131297433;

  public static int liveLoadingBtn = 2131297434;

  public static int livePeopleTxt = 2131297435;

  public static int livePlayStateLayout = 2131297436;

  public static int livePlayerStateImg = 2131297437;

  public static int livePlayerStateTxt = 2131297438;

  public static int livePlayerTitle = 2131297439;

  public static int livePlayerView = 2131297440;

  public static int livePlayingLayout = 2131297441;

  public static int livePlayingTxt = 2131297442;

  public static int moreBtn = 2131297608;

  public static int noIntroduceLayout = 2131297640;

  public static int noIntroduceTxt = 2131297641;

  public static int readyLayout = 2131297779;

  public static int shareBtn = 2131297971;

  public static int statusBar = 2131298010;

  public static int subjectTitle = 2131298025;

  public static int switchScreen = 2131298054;

  public static int tableLayout = 2131298063;

  public static int tvLiveLink = 2131298310;

  public static int videoView = 2131298729;

  public static int videoViewLayout = 2131298730;

  public static int viewPager = 2131298748;
}
