/*
 * Holds identifiers for four custom attributes; R$styleable's two arrays list these same four
 * numbers.
 */
package com.tencent.wemeet.module.schedulemeeting;

public final class R$attr {
  public static int actionText = 2130968609;

  public static int maxValue = 2130969382;

  public static int minValue = 2130969383;

  public static int svgSrcCompat = 2130969191;

  private R$attr() {
  }
}
