/*
 * Shows the webinar member list as a stacked bottom-sheet panel in the host activity, registered
 * under a fixed page tag. Once the view exists, a WebinarMemberController is attached to the
 * members view, and its callbacks find menu dialogs in the layout and open them for the given
 * user. The event bus and theme listener are registered in onCreate and removed in onDestroy. A
 * ParamsBundle that arrives while the fragment lives is kept and reposted as an ArgsBundle on
 * destroy. The companion's show adds the fragment by tag, refuses when one is already showing, and
 * retries once on one device check.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.listcontrol.WebinarMemberController
import app.model.ArgsBundle
import app.model.ParamsBundle
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.BaseMenuDialogView
import com.tencent.wemeet.module.member.view.EdgeToEdgeDialog
import com.tencent.wemeet.module.member.view.VirtualMemberMenuDialogView
import com.tencent.wemeet.module.member.view.WebinarPanelistDialogView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DeviceUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.WebinarDialogsBinding

class WebinarUserListFragment : PanelStackBottomSheetFragment(), EdgeToEdgeDialog {

    /**
     * Holds the latest params from onUserListDestroyParams, and a later event overwrites an
     * earlier one; it is posted at most once, in onDestroy, and then cleared.
     */
    private var userListDestroyParams: Bundle? = null

    /**
     * Null until onViewCreated binds it, so before that updateUI runs but applies no inset.
     */
    private var binding: WebinarDialogsBinding? = null

    override fun getPanelLayoutId(): Int = R.layout.fragment_webinar_user_list_meeting

    /**
     * Created on first access in onCreate; removeListener in onDestroy must get this same
     * instance, which the lazy delegate guarantees.
     */
    private val appThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity {
                return requireActivity() as AppCompatActivity
            }

            override fun onAppThemeChanged(isDark: Boolean, mode: Int) {
                super.onAppThemeChanged(isDark, mode)
                // Switching to dark dismisses the sheet under this page's tag through openPage;
                // switching to light does nothing beyond the base handling.
                if (isDark) {
                    // The context must be an activity implementing BaseBottomSheetFragment.BottomSheetHost,
                    // otherwise this cast throws.
                    openPage(context?.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
                }
            }
        }
    }

    /**
     * Every callback that needs a dialog looks it up in the fragment's current view and returns
     * silently when the view is gone or the id is absent.
     */
    private val membersController = object : WebinarMemberController {

        override fun onItemBind(userIndex: Variant) {
            val menuView: BaseMenuDialogView =
                view?.findViewById(R.id.attendeeSearchMenuDialog) ?: return
            // Callbacks without a position pass -1 as the first user index; only onItemPositioned
            // passes a real position.
            showMenu(menuView, userIndex, -1)
        }

        override fun onItemPositioned(userIndex: Variant, position: Int) {
            val menuView: WebinarPanelistDialogView =
                view?.findViewById(R.id.panelistMenuDialog) ?: return
            showMenu(menuView, userIndex, position)
        }

        override fun onItemRemoved(userIndex: Variant) {
            val menuView: BaseMenuDialogView =
                view?.findViewById(R.id.attendeeMenuDialog) ?: return
            showMenu(menuView, userIndex, -1)
        }

        override fun onItemUpdated(userIndex: Variant) {
            val menuView: BaseMenuDialogView =
                view?.findViewById(R.id.selfAttendeeMenuDialog) ?: return
            // Unlike the other menus, this one opens without any user index being set on it.
            menuView.show()
        }

        override fun onUserIndexRemoved(userIndex: Variant.Map) {
            view?.findViewById<VirtualMemberMenuDialogView?>(R.id.panelistVirtualMenuDialog)?.run {
                userInfo = userIndex
                // userInfo is assigned first, and the menu opens only when the dialog then reports
                // the item as clickable.
                if (userItemClickable) {
                    show()
                }
            }
        }

        override fun onUserIndexChanged(map: Variant.Map) {
            // The three map values are passed straight through; this code applies no check for
            // missing keys.
            view?.findViewById<WebinarPanelistDialogView?>(R.id.panelistMenuDialog)?.showWeworkOrgInfo(
                map.getString("self_openid"),
                map.getInteger("meeting_id"),
                map.getInteger("user_index")
            )
        }

        override fun onRefresh() {
            // Forwards the permissions panel id to panelListener as the dismiss reason.
            panelListener.onDismissReason(R.id.panelWebinarPermissions)
        }

        /**
         * 展示用户操作菜单
         * @param view ClickableItem
         */
        private fun showMenu(view: BaseMenuDialogView, userIndex: Variant, firstUserIndex: Int) {
            (view as WebinarClickableItem).run {
                // The cast throws if the dialog view does not implement WebinarClickableItem. Both
                // indices are set before userInfo is read, and a null userInfo means no menu
                // appears, only a log line.
                setFirstUserIndex(firstUserIndex)
                setUserIndex(userIndex)
                if (view.userInfo != null) {
                    view.show()
                } else {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        "failed to show menu, because $userIndex is not exist",
                        null, "WebinarUserListFragment.kt", "showMenu", 102
                    )
                }
            }
        }
    }

    private fun updateUI() {
        // Reapplies the status-bar inset to the members view. It runs at view creation, on every
        // configuration change, and whenever the dialog's insets change.
        applyEdgeToEdge(dialog, activity) { isPortrait, statusInset, _ ->
            binding?.membersView?.applyStatusBarInset(
                isPortrait = isPortrait,
                statusBar = statusInset
            )
        }
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun isStackPopAllowed(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is what lets onUserListDestroyParams receive ParamsBundle events.
        EventBus.getDefault().register(this)
        AppThemeUtil.addListener(appThemeListener)
    }

    override fun onDestroy() {
        // Runs before unregister, so the stored params are posted only if one arrived during this
        // fragment's lifetime.
        userListDestroyParams?.run { EventBus.getDefault().post(ArgsBundle(this)) }
        userListDestroyParams = null
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        AppThemeUtil.removeListener(appThemeListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Configures the dialog window each time the fragment starts.
        configureDialogWindow(dialog)
    }

    /**
     * Delivered on the main thread, so the field is written on the same thread that reads it in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListDestroyParams(event: ParamsBundle) {
        userListDestroyParams = event.params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebinarDialogsBinding.bind(view)
        // Typed as non-null, so a layout without this id makes this line throw.
        view.findViewById<WebinarMembersView>(R.id.panel_webinar_members)
            .membersController = membersController

        updateUI()
        setInsetsListener(dialog) { updateUI() }
    }

    companion object {
        /**
         * Despite its name, this dismisses whichever sheet carries the member-list tag in the
         * host.
         */
        fun openPage(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("wemeet://page/inmeeting/webinar_members", host)
        }

        /**
         * Returns showFragment's result. When that is false and the device check matches, the
         * sheet is dismissed by tag and one retry's result is returned. Other devices just get
         * false.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val ret = showFragment(host)
            if (!ret) {
                val deviceModel = DeviceUtil.deviceModel
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "show webinar user list result: false, device model: $deviceModel, try dismiss and show again.",
                    null, "WebinarUserListFragment.kt", "show", 169
                )
                // On this device model, dismiss the sheet and try once more
                if (DeviceUtils.isSharkKsrA0()) {
                    openPage(host)
                    val retryRet = showFragment(host)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "show webinar user list retryRet: $retryRet",
                        null, "WebinarUserListFragment.kt", "show", 175
                    )
                    return retryRet
                }
            }
            return ret
        }

        /**
         * Adds a new user list sheet unless one is already showing; hides the topmost bottom sheet first.
         */
        private fun showFragment(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val fragmentManager = host.getBaseActivity().supportFragmentManager
            val existingDialog =
                (fragmentManager.findFragmentByTag("wemeet://page/inmeeting/webinar_members") as? BaseBottomSheetFragment)?.dialog
            // A dialog under this tag that is showing blocks the add and yields false. One that
            // exists but is hidden is dismissed, and a fresh fragment replaces it.
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return false
                }
                existingDialog.dismiss()
            }
            // The last BaseBottomSheetFragment in the manager is hidden, not dismissed, and only
            // if it is also a BottomSheetFragment with a dialog.
            val topSheet = host.getBaseActivity().supportFragmentManager.fragments
                .lastOrNull { it is BaseBottomSheetFragment }
            (topSheet as? BottomSheetFragment)?.dialog?.hide()
            // commit is asynchronous, so true means the add was scheduled, not that the sheet is
            // already visible.
            fragmentManager.beginTransaction()
                .add(WebinarUserListFragment(), "wemeet://page/inmeeting/webinar_members")
                .commit()
            return true
        }
    }
}
