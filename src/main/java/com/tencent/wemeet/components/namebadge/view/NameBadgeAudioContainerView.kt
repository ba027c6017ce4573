package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import kotlin.jvm.JvmOverloads

class NameBadgeAudioContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNameBadgeContainerView(context, attrs, defStyleAttr) {

    /**
     * Must be called before the view id arrives, because the params are read only when the view is
     * created.
     */
    fun setUseBigStyle(useBitStyle: Boolean) {
        val createParams = Variant.newMap()
        createParams.set("use_big_style", useBitStyle)
        configure(
            itemType = 2,
            viewName = "app:name_badge:nxview:item_audio",
            createParams = createParams
        )
    }

    /**
     * Whether the audio badge shows the member's audio-interrupted state (the phone-call items
     * turn it on). Like setUseBigStyle, a create param of the badge's NX view, read when the view
     * is created.
     */
    fun setInterruptionEnabled(enabled: Boolean) {
        val createParams = Variant.newMap()
        createParams.set("enable_interruption", enabled)
        configure(
            itemType = 2,
            viewName = "app:name_badge:nxview:item_audio",
            createParams = createParams
        )
    }

    override fun setUserInfo(data: Variant.Map) {
        super.setUserInfo(data)
        val hideMemberUserInfo = data.getBoolean("hide_member_user_info")
        // INVISIBLE rather than GONE, so the badge keeps its layout space while hidden.
        visibility = if (hideMemberUserInfo) View.INVISIBLE else View.VISIBLE
    }

}
