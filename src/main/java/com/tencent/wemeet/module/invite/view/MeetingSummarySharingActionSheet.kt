/*
 * Shows a share action sheet for one meeting summary item and hands the chosen target to
 * MeetingSharingViewModel, which builds and starts the actual Sharing. Construction binds the view
 * model to the host BaseActivity, attaches it, and reports the constructor's position as the share
 * source. Dismissing the sheet detaches the view model and finishes the activity. showShareSheet
 * must be called to fill the sheet with its WeWork, WeChat and QQ entries. A tap on an entry maps
 * the item's type to a sharing type, starts the share, reports the choice through shareCallback,
 * then finishes the host activity.
 */
package com.tencent.wemeet.module.invite.view

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.torvirio.getBaseActivity
import app.style.MenuItemStyle
import java.lang.ref.WeakReference
import com.tencent.wemeet.sdk.auth.R as AuthR

class MeetingSummarySharingActionSheet(
    private val view: MVVMView<*>, private val meetingSummaryItem: Variant.Map, private val position: Int
) : ShareActionSheet(view, false, false), AdapterView.OnItemClickListener {

    /**
     * One view model serves the init block, the click path and the dismiss listener; the attach
     * call in init and the detach call on dismiss bracket its use.
     */
    private val viewModel = MeetingSharingViewModel(view.getActivity(), 0)

    /**
     * Thrown by shareMeetingToOtherApp when a menu item type has no mapping.
     */
    class ShareTypeNotMatchException(val msg: String) : RuntimeException(msg)

    init {
        // The host must be a BaseActivity, or this cast throws while the sheet is being built.
        val activity = view.getActivity() as BaseActivity
        BaseActivity.bindViewModel(activity, viewModel)
        // Taps on the sheet's items are routed to this class's onItemClick.
        super.setOnItemClickListener(this)
        // Detach the view model and close the host activity once the sheet is dismissed
        super.setOnDismissListener {
            viewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            // onItemClick may already have finished the activity, so the check avoids calling
            // finish twice.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // Attaching comes after bindViewModel above and before any handle calls reach the view
        // model.
        viewModel.thisMethodIsOnlyForLegacyCodeAttached(view.getBaseActivity().navigatorContext)
        // The constructor's position is reported as the share source, for example position 2 becomes
        // the source "2".
        viewModel.handleReportSourceData(position.toString())
    }

    /**
     * onItemClick passes "0", "1" or "2" for the QQ, WeChat and WeWork items; each is forwarded as
     * a string Variant under a fixed action id.
     */
    private val shareCallback: (String) -> Unit = { type ->
        viewModel.handle(
            67105565,
            Variant.CREATOR.ofString(type),
        )
    }

    /**
     * The trailing 1 matches the QQ case (type 1) in shareMeetingToOtherApp and onItemClick.
     */
    private fun createQqItem(): MenuItemStyle {
        val qq_label = AppGlobals.application.getString(R.string.invite_member_first_row_qq)
        return CommonUtil.createLabelItem(
            qq_label,
            R.drawable.action_icon_qq_default,
            true,
            1
        )
    }

    /**
     * The trailing 4 matches the WeWork case in shareMeetingToOtherApp and onItemClick.
     */
    private fun createWeWorkItem(): MenuItemStyle {
        val wework_label = AppGlobals.application.getString(R.string.invite_member_first_row_wework)
        return CommonUtil.createLabelItem(
            wework_label,
            R.drawable.action_icon_wechatwork_default,
            true,
            4
        )
    }

    /**
     * The trailing 3 matches the WeChat case in shareMeetingToOtherApp and onItemClick.
     */
    private fun createWechatItem(): MenuItemStyle {
        val wechat_label = AppGlobals.application.getString(R.string.invite_member_first_row_wechat)
        return CommonUtil.createLabelItem(
            wechat_label,
            R.drawable.action_icon_wechat_default,
            true,
            3
        )
    }

    /**
     * Translates a menu type into the view model's sharing type, for example the WeChat item 3
     * becomes 2 and WeWork 4 becomes 3, then asks the view model to build a Sharing for the
     * summary item. Types 2, 5 and 6 map to 4, 8 and 11 but no entry in showShareSheet produces
     * them; any other type throws ShareTypeNotMatchException.
     */
    private fun shareMeetingToOtherApp(type: Int) {
        // Map the menu item type to the sharing type of the view model
        val wantedType = when (type) {
            1 -> {
                1
            }
            2 -> {
                4
            }
            3 -> {
                2
            }
            4 -> {
                3
            }
            5 -> {
                8
            }
            6 -> {
                11
            }
            else -> {
                throw ShareTypeNotMatchException("never happen")
            }
        }

        // A weak reference keeps the callbacks below from holding the activity; each callback does
        // nothing once the reference is cleared.
        val activityRef: WeakReference<Activity?> = WeakReference(view.getActivity())

        viewModel.shareToAppByDataType(
            wantedType, meetingSummaryItem,
            object : MeetingSharingViewModel.ShareCallback {
                // Configures the new Sharing only while the activity is still reachable: a start
                // shows the success toast, an exception is logged and then shown as a toast, and
                // shareWithActivity launches it with that activity. The flag argument is not read.
                override fun onSharingCreate(sharing: Sharing, flag: Boolean) {
                    activityRef.get()?.let {
                        sharing.setOnStart {
                            activityRef.get()?.let {
                                Toast.makeText(
                                    it,
                                    R.string.meeting_sharing_success,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }.setOnException { exception ->
                            activityRef.get()?.let { activity ->
                                LoggerHolder.log(
                                    4,
                                    LogTag.DEFAULT.name,
                                    exception.errorMessage,
                                    null,
                                    "MeetingSummarySharingActionSheet.kt",
                                    "invoke",
                                    98
                                )
                                // error code 3: the target app is not installed
                                if (exception.errorCode == 3) {
                                    // Chooses the not-installed message from the runtime class
                                    // name of the failing sharing; a class with no branch reaches
                                    // else and throws inside this exception callback.
                                    when (exception.webpageSharing::class.java.name) {
                                        QQWebpageSharing::class.java.name,
                                        QzoneSharing::class.java.name,
                                        -> {
                                            Toast.makeText(
                                                activity,
                                                AuthR.string.qq_not_installed,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        WechatWebpageSharing::class.java.name,
                                        WechatWebpageSharingDefault::class.java.name,
                                        -> {
                                            Toast.makeText(
                                                activity,
                                                AuthR.string.wechat_not_installed,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        WeworkWebpageSharing::class.java.name,
                                        QzoneSharing::class.java.name,
                                        -> {
                                            Toast.makeText(
                                                activity,
                                                AuthR.string.wework_not_installed,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        // Mini-program sharing also needs WeChat, so it shows the
                                        // same WeChat message.
                                        WechatMiniAppSharing::class.java.name,
                                        -> {
                                            Toast.makeText(
                                                activity,
                                                AuthR.string.wechat_not_installed,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        else -> {
                                            throw IllegalArgumentException("unknown sharing type: ${exception.webpageSharing}")
                                        }
                                    }
                                } else {
                                    // Any other error code gets the generic sharing error toast.
                                    Toast.makeText(
                                        activity,
                                        R.string.meeting_sharing_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.shareWithActivity(it)
                    }
                }
            },
            1
        )
    }


    /**
     * Builds one row in the order WeWork, WeChat, QQ and passes it as a one-element array to
     * setItems.
     */
    fun showShareSheet() {
        val list: MutableList<MenuItemStyle> = mutableListOf()
        list.add(createWeWorkItem())
        list.add(createWechatItem())
        list.add(createQqItem())
        setItems(arrayOf(list))
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A tapped view without a tag is ignored, including the finish below; a tag must be an
        // ActionSheetItemViewHolder or the cast throws.
        view?.tag?.let {
            val menu = (it as ShareActionSheet.ActionSheetItemViewHolder).item
            if (menu != null) {
                // The share starts before the choice is reported; for example the WeChat item (3)
                // shares as type 2 and reports "1", while types without a case report nothing.
                shareMeetingToOtherApp(menu.count)
                when (menu.count) {
                    1 -> {
                        shareCallback.invoke("0")
                    }
                    3 -> {
                        shareCallback.invoke("1")

                    }
                    4 -> {
                        shareCallback.invoke("2")
                    }
                    else -> {
                    }
                }
            }
            // Any tagged tap finishes the host, even when the holder has no item; the !! throws if
            // the view has no activity.
            val activity = this.view.getActivity()!!
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
