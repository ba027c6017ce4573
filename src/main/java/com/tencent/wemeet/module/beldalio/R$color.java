/*
 * Maps color names to int identifiers in a final class that its private constructor keeps from
 * being instantiated.
 */
package com.tencent.wemeet.module.beldalio;

public final class R$color {
  public static int wm_quick_record_invite_web_back = 2131101259;

  public static int wm_quick_record_main_title = 2131101260;

  public static int wm_quick_record_second_title = 2131101261;

  public static int wm_quick_record_third_title = 2131101262;

  private R$color() {
  }
}
