/*
 * Integer identifiers for the docs module's dimension resources, one static field each.
 */
package com.tencent.wemeet.module.docs;

public final class R$dimen {
  public static int docs_meetings_cell_common_margin = 2131166216;
  public static int docs_meetings_cell_header_height = 2131166217;

  private R$dimen() {
  }
}
