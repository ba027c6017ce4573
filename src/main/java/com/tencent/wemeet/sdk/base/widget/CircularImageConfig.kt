/*
 * Holds settings for circular image views: border on or off, border width, a border color resource
 * id, an auto-dispose flag and an optional view.
 */
package com.tencent.wemeet.sdk.base.widget

import android.view.View
import com.tencent.wemeet.module.base.R

data class CircularImageConfig(
    var hasBorder: Boolean = false,
    var borderWidth: Float = 0f,
    var borderColor: Int = R.color.circle_view_boarder,
    val autoDispose: Boolean = true,
    val viewGroup: View? = null,
)

/** [CircularImageConfig] under the name the avatar views use */
typealias AvatarStyle = CircularImageConfig
