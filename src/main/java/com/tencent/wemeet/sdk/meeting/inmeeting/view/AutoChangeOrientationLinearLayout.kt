package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.module.base.R

/**
 * LinearLayout that stacks its children in default_orientation in portrait and the other way in
 * landscape, taking the size and padding given for each orientation by the acol_* attributes.
 * Subclasses hear of each change through [onOrientationChanged]; a size or padding left unset
 * keeps what the layout gave.
 */
open class AutoChangeOrientationLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val portraitSize = IntArray(6) { UNSET }
    private val landscapeSize = IntArray(6) { UNSET }
    private val defaultOrientation: Int
    private var lastPortrait: Boolean? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoChangeOrientationLinearLayout, defStyleAttr, 0)
        readSizes(a, portraitSize, R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_width,
            R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_height,
            R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_padding_left,
            R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_padding_top,
            R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_padding_right,
            R.styleable.AutoChangeOrientationLinearLayout_acol_portrait_padding_bottom)
        readSizes(a, landscapeSize, R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_width,
            R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_height,
            R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_padding_left,
            R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_padding_top,
            R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_padding_right,
            R.styleable.AutoChangeOrientationLinearLayout_acol_landscape_padding_bottom)
        defaultOrientation = a.getInt(R.styleable.AutoChangeOrientationLinearLayout_default_orientation, orientation)
        a.recycle()
    }

    private fun readSizes(a: TypedArray, out: IntArray, vararg indexes: Int) {
        indexes.forEachIndexed { i, index ->
            if (a.hasValue(index)) {
                // Width and height may be match_parent or wrap_content; paddings are plain sizes.
                out[i] = if (i < 2) a.getLayoutDimension(index, UNSET) else a.getDimensionPixelSize(index, 0)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val portrait = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        if (lastPortrait != portrait) {
            onOrientationChanged(portrait, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val portrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
        if (lastPortrait != portrait) {
            onOrientationChanged(portrait, lastPortrait != null)
        }
    }

    /**
     * Applies the orientation, size and padding of [isPortrait]; [isRotate] is true when the
     * screen turned while the view was shown.
     */
    protected open fun onOrientationChanged(isPortrait: Boolean, isRotate: Boolean) {
        lastPortrait = isPortrait
        orientation = if (isPortrait) defaultOrientation else if (defaultOrientation == VERTICAL) HORIZONTAL else VERTICAL
        val sizes = if (isPortrait) portraitSize else landscapeSize
        layoutParams?.let { lp ->
            if (sizes[0] != UNSET) lp.width = sizes[0]
            if (sizes[1] != UNSET) lp.height = sizes[1]
        }
        setPadding(
            if (sizes[2] != UNSET) sizes[2] else paddingLeft,
            if (sizes[3] != UNSET) sizes[3] else paddingTop,
            if (sizes[4] != UNSET) sizes[4] else paddingRight,
            if (sizes[5] != UNSET) sizes[5] else paddingBottom
        )
        requestLayout()
    }

    private companion object {
        const val UNSET = Int.MIN_VALUE
    }
}
