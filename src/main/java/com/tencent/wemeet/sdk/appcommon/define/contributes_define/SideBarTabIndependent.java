/*
 * Gives the contributes ids of the tabbed standalone sidebar window, one for in-meeting use and
 * one for outside meetings.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 侧边栏独立窗口分栏显示 box 的定义
// 采用的 tabbox 布局，
// 内部包含的展示区子区域对应的父区域id
public class SideBarTabIndependent {
    public static final String kSidebarTabIndependentContributesId                             = "contributes:app.sidebar_tab_independent";
    // 会外的侧边栏独立窗口分栏
    public static final String kSidebarTabIndependentOutsideContributesId                             = "contributes:app.sidebar_tab_independent_outside";
}
