/*
 * Mipmap ids for ic_logo and the progress close background.
 */
package com.tencent.wemeet.components.webcore;

public final class R$mipmap {
  public static int ic_logo = 2131558400;

  public static int wm_webcore_bg_progress_close = 2131558407;

  private R$mipmap() {
  }
}
