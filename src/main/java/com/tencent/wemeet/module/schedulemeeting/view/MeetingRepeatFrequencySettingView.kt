/*
 * Shows the repeat rules passed in the hosting activity's intent, marks the chosen one with an
 * icon, and can show a custom-repeat entry. onFinishInflate reads the extras first and then builds
 * the list, because the adapter and the custom entry both depend on the values read. Tapping a
 * rule row posts that row's rule_type as a DurationValue on the default EventBus and finishes the
 * activity. Tapping the custom entry sends an action to the view model instead. View-model updates
 * through onUIDataUpdate set the header title and the custom entry's description text.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DurationValue
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.R.color
import org.greenrobot.eventbus.EventBus
import schedule.binding.RepeatFrequencySettingBinding

/**
 * 重复会议频率选择View(包含"自定义重复"入口)
 */
@WemeetModule(name = "schedule_meeting")
class MeetingRepeatFrequencySettingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * The adapter is an inner class so that binding can read selectedRuleType from this view; it
     * is only assigned in setupViews.
     */
    private lateinit var adapter: RuleAdapter
    /**
     * The layout is inflated with this view as its parent while the view is being constructed, so
     * the child views exist before onFinishInflate runs.
     */
    val binding = RepeatFrequencySettingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * setupViews passes this same list instance to the adapter, so rows come from whatever
     * readExtras has appended to it.
     */
    private var ruleList: ArrayList<Variant.Map> = arrayListOf()
    //已选择的选项
    private var selectedRuleType = -1L
    //是否支持自定义重复
    private var customRepeatEnabled = false
    //自定义重复的title
    private var customPeriodText = ""
    //支持自定义时展示详细描述
    private var customRepeatDesc = ""

    companion object

    /**
     * Each Variant in rule_list is turned into a map and copied before it is appended; ruleList is
     * never cleared, so a second call appends the rules again.
     */
    fun readExtras(intent: Intent?) {
        intent?.extras?.apply {
            getParcelableArrayList<Variant>("rule_list")?.forEach {
                ruleList.add(it.asMap().copy())
            }
            // If the intent has extras but no selected_rule_type, the value becomes 0. It keeps -1
            // only when the intent has no extras at all.
            selectedRuleType = getLong("selected_rule_type", 0)
            customRepeatEnabled = getBoolean("recurring_custom_enabled", false)
            customPeriodText = getString("text_period_meeting_custom", "")
            customRepeatDesc = getString("custom_repeat_desc", "")
        }
    }

    override val viewModelType: Int get() {
        return 196247912
    }

    /**
     * Nothing is changed on the custom entry when customRepeatEnabled is false, so it keeps the
     * visibility set in the layout XML.
     */
    fun setupViews(context: Context) {
        adapter = RuleAdapter(ruleList)
        binding.repeatFrequencyList.layoutManager = LinearLayoutManager(context)
        binding.repeatFrequencyList.adapter = adapter

        if (customRepeatEnabled) {
            binding.customRepeat.setOnThrottleClickListener(this)
            binding.customRepeat.visibility = View.VISIBLE
            binding.customRepeat.tableTitleText = customPeriodText

            // 规则类型5为自定义重复，展示其详细描述
            if(selectedRuleType == 5L) {
                binding.customRepeatDesc.visibility = View.VISIBLE
                binding.customRepeatDesc.text = customRepeatDesc
            } else {
                binding.customRepeatDesc.visibility = View.GONE
            }
        }

        binding.repeatFrequencyChooseHeader.setMiddleTextColor(ContextCompat.getColor(context, color.wm_color_text_primary))
        setBackgroundColor(ContextCompat.getColor(context, color.wm_color_background_quinary))
    }

    /**
     * Only the custom-repeat id sends an action; a click on any other id does nothing.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.clCustomRepeat -> viewModel.handle(313849)
            else -> return
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The extras are read before setupViews so that ruleList and the flags are filled when the
        // adapter and the custom entry are set up.
        readExtras(getActivity().intent)
        setupViews(context)
    }

    /**
     * The view model calls this with the UI data map. Nothing happens unless main_title is
     * present, and when it is, the header, its default action and the custom entry's description
     * are updated together.
     */
    @VMProperty(name = 292665253)
    fun onUIDataUpdate(data: Variant.Map) {
        with(data) {
            if(has("main_title") ) {
                val mainTitle = getString("main_title")
                binding.repeatFrequencyChooseHeader.apply {
                    setDefaultAction(getActivity())
                    setMiddleText(mainTitle)
                }

                // The custom entry shows text_has_set only while the selected rule type is 5; for
                // any other type its description is cleared to an empty string.
                binding.customRepeat.descText = if(selectedRuleType == 5L) getString("text_has_set") else ""
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    fun onRuleSelected(currentType: Long) {
        // The result goes to any subscriber for DurationValue on the default bus rather than back
        // through an activity result, and then the hosting activity closes.
        EventBus.getDefault().post(DurationValue(currentType))
        getActivity().finish()
    }

    inner class RuleAdapter(private val items: ArrayList<Variant.Map>) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {
        inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView = itemView.findViewById(R.id.tvRepeatFrequencyTitle)
            private val subtitleView: TextView = itemView.findViewById(R.id.tvRepeatFrequencySubtitle)
            private val iconView: ImageView = itemView.findViewById(R.id.ivRepeatFrequency)
            fun getTitleView() = titleView
            fun getSubtitleView() = subtitleView
            fun getIconView() = iconView
            fun getItemView() = itemView
        }

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            holder.apply {
                // The position is stored as the row's tag, because one click listener per created
                // view has to find out which row it belongs to.
                getItemView().tag = position

                val title = items[position].getString("rule_title")
                getTitleView().text = title

                // The check icon is shown only where rule_type equals selectedRuleType; for
                // example, with selectedRuleType 2 only the row whose rule_type is 2 shows the
                // icon.
                getIconView().visibility = if(items[position].getInteger("rule_type") == selectedRuleType) {
                   View.VISIBLE
                } else View.GONE

                // The subtitle is shown when the item has rule_subtitle and hidden otherwise, so a
                // recycled holder does not keep an earlier row's subtitle.
                if(items[position].has("rule_subtitle")) {
                    val subtitle = items[position].getString("rule_subtitle")
                    getSubtitleView().visibility = View.VISIBLE
                    getSubtitleView().text = subtitle
                } else {
                    getSubtitleView().visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_meeting_repeat_check, parent, false)
                .apply { setOnClickListener { onItemClick(this@MeetingRepeatFrequencySettingView ,this@RuleAdapter, it) } }
            return RuleViewHolder(view)
        }

        private fun onItemClick(settingView: MeetingRepeatFrequencySettingView, ruleAdapter: RuleAdapter, clickedView: View) {
            val position = clickedView.tag as Int
            // The rule_type is read from the adapter's own items at the tagged position;
            // selectedRuleType is not changed here.
            settingView.onRuleSelected(ruleAdapter.items[position].getInteger("rule_type"))
            ruleAdapter.notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
    }
}
