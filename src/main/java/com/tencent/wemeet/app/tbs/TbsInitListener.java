/*
 * Callbacks fired when core init finishes and when view init finishes, carrying isX5.
 */
package com.tencent.wemeet.app.tbs;

public interface TbsInitListener {
    void onCoreInitFinished();

    void onViewInitFinished(boolean isX5);
}
