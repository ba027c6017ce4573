/*
 * Integer identifiers for the docs module's layout resources, one static field per layout, reached
 * statically because no instance can be made.
 */
package com.tencent.wemeet.module.docs;

public final class R$layout {
  public static int doc_meeting_info_cell_header = 2131493897;
  public static int doc_meeting_info_view = 2131493718;
  public static int doc_schedule_meeting_view = 2131493041;
  public static int docs_view = 2131493042;
  public static int wm_docs_detail_web_activity = 2131494419;
  public static int wm_docs_list_web_activity = 2131494420;

  private R$layout() {
  }
}
