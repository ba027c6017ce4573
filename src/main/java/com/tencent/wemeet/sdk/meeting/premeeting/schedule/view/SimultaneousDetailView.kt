/*
 * Shows a meeting's simultaneous interpretation settings. updateSimultaneousInfo reads a
 * Variant.Map, sets the controls for the modify and non-modify cases, and fills a RecyclerView of
 * translators. A checkbox expands or collapses that list. Rows are TranslatorInfo objects that
 * TranslatorViewHolder binds through a ViewHolderAdapter. The expand action reaches the view model
 * only after setViewModel has been called; without it the list still toggles.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SimultaneousTranslatorBinding
import com.tencent.wemeet.ktextensions.clearAllCompoundDrawables
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginStart

class SimultaneousDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout at once.
     */
    private val binding: SimultaneousTranslatorBinding = SimultaneousTranslatorBinding.inflate(
            LayoutInflater.from(context),
            this, true
    )
    private val adapter: ViewHolderAdapter<Any?> = ViewHolderAdapter({ v -> TranslatorViewHolder(v) }, R.layout.item_translator_info)
    private var viewModel: StatefulViewModel? = null
    private var isModifyMeeting = false
    private var collapsedText = ""
    private var expandedText = ""

    init {
        binding.rvTranslator.setAdapter(adapter)
        // Nested scrolling is off, so the list does not run its own nested scroll inside the
        // enclosing layout.
        binding.rvTranslator.isNestedScrollingEnabled = false
        binding.rvTranslator.setLayoutManager(LinearLayoutManager(context))
        binding.cbExpandSimultaneousMembers.setOnCheckedChangeListener { v: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                v.text = expandedText
                // An empty adapter keeps the list hidden even when expanded, so no blank area
                // appears.
                if (adapter.itemCount != 0) {
                    binding.rvTranslator.visibility = View.VISIBLE
                }
                viewModel?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingInfoApp_kActionClickInviteListUnfold", null,
                            "SimultaneousDetailView.kt", "_init_\$lambda\$2", 42)
                    it.handle(25)
                }
            } else {
                v.text = collapsedText
                binding.rvTranslator.visibility = GONE
            }
        }
        val packageName = context.packageName
        val appName = PackageUtil.getAppName(context, packageName, "")
        // The modify tip puts the app's label, looked up by its own package name, into a formatted
        // string resource.
        binding.tvSiModifyDesc.messageText = resources.getString(R.string.simultaneous_modify_tips, appName)
    }

    fun setViewModel(viewModel: StatefulViewModel) {
        this.viewModel = viewModel
    }

    private class TranslatorViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, data: Any?) {
            // The cast throws for anything but TranslatorInfo; updateSimultaneousInfo only gives
            // this adapter TranslatorInfo items.
            bindItem(position, data as TranslatorInfo)
        }

        protected fun bindItem(position: Int, item: TranslatorInfo) {
            (itemView.findViewById<View>(R.id.tvTranslatorName) as TextView).text = item.getMemberId()
            (itemView.findViewById<View>(R.id.tvLang1) as TextView).text = item.getLang1()
            (itemView.findViewById<View>(R.id.tvLang2) as TextView).text = item.getLang2()
        }
    }

    fun updateSimultaneousInfo(siData: Variant.Map, modifyMeeting: Boolean) {
        isModifyMeeting = modifyMeeting
        // When modifying, the switch is locked, the tip is shown and the expand checkbox is
        // hidden. Otherwise the prompt loses its drawables, the switch loses its button drawable
        // and moves 16 dp in, and only the creator sees the expand checkbox.
        if (modifyMeeting) {
            binding.switchSimultaneous.isEnabled = false
            binding.tvSiModifyDesc.visibility = View.VISIBLE
            binding.cbExpandSimultaneousMembers.visibility = GONE
        } else {
            binding.tvSimultaneousPromp.clearAllCompoundDrawables()
            binding.tvSimultaneousPromp.compoundDrawablePadding = 0
            binding.tvSiModifyDesc.visibility = GONE
            binding.switchSimultaneous.setButtonDrawable(null)
            binding.switchSimultaneous.setMarginStart(DimenUtil.dp2px(16f))
            if (siData.getBoolean("is_creator")) {
                binding.cbExpandSimultaneousMembers.visibility = View.VISIBLE
            } else {
                binding.cbExpandSimultaneousMembers.visibility = GONE
            }
        }
        val siEnable = siData.getBoolean("si_enable")
        if (siEnable) {
            visibility = View.VISIBLE
            // The limit-free flag counts only when the key exists and is true.
            LimitFreeIconUtil.updateForLimitFree(
                    binding.cbExpandSimultaneousMembers,
                    siData.has("is_si_show_limit_free_icon") && siData.getBoolean("is_si_show_limit_free_icon"),
                    siData
            )
            val siMemberList: MutableList<TranslatorInfo> = ArrayList()
            // Each member map needs a language_list with at least two entries, because indexes 0
            // and 1 are read without a check. The shown member id is the phone area and number
            // joined through a string resource.
            for (data1 in siData.get("si_member_list").asList()) {
                val data = data1.asMap()
                val languageList = data["language_list"].asList()
                var lang1 = languageList[0].asMap().getString("name")
                var lang2 = languageList[1].asMap().getString("name")
                val resources = context.resources
                val phoneArea = data.getString("phone_area")
                val phoneNum = data.getString("phone_no")
                val phoneNo = resources.getString(R.string.simultaneous_phone_display, phoneArea, phoneNum)
                siMemberList.add(TranslatorInfo(phoneNo, lang1, lang2))
            }
            // List visibility is set here only in modify mode, where the checkbox is hidden;
            // otherwise the checkbox listener controls it.
            if (modifyMeeting) {
                if (siMemberList.size == 0) {
                    binding.rvTranslator.visibility = GONE
                } else {
                    binding.rvTranslator.visibility = View.VISIBLE
                }
            }
            // The members are passed as a new MutableList<Any?> copy to match the adapter's item
            // type.
            adapter.replaceAll(siMemberList.toMutableList<Any?>())
        } else {
            // With the feature off the whole view is hidden, and the adapter keeps whatever
            // members it held before.
            visibility = GONE
        }
        binding.switchSimultaneous.isChecked = siEnable
    }

    /**
     * Immutable row data. equals and hashCode both use all three fields, so two entries with the
     * same phone string and languages are equal.
     */
    class TranslatorInfo(private val memberId: String, private val lang1: String, private val lang2: String) {
        fun getLang1(): String {
            return lang1
        }

        fun getLang2(): String {
            return lang2
        }

        fun getMemberId(): String {
            return memberId
        }

        override fun toString(): String {
            return "translator info : $memberId"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TranslatorInfo) return false

            if (memberId != other.memberId) return false
            if (lang1 != other.lang1) return false
            if (lang2 != other.lang2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = memberId.hashCode()
            result = 31 * result + lang1.hashCode()
            result = 31 * result + lang2.hashCode()
            return result
        }

    }
}
