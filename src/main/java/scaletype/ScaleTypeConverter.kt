/*
 * Maps Android ImageView scale types onto XCRootView scale types so either can describe the same
 * view.
 */
package scaletype

import android.widget.ImageView
import com.tencent.xcast.XCRootView

object ScaleTypeConverter {
    fun toXcScaleType(scaleType: ImageView.ScaleType): XCRootView.ScaleType {
        return when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP

            ImageView.ScaleType.CENTER_INSIDE -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE

            // FIT_XY maps to the plain fit type; any type not listed, such as FIT_CENTER or
            // MATRIX, falls back to AUTO.
            ImageView.ScaleType.FIT_XY -> XCRootView.ScaleType.XC_SCALE_TYPE_FIT

            ImageView.ScaleType.CENTER -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER

            else -> XCRootView.ScaleType.XC_SCALE_TYPE_AUTO
        }
    }
}
