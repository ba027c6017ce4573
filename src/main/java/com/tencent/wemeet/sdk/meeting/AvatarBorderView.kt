/*
 * AvatarView variant whose style shows a border: border on, 1dp wide, outline-primary color. The
 * setters change that same style object, so setting a color also turns the border back on.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.util.dp
import com.tencent.wemeet.sdk.util.R
import viewmodel.AvatarViewModel

open class AvatarBorderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {
  /**
   * Built once per view on first access, so avatarConfig returns the same object every time and
   * changes made by the setters persist.
   */
  private val avatarConfig2 by lazy {
    AvatarStyle(
      true,
      1f.dp.toFloat(),
      R.color.wm_color_extra_outline_primary
    )
  }

  override val avatarConfig: AvatarStyle
    get() = avatarConfig2

  override fun onViewModelAttached(vm: AvatarViewModel) {
    super.onViewModelAttached(vm)
  }

  fun setBorderColor(@ColorRes resId: Int) {
    avatarConfig.borderColor = resId
    avatarConfig.hasBorder = true
  }

  fun setHasBorder(hasBorder: Boolean) {
    avatarConfig.hasBorder = hasBorder
  }
}
