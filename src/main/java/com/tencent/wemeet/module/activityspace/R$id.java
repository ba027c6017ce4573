/*
 * Holds view resource IDs as static int fields; the private constructor blocks instantiation.
 */
package com.tencent.wemeet.module.activityspace;

/** Resource IDs of views. */
public final class R$id {
  private R$id() {}

  public static int root = 2131300520;

  public static int container = 2131296811;

  public static int flBackground = 2131301264;
}
