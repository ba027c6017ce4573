/*
 * Holds the layout id wm_core_mic_layout. The private constructor prevents instances.
 */
package com.tencent.wemeet.components.pag;

public final class R$layout {
  public static int wm_core_mic_layout = 2131494723;

  private R$layout() {
  }
}
