/*
 * Holds integer identifiers for startup logo margin and slogan margin and size.
 */
package com.tencent.wemeet.app;

public final class R$dimen {
  public static int start_activity_logo_margin_top = 2131165790;
  
  public static int startup_slogan_margin_top = 2131165792;
  
  public static int startup_slogan_size = 2131165793;
  
  private R$dimen() {}
}
