/*
 * Declares a single-method listener that is handed the Android View that received the click.
 */
package com.tencent.wemeet.module.appbox.view;

import android.view.View;

public interface ViewClickListener {

    /**
     * 点击事件回调
     */
    void onViewClick(View view);
}
