/*
 * Holds the layout resource id wm_certification_activity_corp_half_web. The private constructor
 * prevents instances.
 */
package com.tencent.wemeet.components.certification;

public final class R$layout {
  public static int wm_certification_activity_corp_half_web = 2131494789;

  private R$layout() {
  }
}
