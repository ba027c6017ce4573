/*
 * Builds a two-row share sheet for one meeting and sends each tapped item to a ShareController
 * bound to the host activity. The first row holds WeWork (only when that package is installed),
 * WeChat and QQ. The second row holds copy, plus message and email entries when a matching app
 * exists. Copy, email and message items call dedicated controller methods, and every other item
 * goes through shareToOtherApp with an app code. Dismissing the sheet always finishes the host
 * activity. The ON_DESTROY handler detaches the controller.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.resolver.BaseActivityResolver
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet.ActionSheetItem
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet.ActionSheetItemViewHolder
import com.tencent.wemeet.sdk.core.AppGlobals
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.channel.QqShare
import com.tencent.wemeet.sdk.sharing.channel.QqShareAlt
import com.tencent.wemeet.sdk.sharing.channel.WechatFriendShare
import com.tencent.wemeet.sdk.sharing.channel.WechatShare
import com.tencent.wemeet.sdk.sharing.channel.WechatShareAlt
import com.tencent.wemeet.sdk.sharing.channel.WeWorkShare
import com.tencent.wemeet.sdk.sharing.controller.ShareController
import com.tencent.wemeet.sdk.util.EmailAppQuery
import com.tencent.wemeet.sdk.util.MessageAppQuery
import com.tencent.wemeet.sdk.util.ShareItemFactory
import java.lang.ref.WeakReference

@WemeetModule(name = "app")
class CloudRecordShareActionSheet(
    view: MVVMView<*>,
    private val meetingItem: Variant.Map?,
    viewExt: View, private val needItem: Boolean
) : ShareActionSheet(
    view,
    false,
    false,
    viewExt
), AdapterView.OnItemClickListener, LifecycleObserver {

    /**
     * Held weakly so the sheet does not keep the activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val mvvmView: MVVMView<*> = view
    /**
     * Created from the host activity during construction, before init gives it the meeting item.
     */
    private var controller: ShareController? = ShareController(mvvmView.activity)

    /**
     * The meeting item must reach the controller before initShare binds and attaches it.
     */
    init {
        meetingItem?.let { controller?.setMeetingItem(it) }
        initShare()
    }

    /**
     * The host activity must be a BaseActivity, or the cast in the bind call throws. When needItem
     * is false, no items are set here.
     */
    fun initShare() {
        // Debug logging, skipped in publish_release builds
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "meetingItem = $meetingItem")
        }
        if (needItem)
            setItems(buildItems())
        activityRef = WeakReference(mvvmView.activity)
        setOnItemClickListener(this)
        controller?.apply {
            BaseActivity.bind(activityRef?.get() as BaseActivity, this)
        }
        controller?.thisMethodIsOnlyForLegacyCodeAttached(
                BaseActivityResolver.resolve(mvvmView).navigatorContext)
    }

    /**
     * Runs on ON_DESTROY of any lifecycle this observer is added to. It detaches and destroys the
     * controller, then dismisses the sheet.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        controller?.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
        dismiss()
        WeMeetLog.i("Log", "LifecycleWindow :onDestroy")
    }

    /**
     * For example, with WeWork installed, one messaging app and no email app, the rows are
     * [WeWork, WeChat, QQ] and [copy, message].
     */
    private fun buildItems(): Array<MutableList<ActionSheetItem>> {
        val firstRow = mutableListOf<ActionSheetItem>()
        if (ShareItemFactory.queryPackage(
                        AppGlobals.application, "com.tencent.wework") != null) {
            firstRow.add(0, buildWeWorkItem())
        }
        firstRow.add(buildWechatItem())
        firstRow.add(buildQqItem())
        val secondRow = mutableListOf(buildCopyItem())
        buildMessageItem()?.let { secondRow.add(it) }
        buildEmailItem()?.let { secondRow.add(it) }
        return arrayOf(firstRow, secondRow)
    }

    /**
     * The clicked view's tag must be an ActionSheetItemViewHolder. If the view or the tag is null,
     * the click is ignored. Email and message clicks report the item before sharing, but copy does
     * not.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val holder = view?.tag ?: return
        val item = (holder as ActionSheetItemViewHolder).item
        when (item.type) {
            // copy meeting info
            22 -> {
                controller?.shareMeetingInfo(meetingItem, object : ShareController.ShareCallback {
                    override fun onShared() {
                        onDismiss()
                    }

                })
            }
            // send by e-mail
            25 -> {
                controller?.reportItem(item)
                controller?.shareByEmail(meetingItem, object : ShareController.ShareCallback {
                    override fun onShared() {
                        onDismiss()
                    }

                })


            }
            // send by message
            26 -> {
                controller?.reportItem(item)
                controller?.shareByMessage(
                        meetingItem,
                        object : ShareController.ShareCallback {
                            override fun onShared() {
                                onDismiss()
                            }

                        })

            }
            else -> {
                WeMeetLog.i(
                        "Log", "will shareMeetingToOtherApp " + view.context + " " + item.type)
                shareToOtherApp(item.type)
            }
        }
    }

    /**
     * Translates a sheet item type into the controller's app code. For example, the WeChat item
     * (type 3) becomes code 2, QQ (1) stays 1 and WeWork (4) becomes 3. Any unmapped type throws.
     */
    fun shareToOtherApp(type: Int) {

        // Maps the sheet item type to the app code expected by the controller
        val appCode: Int = when (type) {
            3 -> 2
            1 -> 1
            4 -> 3
            5 -> 8
            6 -> 11
            2 -> 4
            else -> throw RuntimeException("never happen")
        }
        // A new weak reference, so the pending callback does not pin the activity.
        val activity = WeakReference(mvvmView.activity)

        controller?.shareToApp(appCode, meetingItem, object : ShareController.SharingCallback {
            override fun onSharing(sharing: Sharing) {
                // If the activity is already gone, the share is skipped, but the sheet is still
                // dismissed below.
                activity.get()?.let {
                    sharing.onSuccess {
                        Toast.makeText(
                                AppGlobals.application, R.string.meeting_sharing_success,
                                Toast.LENGTH_SHORT).show()
                    }.onError {
                        WeMeetLog.w("Log", it.errorMessage)
                        // Error code 1 picks a not-installed message from the concrete Sharing
                        // class. Any other code shows the generic failure toast. An unlisted class
                        // throws.
                        if (it.errorCode == 1) {
                            val resId = when (it.sharing.javaClass.name) {
                                QqShare::class.java.name -> R.string.qq_not_installed
                                QqShareAlt::class.java.name -> R.string.qq_not_installed
                                WechatShare::class.java.name -> R.string.wechat_not_installed
                                WechatShareAlt::class.java.name -> R.string.wechat_not_installed
                                WeWorkShare::class.java.name -> R.string.wework_not_installed
                                WechatFriendShare::class.java.name -> R.string.wechat_not_installed
                                WechatFriendShare::class.java.name -> R.string.wechat_not_installed
                                QqShareAlt::class.java.name -> R.string.wework_not_installed
                                else -> throw IllegalArgumentException("unknown sharing type: ${it.sharing}")
                            }
                            Toast.makeText(AppGlobals.application, resId, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(AppGlobals.application, R.string.meeting_sharing_error, Toast.LENGTH_SHORT).show()
                        }
                    }.share(it)
                }
                // Dismisses as soon as the share starts, not when it completes, so the activity
                // finishes while the toast callbacks are still pending.
                onDismiss()
            }
        })
    }

    /**
     * Finishes the host activity too, so every share path that dismisses closes the screen.
     */
    override fun onDismiss() {
        super.onDismiss()
        mvvmView.activity.finish()
    }

    /**
     * The last argument is the item type that onItemClick and shareToOtherApp switch on; 3 maps to
     * app code 2.
     */
    fun buildWechatItem(): ActionSheetItem {
        return ShareItemFactory.createItem(
                AppGlobals.application.getString(R.string.invite_member_first_row_wechat),
                R.drawable.action_icon_wechat_default, true, 3)
    }

    private fun buildQqItem(): ActionSheetItem {
        return ShareItemFactory.createItem(
                AppGlobals.application.getString(R.string.invite_member_first_row_qq),
                R.drawable.action_icon_qq_default, true, 1)
    }

    fun buildWeWorkItem(): ActionSheetItem {
        return ShareItemFactory.createItem(
                AppGlobals.application.getString(R.string.invite_member_first_row_wework),
                R.drawable.action_icon_wechatwork_default, true, 4)
    }

    /**
     * Uses the first messaging app found. With no such app it returns null, and the second row
     * omits the entry.
     */
    private fun buildMessageItem(): ActionSheetItem? {
        val infoList = MessageAppQuery.queryApps(AppGlobals.application)
        if (infoList.isNotEmpty()) {
            return ShareItemFactory.createItemFromResolveInfo(
                    AppGlobals.application, infoList[0],
                    R.drawable.action_icon_sendmessages_default,
                    true, 26
            ).apply {
                description = AppGlobals.application.getString(
                        R.string.invite_member_to_meeting_by_msg)
            }
        } else {
            return null
        }
    }

    /**
     * Same as the message item, for email apps, with type 25.
     */
    private fun buildEmailItem(): ActionSheetItem? {
        val infoList = EmailAppQuery.queryApps(AppGlobals.application)
        if (infoList.isNotEmpty()) {
            return ShareItemFactory.createItemFromResolveInfo(
                    AppGlobals.application, infoList[0],
                    R.drawable.action_icon_sendemail_defualt,
                    true, 25
            ).apply {
                description = AppGlobals.application.getString(
                        R.string.invite_member_to_meeting_by_email)
            }
        } else {
            return null
        }
    }

    /**
     * Type 22, which onItemClick handles through shareMeetingInfo.
     */
    private fun buildCopyItem(): ActionSheetItem {
        return ShareItemFactory.createItem(
                AppGlobals.application.getString(
                        R.string.invite_member_second_row_copy_live_info),
                R.drawable.action_icon_copyinvitation_default, true, 22)
    }
}
