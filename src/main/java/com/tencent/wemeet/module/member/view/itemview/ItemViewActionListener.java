/*
 * Callback with two no-argument hooks, one for shown and one for hidden.
 */
package com.tencent.wemeet.module.member.view.itemview;

public interface ItemViewActionListener {
    void onItemShown();

    void onItemHidden();
}
