/*
 * Abstract class offering a static, argument-free init that needs no instance.
 */
package com.tencent.wemeet.sdk.base;

public abstract class BaseUtils {
  public static void init() {
  }
}
