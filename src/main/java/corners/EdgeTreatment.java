/*
 * Resolves the corner size against the given bounds and passes the resulting value to addEdge as
 * its last argument. Subclasses implement addEdge.
 */
package corners;

import android.graphics.RectF;

import com.google.android.material.shape.i_2;

public abstract class EdgeTreatment {
    public void getEdgePath(i_2 path, float edgeWidth, float startAngle, RectF bounds, CornerSize cornerSize) {
        this.addEdge(path, edgeWidth, startAngle, cornerSize.getCornerSize(bounds));
    }

    public abstract void addEdge(i_2 path, float edgeWidth, float startAngle, float sweepAngle);
}
