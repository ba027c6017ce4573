/*
 * Immutable value carrying one webinar flag. Equality, hashing and toString all depend on that
 * flag alone, so it can be compared or used as a key.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public final class ShowUserOrWebinarList {
    private final boolean isWebinar;

    public ShowUserOrWebinarList(boolean isWebinar) {
        this.isWebinar = isWebinar;
    }

    public final boolean isWebinar() {
        return isWebinar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so a null argument returns false here.
        if (!(o instanceof ShowUserOrWebinarList)) return false;
        ShowUserOrWebinarList that = (ShowUserOrWebinarList) o;
        return isWebinar == that.isWebinar;
    }

    @Override
    public int hashCode() {
        // Matches equals: two instances with the same flag give the same hash.
        return Boolean.hashCode(isWebinar);
    }

    @Override
    public String toString() {
        return "ShowUserOrWebinarList(isWebinar=" + isWebinar + ")";
    }
}
