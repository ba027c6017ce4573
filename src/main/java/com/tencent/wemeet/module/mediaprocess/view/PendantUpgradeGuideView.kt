package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.professional.view.UpgradeGuideView

/**
 * The media-process panels' pay-guide banner (virtual background, pendants, video decorations):
 * the upgrade guide view, bound to a business id by its panel.
 */
class PendantUpgradeGuideView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : UpgradeGuideView(context, attributeSet, defStyle)
