/*
 * Integer identifiers for the docs module's drawable resources, one static field per image, read
 * directly by name without creating an instance.
 */
package com.tencent.wemeet.module.docs;

public final class R$drawable {
  public static int doc_empty_bg = 2131232626;
  public static int doc_type_excel = 2131232465;
  public static int doc_type_pdf = 2131232466;
  public static int doc_type_ppt = 2131232467;
  public static int doc_type_word = 2131232468;
  public static int icon_add = 2131232511;
  public static int icon_docs_list_back = 2131233064;
  public static int icon_set_doc_permission = 2131231481;
  public static int wm_docs_attachment = 2131234576;
  public static int wm_docs_icon_set_docs_modify_permission = 2131234577;
  public static int wm_docs_icon_set_docs_upload_permission = 2131234578;

  /**
   * Private, so the class cannot be instantiated and serves only as a namespace.
   */
  private R$drawable() {
  }
}
