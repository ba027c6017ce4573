/*
 * Shows a host settings list that the view model supplies, and sends row taps back to it.
 * onBindSetting turns each incoming map into a SettingItem and passes the list to the adapter's
 * diffing update, which matches rows by id. Each ViewHolder binds either a switch row or a
 * description row, and on a click calls viewModel.handle(4, ...) with that row's map. Rows with a
 * select_desc also report a chat mode through the registered Callback and keep a reference to
 * their SettingChatModeView. One shared TouchBlocker, set by onHostHidden, consumes ACTION_DOWN on
 * every row's switch and container while it is blocked.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "app")
class UserListHostSettingRecyclerView(context: Context, attrs: AttributeSet?):RecyclerView(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * With change animations off, a diffed row whose content changed, such as a toggled switch, is
     * rebound in place and does not cross-fade. The cast relies on the default item animator being
     * a SimpleItemAnimator.
     */
    init {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Rows parsed without select_desc keep isSwitchLine true and show a switch. Rows parsed with
     * it pass false and show the description instead.
     */
    @WemeetModule("app")
    data class SettingItem(
        val title: String = "",
        val checked: Boolean = false,
        val itemStyle: Int = 0,
        val id: Int = 0,
        val isSwitchLine: Boolean = true,
        val selectDesc: String = "",
        val itemType: Int = 0,
        val enable:Boolean = true
    ) {
        /**
         * Only title, checked, id, item_type and item_style go back to the view model. selectDesc,
         * enable and isSwitchLine stay on the view side.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.ofMap(
                "title" to title,
                "checked" to checked,
                "id" to id,
                "item_type" to itemType,
                "item_style" to itemStyle,
            )
        }
    }

    @WemeetModule("app")
    private class DiffCallback : BaseListAdapter.OnItemChangeListener<SettingItem> {

        /**
         * Rows keep their identity by id, so a retitled row with the same id is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Data class equality compares all eight fields, so a change in any of them rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The class is inner so its click handlers can reach the outer viewModel, callBack, chatModeId
     * and settingChatModeView.
     */
    @WemeetModule("app")
    private inner class ViewHolder(itemView:View,touchListener:OnTouchListener):BaseViewHolder<SettingItem>(itemView) {

        init {
            // The listener is set once per holder. getItem() is read at click time, so a recycled
            // holder reports the item it is bound to now.
            itemView.findViewById<CheckBox>(R.id.sw).setOnClickListener {
                viewModel.handle( 4, getItem().toVariantMap())
            }

            itemView.findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
               // Rows with itemStyle 1 only forward their map. Other styles also check selectDesc
               // to decide whether a chat mode is reported.
               when(getItem().itemStyle){
                    1->{
                        viewModel.handle( 4, getItem().toVariantMap())
                    }
                    else->{
                        if (getItem().selectDesc.isNotEmpty()){
                            viewModel.handle( 4, getItem().toVariantMap())
                            callBack?.apply {
                                // The row with id chatModeId reports 2 whatever its itemType is.
                                // For example, id 11 with itemType 5 gives onSelected(2). Any
                                // other row reports its own itemType. Nothing is reported while
                                // callBack is null.
                                if (getItem().id != chatModeId) {
                                    onSelected(getItem().itemType)
                                }
                                else{
                                    onSelected(2)
                                }
                            }
                            // Later, onHostHidden uses this reference to cancel the row's action
                            // sheet. Each selection on a row with a description replaces the
                            // reference.
                            settingChatModeView = itemView.findViewById<SettingChatModeView>(R.id.settingChatModeDialogContainer)
                        }else{
                            viewModel.handle( 4, getItem().toVariantMap())
                        }
                    }
                }
            }

            // Every holder gets the same touchBlocker, so one flag blocks or unblocks all rows at
            // once.
            itemView.findViewById<CheckBox>(R.id.sw).setOnTouchListener(touchListener)
            itemView.findViewById<ConstraintLayout>(R.id.container).setOnTouchListener(touchListener)
        }

        override fun bind(position:Int, item: SettingItem) {
            val title = itemView.findViewById<TextView>(R.id.title)
            title.text = item.title
            if (item.isSwitchLine){
                itemView.findViewById<CheckBox>(R.id.sw).isChecked = item.checked
                itemView.findViewById<CheckBox>(R.id.sw).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvChatMode).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.GONE
                // This runs after setOnClickListener, which made the container clickable. Switch
                // rows therefore respond only through the CheckBox.
                itemView.findViewById<ConstraintLayout>(R.id.container).isClickable = false
            }else{
                itemView.findViewById<CheckBox>(R.id.sw).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvChatMode).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvDesc).text = item.selectDesc
                itemView.findViewById<ConstraintLayout>(R.id.container).isClickable = true
            }
            // Holders are recycled, so both branches set every enabled flag. Otherwise a disabled
            // state would carry over into a reused row. A disabled switch is shown unchecked
            // whatever item.checked says.
            if (!item.enable){
                itemView.findViewById<CheckBox>(R.id.sw).isChecked = false
                itemView.findViewById<CheckBox>(R.id.sw).isEnabled = false
                itemView.findViewById<TextView>(R.id.tvDesc).isEnabled = false
                itemView.findViewById<ConstraintLayout>(R.id.container).isEnabled = false
            }else{
                itemView.findViewById<CheckBox>(R.id.sw).isEnabled = true
                itemView.findViewById<TextView>(R.id.tvDesc).isEnabled = true
                itemView.findViewById<ConstraintLayout>(R.id.container).isEnabled = true
            }

        }
    }

    @WemeetModule("app")
    private class TouchBlocker : OnTouchListener {
        /**
         * Starts unblocked, so rows take taps until onHostHidden(true) arrives.
         */
        private var blocked = false

        fun setBlocked(value: Boolean) {
            blocked = value
        }

        // A consumed ACTION_DOWN keeps the row from receiving the tap
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return blocked && event?.actionMasked == MotionEvent.ACTION_DOWN
        }
    }

    private var settingChatModeView: SettingChatModeView? = null

    private var callBack : Callback? = null

    private val touchBlocker = TouchBlocker()

    /**
     * Id of the row whose selection reports chat mode 2 instead of its itemType.
     */
    private val chatModeId = 11

    /**
     * Property initializers run in declaration order, so touchBlocker exists before this lambda
     * captures it. Both exist before the init block below installs the adapter.
     */
    private val adapter = SingleLayoutListAdapter<SettingItem>(
        { itemView ->
            ViewHolder(itemView, touchBlocker)
        },
        R.layout.item_meeting_setting
    )

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    @VMProperty(170029)
    fun onBindSetting(newValue:Variant.List){
        val settingList = ArrayList<SettingItem>()
      // There are three input shapes. Without select_desc, the row is a switch row and checked is
      // read directly. With select_desc and item_type, it is a description row that stays enabled,
      // because is_enable is not read. With select_desc but no item_type, itemType is 0 and enable
      // comes from is_enable, defaulting to true.
      for (index in  0 until newValue.sizeDeprecated()){
          val map = newValue[index].asMap()
          if (!map.has("select_desc")){
              settingList.add(
                  SettingItem(
                      map.getString("title"),
                      map.getBoolean("checked"),
                      map.getInt("item_style"),
                      map.getInt("id"),
                      enable = if (map.has("is_enable")) map.getBoolean("is_enable") else true
                  )
              )
          }else {
              if (map.has("item_type")) {
                  settingList.add(
                      SettingItem(
                          map.getString("title"),
                          map.has("checked") && map.getBoolean("checked"),
                          map.getInt("item_style"),
                          map.getInt("id"),
                          false,
                          map.getString("select_desc"),
                          map.getInt("item_type")
                      )
                  )
              }else{
                  settingList.add(
                      SettingItem(
                          map.getString("title"),
                          map.has("checked") && map.getBoolean("checked"),
                          map.getInt("item_style"),
                          map.getInt("id"),
                          false,
                          map.getString("select_desc"),
                          enable = if (map.has("is_enable")) map.getBoolean("is_enable") else true
                          )
                  )
              }
          }
      }
        // A new DiffCallback is passed on each update. Rows are matched by id and rebound when any
        // field differs.
        adapter.updateList(settingList,DiffCallback())
    }


    @VMProperty(170025)
    fun onHostHidden(newValue:Boolean){
        // true (host hidden) blocks the rows' click listeners, false unblocks them. Either way
        // any open chat mode action sheet is dismissed.
        touchBlocker.setBlocked(newValue)
        settingChatModeView?.cancelActionSheet()
    }

    /**
     * A later call replaces the earlier callback. Until this is called, taps on description rows
     * report no chat mode.
     */
    fun setCallBack(callback: Callback){
        callBack = callback
    }

    /**
     * The fixed view model type id that this view declares through MVVMView.
     */
    override val viewModelType: Int
        get() = 106

    @WemeetModule("app")
    interface Callback{
        fun onSelected(chatMode:Int)
    }

    @WemeetModule("app")
    companion object

}
