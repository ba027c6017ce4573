/*
 * Runs the settings screen that syncs meetings with device calendars. It inflates a view binding
 * and wires the sync switch to a permission check, and every switch change is persisted through
 * CalendarManager. Public setters let calendarView or other callers show, hide and fill the
 * sections. Account lists are sorted by AccountComparator and shown in RecyclerViews, and the
 * read-list load runs on the IO dispatcher. The read list's adapter contents are written back to
 * CalendarManager in onDestroy, and binding must be inflated in initViewBinding before any other
 * member touches it.
 */
package com.tencent.wemeet.module.settings.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.view.CalendarAccountAdapter
import com.tencent.wemeet.module.settings.view.CalendarAccountSingleSelectAdapter
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccount
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.loadAccounts
import com.tencent.wemeet.sdk.util.log.logInfo
import settings.binding.CalendarSettingsBinding
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * framework needs to create the activity.
 */
class CalendarActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_calendar) :
    BaseActivity() {

    /**
     * Stays null until the coroutine in showReadCalendarList finishes, so onDestroy may find
     * nothing to persist.
     */
    private var adapter: CalendarAccountAdapter? = null
    /**
     * Assigned in initViewBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CalendarSettingsBinding
    /**
     * This is the value reported by isViewBindingEnabled.
     */
    private var isFullscreen: Boolean = true
    /**
     * The scope runs on the main dispatcher and is cancelled in onDestroy, so an account load
     * still in flight does not touch views after the activity is gone.
     */
    private val uiScope = MainScope()

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // When the common module is not loaded, no listeners are attached at all.
        if (!isAppCommonLoaded()) {
            return
        }

        initCalendarLayout()
    }

    override fun shouldAutoExitPip(): Boolean = true

    override fun getLayoutId(): Int = layoutId

    override fun isViewBindingEnabled(): Boolean = isFullscreen

    /**
     * Orders accounts by a rank taken from their type string, with lower ranks first.
     */
    object AccountComparator : Comparator<CalendarAccount> {
        override fun compare(o1: CalendarAccount, o2: CalendarAccount): Int {
            return compareAccounts(o1, o2)
        }

        /**
         * Matching is case-sensitive and runs in the order shown, so a type containing both
         * "exchange" and "google" ranks 1, "com.google" ranks 2, "LOCAL" falls through to 3, and
         * "local" ranks 4.
         */
        private fun typeRank(account: CalendarAccount): Int {
            val type = account.accountType
            return when {
                "exchange" in type -> 1
                "google" in type -> 2
                "local" in type -> 4
                else -> 3
            }
        }

        /**
         * Ranks lie in 1..4, so the subtraction cannot overflow; for example, exchange against
         * local gives 1 - 4 = -3, putting exchange first, and Collections.sort is stable, so equal
         * ranks keep their loaded order.
         */
        fun compareAccounts(leftBean: CalendarAccount, rightBean: CalendarAccount): Int =
            typeRank(leftBean) - typeRank(rightBean)
    }

    private fun initCalendarLayout() {
        binding.meetingToCalendarTxtSwitch.setText(R.string.meeting_sync_calendar_local_calendar)
        // Turning the switch on goes through the permission path, while turning it off persists
        // false straight away without asking for anything.
        binding.meetingToCalendarSwitch.setOnCheckedChangeListener(true) { checked ->
            if (checked) {
                openMeetingToCalendarSwitch()
            } else {
                applySwitchState(false)
            }
        }

        binding.autoSyncUpdateTipsBtn.setOnClickListener {
            binding.calendarView.requestAutoOpenState()
        }
    }

    /**
     * Reduces the rationale-based permission callbacks to a single granted flag.
     */
    private fun requestCalendarPermission(callback: (Boolean) -> Unit) {
        // Request calendar permission
        val appName = PackageUtil.getAppName(this)
        val rationale = getString(R.string.qrcode_use_calendar_permission_setting_rationale, appName)
        val message = getString(R.string.qrcode_use_calendar_permission_setting)

        requestPermissionWithRationale(
            Manifest.permission_group.CALENDAR,
            rationale,
            message,
            object : BaseActivity.PermissionCallbacks {
                override fun onRequestStarted() {
                    // no-op
                }

                override fun onPermissionGranted(permission: String) {
                    callback.invoke(true)
                }

                override fun onPermissionDenied(permission: String, shouldShowRationale: Boolean) {
                    callback.invoke(false)
                }
            }
        )
    }

    /**
     * Keeps the stored setting, the switch and calendarView in agreement; isFromUser = false marks
     * the switch change as made by code rather than by the user.
     */
    private fun applySwitchState(checked: Boolean) {
        CalendarManager.setCalendarSwitch(checked)
        binding.meetingToCalendarSwitch.setSwitch(checked, isFromUser = false)
        binding.calendarView.setAutoOpenChecked(checked)
    }

    /**
     * If permission is denied, applySwitchState(false) turns the switch back off, so it never
     * stays on without calendar access.
     */
    fun openMeetingToCalendarSwitch(){
        val hasCalendarPermission = CalendarManager.hasCalendarPermission()
        if(hasCalendarPermission){
            applySwitchState(true)
        }else{
            requestCalendarPermission { granted ->
                applySwitchState(granted)
            }
        }
    }

    fun setHeaderText(txt:String){
        binding.headerView.setMiddleText(txt)
    }

    override fun onDestroy() {
        super.onDestroy()
        uiScope.cancel()
        if (isAppCommonLoaded()) {
            // The adapter's list is persisted only when the module is loaded and the read list was
            // actually built.
            adapter?.list?.let {
                CalendarManager.putCalendarAccounts(it)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // The loaded state is only queried here, its result is not used.
        isAppCommonLoaded()
    }

    override fun onStop() {
        super.onStop()
        // The loaded state is only queried here, its result is not used.
        isAppCommonLoaded()
    }

    override fun initView() {
        super.initView()
        binding.headerView.setDefaultAction(this)
    }

    fun setSyncInfo(show: Boolean, title: String, desc: String) {
        binding.autoSyncUpdateTipsLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncUpdateTipsTitle.text = title
        binding.autoSyncUpdateTipsBtn.text = desc
    }

    override fun initViewBinding() {
        super.initViewBinding()

        binding = CalendarSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showReadCalendarList(){
        // Without calendar permission nothing is loaded, and adapter stays null.
        if(CalendarManager.hasCalendarPermission()){
            uiScope.launch {
                // Loading and sorting run off the main thread, and the adapter is built back on
                // the main thread once the result arrives.
                val list = withContext(Dispatchers.IO){
                    val list = CalendarAppResolver.loadAccounts()
                    Collections.sort(list, AccountComparator);
                    CalendarManager.getCalendarAccounts(list)
                }
                adapter = CalendarAccountAdapter(list, this@CalendarActivity) { account ->
                    logInfo("click item $account")
                    // Any item click asks calendarView for the calendar list, whichever account
                    // was clicked.
                    binding.calendarView.requestCalendarList()
                }
                val layoutManager = LinearLayoutManager(this@CalendarActivity )
                binding.meetingToCalendarRecycleView.overScrollMode = View.OVER_SCROLL_NEVER
                binding.meetingToCalendarRecycleView.layoutManager = layoutManager
                binding.meetingToCalendarRecycleView.adapter = adapter
            }
        }

    }

    /**
     * The title container, layout and both tip views are shown or hidden together, and the text is
     * set either way.
     */
    fun updateReadSection(show:Boolean,title:String,desc:String){
        binding.meetingToCalendarTitleContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarLayout.visibility =  if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTips.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTipsDesc.visibility = if (show) View.VISIBLE else View.GONE
        binding.meetingToCalendarTxtTips.setText(title)
        binding.meetingToCalendarTxtTipsDesc.setText(desc)
    }

    /**
     * The switch ends up on only when both the request and the permission hold; for example, check
     * = true without permission stores and shows false.
     */
    fun setSyncEnabled(check: Boolean){
        val hasCalendarPermission = CalendarManager.hasCalendarPermission()
        CalendarManager.setCalendarSwitch(check && hasCalendarPermission)
        binding.meetingToCalendarSwitch.setSwitch(check && hasCalendarPermission, isFromUser = false)
        binding.calendarView.setCalendarPermission(hasCalendarPermission)
    }

    fun setSummaryText(title: String, desc: String){
        // Update summary
        binding.meetingToCalendarTxt.text = title
        binding.meetingToCalendarTxtContent.text = desc
    }


    /**
     * The caller's list is sorted in place, so the caller sees the new order too.
     */
    fun showSyncToCalendarList(accounts:ArrayList<CalendarAccount>){
        binding.autoSyncToCalendarTxtSwitch.setText(R.string.meeting_sync_calendar_local_calendar)
        val layoutManager = LinearLayoutManager(this)
        Collections.sort(accounts, AccountComparator)

        binding.autoSyncToCalendarRecycleView.overScrollMode = View.OVER_SCROLL_NEVER;
        binding.autoSyncToCalendarRecycleView.layoutManager = layoutManager

        binding.autoSyncToCalendarRecycleView.adapter = CalendarAccountSingleSelectAdapter(
            accounts,
            this
        ) { account ->
            logInfo("click item $account")
            // Only the account's display name is passed on to calendarView.
            binding.calendarView.selectCalendar(account.displayName)
        }
        // Unlike updateSyncSection, this always makes the section visible.
        binding.autoSyncToCalendarTitleContainer.visibility = View.VISIBLE
        binding.autoSyncToCalendarLayout.visibility = View.VISIBLE
        binding.autoSyncToCalendarTxtTips.visibility = View.VISIBLE
        binding.autoSyncToCalendarTxtTipsDesc.visibility = View.VISIBLE
    }

    /**
     * Mirrors updateReadSection for the auto-sync section: the four views toggle together, and the
     * text is set even when they are hidden.
     */
    fun updateSyncSection(show:Boolean,title:String,desc:String){
        binding.autoSyncToCalendarTitleContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTips.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTipsDesc.visibility = if (show) View.VISIBLE else View.GONE
        binding.autoSyncToCalendarTxtTips.text = title
        binding.autoSyncToCalendarTxtTipsDesc.text = desc
    }
}
