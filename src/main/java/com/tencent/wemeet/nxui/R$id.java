/*
 * One view ID held in a mutable static int; the private constructor forbids instances.
 */
package com.tencent.wemeet.nxui;

public final class R$id {
  public static int nxui_context = 2131300852;

  private R$id() {
  }
}
