/*
 * Shows a list of lab setting rows whose contents come entirely from a ViewModel. The ViewModel
 * pushes a list of maps to onBindSettingList, which turns each map into a LabSettingItem, gives it
 * a view id based on its type code, and hands the list to a diffing adapter. ItemViewHolder then
 * draws each row as a section title, a switch, or an entry with a status text. Taps and switch
 * changes go back to the same ViewModel as the row's type code. A second property asks the hosting
 * activity for a camera permission and passes the action id back once the camera result arrives.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.wemeet.sdk.view.CompoundButtonBinder

@WemeetModule(name = "app")
class LabSettingRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Holds one row of item_lab_setting and redraws every part of it on each bind, because
     * recycled rows keep their state from earlier items.
     */
    @WemeetModule(name = "app")
    private inner class ItemViewHolder(itemView: View) : BaseViewHolder<LabSettingItem>(itemView) {
        /**
         * The container's own background is saved once, so rows whose background was cleared for
         * another item can get it back.
         */
        private val containerBackground = itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).background

        override fun bindItem(position: Int, item: LabSettingItem) {
            // Takes the context in scope once, for the colour and string lookups below.
            val context = context
            // The row's view id comes from onBindSettingList's type mapping; unknown types give 0.
            itemView.id = item.viewId
            val title = itemView.findViewById<TextView>(R.id.titleLabSetting)
            title.text = item.name
            val subTitle = itemView.findViewById<TextView>(R.id.subTitleLabSetting)
            subTitle.text = item.desc
            val checkBox = itemView.findViewById<CheckBox>(R.id.swLabSetting)
            CompoundButtonBinder.bindChecked(checkBox, item.enable, false)
            val titleText = itemView.findViewById<TextView>(R.id.tvLabSettingTitle)
            titleText.visibility = GONE
            // A title row shows only the header text and hides the setting container.
            if (item.isTitle) {
                titleText.text = item.name
                titleText.visibility = VISIBLE
                val container = itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem)
                container.visibility = GONE
                subTitle.visibility = GONE
            } else {
                titleText.visibility = GONE
                itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).visibility = VISIBLE
            }
            val labelIcon = itemView.findViewById<ImageView>(R.id.ivItemTips)
            labelIcon.visibility = if (item.isNew) VISIBLE else GONE
            // This line decides the final subtitle state, so a title row that has a non-empty desc
            // still shows its subtitle.
            subTitle.visibility = if (item.desc.length > 0) VISIBLE else GONE
            // Puts the saved background back before the switch branch, which may clear it again
            // for a supported switch.
            itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem).background = containerBackground
            if (item.isSwitch) {
                checkBox.visibility = VISIBLE
                // The switch is enabled first and only disabled for unsupported items, so a
                // recycled row never stays disabled by mistake.
                checkBox.isEnabled = true
                if (item.isSupport) {
                    val container = itemView.findViewById<ConstraintLayout>(R.id.clLabSettingItem)
                    container.background = null
                } else {
                    checkBox.isEnabled = false
                }
            } else {
                checkBox.visibility = GONE
            }
            val tvItemContent = itemView.findViewById<TextView>(R.id.tvItemContent)
            val tvItemArrow = itemView.findViewById<TextView>(R.id.tvItemArrow)
            // For an entry row, the status text depends on support and enable. Supported and
            // enabled shows the enabled colour and string, supported but off shows the disabled
            // ones, and unsupported always shows the disabled state with no arrow.
            if (item.isEntry) {
                tvItemContent.visibility = VISIBLE
                val configSupport = item.isSupport
                if (configSupport) {
                    tvItemArrow.visibility = VISIBLE
                    if (item.enable) {
                        tvItemContent.setTextColor(context.getResources().getColor(R.color.setting_lab_beauty_statue_enable_text_color))
                        tvItemContent.text = context.getResources()
                                .getText(R.string.meeting_lab_tab_background_blur_state_enable)
                    } else {
                        tvItemContent.setTextColor(context.getResources().getColor(R.color.setting_lab_beauty_statue_disable_text_color))
                        tvItemContent.text = context.getResources()
                                .getText(R.string.meeting_lab_tab_background_blur_state_disable)
                    }
                    // disableStatusTxt hides the status text but keeps the arrow.
                    if (item.disableStatusTxt) {
                        tvItemContent.text = ""
                    }
                } else {
                    tvItemArrow.visibility = GONE
                    tvItemContent.setTextColor(context.getResources().getColor(R.color.setting_lab_beauty_statue_disable_text_color))
                    tvItemContent.text = context.getResources().getText(R.string.meeting_lab_tab_background_blur_state_disable)
                }
            } else {
                tvItemArrow.visibility = GONE
                tvItemContent.visibility = GONE
            }
            // Uses the outer view's adapter to learn the item count, so only the last row gets the
            // long divider and the others get the short one.
            val adapter = this@LabSettingRecyclerView.getAdapter()
            if (position == adapter!!.getItemCount() - 1) {
                itemView.findViewById<View>(R.id.item_setting_divider_long).visibility = VISIBLE
                itemView.findViewById<View>(R.id.item_setting_divider_short).visibility = GONE
            } else {
                itemView.findViewById<View>(R.id.item_setting_divider_long).visibility = GONE
                itemView.findViewById<View>(R.id.item_setting_divider_short).visibility = VISIBLE
            }
            // A visible subtitle also turns on the long divider, on top of the choice made above.
            if (subTitle.visibility == VISIBLE) {
                itemView.findViewById<View>(R.id.item_setting_divider_long).visibility = VISIBLE
            }
        }

        /**
         * The condition comes down to: not a switch, or not supported. For example, an entry with
         * isSwitch=false, or a switch with isSupport=false, sends item.type; a supported switch
         * sends nothing here, because its change goes through the listener in init.
         */
        override fun handleClick(position: Int, item: LabSettingItem) {
            // 非开关项，以及不支持的开关项，点击时交由 ViewModel 处理
            if (!item.isSwitch || !item.isSupport && item.isSwitch) {
                getViewModel(this@LabSettingRecyclerView).handle(item.type)
            }
        }

        /**
         * The listener is attached once per holder and reads the item the row is bound to when the
         * change fires, sending the type plus the new checked state only for supported items.
         */
        init {
            val switch = itemView.findViewById<CheckBox>(R.id.swLabSetting)
            CompoundButtonBinder.bindListener(switch) { buttonView, isChecked ->
                if (item.isSupport) {
                    getViewModel(this@LabSettingRecyclerView).handle(item.type, Variant.ofBoolean(isChecked))
                }
            }
        }
    }

    /**
     * One layout for all rows, with each row built by ItemViewHolder.
     */
    private val adapter = SingleLayoutListAdapter<LabSettingItem>(
            { itemView: View -> ItemViewHolder(itemView) },
            R.layout.item_lab_setting
    )

    override val viewModelType: Int
        get() = 62

    /**
     * The adapter and a vertical linear layout manager are set at construction, so the view is
     * ready before the first list arrives.
     */
    init {
        setAdapter(adapter)
        setLayoutManager(LinearLayoutManager(getContext()))
    }

    /**
     * Builds items from the ViewModel's list. Each map must hold type, name, is_switch, is_support
     * and section. The other flags default to false when their key is missing, and desc defaults
     * to an empty string.
     */
    @VMProperty(name = 80063)
    fun onBindSettingList(data: Variant.List) {
        val list: MutableList<LabSettingItem> = ArrayList<LabSettingItem>()
        for (i in 0 until data.sizeDeprecated()) {
            val item = data[i].asMap()
            val temp = LabSettingItem(
                    item.getInteger("type").toInt(),
                    item.getString("name"),
                    if (item.has("desc")) item.getString("desc") else "",
                    item.has("is_title") && item.getBoolean("is_title"),
                    item.getBoolean("is_switch"),
                    item.has("is_entry") && item.getBoolean("is_entry"),
                    item.has("enable") && item.getBoolean("enable"),
                    item.getBoolean("is_support"),
                    item.has("disable_status_txt") && item.getBoolean("disable_status_txt"),
                    item.getBoolean("section"),
                    isNew = if (item.has("is_new")) item.getBoolean("is_new") else false,
            )
            // Each known type code gets a fixed view id, so rows can be found by id. Any other
            // code gets 0.
            temp.viewId = when (temp.type) {
                TYPE_PREVIEW_CAMERA ->  R.id.labsettings_item_previewcamera
                TYPE_BACKGROUND_BLUR -> R.id.labsettings_item_bgblur
                TYPE_LOW_ILLUMINATION -> R.id.labsettings_item_lowlight
                TYPE_VIDEO_DN -> R.id.labsettings_item_videodenoise
                TYPE_AUDIO_DN -> R.id.labsettings_item_audiodenoise
                TYPE_AUDIO_BWE -> R.id.labsettings_item_audiobwe
                TYPE_AUDIO_SN -> R.id.labsettings_item_audiosmart
                TYPE_FACE_BEAUTY_ITEM -> R.id.labsettings_item_setfacebeauty
                TYPE_FACE_BEAUTY -> R.id.labsettings_item_facebeauty
                TYPE_AUDIO_MUSICMOD -> R.id.labsettings_item_musicmode
                TYPE_CLICKITEM -> R.id.labsettings_item_clickitem
                TYPE_BACKGROUND_PREVIEW_BLUR -> R.id.labsettings_item_bgblurpreview
                TYPE_UPDATEUI -> R.id.labsettings_item_updateui
                TYPE_CAMERA_MIRROR -> R.id.labsettings_item_mirrorswitch
                TYPE_FILTER -> R.id.labsettings_item_filtertype
                TYPE_FILTERLEVEL -> R.id.labsettings_item_filterlevel
                TYPE_BEAUTYITEM_TYPE -> R.id.labsettings_item_beautyitemtype
                TYPE_BEAUTYITEM_VALUE -> R.id.labsettings_item_beautyitemlevel
                TYPE_SWITCHCAMERA -> R.id.labsettings_item_switchcamera
                TYPE_BEAUTYFILTER_TOTAL -> R.id.labsettings_item_beautyfilter_total
                TYPE_BEAUTYRESET -> R.id.labsettings_item_beautyreset
                TYPE_BEAUTYFILTERSETTING_PAGE -> R.id.labsettings_item_beautyfilter_settingpage
                TYPE_BEAUTY_LEVEL_CHANGE -> R.id.labsettings_item_beautylevelchange
                TYPE_FILTER_LEVEL_CHANGE -> R.id.labsettings_item_filterlevelchange
                else -> 0
            }
            list.add(temp)
        }
        // Rows are matched by type and redrawn when any field differs. Because viewId is a
        // constructor property, the data class equality also compares it.
        adapter.setData(list, object : BaseListAdapter.Listener<LabSettingItem> {
            override fun areItemsTheSame(oldItem: LabSettingItem, newItem: LabSettingItem): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: LabSettingItem, newItem: LabSettingItem): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * One row's state. Equality covers every constructor field, including the mutable viewId set
     * after the item is built.
     */
    @WemeetModule(name = "app")
    data class LabSettingItem(
            val type: Int,
            val name: String = "",
            val desc: String = "",
            val isTitle: Boolean,
            val isSwitch: Boolean,
            val isEntry: Boolean,
            val enable: Boolean,
            val isSupport: Boolean,
            val disableStatusTxt: Boolean,
            val section: Boolean,
            var viewId: Int = 0,
            val isNew: Boolean = false
    )

    /**
     * Sends a fixed action id with a true value to the ViewModel, without going through any row.
     */
    fun enableFeature() {
        getViewModel(this).handle(12, Variant.ofBoolean(true))
    }

    /**
     * Reads the action id to replay, then asks the hosting activity, which must be a BaseActivity,
     * to run a permission request built from this view and the incoming map.
     */
    @VMProperty(name = 80065)
    fun onCameraPermissionRequest(data: Variant.Map) {
        val callback = data.getInt("action")
        (getActivity(this@LabSettingRecyclerView) as BaseActivity).requestPermission(object : PermissionRequest(this@LabSettingRecyclerView, data) {
            override fun onPermission(permission: String) {
                // Only a CAMERA result sends the saved action back to the ViewModel; any other
                // permission string is ignored.
                when (permission) {
                    Manifest.permission.CAMERA -> {
                        getViewModel(this@LabSettingRecyclerView).handle(callback)
                    }
                }
            }
        })
    }

    @WemeetModule(name = "app")
    companion object {
        /**
         * Type codes that come in the map's "type" field and are used only to choose each row's
         * view id.
         */
        private const val TYPE_PREVIEW_CAMERA = 0
        private const val TYPE_BACKGROUND_BLUR = 1
        private const val TYPE_LOW_ILLUMINATION = 2
        private const val TYPE_VIDEO_DN = 3
        private const val TYPE_AUDIO_DN = 4
        private const val TYPE_AUDIO_BWE = 5
        private const val TYPE_AUDIO_SN = 6
        private const val TYPE_FACE_BEAUTY_ITEM = 7
        private const val TYPE_FACE_BEAUTY = 8
        private const val TYPE_AUDIO_MUSICMOD = 9
        private const val TYPE_CLICKITEM = 10
        private const val TYPE_BACKGROUND_PREVIEW_BLUR = 11
        private const val TYPE_UPDATEUI = 12
        private const val TYPE_CAMERA_MIRROR = 13
        private const val TYPE_FILTER = 14
        private const val TYPE_FILTERLEVEL = 15
        private const val TYPE_BEAUTYITEM_TYPE = 16
        private const val TYPE_BEAUTYITEM_VALUE = 17
        private const val TYPE_SWITCHCAMERA = 18
        private const val TYPE_BEAUTYFILTER_TOTAL = 19
        private const val TYPE_BEAUTYRESET = 20
        private const val TYPE_BEAUTYFILTERSETTING_PAGE = 21
        private const val TYPE_BEAUTY_LEVEL_CHANGE = 22
        private const val TYPE_FILTER_LEVEL_CHANGE = 23
    }
}
