/*
 * Maps view identifier names to int values through public static fields read as R$id.name. Names
 * mix camelCase, such as headerTitle, with snake_case, such as header_layout. Any reference must
 * use the exact spelling declared here, because Java field names are case-sensitive and a near
 * match will not compile.
 */
package com.tencent.wemeet.module.beldalio;

public final class R$id {
  /**
   * As a non-final static, this value can be reassigned at run time by code that can reach it, and
   * every reader sees the current value rather than one fixed when the reader was compiled.
   */
  public static int access_button = 2131302090;

  /**
   * btnNegative and btnPositive differ by 5 (2131296535 versus 2131296540), so values that sit
   * close together need not be consecutive.
   */
  public static int btnNegative = 2131296535;

  public static int btnPositive = 2131296540;

  public static int choose_view_arrow = 2131302128;

  public static int container = 2131296811;

  public static int copy_link_button = 2131302149;

  public static int coverStack1 = 2131302555;

  public static int coverStack2 = 2131302556;

  public static int cover_mask = 2131302557;

  public static int cover_play = 2131302152;

  public static int cover_play_process = 2131302153;

  public static int cover_status_text = 2131302558;

  public static int date_info = 2131302157;

  public static int detail_info = 2131302562;

  public static int dividerLine = 2131296882;

  public static int edit_name = 2131302187;

  public static int gradient = 2131302201;

  /**
   * Fields follow ASCII name order, in which uppercase letters sort before the underscore, so
   * headerTitle and headerView come before header_arrow.
   */
  public static int headerTitle = 2131300006;

  public static int headerView = 2131297022;

  public static int header_arrow = 2131302205;

  public static int header_desc = 2131302206;

  public static int header_desc_layout = 2131302207;

  public static int header_layout = 2131302208;

  public static int horizontalBtnsLayout = 2131299138;

  public static int list_item = 2131297431;

  public static int loadingText = 2131299624;

  public static int loading_layout = 2131302257;

  public static int loading_view = 2131302258;

  public static int loading_view_parent = 2131302606;

  public static int meetlog_list = 2131302285;

  public static int more_button = 2131302294;

  public static int panel_import = 2131302915;

  public static int permissionTips = 2131302618;

  public static int permission_dot = 2131302344;

  public static int permission_layout = 2131302345;

  public static int permission_text = 2131302346;

  public static int process_status = 2131302356;

  public static int recordCover = 2131300060;

  public static int recordCoverLoading = 2131300062;

  public static int record_card = 2131302360;

  public static int record_card_cl = 2131302622;

  public static int record_title = 2131302361;

  public static int replayDesc = 2131300068;

  public static int replaySetting = 2131300069;

  public static int replayTitle = 2131300070;

  public static int right_arrow = 2131302365;

  public static int right_layout = 2131302366;

  public static int root = 2131300520;

  public static int setting = 2131302933;

  public static int share_layout = 2131302389;

  public static int share_link = 2131302390;

  public static int single_record = 2131302394;

  public static int status_dot = 2131302409;

  public static int status_layout = 2131302410;

  public static int tencent_cloud = 2131302416;

  public static int touch_view = 2131302427;

  public static int tvTitle = 2131298523;

  public static int video_count_text = 2131302680;

  public static int video_duration_text = 2131302456;

  public static int video_layout = 2131300694;

  public static int voiceRecordPenExtensionView = 2131303100;

  public static int web_view = 2131298834;

  public static int webinar_seeting = 2131302991;

  /**
   * With no instances possible, the fields are reached only through the class name.
   */
  private R$id() {
  }
}
