/*
 * Keeps the base AvatarView style and only calls disableCorpIcon() once the base class has
 * finished attaching each view model.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import viewmodel.AvatarViewModel

class SelfAvatarWithoutCorpIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {

  override fun onViewModelAttached(vm: AvatarViewModel) {
    super.onViewModelAttached(vm)
    disableCorpIcon()
  }
}
