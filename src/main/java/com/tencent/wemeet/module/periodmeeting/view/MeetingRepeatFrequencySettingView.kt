/*
 * Shows a screen for picking how often a meeting repeats, built from the rule list and settings
 * passed in the hosting activity's intent extras. Once inflation finishes, the intent is read into
 * fields, and those fields then drive the list adapter and the custom-repeat row. Choosing a
 * listed rule posts a RepeatRuleChangedEvent on the default EventBus and finishes the activity.
 * Tapping the custom-repeat row only hands an action to the view model, and view-model UI updates
 * set the header title and the custom row's description.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import schedule.binding.RepeatFrequencySettingBinding
import ug.RepeatRuleChangedEvent
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "period_meeting")
class MeetingRepeatFrequencySettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    override val viewModelType: Int
        get() = 895131792
    val binding: RepeatFrequencySettingBinding = RepeatFrequencySettingBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private lateinit var adapter: FrequencyAdapter
    private var customEnabled = false
    /**
     * Starts at -1 until handleIntent runs. If the intent has extras but no selected_rule_type,
     * handleIntent sets it to 0 instead.
     */
    private var selectedRuleType = -1L
    /**
     * This same list object is passed to FrequencyAdapter, so the adapter shows whatever
     * handleIntent added to it before setupRecyclerView ran.
     */
    private var rules = ArrayList<Variant.Map>()
    private var customRepeatText = ""
    private var customRepeatDesc = ""

    /**
     * Only the custom-repeat row is registered with this listener, and only in setupRecyclerView
     * when customEnabled is true. Clicks from any other view id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.customRepeat.id -> {
                viewModel.handle(313849)
            }
        }
    }

    /**
     * The order matters: handleIntent must fill rules, customEnabled and selectedRuleType before
     * setupRecyclerView reads them to build the adapter and the custom row.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        handleIntent(activity.intent)
        setupRecyclerView(context)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    fun handleIntent(intent: Intent?) {
        // When there is no intent or it has no extras, every field keeps its initial value, so the
        // list is empty and the custom row is left untouched.
        val bundle = intent?.extras ?: return
        bundle.getParcelableArrayList<Variant>("rule_list")?.forEach {
            // Each rule is stored as a copy of its map, which is then kept in rules.
            rules.add(it.asMap().copy())
        }
        selectedRuleType = bundle.getLong("selected_rule_type", 0L)
        customEnabled = bundle.getBoolean("recurring_custom_enabled", false)
        customRepeatText = bundle.getString("text_period_meeting_custom", "")
        customRepeatDesc = bundle.getString("custom_repeat_desc", "")
    }

    @VMProperty(name = 295432089)
    fun onUIDataUpdate(data: Variant.Map) {
        if (data.has("main_title")) {
            val mainTitle = data.getString("main_title")
            binding.header.run {
                setDefaultAction(activity)
                setMiddleText(mainTitle)
            }
            // The custom row's description becomes the text_has_set string only when the selected
            // rule type is 5. For any other type it is set to an empty string, and it is set again
            // on each update that carries main_title.
            binding.customRepeat.setDescText(if (selectedRuleType == 5L) data.getString("text_has_set") else "")
        }
    }

    fun setupRecyclerView(context: Context) {
        adapter = FrequencyAdapter(rules)
        binding.rvFrequency.layoutManager = LinearLayoutManager(context)
        binding.rvFrequency.adapter = adapter
        // With customEnabled false, this code gives the custom row no listener, title or
        // visibility change.
        if (customEnabled) {
            binding.customRepeat.setOnThrottleClickListener(this)
            binding.customRepeat.visibility = View.VISIBLE
            binding.customRepeat.setTableTitleText(customRepeatText)
            // A type of 5 shows the stored custom description below the row, while any other type
            // hides that text. For example, a selected type of 2 sets customRepeatDesc to GONE.
            if (selectedRuleType == 5L) {
                binding.customRepeatDesc.run {
                    visibility = View.VISIBLE
                    text = customRepeatDesc
                }
            } else {
                binding.customRepeatDesc.visibility = View.GONE
            }
        }
    }

    inner class FrequencyAdapter(val items: ArrayList<Variant.Map>) :
        RecyclerView.Adapter<FrequencyAdapter.FrequencyViewHolder>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequencyViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_item_meeting_repeat_check,
                    parent,
                    false
                )
            // The listener is attached once per created holder, not per bind. It therefore finds
            // its row through the tag that onBindViewHolder refreshes on every bind.
            view.setOnClickListener {
                onRepeatTypeSelected(items[(it.tag as Int)].getInteger("rule_type"))
                notifyDataSetChanged()
            }
            return FrequencyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: FrequencyViewHolder, position: Int) {
            // the click listener reads the item position from the tag
            holder.itemView.tag = position
            holder.title.text = items[position].getString("rule_title")
            // Only rows whose rule_type equals selectedRuleType show the check icon. With the
            // default of -1, no row matches unless a rule uses that type.
            holder.icon.visibility = if (items[position].getInteger("rule_type") == selectedRuleType) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The subtitle is shown when the item has rule_subtitle and hidden otherwise, so a
            // recycled holder does not keep its previous subtitle.
            if (items[position].has("rule_subtitle")) {
                val subtitle = items[position].getString("rule_subtitle")
                holder.subtitle.run {
                    visibility = View.VISIBLE
                    text = subtitle
                }
            } else {
                holder.subtitle.visibility = View.GONE
            }
        }

        inner class FrequencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.tvRepeatFrequencyTitle)
            val subtitle: TextView = itemView.findViewById(R.id.tvRepeatFrequencySubtitle)
            val icon: ImageView = itemView.findViewById(R.id.ivRepeatFrequency)
        }
    }

    /**
     * Posts the chosen type to subscribers of the default EventBus, then closes the hosting
     * activity. No result is returned through the intent.
     */
    fun onRepeatTypeSelected(currentType: Long) {
        EventBus.getDefault().post(RepeatRuleChangedEvent(currentType))
        activity.finish()
    }
}
