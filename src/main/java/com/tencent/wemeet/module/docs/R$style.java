/*
 * Integer identifier for the docs module's single style resource.
 */
package com.tencent.wemeet.module.docs;

public final class R$style {
  public static int docs_meetings_cell_header_style = 2131755712;

  private R$style() {
  }
}
