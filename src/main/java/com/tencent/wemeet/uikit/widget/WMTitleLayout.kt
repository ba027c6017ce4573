/*
 * Base for a vertical layout with a top and a bottom title, where subclasses create the two
 * TextViews and decide how titles are drawn. Text and visibility are exposed as delegated
 * properties that reach the views through the abstract getters. The constructor creates the views
 * before reading XML attributes, so the first property assignments already have views to act on.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import uikit.Theme
import uikit.ThemeAware
import uikit.UiKitManager
import app.ui.binding.TitleTextProperty
import app.ui.binding.ViewVisibilityProperty

abstract class WMTitleLayout : LinearLayout, ThemeAware {
    override var currentTheme: Theme = UiKitManager.currentTheme

    /**
     * Each delegate gets a lambda that calls the abstract getter, not a view reference, so the
     * delegates can be built before the subclass creates its views.
     */
    private val topTitleDelegate = TitleTextProperty { getTopTitleView() }
    private val bottomTitleDelegate = TitleTextProperty { getBottomTitleView() }
    private val showTopTitleDelegate = ViewVisibilityProperty { getTopTitleView() }
    private val showBottomTitleDelegate = ViewVisibilityProperty { getBottomTitleView() }

    var topTitleText by topTitleDelegate
    var bottomTitleText by bottomTitleDelegate
    var showTopTitle by showTopTitleDelegate
    var showBottomTitle by showBottomTitleDelegate

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        bindTheme()
        // Must come before readAttributes, which assigns titles and visibility through the
        // delegates and so through the views.
        createTitleViews()
        orientation = VERTICAL
        readAttributes(context, attrs)
    }

    protected abstract fun createTitleViews()

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMTitleLayout).apply {
            topTitleText = getString(R.styleable.WMTitleLayout_top_title_text) ?: ""
            bottomTitleText = getString(R.styleable.WMTitleLayout_bottom_title_text) ?: ""
            // When show_top_title is absent, the title is visible only if its text is non-empty;
            // the bottom title follows the same rule.
            showTopTitle = getBoolean(R.styleable.WMTitleLayout_show_top_title, !TextUtils.isEmpty(topTitleText))
            showBottomTitle =
                getBoolean(R.styleable.WMTitleLayout_show_bottom_title, !TextUtils.isEmpty(bottomTitleText))
            recycle()
        }
    }

    override fun onRelease() {
        super.onRelease()
        updateTitles()
    }

    override fun bindTheme() {
        super.bindTheme()
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    abstract fun getTopTitleView(): TextView
    abstract fun getBottomTitleView(): TextView
    abstract fun updateTitles()
}
