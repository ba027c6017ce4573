package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Posted when a panel's full button expands its bottom sheet.
 */
class PanelExpandEvent
