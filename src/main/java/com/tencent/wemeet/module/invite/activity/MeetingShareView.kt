/*
 * Hosts the invite module's share board. Once its view model attaches, it reads the hosting
 * activity's intent extras and uses the share_from value to pick one builder method. That method
 * builds and shows a MeetingSharingActionSheet, a schedule or summary sheet, or runs a direct JS
 * share. A sheet kept in currentSheet is then registered as an observer of the activity lifecycle.
 * The JS branch reports its outcome through the view model via JsShareCallback, which then
 * finishes the activity; an unknown share_from, or a live item that shows nothing, also finishes
 * the activity.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.factory.JsShareTool
import com.tencent.wemeet.module.invite.view.MeetingSharingActionSheet
import com.tencent.wemeet.module.invite.view.MeetingSummarySharingActionSheet
import com.tencent.wemeet.module.invite.view.ScheduleShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

@WemeetModule(name = "invite")
class MeetingShareView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Holds the sheet from the builders that store it, so it can be added as a lifecycle observer
     * after dispatch; while it is null, onViewModelAttached returns without registering anything.
     */
    private var currentSheet : MeetingSharingActionSheet? = null

    companion object {
        /**
         * Sentinel used when the extras carry no share_from of type code 3; it makes
         * onViewModelAttached return before any sheet is built, with the activity left open and
         * nothing shown.
         */
        private const val NO_SHARE_FROM = -1
    }

    /**
     * Constant type id reported to the MVVM layer for this view.
     */
    override val viewModelType: Int
        get() = 631894431

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
        // Without extras the let block is skipped, so no sheet is shown and the activity stays
        // open.
        val intent = this.activity.intent.extras?.toVariant()
        intent?.let {
            // Only a share_from entry whose type code is 3 is read as a number; any other type
            // code falls to NO_SHARE_FROM (-1).
            val shareFrom = if (it["share_from"].type() == 3) {
                it["share_from"].asInteger().toInt()
            } else {
                NO_SHARE_FROM
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share from is $shareFrom", null,
                "MeetingSharingActivity.kt", "onViewModelAttached", 94)
            if (shareFrom == NO_SHARE_FROM) return
            // Each code selects one builder: 25 and 26 share a builder, and 12 and 13 differ only
            // in the title string, with both passing 3 instead of the received code.
            when (shareFrom) {
                0 -> {
                    showSheetFromParams(it)
                }
                1 -> {
                    // Case 1 hands over the nested meeting_item map rather than the whole extras
                    // map, and passes 1 as the source.
                    showMeetingSharingSheetByItem(it["meeting_item"].asMap(), 1)
                }
                4 -> {
                    showCallShareWebSheet(it)
                }
                6 -> {
                    // A false result means nothing was shown, because live_item was not of type
                    // code 7 or presentation_type was not 1, so the activity is closed.
                    if (!showLiveItemSheet(it, shareFrom)) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ignore this case", null,
                            "MeetingSharingActivity.kt", "onViewModelAttached", 168)
                        this.activity.finish()
                    }
                }
                7 -> {
                    showSummarySharingSheet(it)
                }
                25, 26 -> {
                    showSharingSheet(it, shareFrom)
                }
                12 -> {
                    showSheetWithTitle(resources.getString(R.string.invite_member_share_to), 3)
                }
                13 -> {
                    showSheetWithTitle(resources.getString(R.string.invite_member_share_to_select), 3)
                }
                14 -> {
                    showInviteSheetAndStart(it, shareFrom)
                }
                15 -> {
                    showInviteSheetOnly(it, shareFrom)
                }
                16 -> {
                    showScheduleShareSheet(it, shareFrom)
                }
                17 -> {
                    showInviteMemberSheet(it["meeting_item"].asMap(), shareFrom)
                }
                18 -> {
                    showMeetingSharingSheetByItem(it["meeting_item"].asMap(), shareFrom)
                }
                20 -> {
                    showInviteToMeetingSheet(it["meeting_item"].asMap(), 20)
                }
                21 -> {
                    showMeetingItemInviteSheet(it["meeting_item"].asMap(), 21)
                }
                22 -> {
                    showTitledSharingSheet(it, shareFrom)
                }
                else -> {
                    // Codes outside the listed cases, e.g. 2 or 19, are logged and the activity is
                    // finished.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid open share board type", null,
                        "MeetingSharingActivity.kt", "onViewModelAttached", 173)
                    this.activity.finish()
                }
            }
            // the current sheet follows the hosting activity's lifecycle
            (activity as AppCompatActivity).lifecycle.addObserver(currentSheet ?: return)
        }
    }

    /**
     * Case 4 runs the share directly through JsShareTool, with no sheet; the method returns
     * without doing anything unless the host is an AppCompatActivity.
     */
    private fun showCallShareWebSheet(it: Variant.Map) {
        val activity = (this.activity as? AppCompatActivity ?: return)
        val paramsMap = it.toBundle().toMap()
        // A missing callId or callback key becomes an empty string, which JsShareCallback still
        // passes into the callback script.
        val callId = if (paramsMap.containsKey("callId")) paramsMap["callId"] as String else ""
        val callback = if (paramsMap.containsKey("callback")) paramsMap["callback"] as String else ""
        // The callback is attached before handleShareDirectly, so completion or error reaches
        // JsShareCallback, which reports the result and then finishes the activity.
        JsShareTool(activity).withCallBack(JsShareCallback(callId, callback, activity, this)).handleShareDirectly(paramsMap)
    }

    /**
     * Case 14 sets the invite title, shows the sheet, then calls addToCalendar; the sheet is kept
     * for lifecycle registration.
     */
    private fun showInviteSheetAndStart(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.addToCalendar()
        }
        currentSheet = sheet
    }
    /**
     * Case 15 uses the same title and display steps as case 14 but follows with copyMeetingInfo,
     * and it does not store the sheet in currentSheet.
     */
    private fun showInviteSheetOnly(it: Variant.Map, shareFrom: Int) {
        MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.copyMeetingInfo()
        }
    }
    /**
     * Returns true only after showing a live sheet, which needs live_item of type code 7 and
     * presentation_type equal to 1; e.g. presentation_type 2 returns false and the caller finishes
     * the activity.
     */
    private fun showLiveItemSheet(it: Variant.Map, shareFrom: Int): Boolean {
        if (it["live_item"].type() != 7) return false
        val presetType = it["presentation_type"].asInt()
        if (presetType == 1) {
            val liveIntent = it["live_item"].asMap()
            // Orientation comes from the live item's is_land_screen flag, not from the device
            // configuration that showSheetWithTitle reads.
            val isLandScape = liveIntent["is_land_screen"].asBoolean()
            MeetingSharingActionSheet(
                this,
                liveIntent,
                false,
                isLandScape,
                true,
                shareFrom
            ).apply { this.show() }
            return true
        }
        return false
    }

    /**
     * Used by cases 1 and 18; sets the fixed invite title, calls showSheet on the activity and
     * then show, and keeps the sheet in currentSheet.
     */
    private fun showMeetingSharingSheetByItem(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.show()
        }
        currentSheet = sheet
    }
    /**
     * Follows the same sequence as showMeetingSharingSheetByItem; case 20 reaches it with the
     * source fixed at 20.
     */
    private fun showInviteToMeetingSheet(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.show()
        }
        currentSheet = sheet
    }
    /**
     * Follows the same sequence as showMeetingSharingSheetByItem; case 21 reaches it with the
     * source fixed at 21.
     */
    private fun showMeetingItemInviteSheet(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.show()
        }
        currentSheet = sheet
    }

    /**
     * Case 22 takes the title from the extras' title entry instead of a string resource.
     */
    private fun showTitledSharingSheet(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.setTitle(it.getString("title"))
            this.showSheet(this@MeetingShareView.activity)
            this.show()
        }
        currentSheet = sheet
    }

    private fun showScheduleShareSheet(it: Variant.Map, shareFrom: Int) {
        ScheduleShareActionSheet(
            this,
            it,
            it["receivers"].asList().asIterable().map { i -> i.asString() }.toTypedArray(),
            shareFrom
        )
    }

    /**
     * Case 7 builds a summary sheet with the source fixed at 3, and sets its title after
     * showShareSheet and before show.
     */
    private fun showSummarySharingSheet(it: Variant.Map) {
        MeetingSummarySharingActionSheet(
            this,
            it,
            3
        ).apply {
            this.showShareSheet()
            this.setTitle(this@MeetingShareView.resources.getString(R.string.invite_member_share_to))
            this.show()
        }
    }

    /**
     * Cases 25 and 26 hide the head and build the share items before show, with no title and no
     * showSheet call.
     */
    private fun showSharingSheet(it: Variant.Map, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            shareFrom
        ).apply {
            this.hideHead()
            this.createShareItems()
            this.show()
        }
        currentSheet = sheet
    }

    /**
     * Follows the same sequence as showMeetingSharingSheetByItem for case 17, using the received
     * code as the source.
     */
    private fun showInviteMemberSheet(it: Variant.Map, from: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            it,
            from
        ).apply {
            this.setTitle(this@MeetingShareView.context.getString(R.string.invite_member_to_meeting))
            this.showSheet(this@MeetingShareView.activity)
            this.show()
        }
        currentSheet = sheet
    }

    /**
     * Case 0 takes every display option (title, orientation, centring and the meeting item) from
     * the extras rather than from resources or configuration.
     */
    private fun showSheetFromParams(it: Variant.Map) {
        val title = it["title"].asString()
        // share_from is read again here; this branch is only reached when it was 0.
        val shareFrom = it["share_from"].asInt()
        val isLand = it["is_land"].asBoolean()
        val isCenter = it["is_center"].asBoolean()
        val meetingItem = it["meeting_item"].asMap()
        val sheet = MeetingSharingActionSheet(
            this,
            meetingItem,
            isCenter,
            isLand,
            shareFrom
        )
        sheet.showShareSheetWithDefaults(context)
        sheet.setTitle(title)
        sheet.show()
    }

    /**
     * Used by cases 12 and 13 with no meeting item; landscape is taken from the current
     * configuration, so e.g. a rotated device passes true.
     */
    private fun showSheetWithTitle(title: String, shareFrom: Int) {
        val sheet = MeetingSharingActionSheet(
            this,
            null,
            false,
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            shareFrom
        ).apply {
            // Unlike the other builders, this passes the view's context to showSheet rather than
            // this.activity.
            this.showSheet(this@MeetingShareView.context)
            this.setTitle(title)
            this.show()
        }
        currentSheet = sheet
    }

    /**
     * Reports the JS share result to the view model and closes the activity.
     */
    private class JsShareCallback(
        private val callId: String,
        private val callback: String,
        private val activity: AppCompatActivity,
        private val view: MeetingShareView
    ) : JsShareTool.ShareCallback {

        /**
         * Success is sent with bizCode 0 and an empty message before the activity is finished.
         */
        override fun onComplete() {
            sendShareResult(callId, callback, true, 0, "")
            activity.finish()
        }

        /**
         * The share tool's error code and message pass through unchanged; the activity is finished
         * on this path as well.
         */
        override fun onError(bizCode: Int, msg: String) {
            sendShareResult(callId, callback, false, bizCode, msg)
            activity.finish()
        }

        /**
         * Builds the JS callback script from the ids and a JSON object holding bizCode and
         * bizMessage. It wraps the script with shareFrom 4, matching the branch that created this
         * callback, and hands it to the view model.
         */
        private fun sendShareResult(callId: String, callback: String, success: Boolean, bizCode: Int, bizMessage: String) {
            val biz = JSONObject().apply {
                put("bizCode", bizCode)
                put("bizMessage", bizMessage)
            }
            val js = JsCallbackHelper.buildCallbackScript(callId, callback, success, biz)
            val msg = Variant.ofMap(
                "js" to js,
                "callId" to callId,
                "shareFrom" to 4
            )
            // If the view model is no longer attached, the result is dropped.
            if (view.isViewModelAttached) {
                view.viewModel.handle(444254214, msg)
            }
        }
    }

}
