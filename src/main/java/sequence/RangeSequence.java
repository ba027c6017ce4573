/*
 * Presents the integers from start to end, stepping by step, as an ItemSequence. Size and items
 * are computed arithmetically and never stored.
 */
package sequence;

public final class RangeSequence implements ItemSequence {
    private int end;
    private int start;
    private int step;

    public long getItemId(int position) {
        return 0L;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public RangeSequence(int start, int end) {
        this.start = start;
        this.end = end;
        this.step = 1;
    }

    public RangeSequence(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = 1;
        // A step of zero or less is ignored, and the step stays 1.
        if (step > 0) {
            this.step = step;
        }
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public int size() {
        // Counts end inclusively and rounds down: start 2, end 10, step 3 gives (10 - 2 + 3) / 3 =
        // 3 items, namely 2, 5 and 8.
        return (this.end - this.start + this.step) / this.step;
    }

    public Object getItem(int position) {
        // Positions outside 0 to size() - 1 yield a boxed 0 rather than an exception.
        return (position < 0 || position >= size()) ? 0 : Integer.valueOf(this.start + (this.step * position));
    }
}
