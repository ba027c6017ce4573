package com.tencent.wemeet.sdk.windowmanager

import androidx.window.layout.FoldingFeature

/** Half opened (book posture) with a vertical hinge. */
fun SplitWindowManager.isVerticalHalfOpened(feature: FoldingFeature?): Boolean =
    AbnormalDeviceUtil.isFoldHalfOpened(feature) && feature?.orientation == FoldingFeature.Orientation.VERTICAL

/** Half opened (tabletop posture) with a horizontal hinge. */
fun SplitWindowManager.isHorizontalHalfOpened(feature: FoldingFeature?): Boolean =
    AbnormalDeviceUtil.isFoldHalfOpened(feature) && feature?.orientation == FoldingFeature.Orientation.HORIZONTAL

/** Fully opened flat, whichever way the hinge runs. */
fun SplitWindowManager.isFullyExpanded(feature: FoldingFeature?): Boolean =
    AbnormalDeviceUtil.isFoldFlat(feature) || AbnormalDeviceUtil.isFoldTabletop(feature)
