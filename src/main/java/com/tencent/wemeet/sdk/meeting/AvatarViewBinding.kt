package com.tencent.wemeet.sdk.meeting

import com.tencent.wemeet.sdk.appcommon.Variant

/** The item views' name for [AvatarView.setUser]: shows the given user's avatar. */
fun AvatarView.bindUserInfo(user: Variant.Map) = setUser(user)

/** Redraws the avatar with the user last bound. */
fun AvatarView.refresh() = invalidate()
