/*
 * View IDs for this module; progressBar and tvContent have the same values as the fields of those
 * names in the yuanbaoaiassistant R$id.
 */
package com.tencent.wemeet.module.webshare;

public final class R$id {
  public static int dot = 2131301053;

  public static int progressBar = 2131297743;

  public static int title = 2131298116;

  public static int tvContent = 2131298186;

  public static int webShareEditUrl = 2131299728;

  public static int web_container = 2131301054;

  private R$id() {
  }
}
