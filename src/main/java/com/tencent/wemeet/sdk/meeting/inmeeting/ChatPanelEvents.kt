package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

/** The chat panel of the meeting was destroyed. */
class ChatPanelDestroyedEvent

/** The stand-alone chat activity is to close. */
class UserChatActivityFinishEvent

/** The chat notice is to be shown in the chat activity; [notice] becomes the sheet's arguments. */
class ChatNoticeEvent(val notice: Bundle?)
