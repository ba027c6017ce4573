/*
 * Attribute resource ID held in a mutable static field; no instances can exist.
 */
package com.tencent.wemeet.nxui;

public final class R$attr {
  public static int nxui_view_name = 2130969518;

  private R$attr() {
  }
}
