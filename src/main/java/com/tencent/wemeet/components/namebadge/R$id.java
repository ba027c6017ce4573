/*
 * View ids for the guide tips bubble and the AI hosting text. The fields are mutable static ints
 * read by view lookups.
 */
package com.tencent.wemeet.components.namebadge;

public final class R$id {
  public static int aiHostingText = 2131303031;

  public static int guideTipsArrow = 2131302997;

  public static int guideTipsBottomArrow = 2131303039;

  public static int guideTipsContent = 2131302999;

  public static int guideTipsParent = 2131303000;

  public static int guideTipsRoot = 2131303001;

  private R$id() {
  }
}
