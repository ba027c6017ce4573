/*
 * Immutable wrapper around one integer page index, set in the constructor.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public final class PageIndex {
    private final int pageIndex;

    public PageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final int getPageIndex() {
        return pageIndex;
    }
}
