/*
 * For one ListHost, creates a VideoListBuilder that runs in the given coroutine scope, and the
 * PageLayoutManager for that host.
 */
package com.tencent.wemeet.module.video.view;

import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager;

import kotlinx.coroutines.CoroutineScope;

public interface VideoListFactory {
    VideoListBuilder createVideoListBuilder(ListHost listHost, CoroutineScope runScope);
    PageLayoutManager createLayoutManager(ListHost listHost);
}
