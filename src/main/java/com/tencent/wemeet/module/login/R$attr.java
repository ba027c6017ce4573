/*
 * Holds integer IDs for eight attributes, in the same order as R$styleable's
 * wemeet_verificationCodeView array, which repeats these exact values.
 */
package com.tencent.wemeet.module.login;

public final class R$attr {
  /**
   * These fields are static but not final, so they are not constant expressions and cannot appear
   * as switch case labels.
   */
  public static int auto_spacing = 2130968634;

  public static int cell_background = 2130968689;

  public static int cell_cursor_res = 2130968690;

  public static int cell_num = 2130968691;

  public static int cell_size = 2130968692;

  public static int cell_spacing = 2130968693;

  public static int cell_text_color = 2130968694;

  public static int cell_text_size = 2130968695;

  private R$attr() {}
}
