/*
 * Entry points that apply XML attributes to a custom view's registered bindings. Each one forwards
 * to StyleableBinder.bindAttributes with the view's own Context.
 */
package binding2

import android.util.AttributeSet
import android.view.View

fun View.bindStyleable(attrs: AttributeSet?, defStyleAttr: Int, attr: IntArray) {
    // The view itself must implement BindingContext, or the cast throws ClassCastException. Call
    // this after the view's bound properties are initialized, so that their bindings are already
    // registered.
    StyleableBinder.bindAttributes(this.context, this as BindingContext, attrs, defStyleAttr, attr)
}

object ViewBindings {
    @JvmStatic
    fun bindStyleable(view: View, attrs: AttributeSet?, defStyleAttr: Int, attr: IntArray) =
        view.bindStyleable(attrs, defStyleAttr, attr)

    @JvmStatic
    fun styleable(view: View, attrs: AttributeSet?, defStyleAttr: Int, attr: IntArray) =
        view.bindStyleable(attrs, defStyleAttr, attr)
}

@JvmName("bindStyleableOf")
fun bindStyleable(view: View, attrs: AttributeSet?, defStyleAttr: Int, attr: IntArray) =
    view.bindStyleable(attrs, defStyleAttr, attr)
