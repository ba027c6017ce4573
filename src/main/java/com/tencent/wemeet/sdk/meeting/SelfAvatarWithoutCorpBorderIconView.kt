/*
 * Uses the same lazily built borderless style as the clearUser variant, but after each view-model
 * attachment it calls disableCorpIcon() instead of clearUser(), following the base class's own
 * handling.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import viewmodel.AvatarViewModel

class SelfAvatarWithoutCorpBorderIconView @JvmOverloads constructor(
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
    disableCorpIcon()
  }
}
