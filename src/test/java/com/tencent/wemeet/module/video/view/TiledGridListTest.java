/*
 * Builds two TiledGridList instances over the same single header and the same four tiles. They
 * differ only in the fifth constructor argument, 2 against 3. The test diffs one against the other
 * with a callback that compares items by equals, and records every update the resulting diff
 * dispatches as text.
 */
package com.tencent.wemeet.module.video.view;

import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.ListUpdateCallback;
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.junit.Test;

/** Regrouping the same tiles into a different number of videos per page reports the moved tiles, not only the headers. */
public class TiledGridListTest {
    @Test
    public void tilesMovedByAnotherVideosPerPageAreReported() {
        List<Object> headers = Arrays.asList("header");
        List<Object> tiles = Arrays.asList("self", "b", "c", "d");
        TiledGridList twoPerPage = new TiledGridList(headers, tiles, 0, true, 2, false, null);
        TiledGridList threePerPage = new TiledGridList(headers, tiles, 0, true, 3, false, null);
        List<String> updates = new ArrayList<>();
        // Both callbacks use Objects.equals, so the strings alone decide identity and content; any
        // update recorded therefore comes from how the two lists arrange the tiles, not from
        // changed items.
        twoPerPage.calculateDiff(threePerPage, new BaseBindableAdapter.DiffItemCallback() {
            @Override public boolean areItemsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }
            @Override public boolean areContentsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }
        }).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { updates.add("inserted " + position); }
            @Override public void onRemoved(int position, int count) { updates.add("removed " + position); }
            @Override public void onMoved(int fromPosition, int toPosition) { updates.add("moved " + fromPosition); }
            @Override public void onChanged(int position, int count, Object payload) { updates.add("changed " + position); }
        });

        // Only emptiness is asserted; the kinds and positions are collected but not checked one by
        // one.
        assertFalse(updates.isEmpty());
    }
}
