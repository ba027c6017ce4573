/*
 * Loads an image drawable asynchronously and wraps it in a span, with a placeholder span in the
 * meantime. In the given scope, NXAsyncImageSpan turns the copied Variant into a drawable, which
 * it puts in a BaselineImageSpan tagged with spanIndex. The deferred yields null when
 * NXImage.createDrawable returns null. Until then, result exposes a transparent placeholder span.
 * Both the loaded and the placeholder drawables get their bounds from fitBounds.
 */
package com.tencent.wemeet.nxui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.Size

import com.tencent.wemeet.nxui.foundation.NXImage
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.toPx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class NXAsyncImageSpan(
    scope: CoroutineScope,
    context: Context,
    drawable: Variant,
    private val size: Size,
    private val spanIndex: Int,
) : DeferredValueSource, IndexedItem {
    private val deferredDrawable = drawable.copy().let { variant ->
        scope.async {
            val loadedDrawable = NXImage.createDrawable(
                context,
                variant,
                NXImage.LoadOptions(1)
            ) ?: return@async null
            // Bounds are set before the span is built, so the span receives a drawable that is
            // already sized.
            BaselineImageSpan(loadedDrawable.fitBounds(), spanIndex)
        }
    }

    /**
     * With a negative size this placeholder ends up with 0×0 bounds, because ColorDrawable reports
     * an intrinsic size of -1, which is clamped to 0.
     */
    private val placeHolderDrawable: Drawable = ColorDrawable(Color.TRANSPARENT).fitBounds()
    private val placeHolderSpan: BaselineImageSpan = BaselineImageSpan(placeHolderDrawable)

    override val position: Int
        get() = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    override val deferred: Deferred<*>
        get() = deferredDrawable

    override val result: Any
        get() = placeHolderSpan

    private fun Drawable.fitBounds() = apply {
        // The requested size is used only when both dimensions are non-negative; for example, a
        // size of (20, -1) falls through to the intrinsic size.
        if (size.width >= 0 && size.height >= 0) {
            setBounds(0, 0, size.width.toPx(), size.height.toPx())
            return@apply
        }

        // Intrinsic sizes are -1 for drawables that have none, so clamping keeps the bounds from
        // going negative.
        setBounds(
            0,
            0,
            intrinsicWidth.coerceAtLeast(0),
            intrinsicHeight.coerceAtLeast(0),
        )
    }
}
