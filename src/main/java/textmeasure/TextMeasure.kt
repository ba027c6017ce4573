package textmeasure

import android.widget.TextView

/** Width in pixels of [text] on one line, drawn with this view's paint. */
fun TextView.measureTotalWidth(text: String): Float = paint.measureText(text)
