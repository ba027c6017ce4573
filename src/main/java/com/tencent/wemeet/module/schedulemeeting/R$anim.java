/*
 * Names one animation resource by its integer identifier in Android's R convention.
 */
package com.tencent.wemeet.module.schedulemeeting;

public final class R$anim {
  public static int period_list_loading = 2130772011;

  private R$anim() {
  }
}
