/*
 * Shows the in-meeting member list as a bottom sheet whose content is a ViewAnimator. It flips
 * between the member list panel and a second panel that holds either the chat-mode settings view
 * or the sub-search view, using slide animations. The companion show() adds one instance under the
 * tag "dialog_meeting_users", with arguments that onViewCreated reads to pick the tab and
 * optionally open the settings panel. The fragment registers with the default EventBus and a theme
 * listener in onCreate and removes both in onDestroy, and its main-thread handlers drive search
 * and panel changes. Search state lives in a SearchStateHelper, which is used only when the root
 * view supplies one.
 */
package com.tencent.wemeet.module.member.view

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewAnimator
import android.widget.ViewSwitcher

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DeviceUtils
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

import app.model.ParamsBundle
import events.ContactsInviteClickEvent
import events.GotoSubSearchEvent
import event.HostControlVisibilityEvent
import events.OpenWaitingRoomEvent
import events.SearchClickEvent
import events.UserListDestroyEvent
import events.UserListMemberUpdateEvent
import membercontroller.MembersController
import viewbinding.WebinarPermissionsPanelBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UserListMeetingFragment
 * 参会人列表界面
 */
class UserListMeetingFragment : StatBottomSheetFragment(), EdgeToEdgeDialog, UserListMeetingFragmentView.UserListCloseListener, WaitingRoomTabView.WaitingMemberClickListener {

    private var viewModel: StatefulViewModel? = null
    private var userListRecycler: InMeetingUserListView? = null;

    private var settingButton: ImageView? = null;

    /**
     * Loaded once in onViewCreated; forward moves pair slideOutToLeft with slideInFromRight,
     * backward moves pair slideOutToRight with slideInFromLeft.
     */
    private var slideInFromLeft: Animation? = null
    private var slideInFromRight: Animation? = null
    private var slideOutToLeft: Animation? = null
    private var slideOutToRight: Animation? = null
    private var memberMenuDialog: InMeetingMemberMenuDialogView? = null
    private var virtualMemberMenuDialog: VirtualMemberMenuDialogView? = null
    private var waitingMemberMenuDialog: WaitingMemberMenuDialogView? = null
    private var memberSubSearch: MemberSubSearchView? = null
    private var userListView: UserListMemberView? = null
    private var searchInput: SearchInputView? = null

    /**
     * Set by openWaitingRoomEvent but read only in onViewCreated, so an event that arrives after
     * the view exists does not change the current search result view.
     */
    private var needSectionHeader: Boolean = false

    /**
     * Holds the params from the latest ParamsBundle event until onDestroy reposts them; null means
     * nothing is posted.
     */
    private var savedDestroyParams: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions follow the fragment's lifetime rather than the view's, so handlers can run
        // while view fields are null; they all use safe calls.
        EventBus.getDefault().register(this)
        AppThemeUtil.addListener(appThemeListener)
    }

    override fun onDestroy() {
        // The repost happens before unregistering, and the field is cleared so the params are sent
        // at most once.
        savedDestroyParams?.let { EventBus.getDefault().post(UserListDestroyEvent(it)) }
        savedDestroyParams = null
        EventBus.getDefault().unregister(this)
        AppThemeUtil.removeListener(appThemeListener)
        super.onDestroy()
    }

    /**
     * Closing the sheet also hides the three menu overlays attached in onViewCreated; each call is
     * skipped if its view was never found.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        memberMenuDialog?.hide()
        waitingMemberMenuDialog?.hide()
        virtualMemberMenuDialog?.hide()
    }

    /**
     * When hidden, any active search is dismissed; this does nothing if the root view provides no
     * helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            getSearchStateHelper()?.dismiss()
        }
    }

    /**
     * Refreshed from the host activity's intent on every resume, with -1 when the extra is
     * missing.
     */
    private var schemeRouterAction = -1

    override fun getPanelLayoutId(): Int = R.layout.fragment_switch_user_list_meeting

    override fun getDialogStatView(): DialogStatView? =
            getView()?.findViewById(R.id.dialogStat)

    override fun getStatDialogId(): Int = 2

    /**
     * Lazy, so requireActivity is only reached when the listener is first used. When dark colors
     * are applied, registerHost dismisses whatever fragment is tagged "dialog_meeting_users" for
     * the host activity, which includes this one.
     */
    private val appThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

            override fun onAppThemeChanged(useDarkColor: Boolean, oldTheme: Int) {
                super.onAppThemeChanged(useDarkColor, oldTheme)
                if (useDarkColor) {
                    registerHost(getContext()?.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
                }
            }
        }
    }

    /**
     * Rotation re-runs updateUI, which moves the setting button and shows or hides the close
     * button.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateUI()
    }

    override fun shouldDelayAnimation(): Boolean = false

    fun shouldDelayAnimationFalse(): Boolean = true

    fun enableEdgeToEdge(): Boolean = true

    private var binding: WebinarPermissionsPanelBinding? = null

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding over the root view is what updateUI later uses to reach the chat-mode
        // setting view.
        binding = WebinarPermissionsPanelBinding.bind(view)
        searchInput = view.findViewById(R.id.userSearchBar)
        userListView = view.findViewById(R.id.userListViewContainer)

        // Of this controller's callbacks, only onRefresh has an effect; it switches to the webinar
        // permissions panel.
        userListView?.membersController = membersController

        settingButton = view.findViewById(R.id.userListMeetingSetting)
        settingButton?.setOnClickListener {
            onSettingClick(it)
        }

        val userModeSettingView = view.findViewById<View>(R.id.userListMeetingUserChatMode) as UserChatModeSettingView
        // Going back from chat-mode settings slides to the list panel in reverse.
        userModeSettingView.setCallBack(
                object : UserChatModeSettingView.BackCallback {
                    override fun onBack() {
                        showPreviousPanel()
                    }
                }
        )

        val subSearchView = view.findViewById<MemberSubSearchView?>(R.id.seachSubView)
        subSearchView?.run {
            // Sub-search callbacks mirror the typed key into the main search bar. On submit, the
            // bar regains focus only after the slide back, so focus lands in the visible panel.
            setCallBack(
                    object : SubSearchView.SubSearchCallback {
                        override fun onSearchSubmit(newSearchKey: String) {
                            userListView?.binding?.run {
                                userSearchBar.setSearchKeyword(newSearchKey)
                            }
                            showPreviousPanel()
                            userListView?.binding?.run {
                                userSearchBar.requestSearchFocus()
                            }
                        }

                        override fun onItemSelected(item: Variant.Map) {
                            userListView?.onSearchItemSelected(item)
                        }

                        override fun onTextChanged(newSearchKey: String) {
                            userListView?.binding?.run {
                                userSearchBar.setSearchKeyword(newSearchKey)
                            }
                        }

                        // The main list's search is cleared before the panel slides back.
                        override fun cancel() {
                            userListView?.cancelSearch()
                            showPreviousPanel()
                        }

                        override fun onItemClicked(item: Variant.Map) {
                            userListView?.onSearchItemAction(item)
                        }
                    }
            )
            // The sub-search shares the root view's helper; this is null when the root is not a
            // UserListMemberView.
            searchStateHelper = this@UserListMeetingFragment.getSearchStateHelper()
        }

        memberMenuDialog = view.findViewById(R.id.memberMenuDialog)
        virtualMemberMenuDialog = view.findViewById(R.id.virtualMemberMenuDialog)
        waitingMemberMenuDialog = view.findViewById(R.id.waitingMemberMenuDialog)
        memberSubSearch = view.findViewById(R.id.seachSubView)
        // The same view is found again here and handed to the list view, which opens the
        // sub-search through it.
        userListView?.setMemberMenuDialogView(memberMenuDialog, waitingMemberMenuDialog)
        userListView?.setVirtualMemberMenuDialogView(virtualMemberMenuDialog)
        userListView?.setMemberSubSearchView(memberSubSearch)
        val searchResult = view.findViewById<InMeetingSearchResultView?>(R.id.searchResult)
        // Uses needSectionHeader as it stands now, meaning only an OpenWaitingRoomEvent delivered
        // before view creation is applied.
        searchResult?.setNeedSectionHeader(needSectionHeader)
        slideInFromLeft = AnimationUtils.loadAnimation(activity, BaseR.anim.meeting_fragment_slide_in_from_left)
        slideInFromRight = AnimationUtils.loadAnimation(activity, BaseR.anim.meeting_fragment_slide_in_from_right)
        slideOutToLeft = AnimationUtils.loadAnimation(activity, BaseR.anim.meeting_fragment_slide_out_to_left)
        slideOutToRight = AnimationUtils.loadAnimation(activity, BaseR.anim.meeting_fragment_slide_out_to_right)
        // The tab comes from "arg_tab", which defaults to 0.
        userListView?.selectTab(getArgumentTab(), true)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewCreated", null,
                "UserListMeetingFragment.kt", "onViewCreated", 1017)
        // The non-null lookup makes the waiting-room tab send member clicks and permission changes
        // to this fragment.
        view.findViewById<WaitingRoomTabView>(R.id.waitingRoomTab).waitingMemberClickListener = this
        view.findViewById<UserListMeetingFragmentView?>(R.id.userListMeetingFragView)?.setCloseListener(this)
        userListView?.binding
                ?.webinarHandupTips
                ?.setOnClickListener { onHandUpClick(it) }
        // Runs last, so the switcher and the slide animations are already set up before a possible
        // jump to settings.
        handleTargetNext()
    }

    private fun onHandUpClick(view: View?) {
        // Opens the in-meeting activity with "child_view_page" set to "handup"; no start options
        // are passed.
        val intent = Intent(context, ModuleBase.inMeetingActivityClass)
        intent.putExtra("child_view_page", "handup")
        ContextCompat.startActivity(
                requireContext(),
                intent, null
        )
    }

    private val membersController = object : MembersController {
        override fun onItemBind(userIndex: Variant) {
        }

        override fun onItemPositioned(userIndex: Variant, layoutPosition: Int) {
        }

        override fun onItemRemoved(userIndex: Variant) {
        }

        override fun onItemUpdated(userIndex: Variant) {
        }

        // Asks the base class's panelListener to show the panel with id panelWebinarPermissions.
        override fun onRefresh() {
            panelListener.showPanelById(R.id.panelWebinarPermissions)
        }

        override fun onUserIndexChanged(userIndex: Variant.Map) {
        }
    }

    /**
     * Hides the keyboard, sends an action id to the view model if one is set, and slides to the
     * chat-mode settings panel.
     */
    private fun onSettingClick(view: View) {
        KeyboardUtil.hideKeyboard(view)
        viewModel?.handle(591795808)
        showMainPanel()
    }

    private fun handleTargetNext() {
        val argument = arguments
        // Jumps to settings only when "target_next" is present and equals 0. Because of the
        // containsKey guard, a missing key does not count as 0 even though getInt defaults to 0.
        if (argument != null && argument.containsKey("target_next") && argument.getInt("target_next") == 0) {
            showMainPanel()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Search state is restored only when a saved bundle exists; it mirrors the saveState
            // call in onSaveInstanceState.
            getSearchStateHelper()?.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getSearchStateHelper()?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is configured again on every start, and the back handler is replaced
        // each time.
        configureDialogWindow(dialog)
        setBackPressListener(object : BottomSheetDialog.BackPressListener {
            override fun onBackPressed() {
                searchInput?.clearInputFocus()
                val switcher = view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)
                // Child index 1 is the second panel, either settings or sub-search. Back from
                // there cancels the search and slides to the list; on the list panel it only
                // cancels the search.
                if (switcher != null && switcher.displayedChild == 1) {
                    userListView?.cancelSearch()
                    showPreviousPanel()
                    return
                }
                userListView?.cancelSearch()
            }

            // Returns true only when the keyboard was shown, after hiding it; with no host
            // activity it returns false.
            override fun interceptBackPressed(): Boolean {
                val hostActivity = activity?.asActivity()
                val shown = hostActivity != null && KeyboardUtil.isKeyboardShown(hostActivity)
                if (shown) KeyboardUtil.hideKeyboardIfShown(hostActivity)
                return shown
            }
        })
    }

    private fun updateUI() {
        val view = view
        val titleLayout = view?.findViewById<View>(R.id.titleLayout)
        // In the common edge case the title gets a fixed 20dp top padding; otherwise it gets the
        // status bar's top inset.
        applyEdgeToEdge(dialog, activity) { commonEdge, statusBar, _ ->
            if (commonEdge) {
                titleLayout?.let { ViewUtils.setPaddingTop(it, DensityUtil.dp2px(20)) }
            } else {
                titleLayout?.let { ViewUtils.setPaddingTop(it, statusBar.top) }
            }

            binding?.userListMeetingFragView?.binding?.userChatModeSetting
                    ?.updateLayoutForOrientation(commonEdge, statusBar.top)

            // For example, when commonEdge is true, the setting button is connected START to the
            // title layout's START with a 16dp margin; otherwise END to END. Both sides are
            // cleared first so the old anchor does not remain.
            val cs = if (commonEdge) ConstraintSet.START else ConstraintSet.END
            userListView?.let {
                ConstraintSet().run {
                    // With forceId off, cloning does not fail on children that have no id.
                    setForceId(false)
                    clone(it)
                    clear(R.id.userListMeetingSetting, ConstraintSet.START)
                    clear(R.id.userListMeetingSetting, ConstraintSet.END)
                    connect(R.id.userListMeetingSetting, cs, R.id.titleLayout, cs, DensityUtil.dp2px(16))
                    applyTo(it)
                }
                it.requestLayout()
            }

        }

        // In portrait the close button is visible and dismisses the panel. In landscape it is GONE
        // and createCloseListener returns null, so no click action is set.
        val orientation = resources.configuration.orientation
        val closeListener = createCloseListener()
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val visibility = if (isPortrait) View.VISIBLE else View.GONE
        view?.findViewById<ImageView>(R.id.userListClose)?.run {
            this.visibility = visibility
            this.setOnClickListener(closeListener)
        }
        view?.findViewById<UserChatModeSettingView?>(R.id.userListMeetingUserChatMode)
                ?.setCloseListener(visibility, closeListener)
    }

    /**
     * 关闭按钮监听
     */
    private fun createCloseListener(): View.OnClickListener? {
        val orientation = resources.configuration.orientation
        return if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            View.OnClickListener { dismissPanel() }
        } else {
            null
        }
    }

    /**
     * The UI is laid out once here and again every time the dialog's insets change.
     */
    override fun initViews() {
        super.initViews()
        updateUI()
        setInsetsListener(this.dialog) {
            updateUI()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any search in progress is cancelled whenever the fragment stops.
        userListView?.cancelSearch()
    }

    override fun onResume() {
        super.onResume()
        // The extra is re-read on every resume; only value 5 acts, and it is reset to -1 after
        // handling.
        schemeRouterAction = activity?.intent?.getIntExtra("scheme_router_action", -1) ?: -1
        if (schemeRouterAction == 5) {
            userListRecycler?.scrollToPosition(0)
            schemeRouterAction = -1
        }
    }

    /**
     * False when there is no helper, as well as when search is inactive.
     */
    fun isSearching(): Boolean {
        return getSearchStateHelper()?.isSearchActive() == true
    }

    override fun onClose() {
        dismissPanel()
    }

    /**
     * Every search-state call in this fragment goes through here, so all of them become no-ops
     * unless the root view is a UserListMemberView.
     */
    private fun getSearchStateHelper(): SearchStateHelper? {
        val root = view
        return if (root is UserListMemberView) {
            root.searchStateHelper
        } else {
            null
        }
    }

    /**
     * Returns 0 both when there are no arguments and when "arg_tab" is missing.
     */
    private fun getArgumentTab(): Int {
        val argument = arguments
        return if (argument != null) {
            argument.getInt("arg_tab", 0);
        } else {
            0
        }
    }

    override fun onMemberClick(item: Variant.Map) {
        userListView?.onSearchItemDetail(item)
    }

    override fun onWaitingPermissionChanged(buttonEnable: Boolean) {
        userListView?.onAllowButtonEnableChange(buttonEnable)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the property after super has stored the new value; losing visibility dismisses any
        // active search.
        if (!userVisibleHint) {
            getSearchStateHelper()?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoSubSearchEvent(event: GotoSubSearchEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "gotoSubSearchEvent: $event", null,
                "UserListMeetingFragment.kt", "gotoSubSearchEvent", 1294)
        // Forwards the event's three flags to showSubSearch, which slides to the sub-search panel.
        showSubSearch(event.inMeeting, event.inWaitingRoom, event.inInviteList)
    }

    //是否需要分区标题 "等候室"和"已邀请"
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openWaitingRoomEvent(event: OpenWaitingRoomEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "openWaitingRoomEvent: $event", null,
                "UserListMeetingFragment.kt", "openWaitingRoomEvent", 1300)
        // Only stored; it takes effect the next time onViewCreated runs.
        needSectionHeader = event.needSectionHeader
    }

    //搜索栏点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSearchInput(event: SearchClickEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showSearchInput: $event", null,
                "UserListMeetingFragment.kt", "showSearchInput", 1306)
        // Reveals the search bar and keyboard, then starts search on the helper held by the list
        // view.
        searchInput?.run {
            visibility = View.VISIBLE
            showKeyboard()
        }
        userListView?.searchStateHelper?.startSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostControlPanelHiddenEvent(event: HostControlVisibilityEvent) {
            // When the host control panel hides, the setting button goes too, and an open settings
            // panel slides back to the list.
            if (event.visibility == View.VISIBLE) {
                settingButton?.visibility = View.VISIBLE
            } else {
                settingButton?.visibility = View.GONE
                checkRestorePanel()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListMemberUpdateEvent(event: UserListMemberUpdateEvent) {
        // Only event type 0 stores the count; other types are ignored.
        when (event.type) {
            0 -> {
                memberUpdateCount = event.count()
            }
        }
    }

    private var memberUpdateCount = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListDestroyParams(event: ParamsBundle) {
        // A later event replaces earlier params; only the last one is reposted on destroy.
        savedDestroyParams = event.params
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactsInviteClick(event: ContactsInviteClickEvent) {
        // Forwards an action id to the list view's view model, if it has one.
        userListView?.getViewModel()?.handle(214306234)
    }

    fun showSubSearch(inMeeting: Boolean, inWaitingRoom: Boolean, inInviteList: Boolean) {
        val containerView = view
        val subSearchView = containerView?.findViewById<SubSearchView>(R.id.seachSubView)
        val searchView = containerView?.findViewById<SearchInputView>(R.id.userSearchBar)
        // The sub-search starts with the main bar's current word, or an empty string when the bar
        // is not found.
        subSearchView?.setArguments(inMeeting, inWaitingRoom, inInviteList, searchView?.searchWord ?: "")

        val changeModeSetting = containerView?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
        // Settings and sub-search share the second panel, so settings are hidden before sub-search
        // is shown.
        changeModeSetting?.visibility = View.GONE
        subSearchView?.visibility = View.VISIBLE

        val switcher = containerView?.findViewById<(ViewAnimator)>(R.id.viewSwitcher)
        switcher?.setOutAnimation(slideOutToLeft);
        switcher?.setInAnimation(slideInFromRight);
        // ViewAnimator.showNext wraps to the first child when the last child is already displayed.
        switcher?.showNext()
    }

    private fun checkRestorePanel() {
        val containerView = view
        val switcher = containerView?.findViewById<(ViewAnimator)>(R.id.viewSwitcher)
        val nextPanelContainer = containerView?.findViewById<FrameLayout>(R.id.nextPanelContainer)
        val view = containerView?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
        // Slides back only when the switcher currently displays nextPanelContainer and the
        // chat-mode setting view is visible, meaning settings rather than sub-search is open.
        if (nextPanelContainer != null && (switcher?.currentView) == nextPanelContainer) {
            if (view != null && ViewUtils.isVisible(view)) {
                showPreviousPanel()
            }
        }
    }

    /**
     * Puts the chat-mode settings view into the second panel, hides sub-search, and slides forward
     * to it.
     */
    private fun showMainPanel() {
        val view = view
        val changeModeSettingView = view?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
        changeModeSettingView?.visibility = View.VISIBLE
        val subSearchView = view?.findViewById<SubSearchView?>(R.id.seachSubView)
        subSearchView?.visibility = View.GONE

        val switcher = view?.findViewById<(ViewAnimator)>(R.id.viewSwitcher)
        switcher?.setOutAnimation(slideOutToLeft);
        switcher?.setInAnimation(slideInFromRight);
        switcher?.showNext()
    }

    /**
     * Reverse slide; from the first child, ViewAnimator.showPrevious wraps to the last.
     */
    fun showPreviousPanel() {
        val switcher = view?.findViewById<(ViewAnimator)>(R.id.viewSwitcher)
        switcher?.setOutAnimation(slideOutToRight);
        switcher?.setInAnimation(slideInFromLeft);
        switcher?.showPrevious()
    }

    companion object {

        /**
         * Dismisses the fragment registered under "dialog_meeting_users" for this host. It is used
         * by the theme listener and before the retry in show.
         */
        fun registerHost(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_meeting_users", host)
        }

        /**
         * Returns the first attempt's result when it succeeds. Otherwise, only when
         * DeviceUtils.isSharkKsrA0() is true, it dismisses by tag and retries once, returning the
         * retry's result; in every other case it returns false.
         */
        fun show(host: BaseBottomSheetFragment.BottomSheetHost, tab: Int, args: Bundle? = null): Boolean {
            val retVal = showInternal(host, tab, args)
            if (retVal) {
                return true
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "show user list result: false, device model: ${DeviceUtil.deviceModel}, try dismiss and show again.",
                    null, "UserListMeetingFragment.kt", "show", 1349)
            if (DeviceUtils.isSharkKsrA0()) {
                registerHost(host)
                val retryRet = showInternal(host, tab, args)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show user list retryRet: $retryRet",
                        null, "UserListMeetingFragment.kt", "show", 1353)
                return retryRet
            }
            return false
        }

        private fun showInternal(host: BaseBottomSheetFragment.BottomSheetHost, tab: Int, args: Bundle?): Boolean {
            val fragmentManager = host.getBaseActivity().supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag("dialog_meeting_users") as? BaseBottomSheetFragment
            val dialog = fragment?.dialog
            // An existing dialog that is still showing blocks a second instance, so the method
            // returns false. A dialog that exists but is not showing is dismissed, and a new
            // fragment is added.
            if (dialog != null) {
                if (dialog.isShowing) {
                    return false
                } else {
                    dialog.dismiss()
                }
            }

            // Hides the dialog of the most recently added BaseBottomSheetFragment, if it is a
            // BottomSheetFragment, before the new sheet is added.
            host.getBaseActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }
                    ?.let { (it as? BottomSheetFragment)?.dialog?.hide() }

            val transaction = fragmentManager.beginTransaction()
            UserListMeetingFragment()
                    .apply {
                        arguments = Bundle()
                                .apply {
                                    // "arg_tab" is written first, so a caller bundle that holds
                                    // "arg_tab" overrides the tab parameter through putAll.
                                    putInt("arg_tab", tab)
                                    if (args != null) {
                                        putAll(args)
                                    }
                                }
                    }
                    .also {
                        // The commit is allowed after state is saved. True is returned once the
                        // transaction is committed, not once the dialog is on screen.
                        transaction.add(it, "dialog_meeting_users")
                                .commitAllowingStateLoss()
                    }
            return true
        }
    }
}
