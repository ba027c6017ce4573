package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View

/**
 * A bar that holds extension views as tiles and spills the rest into a sheet: it says whether the
 * sheet is open or animating and whether a view is one of the sheet's tiles.
 */
interface ExtensionViewContainer {
    fun isDrawerOpen(): Boolean

    fun isTileView(v: View): Boolean

    fun isSweetSheetOpen(): Boolean

    /**
     * Posted when the sheet opens or closes.
     */
    class SheetStateChangedEvent(val open: Boolean)
}
