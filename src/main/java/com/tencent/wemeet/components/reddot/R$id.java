/*
 * View ids for the digital red dot text, the container and the image view.
 */
package com.tencent.wemeet.components.reddot;

public final class R$id {
  public static int digitalRedDotTv = 2131301237;

  public static int redDotContainer = 2131297789;

  public static int redDotImgView = 2131297790;

  private R$id() {
  }
}
