/*
 * Shows the setting that syncs meetings to the device calendar: a switch, its text, a tips line
 * and a list of device calendars. onCreate runs setupSwitch, which sets the switch from the
 * permission and the stored sync flag, copies the texts held by CalendarView and loads the
 * calendar list. Turning the switch on asks for the calendar permission group; every toggle stores
 * the flag, tells CalendarView through notifySelection and shows or hides the calendar section.
 * The list is queried on the IO dispatcher and shown on the main thread, and onDestroy saves the
 * adapter's list back to CalendarSettings.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.CalendarEventUtil
import com.tencent.wemeet.sdk.view.onCheckedChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会议同步到日历设置页面
 */
@WemeetModule(name = "app")
class CalendarActivity(private val layoutId: Int = R.layout.activity_calendar) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setupHeader() {
        super.setupHeader()
        val headerView = findViewById<HeaderView>(R.id.headerView)
        headerView.setLeftImage(R.drawable.back_normal)
        // Tapping the header's back image closes the page.
        headerView.leftClickListener = View.OnClickListener { finish() }
    }


    /**
     * Stays null until loadCalendarList finishes, so onDestroy saves nothing if the list was never
     * loaded.
     */
    private var adapter: CalendarAdapter? = null
    /**
     * Runs on the main dispatcher; cancelled in onDestroy.
     */
    private val uiScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the base activity is not ready, the switch is not set up and no calendars are
        // loaded.
        if(!isReady()) return
        setupSwitch()
    }

    fun showMeetingToCalendar(checked:Boolean,name:String,content:String){
        findViewById<TextView>(R.id.meetingToCalendarTxt).text = name
        findViewById<TextView>(R.id.meetingToCalendarTxtContent).text = content
        findViewById<CheckBox>(R.id.meetingToCalendarSwitch).isChecked = checked
    }

    fun setHeaderTitle(txt:String){
        findViewById<HeaderView>(R.id.headerView).setMiddleText(txt)
    }

    fun setTipsText(txt:String){
        findViewById<TextView>(R.id.meetingToCalendarTxtTips).text = txt
    }

    private fun setupSwitch() {
        // The switch starts on only when the permission is held and the stored sync flag is on.
        val isEnabled = isCalendarEnabled()
        val checkbox = findViewById<CheckBox>(R.id.meetingToCalendarSwitch)
        checkbox.isChecked = isEnabled
        setLayoutVisible(isEnabled)
        // 设置开关说明文字
        findViewById<TextView>(R.id.meetingToCalendarTxtSwitch).setText(R.string.meeting_sync_calendar_local_calendar)

        // The permission request comes first. notifySelection then sends nothing while the
        // permission is missing, so onGranted sends it again once access is granted.
        findViewById<CheckBox>(R.id.meetingToCalendarSwitch).onCheckedChanged { buttonView, isChecked ->
            if (isChecked) {
                // 打开日历开关时查询是否有日历权限，如果系统设置中获取日历权限被禁止时，弹框跳到设置中修改
                requestCalendarPermission()
            }
            CalendarSettings.setSyncEnabled(isChecked)

            calendarView.notifySelection()
            setLayoutVisible(isChecked)

        }
        // Copies whatever text CalendarView holds at this moment; later view-model updates reach
        // the page through showMeetingToCalendar, setHeaderTitle and setTipsText.
        findViewById<TextView>(R.id.meetingToCalendarTxt).text = calendarView.name
        findViewById<TextView>(R.id.meetingToCalendarTxtContent).text = calendarView.content
        setHeaderTitle(calendarView.title)
        setTipsText(calendarView.subTitle)

        loadCalendarList()
    }

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val calendarView:CalendarView
        get() = findViewById(R.id.calendarView)

    fun loadCalendarList() {
        // Without the permission nothing is queried and the adapter stays null; onGranted calls
        // this again after access is granted.
        if (CalendarSettings.hasCalendarPermission()) {
            // The calendar query runs on the IO dispatcher and the views are set on the main
            // thread. The scope is cancelled in onDestroy, so the block does not run after the
            // activity is destroyed.
            uiScope.launch {
                val calendarList = withContext(Dispatchers.IO) {
                    CalendarSettings.buildCalendarList(CalendarEventUtil.queryCalendars())
                }
                // Each completed load replaces the adapter, so onDestroy saves the most recent
                // list.
                adapter = CalendarAdapter(calendarList,this@CalendarActivity)
                val layoutManager = LinearLayoutManager(this@CalendarActivity)
                findViewById<RecyclerView>(R.id.meetingToCalendarRecycleView).layoutManager =layoutManager
                findViewById<RecyclerView>(R.id.meetingToCalendarRecycleView).adapter = adapter
            }
        }
    }

    /**
     * The calendar section and the tips line are always shown or hidden together; GONE also frees
     * their layout space.
     */
    fun setLayoutVisible(isChecked:Boolean){
        if(isChecked){
            findViewById<LinearLayout>(R.id.meetingToCalendarLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.meetingToCalendarTxtTips).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.meetingToCalendarLayout).visibility = View.GONE
            findViewById<TextView>(R.id.meetingToCalendarTxtTips).visibility = View.GONE
        }
    }

    /**
     * 通过系统日历相关权限状态和当前用户的开关判断日历是否开启
     */
    private fun isCalendarEnabled(): Boolean {
        return CalendarSettings.hasCalendarPermission() && CalendarSettings.isSyncEnabled()
    }

    private fun requestCalendarPermission() {
        val appName = AppInfoUtil.getAppName(this)
        val rational = getString(
            R.string.qrcode_use_calendar_permission_setting_rationale,
            appName
        )
        val msg = getString(R.string.qrcode_use_calendar_permission_setting)
        // Read before the request so onGranted can tell whether access was newly granted.
        val hasPermission = CalendarSettings.hasCalendarPermission()

        requestPermission(
            Manifest.permission_group.CALENDAR,
            rational, msg, object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    loadCalendarList()
                    // 首次有日历权限的时候需要更新service
                    // 之前权限没授权，上面的逻辑return了，service没有跟新数据
                    if (!hasPermission) {
                        calendarView.notifySelection()
                    }
                }

                override fun onDenied(permission: String, neverAskAgain: Boolean) {
                    // A denial turns the switch back off.
                    findViewById<CheckBox>(R.id.meetingToCalendarSwitch).isChecked = false
                }

                override fun onCancel() {
                }

            })
    }

    override fun onStop() {
        super.onStop()
        if(!isReady()) return
    }

    override fun onPause() {
        super.onPause()
        if(!isReady()) return
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before the readiness check so a pending load is stopped even when the save
        // below is skipped.
        uiScope.cancel()
        if(!isReady()) return
        // Only a finished load leaves an adapter whose list can be saved.
        adapter?.getCalendarList()?.let {
            // adapter的日历列表赋值给设置
            CalendarSettings.saveCalendarList(it)
        }
    }
}
