/*
 * A RecyclerView bound to a view model renders a list of lab setting rows and sends user actions
 * back to it. The view model pushes property 100317 with a list of maps. onBindSettingList turns
 * each map into a LabSettingItem, gives it a view id from its type, and submits the whole list to
 * the adapter. LabSettingViewHolder lays out each row from its flags and forwards switch toggles,
 * button taps and row clicks to viewModel.handle, keyed by the item's type. The adapter's item
 * list is shared state: the switch listener writes the new enable value into it directly. Property
 * 100320 starts a camera permission request and forwards its action to the view model once the
 * camera permission is granted.
 */
package com.tencent.wemeet.module.settings.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setChecked
import com.tencent.wemeet.sdk.view.setOnCheckedListener
import permission.MediaAccessPrompt
import com.tencent.wemeet.sdk.base.BaseActivity
import databinding.SettingsLabItemBinding
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import recycler.ItemAdapter

@WemeetModule(name = "settings")
class LabSettingRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Each row inflates settings_item_lab_setting and is wrapped in a LabSettingViewHolder. The
     * holder reaches this private field through the outer instance to mutate items.
     */
    private val adapter = ItemAdapter({ itemView -> LabSettingViewHolder(itemView) }, R.layout.settings_item_lab_setting)

    init {
        setAdapter(this.adapter)
        layoutManager = LinearLayoutManager(context)
        // With no item animator, rows that are rebound after a submit change in place instead of
        // running change animations.
        itemAnimator = null
    }

    /**
     * Each push rebuilds the full list from scratch; nothing from the previous list is reused.
     */
    @VMProperty(name = 100317)
    fun onBindSettingList(data: Variant.List) {
        val labSettingItemList: MutableList<LabSettingItem> = mutableListOf()
        // Elements are read by index, and each one is expected to be a map.
        for (i in 0 until data.sizeDeprecated()) {
            val item = data[i].asMap()
            // The keys type, name, is_switch, is_support and section are read without a has()
            // check. Every other key is optional and falls back to false or an empty string.
            // isContentButton compares the raw type with 35, so a type-35 row is a content button.
            val listItem = LabSettingItem(
                type = item.getInteger("type").toInt(),
                name = item.getString("name"),
                desc = if (item.has("desc")) {
                    item.getString("desc")
                } else {
                    ""
                },
                isTitle = if (item.has("is_title")) {
                    item.getBoolean("is_title")
                } else {
                    false
                },
                isSwitch = item.getBoolean("is_switch"),
                isEntry = if (item.has("is_entry")) {
                    item.getBoolean("is_entry")
                } else {
                    false
                },
                enable = if (item.has("enable")) {
                    item.getBoolean("enable")
                } else {
                    false
                },
                isSupport = item.getBoolean("is_support"),
                disableStatusTxt = if (item.has("disable_status_txt")) {
                    item.getBoolean("disable_status_txt")
                } else {
                    false
                },
                section = item.getBoolean("section"),
                isNew = if (item.has("is_new")) {
                    item.getBoolean("is_new")
                } else {
                    false
                },
                redDotPath = if (item.has("red_dot_path")) {
                    item.getString("red_dot_path")
                } else {
                    ""
                },
                isContentButton = item.getInt("type") == LAB_SETTING_CONTENT_BUTTON_TYPE,
                buttonDetail = if (item.has("button")) {
                    item.getString("button")
                } else {
                    ""
                },
                content = if (item.has("content")) {
                    item.getString("content")
                } else {
                    ""
                },
            )
            // Types missing from this table, such as 9, 16 or 53, get 0. For example, type 35 maps
            // to labsettings_item_speaker_enhance_state, and the same type is also flagged as a
            // content button above.
            listItem.viewId = when (listItem.type) {
                0 -> R.id.labsettings_item_previewcamera
                1 -> R.id.labsettings_item_bgblur
                2 -> R.id.labsettings_item_lowlight
                3 -> R.id.labsettings_item_videodenoise
                4 -> R.id.labsettings_item_audiodenoise
                5 -> R.id.labsettings_item_audiobwe
                6 -> R.id.labsettings_item_audiosmart
                7 -> R.id.labsettings_item_setfacebeauty
                8 -> R.id.labsettings_item_facebeauty
                10 -> R.id.labsettings_item_musicmode
                11 -> R.id.labsettings_item_clickitem
                12 -> R.id.labsettings_item_bgblurpreview
                13 -> R.id.labsettings_item_cloudvideoswitch
                14 -> R.id.labsettings_item_updateui
                15 -> R.id.labsettings_item_mirrorswitch
                18 -> R.id.labsettings_item_filtertype
                19 -> R.id.labsettings_item_filterlevel
                20 -> R.id.labsettings_item_beautyitemtype
                21 -> R.id.labsettings_item_beautyitemlevel
                24 -> R.id.labsettings_item_switchcamera
                25 -> R.id.labsettings_item_beautyfilter_total
                27 -> R.id.labsettings_item_beautyreset
                28 -> R.id.labsettings_item_beautyfilter_settingpage
                29 -> R.id.labsettings_item_beautylevelchange
                30 -> R.id.labsettings_item_filterlevelchange
                34 -> R.id.labsettings_item_speaker_enhance_switch
                35 -> R.id.labsettings_item_speaker_enhance_state
                40 -> R.id.labsettings_item_drive_mode
                44 -> R.id.labsettings_item_meeting_preivew
                else -> 0
            }

            labSettingItemList.add(listItem)
        }
        adapter.submit(labSettingItemList, ItemSubmitCallback())
    }

    /**
     * The action is read before the request starts, so the anonymous prompt can send it later.
     * Only a CAMERA grant reaches the view model; any other granted permission falls through the
     * when and does nothing.
     */
    @VMProperty(name = 100320)
    fun onCameraPermissionRequest(data: Variant.Map) {
        val action = data.getInt("action")
        (this.activity as BaseActivity).requestMediaAccess(object : MediaAccessPrompt(this@LabSettingRecyclerView, data) {
            override fun onPermissionGranted(permission: String) {
                when (permission) {
                    Manifest.permission.CAMERA -> viewModel.handle(action)
                }
            }
        })
    }

    /**
     * A fixed integer is reported as this view's view model type.
     */
    override val viewModelType: Int
        get() = 516791775

    companion object {
        /**
         * Rows whose type equals this value are laid out with a content text and an action button
         * in place of a switch.
         */
        const val LAB_SETTING_CONTENT_BUTTON_TYPE = 35
    }

    /**
     * enable is a var because the switch listener updates it in place on the adapter's items.
     * viewId is a var because it is assigned after construction, from type.
     */
    data class LabSettingItem(
        val type: Int,
        // 标题
        val name: String = "",
        val desc: String = "",
        // 是否是item的标题
        val isTitle: Boolean,
        // 是否显示开关
        val isSwitch: Boolean,
        // 点击进入详情
        val isEntry: Boolean,
        var enable: Boolean,
        // 是否支持
        val isSupport: Boolean,
        // 是否需要置空状态文案
        val disableStatusTxt: Boolean,
        // 是否有分区显示
        val section: Boolean,
        var viewId: Int = 0,
        val isNew: Boolean = false,
        val redDotPath: String = "",
        val isContentButton: Boolean = false,
        // 内容按钮文案
        val buttonDetail: String = "",
        val content: String = ""
    )

    /**
     * The holder is inner so that bindItem and onItemClick can reach the outer adapter and
     * viewModel.
     */
    inner class LabSettingViewHolder(itemView: View) : BaseViewHolder<LabSettingItem>(itemView) {
        private val binding = SettingsLabItemBinding.bind(itemView)
        private val defaultStateTextColors = binding.tvMeetingVideoEffectSettingState.textColors

        /**
         * Because holders are recycled, the shared views are reset first: the title and button
         * container are hidden and the row is made clickable. Later blocks then override earlier
         * ones. For instance, the content-button block hides the switch, but the isSwitch block
         * that runs after it shows the switch again if both flags are set.
         */
        override fun bindItem(pos: Int, item: LabSettingItem) {
            itemView.id = item.viewId
            binding.tvItem.text = item.name
            binding.tvDesc.text = item.desc
            // The switch state is set before a new listener is attached.
            binding.swLabSetting.setChecked(item.enable, false)
            binding.tvTitlecontent.visibility = View.GONE
            binding.flBtnMeetingVideoEffectSetting.visibility = View.GONE
            itemView.isClickable = true
            // The listener reads currentItem rather than the captured item. Only supported items
            // have their enable value written back to items[pos], so a later rebind shows the
            // toggled state. The type and the new boolean are then sent to the view model.
            binding.swLabSetting.setOnCheckedListener { _, isChecked ->
                if (currentItem.isSupport) {
                    this@LabSettingRecyclerView.adapter.items[pos].enable = isChecked
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "[checkbox changed], pos=$pos , isChecked=$isChecked", null,
                        "LabSettingRecyclerView.kt", "onBind\$lambda\$1", 185
                    )
                    viewModel.handle(currentItem.type, Variant.ofBoolean(isChecked))
                }
            }
            if (item.redDotPath.isNotEmpty()) {
                binding.tagBgBlue.visibility = View.VISIBLE
                binding.tagBgBlue.setRedDotPath(item.redDotPath)
            } else {
                binding.tagBgBlue.visibility = View.GONE
            }
            if (item.isTitle) {
                binding.tvTitlecontent.text = item.name
                binding.tvTitlecontent.visibility = View.VISIBLE
                binding.lyWhole.visibility = View.GONE
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvTitlecontent.visibility = View.GONE
                binding.lyWhole.visibility = View.VISIBLE
            }

            // 尝鲜文字
            binding.tvNewMark.visibility = if (item.isNew)  View.VISIBLE else View.GONE

            if (item.desc.isNotEmpty()) {
                // 值存在
                binding.tvDesc.visibility = View.VISIBLE
            } else {
                binding.tvDesc.visibility = View.GONE
            }

            // Content-button rows are not clickable themselves. Taps go through the throttled
            // button listener, which sends only the type with no value.
            if (item.isContentButton){
                binding.tvButtonAction.text = item.buttonDetail
                binding.tvMeetingLabSettingContent.text = item.content
                binding.flBtnMeetingVideoEffectSetting.visibility = View.VISIBLE
                binding.blurWhiteBg.visibility = View.GONE
                binding.tvMeetingVideoEffectSettingState.visibility = View.GONE
                binding.swLabSetting.visibility = View.GONE
                binding.tvButtonAction.setOnThrottleClickListener {
                    viewModel.handle(item.type)
                }
                itemView.isClickable = false
            }

            // The switch is enabled only for supported items. Supported rows get a selectable
            // background, and unsupported rows get plain white.
            if (item.isSwitch) {
                // 带有开关的
                binding.swLabSetting.visibility = View.VISIBLE
                binding.swLabSetting.isEnabled = item.isSupport
                binding.lyWhole.setBackgroundResource(
                    if (item.isSupport) com.tencent.wemeet.module.base.R.drawable.selectable_item_bg_white else com.tencent.wemeet.module.base.R.color.white
                )
            } else {
                // 不带开关的
                binding.swLabSetting.visibility = View.GONE
            }
            // Entry rows show a state text. Supported items show the enabled or disabled string
            // depending on enable, and disableStatusTxt blanks that text afterwards. Unsupported
            // items always show the disabled string in the gray color.
            if (item.isEntry) {
                // 设置进入详情页
                binding.tvMeetingVideoEffectSettingState.visibility = View.VISIBLE
                if (item.isSupport){
                    binding.blurWhiteBg.visibility = View.VISIBLE
                    binding.tvMeetingVideoEffectSettingState.setTextColor(defaultStateTextColors)
                    binding.tvMeetingVideoEffectSettingState.text = if (item.enable) {
                        context.resources.getText(R.string.meeting_lab_tab_background_blur_state_enable)
                    } else {
                        context.resources.getText(R.string.meeting_lab_tab_background_blur_state_disable)
                    }
                    if (item.disableStatusTxt){
                        // 状态文案置空
                        binding.tvMeetingVideoEffectSettingState.text = ""
                    }
                }else{
                    // 不支持就是显示灰色不支持的文字
                    binding.blurWhiteBg.visibility = View.GONE
                    binding.tvMeetingVideoEffectSettingState.setTextColor(
                        context.resources.getColor(R.color.setting_lab_beauty_statue_disable_text_color)
                    )
                    binding.tvMeetingVideoEffectSettingState.text =
                        context.resources.getText(R.string.meeting_lab_tab_background_blur_state_disable)
                }
            } else {
                // 不要进入详情
                binding.blurWhiteBg.visibility = View.GONE
                binding.tvMeetingVideoEffectSettingState.visibility = View.GONE
            }

            // 微调分割线
            if (pos == this@LabSettingRecyclerView.getAdapter()!!.itemCount - 1) {
                binding.lyLineSplit.visibility = View.VISIBLE
                binding.lyLineHide.visibility = View.GONE
            } else {
                binding.lyLineSplit.visibility = View.GONE
                binding.lyLineHide.visibility = View.VISIBLE
            }

            // A visible description forces the split line on, whatever the position.
            if (binding.tvDesc.visibility == View.VISIBLE) {
                binding.lyLineSplit.visibility = View.VISIBLE
            }

            // Type 53 overrides the earlier entry and content-button choices: the state text is
            // hidden and blurWhiteBg is shown.
            if (53 == item.type) {
                binding.tvMeetingVideoEffectSettingState.visibility = View.GONE
                binding.blurWhiteBg.visibility = View.VISIBLE
            }
        }

        /**
         * Content-button rows and unsupported switch rows ignore row clicks. For example, isSwitch
         * true with isSupport false returns here, while a supported switch row continues.
         */
        override fun onItemClick(pos: Int, item: LabSettingItem) {
            if ((item.isContentButton || item.isSwitch) && !(item.isSwitch && item.isSupport)) {
                return
            }
            // A supported switch row sends the inverse of the stored enable value but does not
            // update items. Any other row sends only its type.
            if (item.isSwitch) {
                viewModel.handle(item.type, Variant.ofBoolean(!item.enable))
            } else {
                viewModel.handle(item.type)
            }
            // Rows with a red-dot path also click the tag view, passing the row click on to it.
            if (item.redDotPath.isNotEmpty()) {
                binding.tagBgBlue.performClick()
            }
        }
    }
}
