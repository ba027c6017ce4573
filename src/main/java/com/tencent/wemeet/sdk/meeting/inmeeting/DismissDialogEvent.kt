package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Posted on the in-meeting event bus to ask open dialogs and sheets to close (the toolbar's
 * invite button closes its share sheet on it); each instance is a new event.
 */
class DismissDialogEvent
