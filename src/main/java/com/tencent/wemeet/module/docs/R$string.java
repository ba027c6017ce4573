/*
 * Integer identifiers for ten string resources of the docs module, each held in a static field and
 * read by name.
 */
package com.tencent.wemeet.module.docs;

public final class R$string {
  public static int webview_doc_bind_wx_action = 2131690319;
  public static int webview_doc_bind_wx_cancel = 2131690320;
  public static int webview_doc_bind_wx_desc = 2131690321;
  public static int webview_doc_bind_wx_error_retry = 2131690322;
  public static int webview_doc_bind_wx_expired_action = 2131690323;
  public static int webview_doc_bind_wx_expired_desc = 2131690324;
  public static int webview_doc_bind_wx_expired_title = 2131690325;
  public static int webview_doc_bind_wx_fail = 2131690326;
  public static int webview_doc_bind_wx_title = 2131690327;
  public static int webview_doc_bind_wx_unsupport = 2131690328;

  /**
   * Private constructor keeps the class from being instantiated, so its fields are reached only
   * statically.
   */
  private R$string() {
  }
}
