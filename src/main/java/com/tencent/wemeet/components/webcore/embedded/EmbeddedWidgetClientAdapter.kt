/*
 * Adapts an EmbeddedElement to the browser's IEmbeddedWidgetClient interface so the widget host
 * can drive it. Each call to asWidgetClient builds a new anonymous client. That client passes
 * destroy, rect, redraw, surface, touch and visibility callbacks straight to the element.
 * Activation and deactivation are ignored.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

internal abstract class EmbeddedWidgetClientAdapter {
    companion object {
        @JvmStatic
        fun asWidgetClient(element: EmbeddedElement): IEmbeddedWidgetClient {
            return createWidgetClient(element)
        }

        private fun createWidgetClient(element: EmbeddedElement): IEmbeddedWidgetClient {
            return object : IEmbeddedWidgetClient {
                override fun onActive() {}

                override fun onDeactive() {}

                override fun onDestroy() {
                    element.onDestroy()
                }

                /**
                 * The widget's rect is passed on as the element's region.
                 */
                override fun onRectChanged(rect: Rect) {
                    element.onRegionChanged(rect)
                }

                override fun onRequestRedraw() {
                    element.onRequestRedraw()
                }

                override fun onSurfaceCreated(surface: Surface) {
                    element.onSurfaceCreated(surface)
                }

                override fun onSurfaceDestroyed(surface: Surface) {
                    element.onSurfaceDestroyed(surface)
                }

                override fun onTouchEvent(event: MotionEvent): Boolean {
                    return element.onTouchEvent(event)
                }

                override fun onVisibilityChanged(isVisible: Boolean) {
                    element.onVisibilityChanged(isVisible)
                }
            }
        }
    }
}
