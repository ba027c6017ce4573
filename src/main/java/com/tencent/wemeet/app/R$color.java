/*
 * Holds integer identifiers for the accent and primary colors; instantiation is blocked.
 */
package com.tencent.wemeet.app;

public final class R$color {
  public static int colorAccent = 2131099758;
  
  public static int colorPrimary = 2131099759;
  
  public static int colorPrimaryDark = 2131099760;
  
  private R$color() {}
}
