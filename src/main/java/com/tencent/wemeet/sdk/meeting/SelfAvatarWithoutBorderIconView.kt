/*
 * AvatarView variant with a borderless style, built lazily once per view, that calls clearUser()
 * after the base class attaches each view model. The style overrides only the border flag and
 * keeps defaults for the rest.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import viewmodel.AvatarViewModel

class SelfAvatarWithoutBorderIconView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {

  private val avatarConfig2 by lazy {
    AvatarStyle(
        hasBorder = false
    )
  }

  override val avatarConfig: AvatarStyle
    get() = avatarConfig2

  override fun onViewModelAttached(vm: AvatarViewModel) {
    super.onViewModelAttached(vm)
    clearUser()
  }
}
