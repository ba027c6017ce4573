/*
 * StepSlider lists the eight R$attr IDs in order, and each StepSlider_* int is an index into that
 * array: StepSlider_stepCount = 5 selects 2130970366, the value of R$attr.stepCount.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant;

public final class R$styleable {
  public static int[] StepSlider = new int[] {
      2130970361,
      2130970362,
      2130970363,
      2130970364,
      2130970365,
      2130970366,
      2130970367,
      2130970368
  };

  /**
   * Reordering the array without renumbering these indices would pair each name with a different
   * attribute.
   */
  public static int StepSlider_activeCircleRadius = 0;

  public static int StepSlider_activeColor = 1;

  public static int StepSlider_currentStep = 2;

  public static int StepSlider_inactiveCircleRadius = 3;

  public static int StepSlider_inactiveColor = 4;

  public static int StepSlider_stepCount = 5;

  public static int StepSlider_stepLineHeight = 6;

  public static int StepSlider_stepLineWidth = 7;

  private R$styleable() {
  }
}
