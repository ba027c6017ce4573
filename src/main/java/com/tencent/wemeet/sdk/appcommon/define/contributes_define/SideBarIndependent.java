/*
 * Pairs contributes and extension ids for the standalone sidebar window, with one pair for
 * in-meeting use and one for use outside meetings.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 侧边栏独立窗口，各个 view 所对应的 id
public class SideBarIndependent {
  // 侧边栏独立窗口的区域
  public static final String kSidebarIndependentContributesId                             = "contributes:app.sidebar_independent";
  /**
   * Extension id placed under the in-meeting independent contributes id above, kept separate from
   * the outside pair below.
   */
  public static final String kSidebarIndependentExtensionId                             = "extension:sidebar.independent";

  /* 会外的侧边栏独立窗口的区域 */
  public static final String kSidebarIndependentOutsideContributesId                             = "contributes:app.sidebar_independent_outside";
  // 会外的侧边栏独立窗口的子区域id
  public static final String kSidebarIndependentOutsideExtensionId                             = "extension:sidebar.independent_outside";
}
