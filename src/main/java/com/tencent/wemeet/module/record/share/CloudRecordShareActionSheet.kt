/*
 * Builds and runs a share sheet for a cloud recording. The menu is built from the "channels" and
 * "tools" bit masks in meetingItem, and each row carries an action code that onItemClick reads
 * back from item.count to choose a route. Copy link, SMS and email go straight to
 * CloudRecordSharingViewModel with a completion callback. App targets go through
 * shareMeetingToOtherApp, which turns the code into a sharing type and runs the returned Sharing
 * on the host activity. The view model is bound to that activity in init, and hiding the sheet or
 * finishing a share also finishes the activity.
 */
package com.tencent.wemeet.module.record.share

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.torvirio.MVVMViewUtils
import app.style.MenuItemStyle

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getContext
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.ref.WeakReference

class CloudRecordShareActionSheet(
    private val view: MVVMView<*>,
    private val meetingItem: Variant.Map?,
    viewExt: View?,
    private val needItem: Boolean
) : ShareActionSheet(view, false, false, viewExt),
    AdapterView.OnItemClickListener, DefaultLifecycleObserver {
    /**
     * Created with the view's context; the later calls reach it through safe calls, so a share
     * request is dropped if it is null.
     */
    private val viewModel: CloudRecordSharingViewModel? = CloudRecordSharingViewModel(view.getContext())
    /**
     * Held weakly so the sheet does not keep the host activity alive; it is filled in init and
     * used there for the view model binding.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Callback for app-target clicks; it receives the channel bit from
     * getShareChannelWithItemAction, not the raw item action.
     */
    interface ShareChannelListener {
        fun onShareChannelSelected(channel: Int)
    }

    private var listener: ShareChannelListener? = null

    init {
        // The view model gets the meeting data before init binds it; the menu itself reads
        // meetingItem directly.
        meetingItem?.let { viewModel?.setShareData(it) }
        init()
    }

    fun setSharingContent(content: Variant.Map) {
        viewModel?.shareContent(content)
    }

    private fun createShareActionSheetItems(): Array<List<MenuItemStyle>> {
        // Channel rows come first and tool rows second, giving the two rows of the sheet.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  $meetingItem", null,
            "CloudRecordShareActionSheet.kt", "createShareActionSheetItems", 82)
        return arrayOf(getShareInfoByChannels(), getShareInfoByTools())
    }

    public override fun onHide() {
        // Hiding the sheet also dismisses the view model and finishes the host activity, so the
        // sheet and its activity end together.
        super.onHide()
        viewModel?.dismiss()
        finishActivity()
    }

    private fun finishActivity(){
        getActivity(view).finish()
    }

    fun setListener(listener: ShareChannelListener?) {
        this.listener = listener
    }

    // "channels" is a bit mask of the share targets to show
    private fun getShareInfoByChannels(): ArrayList<MenuItemStyle> {
        val ret = ArrayList<MenuItemStyle>()
        var channels = 0
        // A missing map or key leaves channels at 0, so no channel items are shown.
        if (meetingItem != null && meetingItem.has("channels")) {
            channels = meetingItem.get("channels").asInt()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  channels=$channels", null,
            "CloudRecordShareActionSheet.kt", "getShareInfoByChannels", 94)
        // An item needs both its bit and its app installed; channels = 9 (bits 1 and 8) with
        // WeChat installed gives WeChat and Moments, and without WeChat it gives an empty row.
        if (channels and 1 != 0 && WechatSdk.isWxInstalled()) {
            ret.add(createWechatItem())
        }
        if (channels and 2 != 0 && WeworkSdk.isWeworkInstalled()) {
            ret.add(createWeworkItem())
        }
        if (channels and 4 != 0 && QQSdk.isQQInstalled()) {
            ret.add(createQqItem())
        }
        if (channels and 8 != 0 && WechatSdk.isWxInstalled()) {
            ret.add(createMomentItem())
        }
        return ret
    }

    // "tools" is a bit mask of the extra tools to show
    private fun getShareInfoByTools(): ArrayList<MenuItemStyle> {
        val ret = ArrayList<MenuItemStyle>()
        // A null meetingItem or a missing "tools" key yields an empty row.
        meetingItem?.let {
            if (!it.has("tools")) {
                return ret
            }
            val channels = it.get("tools")?.asInt() ?: 0
            LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  tools=$channels", null,
                "CloudRecordShareActionSheet.kt", "getShareInfoByTools", 135)

            if (channels and 1 != 0) {
                ret.add(createCopyLinkItem())
            }
            if (channels and 2 != 0){
                // The message and email items are added only when a handling app is found, so
                // tools = 6 can still produce an empty row.
                createMessageItem()?.apply { ret.add(this) }
            }
            if (channels and 4 != 0){
                createEmailItem()?.apply { ret.add(this) }
            }
        }
        return ret
    }

    /**
     * Turns an item action back into its bit in the "channels" mask, e.g. WeChat action 3 -> 1 and
     * QQ action 1 -> 4, so the listener sees the same values the mask uses; unknown actions give
     * -1.
     */
    private fun getShareChannelWithItemAction(action: Int): Int {
        return when (action) {
            1 -> 4
            7 -> 8
            3 -> 1
            4 -> 2
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null,
                    "CloudRecordShareActionSheet.kt", "getShareChannelWithItemAction", 228)
                return -1
            }
        }
    }

    private fun createCopyLinkItem(): MenuItemStyle {
        // The trailing 22 is the action code that onItemClick matches to start the copy-link flow.
        return CommonUtil.createLabelItem(AppGlobals.application.getString(R.string.invite_member_second_row_copy_live_info),
            R.drawable.action_icon_copyinvitation_default_normal, true,
            22
        )
    }

    private fun createMessageItem(): MenuItemStyle? {
        val ctx = AppGlobals.application
        val apps = MessageAppResolver.queryMessageApps(ctx)
        if (apps.isNotEmpty()) {
            // Only the first resolved app is used, and its label is replaced by the fixed title;
            // 26 routes the click to shareViaSms.
            return CommonUtil.resolveToItem(ctx, apps[0], R.drawable.action_icon_sendmessages_default_new,
                    true, 26).apply {
                title = ctx.getString(com.tencent.wemeet.module.base.R.string.invite_member_to_meeting_by_msg)
            }
        }
        return null
    }

    private fun createEmailItem(): MenuItemStyle? {
        val ctx = AppGlobals.application
        val apps = EmailAppResolver.queryEmailActivities(ctx)
        if (apps.isNotEmpty()) {
            // As with messages, only the first email app is used; 25 routes the click to
            // shareViaMail.
            return CommonUtil.resolveToItem(ctx, apps[0], R.drawable.action_icon_sendemail_defualt_new,
                true, 25).apply {
                title = ctx.getString(com.tencent.wemeet.module.base.R.string.invite_member_to_meeting_by_email)
            }
        }
        return null
    }

    private fun createWechatItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(AppGlobals.application.getString(R.string.invite_member_first_row_wechat),
            R.drawable.action_icon_wechat_default, true,
            3
        )
    }

    fun createWeworkItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(AppGlobals.application.getString(R.string.invite_member_first_row_wework),
            R.drawable.action_icon_wechatwork_default, true,
            4
        )
    }

    private fun createQqItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(AppGlobals.application.getString(R.string.invite_member_first_row_qq),
            R.drawable.action_icon_qq_default, true,
            1
        )
    }

    private fun createMomentItem(): MenuItemStyle {
        return CommonUtil.createLabelItem(AppGlobals.application.getString(R.string.invite_member_first_row_moment),
            R.drawable.action_icon_wechat_moment, true,
            7
        )
    }

    /**
     * Called only for app-target codes; copy link, SMS and email are handled in onItemClick before
     * reaching here.
     */
    private fun shareMeetingToOtherApp(action: Int) {
        // Maps the item action to the sharing type expected by the view model
        val channel: Int = when (action) {
            // WeChat action 3 becomes type 2 and WeWork action 4 becomes type 3, so the item codes
            // and the sharing types are different numbering schemes.
            1 -> 1
            2 -> 4
            3 -> 2
            4 -> 3
            5 -> 8
            // Any other action throws, so a new item action must be added here before it can
            // reach this call.
            6 -> 11
            7 -> 8
            else -> throw RuntimeException("never happen")
        }
        // The activity is captured weakly because the callback may arrive after it is gone;
        // sharing is then skipped, but finishActivity still runs.
        val act = WeakReference(getActivity(view))
        viewModel?.shareWithType(channel, this.meetingItem,
            object : CloudRecordSharingViewModel.ShareResultCallback {
                override fun onResult(sharing: Sharing) {
                    act.get()?.let {
                        sharing
                            .setOnStart {
                                Toast.makeText(
                                    AppGlobals.application,
                                    R.string.meeting_sharing_success,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            .setOnException {
                                LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null,
                                    "CloudRecordShareActionSheet.kt", "invoke", 256)
                                // Error code 3 shows a "not installed" message picked by the
                                // concrete sharing class; any other code shows the generic sharing
                                // error.
                                if (it.errorCode == 3) {
                                    Toast.makeText(
                                        AppGlobals.application,
                                        when (it.webpageSharing.javaClass.name) {
                                            QQWebpageSharing::class.java.name, QzoneSharing::class.java.name ->
                                                com.tencent.wemeet.sdk.auth.R.string.qq_not_installed
                                            WechatWebpageSharing::class.java.name, WechatWebpageSharingDefault::class.java.name ->
                                                com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed
                                            WeworkWebpageSharing::class.java.name, QzoneSharing::class.java.name ->
                                                com.tencent.wemeet.sdk.auth.R.string.wework_not_installed
                                            WechatMiniAppSharing::class.java.name ->
                                                com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed
                                            else -> {
                                                throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                                            }
                                        }, Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        AppGlobals.application,
                                        R.string.meeting_sharing_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            .shareWithActivity(it)
                    }
                    // Runs whether or not the activity was still there, so the sheet's host is
                    // closed after every share result.
                    finishActivity()
                }

            })
    }

    /**
     * These setters only update view model state; the menu rows are built once in init from
     * meetingItem and are not rebuilt.
     */
    fun setMeetingInfo(newValue: Variant.Map){
        viewModel?.updateShareToEmail(newValue)
    }
    fun setRecordInfo(newValue: Variant.Map){
        viewModel?.updateShareToSms(newValue)
    }

    fun init() {
        // With needItem false the sheet gets no rows from this class.
        if (needItem)
            this.setItems(createShareActionSheetItems())
        activityRef = WeakReference(getActivity(view))
        setOnItemClickListener(this)
        viewModel?.let {
            // The cast requires the host activity to be a BaseActivity; activityRef must be set
            // first because the binding reads it.
            BaseActivity.bindViewModel(activityRef?.get() as BaseActivity, it)
        }
        viewModel?.thisMethodIsOnlyForLegacyCodeAttached(MVVMViewUtils.getBaseActivity(view).navigatorContext)
    }

    fun setShareInfo(newValue: Variant.Map){
        viewModel?.updateShareToWhatsAppMiniProgramWithPrivate(newValue)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Clicks on rows without a ShareActionSheet holder tag are ignored. Here view is the
        // clicked row, not the MVVMView property, which finishActivity and shareMeetingToOtherApp
        // still use.
        val holder = view?.tag as ShareActionSheet.ActionSheetItemViewHolder?
        if (holder != null) {
            val item = holder.item!!
            // Dispatches on the action code stored on the item: 22 copy link, 26 SMS, 25 email,
            // anything else an app target.
            when (val action = item.count) {
                22 -> {
                    viewModel?.shareWithCallback(meetingItem,object : CloudRecordSharingViewModel.CompletionCallback{
                        override fun onFinished() {
                                finishActivity()
                        }
                    })
                }
                26 -> {
                    // The clicked item, built from the first resolved app, is handed to the view
                    // model before sending so it knows which app to use.
                    viewModel?.setShareConfig(item)
                    viewModel?.shareViaSms(meetingItem,object : CloudRecordSharingViewModel.CompletionCallback{
                        override fun onFinished() {
                            finishActivity()
                        }
                    })
                }
                25 -> {
                    viewModel?.setShareConfig(item)
                    viewModel?.shareViaMail(meetingItem,object : CloudRecordSharingViewModel.CompletionCallback{
                        override fun onFinished() {
                            finishActivity()
                        }
                    })
                }
                else -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "will shareMeetingToOtherApp " + view?.context + " " + action,
                        null, "CloudRecordShareActionSheet.kt", "onItemClick", 194)
                    shareMeetingToOtherApp(action)
                    // The listener is told after the share has been started, with the channel bit
                    // (or -1) rather than the action code.
                    listener?.apply { onShareChannelSelected(getShareChannelWithItemAction(item.count)) }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // On the owner's destruction the view model is detached before the sheet is dismissed.
        viewModel?.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
        dismiss()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null,
            "CloudRecordShareActionSheet.kt", "onDestroy", 78)
    }
}
