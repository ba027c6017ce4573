/*
 * Holds the Android resource id of this module's single style.
 */
package com.tencent.wemeet.module.dorneno;

public final class R$style {
  private R$style() {
  }

  public static int WMDorneNoTabLayoutTextStyle = 2131755778;
}
