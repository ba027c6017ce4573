/*
 * Maps drawable names to int identifiers through public static fields, which callers read as
 * R$drawable.name. The fields are not final, so they are not compile-time constants: Java will not
 * inline their values into callers, and they cannot serve as case labels in a switch statement.
 */
package com.tencent.wemeet.module.beldalio;

public final class R$drawable {
  public static int wm_quick_record_after_meeting_bg = 2131234656;

  public static int wm_quick_record_after_meeting_share_button_bg = 2131234657;

  public static int wm_quick_record_after_record_cover_processing = 2131234658;

  public static int wm_quick_record_after_record_cover_processing_icon = 2131234659;

  public static int wm_quick_record_all_meetlog_list_bg = 2131234660;

  public static int wm_quick_record_all_meetlog_more_bg = 2131234661;

  /**
   * 2131235125 sits well above the neighbouring 2131234661, so values here need not form one
   * contiguous range.
   */
  public static int wm_quick_record_bg_shape_rectangle_replay = 2131235125;

  /**
   * Fields are declared in name order, not value order: 2131234364 is lower than every value
   * declared before it, such as 2131234656 on the first field.
   */
  public static int wm_quick_record_cell_title_bg = 2131234364;

  public static int wm_quick_record_cover_mask_bg = 2131234662;

  public static int wm_quick_record_cover_stack_one = 2131234663;

  public static int wm_quick_record_cover_stack_two = 2131234664;

  public static int wm_quick_record_edit_text_back = 2131234365;

  public static int wm_quick_record_ellipse = 2131234366;

  public static int wm_quick_record_ellipse_gray = 2131234367;

  public static int wm_quick_record_ic_arrow_right = 2131234665;

  public static int wm_quick_record_link = 2131234368;

  public static int wm_quick_record_link_button_bg = 2131234369;

  public static int wm_quick_record_loading = 2131234370;

  public static int wm_quick_record_more = 2131234371;

  public static int wm_quick_record_part_meetlog_list_bg = 2131234666;

  public static int wm_quick_record_record_back = 2131234372;

  public static int wm_quick_record_record_cover = 2131234373;

  public static int wm_quick_record_record_cover_failed = 2131234374;

  public static int wm_quick_record_record_cover_play = 2131234375;

  public static int wm_quick_record_record_cover_processing = 2131234376;

  public static int wm_quick_record_record_cover_processing_icon = 2131234377;

  public static int wm_quick_record_record_loading = 2131234378;

  public static int wm_quick_record_right_arrow_black = 2131234379;

  public static int wm_quick_record_right_arrow_white = 2131234380;

  public static int wm_quick_record_right_jump_arrow = 2131234381;

  public static int wm_quick_record_round_half_outline = 2131234382;

  public static int wm_quick_record_round_more_icon_back = 2131234383;

  public static int wm_quick_record_round_outline = 2131234384;

  /**
   * 2131235126 is exactly one above wm_quick_record_bg_shape_rectangle_replay, although the two
   * fields are declared far apart.
   */
  public static int wm_quick_record_setting = 2131235126;

  public static int wm_quick_record_share = 2131234667;

  public static int wm_quick_record_share_button_bg = 2131234385;

  public static int wm_quick_record_share_button_bg_waiting = 2131234386;

  public static int wm_quick_record_share_loading = 2131234387;

  public static int wm_quick_record_share_loading_cornor = 2131234388;

  public static int wm_quick_record_small_cover_mask_bg = 2131234668;

  public static int wm_quick_record_small_round_outline = 2131234669;

  public static int wm_quick_record_tencent_cloud = 2131234389;

  public static int wm_quick_record_tencent_internal = 2131234926;

  public static int wm_quick_record_transcription = 2131234928;

  public static int wm_quick_record_transcription_cover_placeholder = 2131234929;

  public static int wm_quick_record_video_gradient = 2131234390;

  public static int wm_quick_record_visitor_share_loading = 2131234670;

  /**
   * Together with the final class, the private constructor leaves this type as a holder of static
   * fields only: it cannot be instantiated from outside or subclassed.
   */
  private R$drawable() {
  }
}
