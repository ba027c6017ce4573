/*
 * Fills the static hooks on ModuleBase with this app's logo and name resources, view-model access,
 * activity classes, intent factories, and crash and audio callbacks, so module code can open app
 * screens without depending on them directly. InviteUserNavigator is the invite controller handed
 * over here, and it forwards every call to InviteUserActivity's static starters with the same
 * arguments.
 */
package com.tencent.wemeet.sdk.launch.application

import android.content.Context
import android.content.Intent
import app.audio2.AudioManagerLeakFix
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.channel.EncryptedChannelInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountryActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.meeting.inmeeting.ReportViolationActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.ImagePreviewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteLauncher
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * The name defaults to ModuleBaseTask; ApplicationLaunchManger runs it directly through run rather
 * than through the launch graph.
 */
class ModuleBaseTask(name: String = "ModuleBaseTask") : LaunchTask(name, true) {

    class InviteUserNavigator : InviteLauncher {
        override fun startEdit(context: Context, requestCode: Int, inviteItems: InviteItems) {
            InviteUserActivity.startEdit(
                context,
                requestCode,
                inviteItems
            )
        }

        override fun startSearch(
            context: Context,
            requestCode: Int,
            inviteItems: InviteItems,
            groupEntrySource: Int
        ) {
            InviteUserActivity.startSearch(context, requestCode, inviteItems, groupEntrySource)
        }

        /**
         * groupEntrySource comes before inviteItems here, unlike in startSearch, and it is passed
         * on in that same order.
         */
        override fun startWeWorkWithKey(
            context: Context,
            requestCode: Int,
            groupEntrySource: Int,
            inviteItems: InviteItems,
            key: String,
            userId: String,
            startTime: Long
        ) {
            InviteUserActivity.startWeWorkWithKey(
                context,
                requestCode,
                groupEntrySource,
                inviteItems,
                key,
                userId,
                startTime
            )
        }

        override fun startWeWorkPreview(
            context: Context,
            requestCode: Int,
            inviteItems: InviteItems,
            startTime: Long
        ) {
            InviteUserActivity.startWeWorkPreview(context, requestCode, inviteItems, startTime)
        }
    }

    override fun run() {
        ModuleBase.appLogoRes = R.mipmap.ic_logo
        ModuleBase.appNameRes = R.string.wemeet_app_name
        // Stored as a lambda, so AppInitializer.applicationVm is read each time the hook is
        // invoked, not when this task runs.
        ModuleBase.applicationViewModel = { AppInitializer.applicationVm }
        // InMeetingForegroundService is assigned as an object value, so every caller shares that
        // single controller.
        ModuleBase.inMeetingForegroundServiceCtrl = InMeetingForegroundService
        ModuleBase.inviteUserController = InviteUserNavigator()

        ModuleBase.inMeetingActivityClass = InMeetingActivity::class.java
        // Each builder receives a Context and sets only the target activity; no extras or flags
        // are added here.
        ModuleBase.versionCheckIntentBuilder = {
            Intent(it, HomeActivity::class.java)
        }
        ModuleBase.imagePreviewIntentBuilder = {
            Intent(it, ImagePreviewActivity::class.java)
        }
        ModuleBase.chooseCountryIntentBuilder = {
            Intent(it, ChooseCountryActivity::class.java)
        }
        ModuleBase.reportViolationIntentBuilder = {
            Intent(it, ReportViolationActivity::class.java)
        }
        ModuleBase.meetingSubjectDetailIntentBuilder = {
            Intent(it, MeetingSubjectDetailActivity::class.java)
        }
        // Receives one argument and forwards it to AudioManagerLeakFix.fixAudioManagerLeak.
        ModuleBase.audioManagerLeakFixProvider = {
            AudioManagerLeakFix.fixAudioManagerLeak(it)
        }
        // Crash report entries become RdmSDK events that carry the application, key and value
        // unchanged.
        ModuleBase.appendCrashReportData = { app, key, value ->
            RdmSDK.recordEvent(app, key, value)
        }
        // Upgrade allowed only when both channel id and sub-channel id decoded from the given
        // channel info are non-empty. Either empty rejects it.
        ModuleBase.addUpgradeValidator {
            // A new EncryptedChannelInfo is built from the argument on every check; for example, a
            // channel of A with an empty sub-channel returns false.
            val channelInfo = EncryptedChannelInfo(it)
            (channelInfo.channel).isNotEmpty() && channelInfo.subChannel.isNotEmpty()
        }
    }
}
