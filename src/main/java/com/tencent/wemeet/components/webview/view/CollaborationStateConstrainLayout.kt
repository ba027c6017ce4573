/*
 * A ConstraintLayout subclass with no behaviour of its own; @JvmOverloads gives it the
 * constructors used for XML inflation and for code.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CollaborationStateConstrainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

}
