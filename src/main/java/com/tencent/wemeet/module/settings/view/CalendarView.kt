/*
 * Binds a calendar-integration settings view to its view model and relays UI state into the
 * hosting CalendarActivity. User actions such as requesting the calendar list, granting
 * permission, toggling auto-open or picking a calendar are sent to the view model as numbered
 * commands with Variant arguments. The view model pushes state back through the @VMProperty
 * handlers, which unpack Variant maps and call matching setters on the activity. The activity is
 * resolved once, in the constructor, so the view only works inside a CalendarActivity.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.module.settings.activity.CalendarActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccount
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * 日历对接设置相关view
 **/
@WemeetModule(name = "settings")
class CalendarView : LinearLayout, MVVMView<StatefulViewModel> {

    /**
     * Held for the lifetime of the view; every property handler goes through it with a safe call.
     */
    private var activity: CalendarActivity?

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The three-argument constructor is the one that does the work, and the shorter ones delegate
     * to it.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The non-null cast makes construction fail when the view is inflated in any activity
        // other than a CalendarActivity.
        activity = getActivity() as CalendarActivity
    }

    fun requestCalendarList(){
        getViewModel().handle(753544444, Variant.EMPTY)
    }

    /**
     * Forwards the permission result as a boolean so the view model can decide what to load next.
     */
    fun setCalendarPermission(hasPermission:Boolean){
        getViewModel().handle(142547505, Variant.ofBoolean(hasPermission))
    }

    fun requestAutoOpenState(){
        getViewModel().handle(395510, Variant.EMPTY)
    }

    fun setAutoOpenChecked(checked: Boolean) {
        getViewModel().handle(183932053, Variant.ofBoolean(checked))
    }

    fun selectCalendar(selectedId:String) {
        getViewModel().handle(355969344, Variant.ofString(selectedId))
    }

    @VMProperty(name = 1988306)
    fun onAutoOpenSwitch() {
        activity?.openMeetingToCalendarSwitch()
    }

    @VMProperty(name = 101005986)
    fun onShowFunctionUpdateHint(data:Variant){
        // The payload map uses "show", "content" and "confirm" keys, which become the activity's
        // show, title and desc arguments.
        activity?.setSyncInfo(show = data.asMap().getBoolean("show"), title = data.asMap().getString("content"),
            desc = data.asMap().getString("confirm"))
    }

    @VMProperty(name = 89510468)
    fun onShowReadCalendarList(newValue:Variant){
        logInfo("$newValue")
        activity?.showReadCalendarList()
    }

    @VMProperty(name = 571972673)
    fun onShowReadCalendarTitle(data:Variant){
        activity?.updateReadSection(show = data.asMap().getBoolean("show"), data.asMap().getString("title"), desc= data.asMap().getString("desc"))
    }

    @VMProperty(name = 434030930)
    fun onShowSwitchStatus(data:Variant){
        val checked = data.asBoolean()
        activity?.setSyncEnabled(checked)
    }

    @VMProperty(name = 321735767)
    fun onShowSwitchTitle(data:Variant){
        activity?.setSummaryText(data.asMap().getString("title"), data.asMap().getString("desc"))
    }

    @VMProperty(name = 338223408)
    fun onShowWriteCalendarAutoSyncList(newValue:Variant){
        // The incoming map holds a "sections" list, and each section holds an "items" list of maps
        // with "id", "title" and "checked".
        logInfo("onShowCalendarAutoSyncList $newValue")
        val variantMap = newValue.asMap()
        var accountList = arrayListOf<CalendarAccount>()
        val sections = variantMap["sections"].asList()
        // Flattens all sections into one list in order, so two sections with two items each yield
        // four accounts.
        for (i in sections.indices){
            val items = sections[i].asMap()["items"].asList()
            for (j in items.indices){
                val indexItem = items[j].asMap()
                val calendarAccount = CalendarAccount()
                calendarAccount.displayName = indexItem.getString("id")
                calendarAccount.accountName = indexItem.getString("title")
                calendarAccount.enabled = indexItem.getBoolean("checked")
                accountList.add(calendarAccount)
            }
        }
        // The whole rebuilt list is handed over on every update rather than applying changes one
        // at a time.
        activity?.showSyncToCalendarList(accountList)
    }

    @VMProperty(name = 1030254485)
    fun onShowWriteCalendarTitle(data:Variant){
        activity?.updateSyncSection(show = data.asMap().getBoolean("show"), data.asMap().getString("title"), desc= data.asMap().getString("desc"))
    }

    @VMProperty(name = 1068631870)
    fun onTitle(data:Variant){
        val titleText = data.asString()
        activity?.setHeaderText(titleText)
    }

    /**
     * Identifies which view model type the MVVM framework attaches to this view.
     */
    override val viewModelType: Int
        get() = 754203152
}
