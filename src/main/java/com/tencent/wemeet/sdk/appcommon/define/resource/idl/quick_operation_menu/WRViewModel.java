/*
 * Gives six distinct int action ids for the quick operation menu; it defines no property ids and
 * no string keys, only these compile-time constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.quick_operation_menu;

public class WRViewModel {
  public static final int Action_QuickQperationMenu_kMenuVisible = 117277;
  public static final int Action_QuickQperationMenu_kUpdateMenuAnchor = 320152;
  public static final int Action_QuickQperationMenu_kMenuItemClicked = 400883;
  public static final int Action_QuickQperationMenu_kMenuItemShowAlert = 181153;
  public static final int Action_QuickQperationMenu_kBtnLinkClicked = 402810;
  public static final int Action_QuickQperationMenu_kDataReport = 443331;
}
