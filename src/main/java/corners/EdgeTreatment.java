/*
 * Base for edge drawers: getEdgePath resolves the corner size against the bounds and passes it as
 * the last argument of addEdge, which subclasses implement to append to the ShapePath.
 */
package corners;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public abstract class EdgeTreatment {
    public void getEdgePath(ShapePath path, float edgeWidth, float startAngle, RectF bounds, CornerSize cornerSize) {
        this.addEdge(path, edgeWidth, startAngle, cornerSize.getCornerSize(bounds));
    }

    public abstract void addEdge(ShapePath path, float edgeWidth, float startAngle, float sweepAngle);
}
