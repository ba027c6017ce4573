/*
 * Holds integer resource IDs for three colors; code looks each one up by field name.
 */
package com.tencent.wemeet.module.login;

public final class R$color {
  public static int btn_resend_ver_code_text_color = 2131099718;

  public static int password_change_btn_get_ver_code_text_color_selector = 2131100464;

  public static int profile_label_text_color = 2131099983;

  private R$color() {}
}
