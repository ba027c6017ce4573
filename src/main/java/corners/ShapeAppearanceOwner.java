/*
 * Contract for objects that take a ShapeAppearanceModel through a setter.
 */
package corners;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceOwner {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
