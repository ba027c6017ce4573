/*
 * Holds integer identifiers for the app theme and its launcher and no-action-bar variants.
 */
package com.tencent.wemeet.app;

public final class R$style {
  public static int AppTheme = 2131755018;
  
  public static int AppTheme_Launcher = 2131755023;
  
  public static int AppTheme_NoActionBar = 2131755026;
  
  private R$style() {}
}
