/*
 * Holds the integer identifier for the launcher background; not instantiable.
 */
package com.tencent.wemeet.app;

public final class R$drawable {
  public static int bg_launcher = 2131230930;
  
  private R$drawable() {}
}
