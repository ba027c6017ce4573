/*
 * Holds integer identifiers for the startup screen and loading view layouts.
 */
package com.tencent.wemeet.app;

public final class R$layout {
  public static int activity_startup = 2131492971;
  
  public static int startup_loading_view = 2131493364;
  
  private R$layout() {}
}
