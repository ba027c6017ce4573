/*
 * Layout resource IDs for this module, one static int per layout name; the fields are not final,
 * so they are not compile-time constants.
 */
package com.tencent.wemeet.module.webshare;

public final class R$layout {
  public static int web_share_debug_dialog = 2131493667;

  public static int web_share_doc_web_loading = 2131494159;

  public static int web_share_inmeeting_view = 2131493498;

  public static int web_share_share_doc_webview = 2131493668;

  public static int web_share_status_bar_view = 2131494160;

  public static int web_share_video_switch_doc_view = 2131493499;

  private R$layout() {
  }
}
