/*
 * Vertical LinearLayout that inflates a header row and appends description text views below it,
 * one per setLastDesText call, with nothing removing earlier ones. title is bound through
 * StyleableDelegates and writes into the header's tvTitle. In init, bindStyleable applies the XML
 * attributes. It runs after cellTitle is assigned, and the title lambda reads cellTitle, which is
 * lateinit and would throw if read before that assignment.
 */
package com.tencent.wemeet.sdk.uikit.cell

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import binding2.BindingContext
import binding2.StyleableDelegates
import binding2.TextProperty
import binding2.bindStyleable
import com.tencent.wemeet.sdk.uikit.readonly.WmDoubleTextView
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R

class WmCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.create() {

    // Bound to the wm_title attribute and shown in the header's tvTitle
    var title: CharSequence by StyleableDelegates.create(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { cellTitle.findViewById<TextView>(R.id.tvTitle) },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * Inflates against this without attaching, so the layout_ attributes in the XML are turned
     * into LinearLayout params before addView puts the view last.
     */
    fun setLastDesText(@StringRes stringId: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wm_cell_des_text_view, this, false) as TextView
        view.setText(stringId)
        addView(view)
    }

    @SuppressLint("InflateParams")
    fun setLastDesText(text: CharSequence) {
        // With a null root, the XML root's layout_ attributes are dropped, so addView falls back
        // to LinearLayout's default params; hence the lint suppression.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wm_cell_des_text_view, null, false) as TextView
        view.text = text
        addView(view)
    }

    /**
     * Set once in init; read by the title delegate whenever title is read or written.
     */
    private lateinit var cellTitle: WmDoubleTextView

    init {
        // attachToRoot is true, so the inflated children are already in this view when
        // findViewById runs next.
        LayoutInflater.from(context).inflate(R.layout.wm_view_cell, this, true)
        cellTitle = findViewById(R.id.cellTitle)
        cellTitle.setTitleTextColor(ContextCompat.getColor(context, R.color.wm_k6))
            .setBackgroundResource(R.drawable.wm_shape_cell_title)
        // Vertical, so each added description text stacks under the header.
        orientation = VERTICAL
        // Apply the XML attributes to the styleable-bound properties
        bindStyleable(
            attrs,
            defStyleAttr,
            R.styleable.WmView
        )
    }
}
