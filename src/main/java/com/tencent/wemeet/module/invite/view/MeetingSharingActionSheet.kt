/*
 * Builds a grid of share targets for a meeting invitation or a file, sends each tap either to a
 * view-model action or to an external sharing flow, and then closes the hosting sharing activity.
 * Every constructor ends in init, which binds the view-model props, sets the click and dismiss
 * listeners, attaches the view model with the navigator context and queues an init event. The prop
 * handlers keep a set of boolean flags up to date, and most of them rebuild the whole item list
 * through InviteShareListProvider from those flags; showSheet passes the remaining flags to
 * fillItems. onItemClick picks an action from the item's count code. External shares go through
 * shareToApp with a SharingCallback, whose start, finish and exception hooks report statistics and
 * finish the activity; a finish can be held back while a share icon downloads and then done by
 * that prop's handler.
 */
package com.tencent.wemeet.module.invite.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.torvirio.MVVMViewUtils
import app.style.MenuItemStyle
import com.tencent.wemeet.components.webcore.internal.SaveFileHelper
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getContext
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkFileSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.InviteShareListProvider
import com.tencent.wemeet.sdk.util.queryCalendarApps
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import java.io.File
import java.lang.ref.WeakReference

/**
 * A share sheet that also listens for item clicks and observes a lifecycle, whose onDestroy
 * detaches the view model. The three constructors assign the same fields and all call init() last,
 * so init always sees view, viewModel and shareFrom set.
 */
class MeetingSharingActionSheet : ShareActionSheet, AdapterView.OnItemClickListener,
    DefaultLifecycleObserver {

    /**
     * Host MVVM view, from which every activity, context, resource and finish call is reached.
     */
    private val view: MVVMView<*>
    private val center: Boolean
    private val viewModel: MeetingSharingViewModel
    /**
     * Meeting or file data passed to every view-model share call; when it is null, the statistics
     * and save paths that read keys from it are skipped.
     */
    private var meetingItem: Variant.Map? = null
    /**
     * Share source code: 25 and 26 mark file sharing in the statistics, and 6 keeps the view model
     * attached when a click finishes the activity.
     */
    private var shareFrom: Int = 0
    private var isLive = false
    /**
     * Optional observer that receives the count code of each clicked item after that item's action
     * has run.
     */
    private var itemCallback: ((Int) -> Unit)? = null
    /**
     * Becomes true only when the show animation ends, so checkShowPstnTips anchors the bubble to
     * grid cells that have been laid out.
     */
    private var shown = false
    /**
     * Set by PstnTipsHandler and cleared by the bubble's callback in checkShowPstnTips, so any one
     * bubble instance is shown at most once.
     */
    private var pstnTipsBubble: PstnArrowTipsBubble? = null

    private var isActive = true

    /**
     * The flags below mirror view-model props and each is written by its own prop handler, except
     * sheetAttached, which showSheet sets, and finishPending, which item clicks set.
     */
    private var inMeeting = false
    /**
     * Starts as true; it only feeds calendarVisible when the 355743 handler runs, so a later
     * access change leaves calendarVisible as it was until that prop arrives again.
     */
    private var hasCalendarAccess = true
    private var calendarReady = false
    private var sharingSupported = false
    private var wechatEnabled = false
    private var maskVisible = false
    private var pstnTipsShown = false
    /**
     * Written by two handlers, and whichever prop arrives last wins: 355743 true with access true
     * gives true, and a later 605995 true turns it to false.
     */
    private var calendarVisible = true
    private var elvoRia = false
    /**
     * Becomes true on the first showSheet call; after that, an in-meeting change while the sheet
     * is showing refills the items.
     */
    private var sheetAttached = false
    private var progressShown = false
    private var wechatCardShown = false
    /**
     * Last value of the 624742 prop; onItemClick reads it to decide whether the activity is
     * finished now or later.
     */
    private var shareIconDownloading = false
    /**
     * Set when a click needed to finish but the icon was still downloading; cleared once the
     * download handler finishes the activity.
     */
    private var finishPending = false
    private var fileShared = false

    /**
     * Default form: not centered, not landscape and not live.
     */
    constructor(
        view: MVVMView<*>,
        meetingItem: Variant.Map?,
        from: Int
    ) : super(view, false, false) {

        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.shareFrom = from
        this.center = false
        // Built from the hosting activity and the share source before init binds any prop to it.
        this.viewModel = MeetingSharingViewModel(getActivity(view), from)
        // Must stay last, because init reads view, viewModel and shareFrom.
        init()
    }

    constructor(
        view: MVVMView<*>,
        meetingItem: Variant.Map?,
        center: Boolean,
        land: Boolean,
        from: Int
    ) : super(view, center, land) {

        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.shareFrom = from
        this.center = center
        this.viewModel = MeetingSharingViewModel(getActivity(view), from)
        init()
    }

    /**
     * Live form: isLive changes which items createItems builds, stops PSTN clicks from dismissing
     * the sheet, and makes SharingCallback dismiss the sheet once a sharing is created.
     */
    constructor(
        view: MVVMView<*>,
        meetingItem: Variant.Map?,
        center: Boolean,
        land: Boolean,
        isLive: Boolean,
        from: Int
    ) : super(view, center, land) {

        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.shareFrom = from
        this.center = center
        this.viewModel = MeetingSharingViewModel(getActivity(view), from)
        // Assigned before init, so every item list built from then on reads the live flag.
        this.isLive = isLive
        init()
    }

    /**
     * Registers one handler per prop key; the keys are used exactly as given. The handlers for
     * props that affect the grid rebuild all items from the same seven flags, so their order of
     * arrival does not change the final list.
     */
    private fun bindPropData(activity: Activity) {
        viewModel.bindProp(
            155068,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(
                    value: Variant.Primitive,
                    old: Variant.Primitive
                ) {
                    // The parameter named old is shadowed here by the previous inMeeting value,
                    // which the change check below compares against.
                    val old = inMeeting
                    inMeeting = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                    // Runs only while the sheet is showing and the state really flipped. For
                    // example, false to true with sheetAttached refills the items, refreshes, and
                    // may then show the PSTN bubble because inMeeting is now true.
                    if (isShowing()) {
                        if (inMeeting != old) {
                            if (sheetAttached) {
                                showSheet(view.getContext())
                            }
                            refresh()
                            checkShowPstnTips()
                        }
                    }
                }
            })
        // Map-valued prop whose handler builds the pending tips bubble instead of setting a flag.
        viewModel.bindProp(
            140282,
            PstnTipsHandler(activity, this)
        )
        viewModel.bindProp(
            347529,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(
                    value: Variant.Primitive,
                    old: Variant.Primitive
                ) {
                    // Read only by showSheet, which passes it to fillItems.
                    isActive = value.asBoolean()
                }
            })
        viewModel.bindProp(
            967523,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    val newValue = value.asBoolean()
                    calendarReady = newValue
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                    // The follow-up event goes through runWhenAttached, so it is not handled
                    // before the view model has been attached; a false value sends nothing.
                    if (calendarReady) {
                        viewModel.runWhenAttached { viewModel.handle(688759670) }
                    }
                }
            })
        viewModel.bindProp(
            350473,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    sharingSupported = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                }
            })
        viewModel.bindProp(
            138810,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    wechatEnabled = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                    // Same pattern: the event is sent only when the flag turns true, and it waits
                    // until the view model is attached.
                    if (wechatEnabled) {
                        viewModel.runWhenAttached { viewModel.handle(478347259) }
                    }
                }
            })
        viewModel.bindProp(
            889660,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    hasCalendarAccess = value.asBoolean()
                }
            })
        viewModel.bindProp(
            1046359,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    maskVisible = value.asBoolean()
                }
            })
        viewModel.bindProp(
            826252,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    pstnTipsShown = value.asBoolean()
                }
            })
        viewModel.bindProp(
            355743,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    // Combined with the access flag as it stands at this moment; a later access
                    // change does not update this value.
                    calendarVisible = value.asBoolean() && hasCalendarAccess
                }
            })
        viewModel.bindProp(
            605995,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    // Inverted: a true prop hides the calendar entry and a false prop shows it,
                    // whatever the access flag says.
                    calendarVisible = !value.asBoolean()
                    logInfo(
                        "current meeting is quick meeting = " + value.asBoolean()
                                + ", calendar visible is: " + calendarVisible,
                        "MeetingSharingActionSheet.kt", "handlePropChanged", 303
                    )
                }
            })
        viewModel.bindProp(
            754484,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    progressShown = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                }
            })
        viewModel.bindProp(
            653841,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(
                    value: Variant.Primitive,
                    old: Variant.Primitive
                ) {
                    wechatCardShown = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                }
            })
        viewModel.bindProp(
            170393,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, old: Variant.Primitive) {
                    elvoRia = value.asBoolean()
                    setItems(
                        InviteShareListProvider().createItems(
                            activity,
                            inMeeting,
                            isLive,
                            wechatEnabled,
                            progressShown,
                            wechatCardShown,
                            elvoRia
                        )
                    )
                }
            })

        viewModel.bindProp(
            624742,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(
                    newValue: Variant.Primitive,
                    oldValue: Variant.Primitive
                ) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "mIsShareIconDownloading: from $shareIconDownloading to ${newValue.asBoolean()}",
                        null, "MeetingSharingActionSheet.kt", "handlePropChanged", 369
                    )
                    // the icon download has finished while the sheet was waiting for it
                    if (finishPending && shareIconDownloading && !newValue.asBoolean()) {
                        // A true-to-false change here means the share icon finished downloading
                        // after an item click skipped finishing because of it. The activity is
                        // closed now, and shareIconDownloading is cleared first.
                        shareIconDownloading = false
                        finishPending = false
                        // detachVm is left at its default of true here, even for shareFrom 6,
                        // where the click path itself would have kept the view model attached.
                        finishMeetingSharingActivity(getActivity(view))
                        return
                    }
                    // Every other change is stored here. A later click reads
                    // this flag to decide whether finishing waits for this handler.
                    shareIconDownloading = newValue.asBoolean()
                }
            }
        )
        viewModel.bindProp(
            256371,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(value: Variant.Primitive, oldValue: Variant.Primitive) {
                    // Stored only to be passed to fillItems in showSheet.
                    fileShared = value.asBoolean()
                }
            })
    }

    /**
     * Shows the pending tips bubble over the phone invite item in the second grid row. It acts
     * only when the show animation has ended, the meeting is in progress and a bubble exists, and
     * it is called from both onShowAnimationEnd and the in-meeting handler.
     */
    private fun checkShowPstnTips() {
        val bubble = pstnTipsBubble
        if (shown && inMeeting && bubble != null) {
            // Only gridRowView2 is searched; an item in any other row is never found.
            val view = getContentView()?.findViewById<GridView>(R.id.gridRowView2)
            if (view == null) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "not found gridRowView2", null,
                    "MeetingSharingActionSheet.kt", "checkShowPstnTips", 705
                )
                return
            }
            val adapter = view.adapter
            var itemIndex: Int? = null
            if (adapter != null) {
                val count = adapter.count
                for (i in 0 until count) {
                    // Cells with a null item are skipped; the first cell with code 23 is used.
                    val item = adapter.getItem(i) as MenuItemStyle?
                    // 23: phone invite action
                    if (item != null && item.count == 23) {
                        itemIndex = i
                        break
                    }
                }
            }
            if (itemIndex == null) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "not found ACTION_PHONE_INVITE", null,
                    "MeetingSharingActionSheet.kt", "checkShowPstnTips", 720
                )
            } else {
                // Copied to a val so the posted lambda holds a non-null Int.
                val itemIndexS = itemIndex
                // Posted so the grid has created its child views first. An adapter index at or
                // past childCount shows nothing and keeps the bubble: index 5 with 4 children is
                // skipped.
                view.post {
                    if (itemIndexS < view.childCount) {
                        val item = view.getChildAt(itemIndexS)
                        // Assumes every cell has a shareActionItemIcon; the !! throws otherwise.
                        val icon = item.findViewById<ImageView>(R.id.shareActionItemIcon)!!
                        // The callback clears the field and returns true, so later calls find no
                        // bubble and do nothing.
                        bubble.showAfterLayout(icon) {
                            pstnTipsBubble = null
                            true
                        }
                    }
                }
            }
        }
    }

    /**
     * Code 30, which onItemClick sends to saveToLocal and which keeps the activity open.
     */
    private fun createSaveLocalItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(
            AppGlobals.application.getString(R.string.meetingSharingSaveFileToLocalBtn),
            R.drawable.action_icon_save_local_default,
            true,
            30
        )
    }

    /**
     * Code 31, which shareToOtherApp maps to shareType 14.
     */
    private fun createOpenWithOtherAppsItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(
            AppGlobals.application.getString(R.string.meetingSharingOpenFileWithOtherAppsBtn),
            R.drawable.action_icon_open_with_other_default,
            true,
            31
        )
    }

    /**
     * Code 3, which shareToOtherApp maps to shareType 2.
     */
    private fun createWechatItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(
            AppGlobals.application.getString(R.string.invite_member_first_row_wechat),
            R.drawable.action_icon_wechat_default,
            true,
            3
        )
    }

    /**
     * Code 4, which shareToOtherApp maps to shareType 3.
     */
    private fun createWeworkItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(
            AppGlobals.application.getString(R.string.invite_member_first_row_wework),
            R.drawable.action_icon_wechatwork_default,
            true,
            4
        )
    }

    /**
     * Forwards each exposed item to the view model; it is registered once, at the end of init.
     */
    private fun reportItemExposure() {
        setExposureCallback { viewModel.handleShareItemExposure(it) }
    }

    /**
     * Codes that onItemClick hands straight to the view model, for which a showing non-live sheet
     * is dismissed first; 24 and 30 are also handled directly but are not in this set.
     */
    private fun isPstnAction(action: Int): Boolean {
        return when (action) {
            8, 9, 29, 22, 23, 25, 26, 27 -> true
            else -> false
        }
    }

    /**
     * Records a file-menu click only for the file sources 25 and 26, and only when meetingItem is
     * not null.
     */
    private fun reportShareStat(shareType: Int, from: Int) {
        // 25, 26: sharing started from a file
        if (from == 25 || from == 26) {
            // Only shareType 2, 3 and 14 get a named event code; every other type yields an empty
            // string.
            val actionCode =
                when (shareType) {
                    2 -> "e#file_more#send_to_wechat#click"
                    3 -> "e#file_more#send_to_wecom#click"
                    14 -> "e#file_more#share#click"
                    else -> ""
                }
            // A key missing from the map is reported as an empty string.
            meetingItem?.let {
                Statistics.statSticky(
                    actionCode,
                    mapOf(
                        "in_meeting" to if (it.has("in_meeting")) it.getString("in_meeting") else "",
                        "more_source" to if (it.has("more_source")) it.getString("more_source") else ""
                    )
                )
            }
        }
    }

    /**
     * Requires the host activity to be a BaseActivity, since the cast throws otherwise. The save
     * click is recorded before the path check, so a map without src_file_path is counted but
     * nothing is saved.
     */
    private fun saveToLocal() {
        val activity = getActivity(view) as BaseActivity
        meetingItem?.let {
            reportSaveStat(it)
            if (!it.has("src_file_path")) return@let
            // The activity is passed in a WeakReference, the target is the IM/files subpath built
            // with the platform separator, and the trailing lambda records the save_failed event.
            SaveFileHelper.saveFileToSdcardDownloadWeMeet(
                WeakReference(activity),
                it.getString("src_file_path"),
                "IM" + File.separator + "files",
            ) {
                Statistics.statSticky(
                    "e#file_more#save_failed#exposure", mapOf(
                        "in_meeting" to if (it.has("in_meeting")) it.getString("in_meeting") else "",
                        "more_source" to if (it.has("more_source")) it.getString("more_source") else ""
                    )
                )
            }
        }
    }

    /**
     * Turns an item code into a sharing type; any code not listed throws, so every item code that
     * onItemClick does not handle itself must appear here. For example, code 3 gives type 2 and
     * code 31 gives type 14.
     */
    private fun shareToOtherApp(action: Int) {
        // maps the clicked action to the sharing type
        val shareType = when (action) {
            1 -> 1
            2 -> 4
            3 -> 2
            4 -> 3
            5 -> 8
            6 -> 11
            7 -> 10
            10 -> 15
            11 -> 16
            12 -> 17
            31 -> 14
            else -> throw RuntimeException("never happen")
        }

        // Type 10, from code 7, also queues an extra view-model event, which runs once the view
        // model is attached.
        if (shareType == 10) {
            viewModel.runWhenAttached { viewModel.handle(220650151) }
        }
        // The callback gets weak references to the activity and the sheet, and also the sheet
        // itself for its finish and share-source reads.
        val activityRef = WeakReference(getActivity(view))
        val sheetRef = WeakReference(this)
        reportShareStat(shareType, shareFrom)
        viewModel.shareToApp(shareType, meetingItem, shareFrom, SharingCallback(
            sheetRef,
            activityRef,
            shareType,
            this,
            action
        ))

        // Called after shareToApp, so a sharing request is made before any dismissal.
        dismissAndFinish(shareType, activityRef)
    }

    private fun dismissAndFinish(
        shareType: Int,
        activityRef: WeakReference<Activity>
    ) {
        // Only types 15 and 16, from codes 10 and 11, close the sheet and the activity at once;
        // other types leave it to the callback or to onItemClick.
        if (shareType == 15 || shareType == 16) {
            dismiss()
            activityRef.get()?.run { finishMeetingSharingActivity(this) }
        }
    }

    /**
     * more_source equal to "0" records a file-menu save; any other value, or a missing key,
     * records the not-supported save event.
     */
    private fun reportSaveStat(item: Variant.Map) {
        val actionCode =
            if (item.has("more_source") && "0" == item.getString("more_source")) {
                "e#file_more#save#click"
            } else {
                "e#file_not_supported#save#click"
            }
        Statistics.statSticky(
            actionCode,
            mapOf(
                "in_meeting" to if (item.has("in_meeting")) item.getString("in_meeting") else "",
                "more_source" to if (item.has("more_source")) item.getString("more_source") else ""
            )
        )
    }

    /**
     * The super call runs first, then the flag is set, so checkShowPstnTips sees shown as true.
     */
    override fun onShowAnimationEnd() {
        super.onShowAnimationEnd()
        shown = true
        checkShowPstnTips()
    }

    /**
     * Public entry for copying; the success toast is shown right after the view-model call, then
     * the sheet is dismissed, which through the dismiss listener also finishes the activity.
     */
    fun copyMeetingInfo() {
        viewModel.copyMeetingInvitation(meetingItem)
        WmToast.makeText(
            AppGlobals.application,
            R.string.dialog_toast_copy_meeting_info_success,
            Toast.LENGTH_SHORT
        ).show()

        dismiss()
    }

    /**
     * Uses the same view-model call as item code 23, then dismisses.
     */
    fun forwardMeetingInfo() {
        viewModel.dialMeetingInvitation(meetingItem)
        dismiss()
    }

    /**
     * 添加至日历
     */
    fun addToCalendar() {
        // Only the first calendar app found is used to style the item. With no app, nothing is
        // shared and the sheet is not dismissed, yet the activity is still finished below.
        val list = CalendarAppResolver.queryCalendarApps(view.getContext())
        if (list.isNotEmpty()) {
            val item = CommonUtil.resolveToItem(
                view.getContext(), list[0],
                R.drawable.action_icon_addtocalendar_default_new,
                true,
                24
            )
            item.title = view.getContext().getString(R.string.add_meeting_to_calendar)
            viewModel.setStyle(item)

            viewModel.handleShareToCalendar(meetingItem)
            dismiss()
        }
        this@MeetingSharingActionSheet.finishMeetingSharingActivity(getActivity(view))
    }

    /**
     * ActionSheet初始化
     */
    fun init() {
        // Requires the activity to be a BaseActivity, because of the cast in bindViewModel.
        val activity = getActivity(view)
        bindPropData(activity)
        setOnItemClickListener(this@MeetingSharingActionSheet)
        // Any dismissal finishes the sharing activity with detachVm at its default of true.
        setOnDismissListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: meeting sharing view dialog dismiss vm:$viewModel",
                null, "MeetingSharingActionSheet.kt", "invoke", 118
            )
            finishMeetingSharingActivity(activity)
        }

        // The view model gets the activity's UI handlers, then is attached with the navigator
        // context before the init event is queued.
        BaseActivity.bindViewModel(activity as BaseActivity, viewModel)
        // The navigator context is copied and gets view_params.share_from added before it is used
        // to attach the view model.
        val data = MVVMViewUtils.getBaseActivity(view).navigatorContext.copy()
        data.asMap().set("view_params", Variant.ofMap().apply {
            set("share_from", shareFrom)
        })
        viewModel.attachViewModel(data)
        // The source is reported as a string, for example "25" for a file share.
        viewModel.handleReportSourceData("$shareFrom")
        // runWhenAttached defers the init event until the view model can handle it.
        viewModel.runWhenAttached { viewModel.handle(1070036737) }
        reportItemExposure()
    }

    fun setItemCallback(callback: (Int) -> Unit) {
        itemCallback = callback
    }

    /**
     * The view model is told the sheet is visible after the base class has shown it.
     */
    override fun onShow() {
        super.onShow()
        viewModel.setVisible(true)
    }

    /**
     * Detaches even if a finish call has already detached it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: LifecycleWindow :onDestroy", null,
            "MeetingSharingActionSheet.kt", "onDestroy", 846
        )
        viewModel.detachViewModel()
    }

    /**
     * Expects each cell's tag to be an ActionSheetItemViewHolder with a non-null item. A null view
     * or tag does nothing, and any other tag type makes the cast throw.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        view?.tag?.run {
            val viewHolder = this as ShareActionSheet.ActionSheetItemViewHolder
            val actionItemVM = viewHolder.item!!
            // PSTN codes close a non-live sheet before their action runs; this dismiss also
            // finishes the activity through the dismiss listener.
            if (!isLive && isPstnAction(actionItemVM.count) && isShowing()) {
                dismiss()
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share action sheet on item click ${actionItemVM.count}",
                null, "MeetingSharingActionSheet.kt", "onItemClick", 412
            )
            // saving to local keeps the sharing activity open
            val savingFile = when (actionItemVM.count) {
                8 -> {
                    viewModel.handleShareToMra(meetingItem); false
                }

                9 -> {
                    viewModel.handleShareToContacts(meetingItem); false
                }

                29 -> {
                    viewModel.handleShareOpenWebPage(meetingItem); false
                }

                30 -> {
                    saveToLocal(); true
                }

                22 -> {
                    viewModel.copyMeetingInvitation(meetingItem); false
                }

                23 -> {
                    viewModel.dialMeetingInvitation(meetingItem); false
                }

                24 -> {
                    viewModel.setStyle(actionItemVM)
                    viewModel.handleShareToCalendar(meetingItem); false
                }

                25 -> {
                    viewModel.setStyle(actionItemVM)
                    viewModel.handleShareToEmail(meetingItem); false
                }

                26 -> {
                    viewModel.setStyle(actionItemVM)
                    viewModel.handleShareToSms(meetingItem); false
                }

                27 -> {
                    viewModel.handleShareByQr(meetingItem); false
                }

                else -> {
                    shareToOtherApp(actionItemVM.count); false
                }
            }
            // Runs for every code, including 30, after its action.
            itemCallback?.invoke(actionItemVM.count)

            val activity = getActivity(this@MeetingSharingActionSheet.view)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "mIsShareIconDownloading=$shareIconDownloading",
                null, "MeetingSharingActionSheet.kt", "onItemClick", 454
            )
            // A save never finishes here. Otherwise the activity finishes now unless the icon is
            // downloading; for example, code 3 clicked mid-download sets finishPending, and the
            // 624742 handler finishes the activity when the prop turns false.
            if (!savingFile && !shareIconDownloading) {
                finishMeetingSharingActivity(
                    activity,
                    shareFrom != 6
                )
            }
            if (!savingFile && shareIconDownloading) finishPending = true
        }
    }

    /**
     * Detaches when asked, then finishes only a MeetingSharingActivity that is not already
     * finishing. This lets the dismiss listener, the clicks and the callbacks all call it, and the
     * activity is finished once.
     */
    internal fun finishMeetingSharingActivity(activity: Activity, detachVm: Boolean = true) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: detach vm: $detachVm", null,
            "MeetingSharingActionSheet.kt", "finishMeetingSharingActivity", 815
        )
        if (detachVm) viewModel.detachViewModel()
        if (activity is MeetingSharingActivity && !activity.isFinishing) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: finish share activity", null,
                "MeetingSharingActionSheet.kt", "finishMeetingSharingActivity", 820
            )
            activity.finish()
        }
    }

    /**
     * Builds the file list: save and open-with are always present, and the two app items appear
     * only when their SDK reports the app installed. With both installed, the codes are 30, 3, 4,
     * 31.
     */
    fun createShareItems() {
        val items = mutableListOf<MenuItemStyle>()
        items.add(createSaveLocalItem())
        if (WechatSdk.isWxInstalled()) {
            items.add(createWechatItem())
        }
        if (WeworkSdk.isWeworkInstalled()) {
            items.add(createWeworkItem())
        }
        items.add(createOpenWithOtherAppsItem())
        // All items go into one row.
        setItems(arrayOf(items))
    }

    companion object {
        private val TAG = MeetingSharingActionSheet::class.java.simpleName
    }

    /**
     * On each prop change it builds a new bubble and replaces any pending one; the text comes from
     * guide_content. The bubble is only shown later, by checkShowPstnTips.
     */
    class PstnTipsHandler(
        private val activity: Activity,
        private val sheet: MeetingSharingActionSheet
    ) : StatefulViewModel.MapPropChangedHandler {
        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
            val bubble = PstnArrowTipsBubble(
                activity,
                5,
                true
            )
            sheet.pstnTipsBubble = bubble
            bubble.bindTexts("", newValue.getString("guide_content"), "")
            bubble.delayMillis = 3000L
            bubble.setContentWidth(180.0f)
        }
    }

    /**
     * Rebuilds the items from the current flags with the given context; it does not show the
     * sheet.
     */
    fun showShareSheetWithDefaults(context: Context) {
        setItems(
            InviteShareListProvider().createItems(
                context,
                inMeeting,
                isLive,
                wechatEnabled,
                progressShown,
                wechatCardShown,
                elvoRia
            )
        )
    }

    /**
     * Receives the created sharing and attaches start, finish and exception hooks that report the
     * result and finish the activity. The weak references may be cleared, but the strong sheet
     * field is used inside the hooks.
     */
    class SharingCallback(
        private val sheetRef: WeakReference<MeetingSharingActionSheet>,
        private val activityRef: WeakReference<Activity>,
        private val shareType: Int,
        private val sheet: MeetingSharingActionSheet,
        private val action: Int
    ) : MeetingSharingViewModel.ShareCallback {
        override fun onSharingCreate(sharing: Sharing, inMeeting: Boolean) {
            sheetRef.get()?.run {
                // Live sheets stay open until a sharing exists, then close if they are still
                // showing.
                if (isLive && isShowing()) dismiss()
            }

            // If the activity is gone, no hooks are attached and the share is not started.
            activityRef.get()?.let { activity ->
                if (sharing is QQWebpageSharing && activity is QQWebpageSharing.UiListenerSetter) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "qq share result set, q=activity:${activity.javaClass.simpleName}", null,
                        "MeetingSharingActionSheet.kt", "onSharingCreate", 541
                    )
                    activity.setIUListener(sharing)
                }
                sharing.setOnStart {
                    // True for types 2 and 10 outside file sharing, and its result is stored as
                    // isNotShowToast. Type 2 from source 25 gives false, so the toast shows; type
                    // 2 from source 1 gives true, so no toast.
                    fun shouldShowToast(): Boolean {
                        return (shareType == 2 || shareType == 10)
                                && sheet.shareFrom != 25 && sheet.shareFrom != 26
                    }

                    val isNotShowToast = shouldShowToast()
                    val isWeChatFileSharing = sharing is WeChatFileSharing
                    // -1 means the sharing supplies no message of its own, so the default success
                    // text is used.
                    val resId = if (sharing.toastSuccessResId == -1) {
                        R.string.meeting_sharing_success
                    } else {
                        sharing.toastSuccessResId
                    }
                    val content = sheet.view.getContext().resources.getText(resId)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "share meeting onComplete for acton ${sheet.view.getContext().getString(resId)} content:$content isNotShowToast:$isNotShowToast isWeChatFileSharing:$isWeChatFileSharing",
                        null, "MeetingSharingActionSheet.kt", "invoke", 560
                    )
                    if (!isNotShowToast) {
                        Toast.makeText(AppGlobals.application, resId, Toast.LENGTH_SHORT).show()
                    }
                    // The start hook is the one that reports success.
                    reportShareResult(inMeeting, true, action)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "share meeting onComplete for action $action ,shareType:$shareType",
                        null, "MeetingSharingActionSheet.kt", "invoke", 565
                    )
                    sheet.finishMeetingSharingActivity(activity)
                }.setOnFinish {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "share meeting onCancel for action $action",
                        null, "MeetingSharingActionSheet.kt", "invoke", 568
                    )
                    // A cancel is reported as a failure with the reason "cancel".
                    reportShareResult(inMeeting, false, action, "cancel")
                    sheet.finishMeetingSharingActivity(activity)
                }.setOnException {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, it.errorMessage,
                        null, "MeetingSharingActionSheet.kt", "invoke", 572
                    )
                    // Code 3 picks the not-installed message from the class name of
                    // webpageSharing; a class not listed throws IllegalArgumentException.
                    when (it.errorCode) {
                        // 部分分享应用未安装
                        3 -> {
                            val reason = when (it.webpageSharing.javaClass.name) {
                                QQWebpageSharing::class.java.name, QzoneSharing::class.java.name -> com.tencent.wemeet.sdk.auth.R.string.qq_not_installed
                                WechatWebpageSharing::class.java.name,
                                WechatWebpageSharingDefault::class.java.name,
                                WeChatFileSharing::class.java.name -> com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed
                                WeworkWebpageSharing::class.java.name,
                                QzoneSharing::class.java.name,
                                WeworkFileSharing::class.java.name -> com.tencent.wemeet.sdk.auth.R.string.wework_not_installed
                                WechatMiniAppSharing::class.java.name -> com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed
                                else -> throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                            }
                            Toast.makeText(AppGlobals.application, reason, Toast.LENGTH_SHORT).show()
                            // Records the not-installed event only for file sources with type 2 or
                            // 3.
                            reportNotInstalledExposure()
                        }

                        // 其他分享异常
                        else -> {
                            // Same fallback as on start: -1 selects the default error text.
                            val resId = if (sharing.toastErrorResId == -1) {
                                R.string.meeting_sharing_error
                            } else {
                                sharing.toastErrorResId
                            }
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name,
                                "share meeting onError for acton ${sheet.view.getContext().getString(resId)}",
                                null, "MeetingSharingActionSheet.kt", "invoke", 585
                            )
                            Toast.makeText(AppGlobals.application, resId, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Reported for both error branches, with the error message as the reason.
                    reportShareResult(inMeeting, false, action, it.errorMessage)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "share meeting onError for action $action",
                        null, "MeetingSharingActionSheet.kt", "invoke", 589
                    )
                    sheet.finishMeetingSharingActivity(activity)
                }.shareWithActivity(activity)
            }
        }

        /**
         * Only file sources 25 and 26 count here, and only types 2 and 3; all other types record
         * nothing.
         */
        private fun reportNotInstalledExposure() {
            if (sheet.shareFrom == 25 || sheet.shareFrom == 26) {
                if (shareType == 2) {
                    Statistics.statSticky(
                        "e#file_more#wechat_not_installed#exposure",
                        mutableMapOf()
                    )
                } else if (shareType == 3) {
                    Statistics.statSticky(
                        "e#file_more#wecom_not_installed#exposure",
                        mutableMapOf()
                    )
                }
            }
        }

        /**
         * Maps action codes 3, 4 and 1 to app_name 0, 1 and 2, and any other code to -1. For
         * example, a failed code 4 during a meeting records result "0", app_name "1" and
         * in_meeting "1".
         */
        fun reportShareResult(
            inMeeting: Boolean,
            success: Boolean,
            action: Int,
            reason: String = ""
        ) {
            val appName = when (action) {
                3 -> 0
                4 -> 1
                1 -> 2
                else -> -1
            }
            Statistics.stat(
                "meeting_invite_result",
                mapOf(
                    "result" to if (success) "1" else "0",
                    "app_name" to appName.toString(),
                    "message" to reason,
                    "in_meeting" to if (inMeeting) "1" else "0"
                )
            )

            // File sources also record a failure event for types 2 and 3.
            if (!success && (sheet.shareFrom == 25 || sheet.shareFrom == 26)) {
                if (shareType == 2) {
                    Statistics.stat("e#file_more#wechat_share_failed#exposure", mutableMapOf())
                } else if (shareType == 3) {
                    Statistics.stat("e#file_more#wecom_share_failed#exposure", mutableMapOf())
                }
            }
        }
    }

    /**
     * Marks the sheet attached, then passes the flags together with the current items to
     * fillItems. The in-meeting handler calls it again after a flip while the sheet is showing.
     */
    fun showSheet(context: Context) {
        sheetAttached = true
        InviteShareListProvider().fillItems(
            context, isActive, maskVisible,
            pstnTipsShown, calendarVisible, hasCalendarAccess, getItems(),
            calendarReady,
            sharingSupported,
            fileShared
        )
    }
}
