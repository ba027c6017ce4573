/*
 * Links the calendar settings page to its view model. It also forwards what the model sends to the
 * hosting CalendarActivity. On attach it stores the activity and sends action 1 with the current
 * permission state. The model then pushes the setting list, title and subtitle through the
 * VMProperty methods, and these update the page. The first list item sets the switch state and is
 * kept, so notifySelection can send it back as action 0.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListSettingRecyclerView

@WemeetModule(name = "app")
class CalendarView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() {
        return 231
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    var title = ""
    var subTitle = ""

    var name = ""
    var content = ""

    /**
     * Null until a view model is attached; until then the VMProperty methods only update the
     * fields.
     */
    private var activity:CalendarActivity? = null

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The view must be hosted in a CalendarActivity; otherwise this cast throws.
        activity = getActivity() as CalendarActivity
        notifyCreated()
    }

    /**
     * A copy of the first item's map from the last non-empty list. It is what notifySelection
     * sends.
     */
    private var selectedVariant: Variant? = null

    @VMProperty(name = 340241)
    fun onBindSettingList(data: Variant.List) {
        // A missing is_title or checked key counts as false, while name and desc are read
        // directly.
        val list = ArrayList<UserListSettingRecyclerView.SettingItem>()
        for (i in 0 until data.sizeDeprecated()) {
            data[i].asMap().let { itemDic ->

                if (i == 0) selectedVariant = itemDic.variant.copy()
                val settingItem = UserListSettingRecyclerView.SettingItem(
                    is_title = if (itemDic.has("is_title")) itemDic.getBoolean("is_title") else false,
                    name = itemDic.getString("name"),
                    subTitle = itemDic.getString("desc"),
                    checked = if (itemDic.has("checked")) itemDic.getBoolean("checked") else false
                )
                list.add(settingItem)
            }
        }
        // Only the first item drives the page. For a list of three items, item 0 gives name,
        // content and checked, and items 1 and 2 are only built. An empty list leaves the fields
        // and page unchanged.
        if (list.isNotEmpty()) {
            val item = list[0]
            name = item.name
            content = item.subTitle
            checked = item.checked

            // Passes the state to CalendarManager before the page layout is updated.
            CalendarManager.setCalendarSwitch(checked)

            activity?.setLayoutVisible(checked)

            activity?.showMeetingToCalendar(item.checked,item.name,content)

        }
    }

    private var checked = false
    fun setCheck(value:Boolean){
        checked = value
    }

    fun notifySelection() {
        // Sends nothing without the calendar permission or before a list has been bound.
        if (!CalendarManager.hasCalendarPermission()) {
            return
        }
        selectedVariant?.let {
            getViewModel().handle(
                0,
                it
            )
        }
    }

    private fun notifyCreated() {
        // Sent once on attach so the view model knows whether calendar access is currently held.
        val hasPermission = CalendarManager.hasCalendarPermission()
        getViewModel().handle(
            1,
            Variant.ofBoolean(hasPermission)
        )
    }

    @VMProperty(name = 340243)
    fun onSubTitle(data: Variant) {
        // Stored so setupSwitch can read it and pushed to the page's tips line.
        subTitle = data.asString()
        activity?.setTipsText(subTitle)
    }

    @VMProperty(name = 340242)
    fun onTitle(data: Variant) {
        // Stored for setupSwitch and shown at once in the page header.
        title = data.asString()
        activity?.setHeaderTitle(title)
    }
}
