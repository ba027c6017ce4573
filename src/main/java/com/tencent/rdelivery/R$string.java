/*
 * Holds the app name string resource id; the private constructor keeps the class from being
 * instantiated.
 */
package com.tencent.rdelivery;

public final class R$string {
  public static int app_name = 2131689580;
  
  private R$string() {}
}
