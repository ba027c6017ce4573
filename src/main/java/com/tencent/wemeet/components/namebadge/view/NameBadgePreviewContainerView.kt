package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.NameBadge
import kotlin.jvm.JvmOverloads

/**
 * The name badge over a camera preview (the virtual background preview): the NX preview item.
 */
class NameBadgePreviewContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNameBadgeContainerView(context, attrs, defStyleAttr) {

    /**
     * Selects the preview item; like the other containers' configure calls, it takes effect when
     * the view model sends the badge's view id.
     */
    fun refreshPreview() {
        configure(0, NameBadge.kNameBadgeItemPreviewNxViewName)
    }
}
