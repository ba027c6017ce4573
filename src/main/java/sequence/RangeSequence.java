package sequence;

/**
 * Integer range from start to end, both inclusive, with a fixed step.
 */
public final class RangeSequence implements ItemSequence {
    private int end;
    private int start;
    private int step;

    /**
     * Items have no stable ids, so every position returns 0.
     */
    public long getItemId(int i) {
        return 0L;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public RangeSequence(int i, int i2) {
        this.start = i;
        this.end = i2;
        this.step = 1;
    }

    /**
     * A step of zero or less is ignored here.
     */
    public RangeSequence(int i, int i2, int i3) {
        this.start = i;
        this.end = i2;
        this.step = 1;
        if (i3 > 0) {
            this.step = i3;
        }
    }

    public final void setEnd(int i) {
        this.end = i;
    }

    public final void setStart(int i) {
        this.start = i;
    }

    public final void setStep(int i) {
        this.step = i;
    }

    public int size() {
        // Counts items up to and including end. For example, start 2, end 10 and step 3 give (10 -
        // 2 + 3) / 3 = 3 items: 2, 5 and 8.
        return (this.end - this.start + this.step) / this.step;
    }

    public Object getItem(int i) {
        // Positions outside [0, size) return 0 instead of throwing.
        return (i < 0 || i >= size()) ? 0 : Integer.valueOf(this.start + (this.step * i));
    }
}
