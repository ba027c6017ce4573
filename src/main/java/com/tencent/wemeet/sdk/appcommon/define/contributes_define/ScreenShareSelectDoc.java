package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * Each id is a prefixed string such as "contributes:" or "web_share:extension:". Callers match on
 * the exact text, so a renamed value no longer finds its area.
 */
public class ScreenShareSelectDoc {
  /* app base contributes for select_doc for screen share */
  public static final String kScreenShareSelectDocContributesId    = "contributes:screen_share.select_doc";

  /* web app extension for select doc */
  public static final String kWebShareSelectDocExtensionId         = "web_share:extension:web_share.select_doc";

  /* Wework app extension for select doc */
  public static final String kWeworkShareSelectDocExtensionId      = "web_share:extension:Wework_share.select_doc";

}
