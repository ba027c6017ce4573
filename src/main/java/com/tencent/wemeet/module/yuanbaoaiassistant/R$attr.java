/*
 * Attribute resource IDs; these eight values appear again, in the same order, as the entries of
 * R$styleable.StepSlider.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant;

public final class R$attr {
  /**
   * R$styleable.StepSlider_activeCircleRadius is 0 because this value is the first entry of that
   * array.
   */
  public static int activeCircleRadius = 2130970361;

  public static int activeColor = 2130970362;

  public static int currentStep = 2130970363;

  public static int inactiveCircleRadius = 2130970364;

  public static int inactiveColor = 2130970365;

  public static int stepCount = 2130970366;

  public static int stepLineHeight = 2130970367;

  public static int stepLineWidth = 2130970368;

  private R$attr() {
  }
}
