/*
 * Integer identifiers for the docs module's view ids, one static field per id, read directly by
 * name since the constructor is private.
 */
package com.tencent.wemeet.module.docs;

public final class R$id {
  public static int ctAllowUpdateDoc = 2131296835;
  public static int ctDoc = 2131296836;
  public static int headerArrow = 2131300001;
  public static int headerDesc = 2131300003;
  public static int headerLayout = 2131300004;
  public static int headerTitle = 2131300006;
  public static int iv = 2131297192;
  public static int nameTV = 2131297625;
  public static int newIcon = 2131297632;
  public static int subTitle = 2131298021;

  private R$id() {
  }
}
