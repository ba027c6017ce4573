/*
 * Pairs the CommonRedDotView attribute array with index constants for each attribute's position in
 * it. Styled attributes are read with that array, and a value is then fetched by index. Each index
 * must match the array order, or a read returns another attribute's value.
 */
package com.tencent.wemeet.components.reddot;

public final class R$styleable {
  public static int CommonRedDotView_childPaddingBottom = 14;

  public static int CommonRedDotView_childPaddingEnd = 15;

  public static int CommonRedDotView_childPaddingStart = 16;

  public static int CommonRedDotView_childPaddingTop = 17;

  /**
   * Index 0 is the smallest id, 2130968900, the same value as R$attr.imageHeight.
   */
  public static int CommonRedDotView_imageHeight = 0;

  public static int CommonRedDotView_imageWidth = 1;

  public static int CommonRedDotView_isBindLifeCycle = 2;

  public static int CommonRedDotView_needBindExposure = 3;

  /**
   * Index 18 is the last entry, 2130970353, matching R$attr.redDotAlign, even though its constant
   * is not declared last.
   */
  public static int CommonRedDotView_redDotAlign = 18;

  public static int CommonRedDotView_redDotGravity = 4;

  public static int CommonRedDotView_redDotMarginBottom = 5;

  public static int CommonRedDotView_redDotMarginLeft = 6;

  public static int CommonRedDotView_redDotMarginRight = 7;

  public static int CommonRedDotView_redDotMarginTop = 8;

  public static int CommonRedDotView_redDotPath = 9;

  public static int CommonRedDotView_redDotShow = 10;

  public static int CommonRedDotView_redDotStyle = 11;

  public static int CommonRedDotView_syncParentVisible = 12;

  /**
   * Index 13 points at 2130969644, which is R$attr.redDotSize. Its position comes from the id's
   * value, not from the order the constants are declared.
   */
  public static int CommonRedDotView_redDotSize = 13;

  /**
   * The 19 ids are in ascending order, and each index constant above is its attribute's position
   * here. Reordering or inserting an entry shifts every later index.
   */
  public static int[] CommonRedDotView = new int[] {
     2130968900, 2130968901, 2130968908, 2130969033, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117
     , 2130969118, 2130969119, 2130969120, 2130969206, 2130969644, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353
  };

  private R$styleable() {
  }
}
