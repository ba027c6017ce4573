package com.tencent.wemeet.module.video.view;

import android.view.View;

/**
 * Receives item clicks in the custom list.
 */
public interface ItemClickListener {
    /**
     * 当item被点击时回调
     *
     * @param data     data
     * @param view     view
     * @param pageInfo 当前页的信息
     */
    void onItemClick(CustomItemData data, View view, CustomPageInfo pageInfo);
}
