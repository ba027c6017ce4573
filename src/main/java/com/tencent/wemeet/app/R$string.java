/*
 * Holds integer identifiers for router scheme strings, including debug, prepublish and release
 * variants, and for the app name; the fields are static but not final.
 */
package com.tencent.wemeet.app;

public final class R$string {
  public static int router_scheme = 2131690115;
  
  public static int router_wemeet_debug_scheme = 2131690116;
  
  public static int router_wemeet_prepublish_scheme = 2131690117;
  
  public static int router_wemeet_release_scheme = 2131690118;
  
  public static int tencentAppName = 2131690364;
  
  public static int tencent_meeting_router_scheme = 2131691160;
  
  public static int tencent_router_scheme = 2131690246;
  
  private R$string() {}
}
