/*
 * AvatarView that calls clearUser() each time a view model is attached, after the base class has
 * done its own attach handling.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import viewmodel.AvatarViewModel

class SelfAvatarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {

    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
        clearUser()
    }
}
