package events

import android.widget.PopupWindow

/**
 * Posted when the cooperation guide popup is shown, so the in-meeting app view can anchor it at
 * its refresh button and dismiss it later.
 */
class GuideShownEvent(val popup: PopupWindow)
