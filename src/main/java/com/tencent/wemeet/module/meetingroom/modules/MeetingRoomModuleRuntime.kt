/*
 * Declares the meeting room module's runtime as a singleton, built from the config's single shared
 * instance.
 */
package com.tencent.wemeet.module.meetingroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import meeting.room.modularization.MeetingRoomModuleConfig

object MeetingRoomModuleRuntime : ModuleRuntime(MeetingRoomModuleConfig.INSTANCE)
