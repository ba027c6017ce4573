/*
 * Holds one integer identifier, keep; the private constructor blocks instances.
 */
package com.tencent.wemeet.app;

public final class R$raw {
  public static int keep = 2131623939;
  
  private R$raw() {}
}
