package com.tencent.wemeet.sdk.base.widget.meeting

/**
 * Events that in-meeting bottom dialogs post so the video views can make room for them.
 */

/** The dialog's on-screen left x in landscape; posted sticky. */
class BottomDialogLeftEvent(val left: Int)

/** Whether the big video view must stay untransformed while the dialog shows. */
class BottomDialogDisableEvent(val disable: Boolean)

/** The dialog was dismissed. */
class BottomDialogDismissEvent

/** How far the dialog is open, 0 to 1. */
class BottomDialogProgressEvent(val progress: Float)

/** How far the dialog is scaled open, 0 to 1. */
class BottomDialogScaleEvent(val scale: Float)

/** A drag action on the dialog's slide bar, as the action code the sheet view reports. */
class BottomDialogSlideBarEvent(val action: Int)
