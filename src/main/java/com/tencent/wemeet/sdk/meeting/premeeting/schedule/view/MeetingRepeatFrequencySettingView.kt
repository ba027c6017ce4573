/*
 * Shows a list of repeat-frequency rules passed in through the hosting activity's intent, and
 * reports the one the user picks. When inflation finishes, parseIntent copies the "rule_list" maps
 * and the preselected rule type into fields. setupRecyclerView then binds those fields to
 * RuleAdapter. Tapping a row posts a RepeatMeetingEvent carrying that row's rule_type on the
 * default EventBus and finishes the activity. The view model, of type 148, separately pushes the
 * header title through onUIDataUpdate.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.event.RepeatMeetingEvent

@WemeetModule(name = "app")
class MeetingRepeatFrequencySettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Shared with RuleAdapter by reference, so entries added here are what the adapter binds.
     */
    private val ruleList = arrayListOf<Variant.Map>()
    /**
     * Stays -1 when the intent has no extras, and becomes 0 when extras exist but lack
     * "selected_rule_type".
     */
    private var selectedRuleType: Long = -1L

    private lateinit var adapter: RuleAdapter

    @Suppress("unused")
    @VMProperty(0)
    fun onUIDataUpdate(data: Variant.Map) {
        // The header updates only when the map carries "main_title". The back button, which
        // finishes the hosting activity, is also wired only in that case.
        if (data.has("main_title")) {
            val mainTitle = data.getString("main_title")
            findViewById<HeaderView>(R.id.repeatFrequencyChooseHeaderView).apply {
                setLeftImage(R.drawable.back_normal)
                setLeftClickListener {
                    this@MeetingRepeatFrequencySettingView.getActivity().finish()
                }
            }
            findViewById<HeaderView>(R.id.repeatFrequencyChooseHeaderView).setMiddleText(mainTitle)
        }
    }

    override val viewModelType: Int get() = 148

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Parsing runs before the adapter is created, so the first bind already sees the filled
        // list and the selected type.
        parseIntent(this@MeetingRepeatFrequencySettingView.getActivity().intent)
        setupRecyclerView(context)
    }

    fun parseIntent(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle != null) {
            val argument = bundle.getParcelableArrayList<Variant>("rule_list")
            argument?.forEach {
                ruleList.add(it.asMap().copy())
            }
            selectedRuleType = bundle.getLong("selected_rule_type", 0)
        }
    }

    fun setupRecyclerView(context: Context) {
        adapter = RuleAdapter(ruleList)
        findViewById<RecyclerView>(R.id.rlRepeatFrequencyList).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rlRepeatFrequencyList).adapter = adapter
    }

    /**
     * Callers pass the rule_type of the tapped row. Subscribers to RepeatMeetingEvent receive it,
     * and then the screen closes.
     */
    fun postSelectedRuleAndFinish(ruleType: Long) {
        org.greenrobot.eventbus.EventBus.getDefault().post(RepeatMeetingEvent(ruleType))
        this.getActivity().finish()
    }

    @WemeetModule(name = "app")
    inner class RuleAdapter(
        val items: ArrayList<Variant.Map>
    ) :
        RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

        /**
         * Looks up the three child views once per inflated row, so binding does not search the
         * view tree again.
         */
        @WemeetModule(name = "app")
        inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun getTitleView() = titleView
            fun getSubtitleView() = subtitleView
            fun getIconView() = iconView
            fun getItemView() = itemView

            private val titleView: TextView = itemView.findViewById(R.id.tv_repeat_frequency_title)
            private val subtitleView: TextView = itemView.findViewById(R.id.tv_repeat_frequency_subtitle)
            private val iconView: ImageView = itemView.findViewById(R.id.iv_repeat_frequency)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            return RuleViewHolder(
                LayoutInflater.from(
                    parent.context
                )
                    .inflate(
                        R.layout.view_item_meeting_repeat_check,
                        parent,
                        false
                    ).apply {
                        // A single listener is attached per inflated view. It finds its item
                        // through the view's tag, which onBindViewHolder sets to the current
                        // position, so a recycled view reports the row it now shows.
                        setOnClickListener {
                            this@MeetingRepeatFrequencySettingView.postSelectedRuleAndFinish(
                                items[it.tag as Int].getInteger("rule_type")
                            )
                            notifyDataSetChanged()
                        }
                    })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            // Read back by the click listener in onCreateViewHolder to map a tap to its item.
            holder.getItemView().tag = position

            val title = items[position].getString("rule_title")
            holder.getTitleView().text = title

            // Shows the check icon only on the row whose rule_type equals selectedRuleType. For
            // example, with rule types 0, 1, 2 and a selected type of 2, only the third row shows
            // it.
            holder.getIconView().isVisible = items[position].getInteger("rule_type") == selectedRuleType

            // Rows without "rule_subtitle" hide the subtitle view, so a recycled view does not
            // keep showing an earlier row's subtitle.
            if (items[position].has("rule_subtitle")) {
                val subTitle = items[position].getString("rule_subtitle")
                holder.getSubtitleView().isVisible = true
                holder.getSubtitleView().text = subTitle
            } else {
                holder.getSubtitleView().isVisible = false
            }
        }
    }
}
