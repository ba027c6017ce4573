/*
 * Contract for a view that takes tiled grid lists with their diffs and reports readiness and
 * visible range.
 */
package com.tencent.wemeet.module.video.view;

import androidx.recyclerview.widget.DiffUtil;

import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager;

public interface ListHost {
    /**
     * The caller supplies a DiffUtil result computed for this list.
     */
    void submitList(TiledGridList newList, DiffUtil.DiffResult changeInfo);
    boolean isListReady();
    void onVisibleRangeChanged(PageLayoutManager layoutManager);
    TiledGridList getCurrentList();
}
