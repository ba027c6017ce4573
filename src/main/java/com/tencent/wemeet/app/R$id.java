/*
 * Holds integer identifiers for the startup loading views and the logo views.
 */
package com.tencent.wemeet.app;

public final class R$id {
  public static int loadingView = 2131297495;
  
  public static int loadingViewContainer = 2131297496;
  
  public static int logo = 2131297509;
  
  public static int tvLogo = 2131298316;
  
  private R$id() {}
}
