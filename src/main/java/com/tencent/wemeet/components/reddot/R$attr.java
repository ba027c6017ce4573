/*
 * Attribute ids for the red dot view: paddings, image size, margins, path, style, size and
 * visibility flags. Each value also appears in R$styleable.CommonRedDotView, whose index constants
 * locate it.
 */
package com.tencent.wemeet.components.reddot;

public final class R$attr {
  /**
   * The four childPadding ids are the largest values except redDotAlign, so they sit at indexes 14
   * to 17 of the styleable array.
   */
  public static int childPaddingBottom = 2130970349;

  public static int childPaddingEnd = 2130970350;

  public static int childPaddingStart = 2130970351;

  public static int childPaddingTop = 2130970352;

  /**
   * 加载的图片高度
   */
  public static int imageHeight = 2130968900;

  /**
   * 加载的图片宽度
   */
  public static int imageWidth = 2130968901;

  public static int isBindLifeCycle = 2130968908;

  public static int needBindExposure = 2130969033;

  public static int redDotAlign = 2130970353;

  public static int redDotGravity = 2130969113;

  public static int redDotMarginBottom = 2130969114;

  public static int redDotMarginLeft = 2130969115;

  public static int redDotMarginRight = 2130969116;

  public static int redDotMarginTop = 2130969117;

  public static int redDotPath = 2130969118;

  public static int redDotShow = 2130969119;

  public static int redDotStyle = 2130969120;

  /**
   * redDotSize sits between syncParentVisible and the padding ids in value, which gives it index
   * 13.
   */
  public static int redDotSize = 2130969644;

  public static int syncParentVisible = 2130969206;

  private R$attr() {
  }
}
