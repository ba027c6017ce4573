/*
 * Shows a permission's selectable states as a radio group and publishes the picked item as a
 * PermissionStateEvent. initView reads a title, the current state and a state list from the intent
 * extras, logs and stops on any malformed part, then fills the radio group with item names and
 * preselects the item whose state matches. It uses the lateinit binding, so initViewBinding must
 * have inflated the layout first. Clicks go to a nested listener that holds a copy of the state
 * list.
 */
package com.tencent.wemeet.module.appbox.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import appbox.binding.PermissionSettingDetailBinding
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMRadioButton
import events.EventDispatcher as EventCenter

class OpenAppPermissionSettingDetailActivity(
    private val layoutId: Int = R.layout.wm_appbox_permission_setting_detail_activity
) : BaseActivity() {

    private lateinit var binding: PermissionSettingDetailBinding

    private var fullScreen = true

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * fullScreen is never changed from true, so this always returns true.
     */
    override fun isViewBindingEnabled(): Boolean {
        return fullScreen
    }

    override fun initView() {
        // mutate() gives this view its own drawable state, so zeroing alpha does not fade other
        // views sharing the same background.
        val background = binding.headerView.background.mutate()
        background.alpha = 0
        binding.headerView.setDefaultAction(this)
        binding.headerView.setLeftClickListener { finish() }

        val intentData = intent?.extras?.toVariant()
        if (intentData == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid intent data", null,
                "OpenAppPermissionSettingDetailActivity.kt", "initView", 53)
            return
        }
        binding.headerView.setMiddleText(intentData.getString("title"))
        // Variant type 3 is an int value, type 6 a list
        if (intentData["state"].type() != 3 || intentData["list"].type() != 6) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid intent data", null,
                "OpenAppPermissionSettingDetailActivity.kt", "initView", 58)
            return
        }
        val curState = intentData["state"].asInt()
        val stateList = intentData["list"].asList()
        // An empty list stops here and leaves the radio group unfilled.
        if (stateList.sizeDeprecated() <= 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid intent stateList", null,
                "OpenAppPermissionSettingDetailActivity.kt", "initView", 64)
            return
        }
        val stateNameList = ArrayList<String>()
        // Variant type 2 is a string value
        stateNameList.addAll(stateList.map { stateItem -> stateItem["name"].takeIf { it.type() == 2 }?.asString() ?: "" })
        // Gives -1 when no item's state equals curState, e.g. curState 2 with items whose states
        // are 0 and 1.
        val index = stateList.indexOfFirst { stateItem -> stateItem.asMap()["state"].let { it.type() == 3 && it.asInt() == curState } }
        // The listener keeps this copy and indexes it by adapter position, so a click publishes
        // the item at that position of the full list.
        val oriList = stateList.copy()
        binding.chooseView.binding.permissionRadioButton.setRadioItemList(stateNameList, index)
        binding.chooseView.binding.permissionRadioButton.radioItemClickListener = RadioItemClickListener(oriList)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = PermissionSettingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    private class RadioItemClickListener(private val list: Variant.List) : WMRadioButton.OnRadioItemClickListener {
        override fun onItemClick(adapterPosition: Int, view: View) {
            // Positions come from the name list, which has one entry per item, so they index this
            // list directly.
            val stateItem = list[adapterPosition]
            EventCenter.getInstance().publish(PermissionStateEvent(stateItem))
        }
    }
}
