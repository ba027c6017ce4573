/*
 * String resource ids for the web core: file and photo choosers, camera capture, the third-party
 * app dialog, save and update toasts, and the x5 update prompts and their buttons. The fields are
 * mutable static ints, and the private constructor prevents instances.
 */
package com.tencent.wemeet.components.webcore;

public final class R$string {
  public static int web_choose_file_str = 2131690828;

  public static int web_choose_photos_str = 2131690829;

  public static int web_take_photos_str = 2131690830;

  public static int web_take_videos_str = 2131690831;

  public static int wm_webcore_open_third_app_dialog_neg_btn = 2131691026;

  public static int wm_webcore_open_third_app_dialog_pos_btn = 2131691027;

  public static int wm_webcore_open_third_app_dialog_title = 2131691028;

  public static int wm_webcore_save_file_failed_toast = 2131691029;

  public static int wm_webcore_save_file_success_toast = 2131691030;

  public static int wm_webcore_update_failed_toast = 2131691031;

  /**
   * The x5 update strings cover a reboot-needed message, an updated message, an updating message
   * and paired later and now buttons for both update and reboot.
   */
  public static int wm_webcore_x5_rebot_updated_content = 2131691032;

  public static int wm_webcore_x5_updated_content = 2131691033;

  public static int wm_webcore_x5_updated_later_btn = 2131691034;

  public static int wm_webcore_x5_updated_now_btn = 2131691035;

  public static int wm_webcore_x5_updated_reboot_later_btn = 2131691036;

  public static int wm_webcore_x5_updated_reboot_now_btn = 2131691037;

  public static int wm_webcore_x5_updating_content = 2131691038;

  private R$string() {
  }
}
