/*
 * Holds resource IDs for two strings; the private constructor prevents instantiation.
 */
package com.tencent.wemeet.module.bratevik;

public final class R$string {
  public static int wm_ar_avatar_create_avatar_tips = 2131690983;

  public static int wm_ar_avatar_create_avatar_title = 2131690984;

  private R$string() {
  }
}
