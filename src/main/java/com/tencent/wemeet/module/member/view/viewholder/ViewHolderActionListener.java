/*
 * Callback with one no-argument method that signals a view holder bind event.
 */
package com.tencent.wemeet.module.member.view.viewholder;

public interface ViewHolderActionListener {
    void onViewHolderBind();
}
