/*
 * An ImageSpan that shows a placeholder first and then swaps in an emoji image loaded through
 * Glide at a fixed square size. When the placeholder reports idle, reading the drawable starts the
 * load. The request is submitted on the main thread and its future is awaited on the IO
 * dispatcher. Back on the main thread the result becomes the placeholder's overlay, and the host
 * TextView's text is re-set so it redraws. The view is only weakly held, draw centres the image on
 * the text line, and getSize reserves the image width plus a margin on each side.
 */
package com.tencent.wemeet.module.chat.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.isActivityValid
import com.tencent.wemeet.sdk.util.log.logError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EmojiSpan(
    view: TextView,
    private val emoji: EmojiItem,
    private val size: Int,
    private val drawableHolder: PlaceholderDrawable = PlaceholderDrawable(),
    verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE,
    private val margin: Int = 0,
    /** Moves the image down by this many px from the centred position (up when negative). */
    private val verticalAlignPx: Int = 0,
) : ImageSpan(drawableHolder, verticalAlignment) {
    /**
     * Weak so the span does not keep the view alive; once the view is collected, the load is
     * skipped and so is the refresh.
     */
    private val viewRef: WeakReference<TextView> = WeakReference(view)

    private fun loadDrawable() {
        CoroutineScope(Dispatchers.Main).launch {
            this@EmojiSpan.drawableHolder.setOverlayEnabled(true)
            val context = viewRef.get()?.context
            // With no context or an invalid activity the future stays null, so the drawable comes
            // back null and only the overlay flag is toggled.
            val future = if (context != null && isActivityValid(context)) {
                GlideHelper.getRequestManager(context).run {
                    asDrawable().load(emoji.path).dontAnimate().run {
                        override(size, size).submit()
                    }
                }
            } else {
                null
            }

            // Wait for the image off the main thread
            val drawable = withContext(Dispatchers.IO) {
                try {
                    // get() blocks until Glide finishes, which is why it runs on IO; any failure
                    // is logged and treated as no image.
                    future?.get()
                } catch (e: Exception) {
                    logError(e, "load fail emoji=$emoji", "EmojiSpan.kt", "invokeSuspend", 96)
                    null
                }
            }

            drawableHolder.setOverlayEnabled(false)
            drawable?.run {
                setBounds(0, 0, size, size)

                drawableHolder.run {
                    setOverlayDrawable(drawable)
                    setBounds(0, 0, this@EmojiSpan.size, this@EmojiSpan.size)
                    invalidateSelf()
                    // Re-set the text so the view picks up the loaded image, keeping the cursor
                    viewRef.get()?.run {
                        invalidate()
                        // The selection is read before setText because setText can move the
                        // cursor, and it is restored only for editable fields.
                        val selection = selectionStart
                        setText(text, TextView.BufferType.SPANNABLE)
                        if (this is EditText) {
                            setSelection(selection)
                        }
                    }
                }
            }
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = drawable
        canvas.save()
        // Center the image vertically on the text line
        paint.fontMetricsInt.run {
            // The line's vertical centre is (2y + descent + ascent) / 2, and half the image height
            // is subtracted from it. For example, y=100, ascent=-20 and descent=5 give 185/2=92; a
            // 40px image gives 92-20=72, so it spans 72 to 112 before verticalAlignPx is added.
            canvas.translate(x + margin, ((y + descent + y + ascent) / 2 - drawable.bounds.bottom / 2 + verticalAlignPx).toFloat())
        }
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // draw reads drawable through this getter, so the first draw starts the load; the idle
        // check stops later draws from starting more loads.
        if (drawableHolder.isIdle()) {
            loadDrawable()
        }
        return super.getDrawable()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // For example, size 48 and margin 4 give 56; fm is left untouched, so the span never
        // changes the line's metrics.
        return size + margin * 2
    }
}
