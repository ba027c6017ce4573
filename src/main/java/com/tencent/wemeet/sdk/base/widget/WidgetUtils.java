/*
 * Abstract class offering a static, argument-free init that needs no instance.
 */
package com.tencent.wemeet.sdk.base.widget;

public abstract class WidgetUtils {
  public static void init() {
  }
}
