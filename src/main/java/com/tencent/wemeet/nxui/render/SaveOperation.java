/*
 * Immutable value that pairs two save counts, saveCountRef and canvasSaveCount, with equality,
 * hashing and text all based on both fields.
 */
package com.tencent.wemeet.nxui.render;

public final class SaveOperation {
    private final int canvasSaveCount;
    private final int saveCountRef;

    /**
     * Note the argument order: saveCountRef comes first, although the fields are declared the
     * other way round.
     */
    public SaveOperation(int saveCountRef, int canvasSaveCount) {
        this.saveCountRef = saveCountRef;
        this.canvasSaveCount = canvasSaveCount;
    }

    public final int getCanvasSaveCount() {
        return this.canvasSaveCount;
    }

    public final int getSaveCountRef() {
        return this.saveCountRef;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof SaveOperation)) {
            return false;
        }
        SaveOperation saveOperation = (SaveOperation) another;
        if (this.saveCountRef != saveOperation.saveCountRef) {
            return false;
        }
        return this.canvasSaveCount == saveOperation.canvasSaveCount;
    }

    @Override
    public int hashCode() {
        // Computes saveCountRef*31+canvasSaveCount, so (2, 3) hashes to 65, and equal objects
        // always hash alike.
        return (this.saveCountRef * 31) + this.canvasSaveCount;
    }

    @Override
    public String toString() {
        return "SaveOperation(saveCountRef=" + this.saveCountRef + ", canvasSaveCount=" + this.canvasSaveCount + ')';
    }
}
