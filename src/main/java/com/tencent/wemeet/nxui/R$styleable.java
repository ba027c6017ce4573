/*
 * NXViewStub's array holds the value of R$attr.nxui_view_name, and NXViewStub_nxui_view_name
 * indexes that entry at 0.
 */
package com.tencent.wemeet.nxui;

public final class R$styleable {
  public static int[] NXViewStub = {
        2130969518,
    };

  public static int NXViewStub_nxui_view_name = 0;

  private R$styleable() {
  }
}
