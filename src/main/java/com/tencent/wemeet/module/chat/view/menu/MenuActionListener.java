package com.tencent.wemeet.module.chat.view.menu;

import com.tencent.wemeet.sdk.appcommon.Variant;

/**
 * 主要是用来控制和菜单显示和菜单相关的操作
 */
public interface MenuActionListener {
    /**
     * 更新菜单栏项数据
     * @param items 菜单栏数据
     */
    void updateMenuItems(Variant.List items);

    /**
     * 进行菜单栏选中之后的相关操作
     * @param data 每个菜单栏的点击值，也是标识list中每个 menu_item的唯一标识
     */
    void onMenuItemSelected(Variant.Map data);
}
