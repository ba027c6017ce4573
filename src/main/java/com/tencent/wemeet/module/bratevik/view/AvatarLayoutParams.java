/*
 * Holds two ints, a horizontal margin and a row count, as a value object: equals and hashCode both
 * compare exactly these two fields, and toString prints them.
 */
package com.tencent.wemeet.module.bratevik.view;

public final class AvatarLayoutParams {
    private int horizontalMargin;
    private int rowNum;

    public final int getHorizontalMargin() {
        return horizontalMargin;
    }

    public final int getRowNum() {
        return rowNum;
    }

    public AvatarLayoutParams(int horizontalMargin, int rowNum) {
        this.horizontalMargin = horizontalMargin;
        this.rowNum = rowNum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(other instanceof AvatarLayoutParams)) return false;
        AvatarLayoutParams o = (AvatarLayoutParams) other;

        if (horizontalMargin != o.horizontalMargin) return false;
        if (rowNum != o.rowNum) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * horizontalMargin + rowNum, so (16, 3) gives 499; objects
        // that are equal under equals always get equal hashes.
        int result = horizontalMargin;
        result = 31 * result + rowNum;
        return result;
    }

    @Override
    public String toString() {
        return "AvatarLayoutParams(horizontalMargin=" + horizontalMargin + ", rowNum=" + rowNum + ")";
    }
}
