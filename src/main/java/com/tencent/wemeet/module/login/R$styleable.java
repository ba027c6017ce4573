/*
 * Pairs an attribute-ID array with index constants that give each attribute's position in that
 * array.
 */
package com.tencent.wemeet.module.login;

public final class R$styleable {
  /**
   * Its elements equal the R$attr values in declaration order. For example, index 3 holds
   * 2130968691, which is R$attr.cell_num.
   */
  public static int[] wemeet_verificationCodeView = {2130968634, 2130968689, 2130968690, 2130968691, 2130968692,
      2130968693, 2130968694, 2130968695};

  /**
   * It has no initializer, so it defaults to 0. Slot 0 holds 2130968634, which matches
   * R$attr.auto_spacing.
   */
  public static int wemeet_verificationCodeView_auto_spacing;

  public static int wemeet_verificationCodeView_cell_background = 1;

  public static int wemeet_verificationCodeView_cell_cursor_res = 2;

  public static int wemeet_verificationCodeView_cell_num = 3;

  public static int wemeet_verificationCodeView_cell_size = 4;

  public static int wemeet_verificationCodeView_cell_spacing = 5;

  public static int wemeet_verificationCodeView_cell_text_color = 6;

  /**
   * The last index is 7 for an eight-element array. Adding an attribute needs both a new array
   * element and a matching index.
   */
  public static int wemeet_verificationCodeView_cell_text_size = 7;

  private R$styleable() {}
}
