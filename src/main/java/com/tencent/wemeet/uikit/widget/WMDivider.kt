/*
 * Paints a plain View with a theme color: the constructor reads a color token from the
 * divider_color_token attribute, falling back to wm_color_outline_secondary, and onRelease
 * resolves that token and sets it as the background.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.uikit.R
import uikit.Theme
import uikit.ThemeAware
import uikit.ThemeColors
import uikit.UiKitManager
import app.ui.binding.DividerColorProperty

class WMDivider : View, ThemeAware {

  override var currentTheme: Theme = UiKitManager.getCurrentTheme()

  var colorToken: String by DividerColorProperty { this }

  constructor(context: Context?) : this(context, null)

  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
    context,
    attrs,
    defStyleAttr,
    0
  )

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
  ) {
    initThemeObserver()
    // A null context leaves the token at the default; the typed array is recycled once the token
    // is read.
    val s = context?.obtainStyledAttributes(attrs, R.styleable.WMDivider)
    colorToken = s?.getString(R.styleable.WMDivider_divider_color_token)
      ?: "wm_color_outline_secondary"
    s?.recycle()
    // Called directly so the background is painted at construction, right after the token has been
    // read.
    onRelease()
  }

  override fun onRelease() {
    super.onRelease()
    // The token is resolved on each call, so a later call uses whatever colorToken holds at that
    // moment.
    setBackgroundColor(ThemeColors.resolveColor(colorToken))
  }
}
