// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once).
package org.libpag;

import android.graphics.Matrix;

public class PAGLayer {
    private final Matrix matrix = new Matrix();
    private long startTime;
    private long currentTime;
    private boolean visible = true;
    PAGComposition parent;

    public Matrix matrix() { return new Matrix(matrix); }
    public void setMatrix(Matrix value) { matrix.set(value); }
    public long startTime() { return startTime; }
    public void setStartTime(long time) { startTime = time; }
    public long duration() { return 0L; }
    public long currentTime() { return currentTime; }
    public void setCurrentTime(long time) { currentTime = time; }
    public boolean visible() { return visible; }
    public void setVisible(boolean value) { visible = value; }
    public PAGComposition parent() { return parent; }
}
