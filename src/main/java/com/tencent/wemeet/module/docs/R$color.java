/*
 * Integer identifiers for the docs module's color resources, one field each.
 */
package com.tencent.wemeet.module.docs;

public final class R$color {
  public static int docs_meetings_content_color = 2131100252;
  public static int wm_docs_title_default_color = 2131100560;

  private R$color() {
  }
}
