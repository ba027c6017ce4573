/*
 * Applies Variant values to any Android View by property name, and reports view events by numeric
 * id. The property bindings are objects with no fields: each call reads the value map and writes
 * to the view or its layout params, converting dp values to pixels through ViewUtils. Event
 * handlers are built per view from a constructor reference, given the view and an EventDispatcher.
 * Their attach registers a listener and their detach removes it, so the two calls go in pairs.
 * Each handler dispatches under the same id it is keyed by.
 */
package com.tencent.wemeet.nxui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.ViewUtils

object NXBaseViewBindings : NXViewPropertyBindingsStateless<View>() {
    /** The object itself, under the name its callers use. */
    val instance: NXBaseViewBindings get() = this

    /**
     * Keys are the property names in incoming data; names not listed get no binding here.
     */
    override val propertyBindings: Map<String, PropertyBinding<View>> = mapOf(
            "background" to BackgroundBinding,
            "padding" to PaddingBinding,
            "margin" to MarginBinding,
            "fill" to FillBinding,
            "enabled" to PropertySetterBinding(View::setEnabled),
            "size" to SizeBinding,
            "visible" to PropertySetterBinding(::setVisible),
    )

    /**
     * false maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private object BackgroundBinding : ConvertedPropertyBinding<View, Drawable>() {
        /**
         * The color is read in every case. Without a shape key the result is a flat ColorDrawable.
         * shape_type rounded_rect gives a GradientDrawable with per-corner radii. Any other shape
         * type falls back to a flat ColorDrawable.
         */
        override fun toDrawable(value: Variant): Drawable {
            value.asMap().run {

                val color = getInt("color")

                if (!has("shape")) {
                    return ColorDrawable(color)
                }

                val shape = get("shape").asMap()
                val shapeType = shape.getString("shape_type")

                return when (shapeType) {
                    "rounded_rect" -> {
                        GradientDrawable().apply {
                            setColor(color)

                            val cornerSizeMap = shape["corner_size"].asMap()

                            // Corner sizes are read clockwise starting from the top start corner,
                            // and each is converted from dp to pixels.
                            val cornerSize = arrayOf("top_start", "top_end", "bottom_end", "bottom_start").map {
                                ViewUtils.dpToPx(cornerSizeMap.getDouble(it))
                            }

                            // GradientDrawable expects an x and a y radius per corner, in the
                            // order top-left, top-right, bottom-right, bottom-left, so each size
                            // fills two slots. For example, sizes [a, b, c, d] become [a, a, b, b,
                            // c, c, d, d], which gives circular corners.
                            val radii = FloatArray(8) { index ->
                                when (index) {
                                    0, 1 -> {
                                        cornerSize[0]
                                    }
                                    2, 3 -> {
                                        cornerSize[1]
                                    }
                                    4, 5 -> {
                                        cornerSize[2]
                                    }
                                    else -> {
                                        cornerSize[3]
                                    }
                                }
                            }

                            cornerRadii = radii
                        }
                    }
                    else -> {
                        ColorDrawable(color)
                    }
                }
            }
        }

        override fun applyBackground(view: View, value: Drawable) {
            view.background = value
        }
    }

    private object FillBinding : PropertyBinding<View> {
        override fun apply(view: View, value: Variant) {
            // A view without layout params gets fresh WRAP_CONTENT params, which the value then
            // widens.
            var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // 0 fills the width, 1 the height and 2 both; any other value changes nothing. A
            // dimension already set to MATCH_PARENT is never reset here, so applying 0 after 2
            // leaves the height filled.
            when (value.asInt()) {
                0 -> {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                1 -> {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                2 -> {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Assigning the params back installs any newly created params and requests a new
            // layout.
            view.layoutParams = layoutParams
        }
    }

    private object MarginBinding : PropertyBinding<View> {
        override fun apply(view: View, value: Variant) {
            // Only the sides present in the map change. Values are in dp and are truncated to
            // whole pixels by toInt.
            value.asMap().run {
                if (has("start")) {
                    setStartMargin(view, ViewUtils.dpToPx(getDouble("start")).toInt())
                }
                if (has("end")) {
                    setEndMargin(view, ViewUtils.dpToPx(getDouble("end")).toInt())
                }
                if (has("top")) {
                    setTopMargin(view, ViewUtils.dpToPx(getDouble("top")).toInt())
                }
                if (has("bottom")) {
                    setBottomMargin(view, ViewUtils.dpToPx(getDouble("bottom")).toInt())
                }
            }
        }

        /**
         * Each margin setter does nothing unless the view's params are MarginLayoutParams, so null
         * or plain params are skipped silently.
         */
        private fun setStartMargin(view: View, value: Int) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(value)
        }

        private fun setEndMargin(view: View, value: Int) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(value)
        }

        private fun setTopMargin(view: View, value: Int) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = value
        }

        private fun setBottomMargin(view: View, value: Int) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = value
        }
    }

    private object PaddingBinding : PropertyBinding<View> {
        override fun apply(view: View, value: Variant) {
            // Only the sides present change, with dp values truncated to whole pixels.
            value.asMap().run {
                if (has("start")) {
                    setStartPadding(view, ViewUtils.dpToPx(getDouble("start")).toInt())
                }
                if (has("end")) {
                    setEndPadding(view, ViewUtils.dpToPx(getDouble("end")).toInt())
                }
                if (has("top")) {
                    setTopPadding(view, ViewUtils.dpToPx(getDouble("top")).toInt())
                }
                if (has("bottom")) {
                    setBottomPadding(view, ViewUtils.dpToPx(getDouble("bottom")).toInt())
                }
            }
        }

        /**
         * Each padding setter rewrites all four relative paddings, passing the current values for
         * the other three sides so that only one side changes.
         */
        private fun setStartPadding(view: View, value: Int) {
            view.setPaddingRelative(value, view.paddingTop, view.paddingEnd, view.paddingBottom)
        }

        private fun setEndPadding(view: View, value: Int) {
            view.setPaddingRelative(view.paddingStart, view.paddingTop, value, view.paddingBottom)
        }

        private fun setTopPadding(view: View, value: Int) {
            view.setPaddingRelative(view.paddingStart, value, view.paddingEnd, view.paddingBottom)
        }

        private fun setBottomPadding(view: View, value: Int) {
            view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, value)
        }
    }

    private object SizeBinding : PropertyBinding<View> {
        override fun apply(view: View, value: Variant) {
            value.asMap().run {
                // Width and height are integer dp values, converted by dpToPxInt and written into
                // the existing params object in place. Absent keys keep their current size.
                val layoutParams = view.layoutParams

                if (has("width")) {
                    layoutParams.width = ViewUtils.dpToPxInt(getInt("width"))
                }

                if (has("height")) {
                    layoutParams.height = ViewUtils.dpToPxInt(getInt("height"))
                }
            }
        }
    }

    /**
     * Each id maps to a handler constructor, and the same id is what that handler dispatches.
     */
    override val eventHandlers: Map<Long, (View, NXContainerView.EventDispatcher) -> NXEventHandler<View>> = mapOf(
            1L to ::ClickBinding,
            16843009L to ::AttachBinding,
            16843010L to ::DetachBinding,
    )

    private class ClickBinding(view: View, eventDispatcher: NXContainerView.EventDispatcher) : NXEventHandler<View>(view, eventDispatcher) {

        companion object ClickBindingCompanion {}

        override fun attach() {
            // Setting a click listener also makes the view clickable. Each click dispatches id 1
            // with an empty payload.
            view.setOnClickListener {
                eventDispatcher.dispatch(1L, Variant.EMPTY)
            }
        }

        override fun detach() {
            // Clearing the listener stops further click dispatches.
            view.setOnClickListener(null)
        }
    }

    /**
     * Reports only attachment to a window; its detach callback does nothing.
     */
    private class AttachBinding(view: View, eventDispatcher: NXContainerView.EventDispatcher) : NXEventHandler<View>(view, eventDispatcher), View.OnAttachStateChangeListener {

        companion object AttachBindingCompanion {}

        /**
         * The handler registers itself as the listener, so detach must be called to stop callbacks
         * and drop the view's reference to it.
         */
        override fun attach() {
            view.addOnAttachStateChangeListener(this)
        }

        override fun detach() {
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
            // Views implementing StatefulView send their current state as the payload; all other
            // views send an empty Variant.
            if (v is StatefulView) {
                eventDispatcher.dispatch(16843009L, v.getState())
            } else {
                eventDispatcher.dispatch(16843009L, Variant.empty())
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}

    }

    /**
     * The reverse of AttachBinding: only the window-detach callback dispatches, always with an
     * empty payload.
     */
    private class DetachBinding(view: View, eventDispatcher: NXContainerView.EventDispatcher) : NXEventHandler<View>(view, eventDispatcher), View.OnAttachStateChangeListener {

        companion object DetachBindingCompanion {}

        override fun attach() {
            view.addOnAttachStateChangeListener(this)
        }

        override fun detach() {
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            eventDispatcher.dispatch(16843010L, Variant.empty())
        }
    }

    /**
     * Implemented by views that supply a payload for the attach event.
     */
    interface StatefulView {
        fun getState(): Variant
    }
}
