/*
 * Pairs attribute arrays for two custom views with index constants into those arrays, so the
 * values read for a view can be picked out by position.
 */
package com.tencent.wemeet.module.schedulemeeting;

public final class R$styleable {
  /**
   * Index 0 selects StepperView[0] = 2130969382, which is R$attr.maxValue; the field is a position
   * in the array, not an attribute identifier.
   */
  public static int StepperView_maxValue = 0;

  /**
   * Index 1 selects StepperView[1] = 2130969383, the value of R$attr.minValue.
   */
  public static int StepperView_minValue = 1;

  /**
   * Position 0 of WeChatPrivateMeetActionView is 2130968609, the same number as R$attr.actionText.
   */
  public static int WeChatPrivateMeetActionView_actionText = 0;

  /**
   * Position 1 holds 2130969191, which is R$attr.svgSrcCompat.
   */
  public static int WeChatPrivateMeetActionView_svgSrcCompat = 1;

  /**
   * Both arrays list their attribute identifiers in ascending order, and the index fields depend
   * on that order: inserting an attribute shifts every later position, and its index constant must
   * move with it.
   */
  public static int[] StepperView = new int[] {
     2130969382,  2130969383
  };

  public static int[] WeChatPrivateMeetActionView = new int[] {
     2130968609,  2130969191
  };

  private R$styleable() {
  }
}
