/*
 * Callback that receives item clicks with view, position and URL, plus title changes.
 */
package com.tencent.wemeet.module.member.view;

import android.view.View;

public interface MemberItemCallback {
    void onItemClicked(View view, int position, String url);

    void onItemTitleChanged(int position, String name);
}
