/*
 * View ids for ivMic and pagMic within the mic layout.
 */
package com.tencent.wemeet.components.pag;

public final class R$id {
  public static int ivMic = 2131302588;

  public static int pagMic = 2131302615;

  private R$id() {
  }
}
