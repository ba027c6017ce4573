/*
 * Shows an editable list of business-card items, one row per entry of a view-model list, and keeps
 * the latest text for each item id in commitCardInfo. onItemList fills the adapter and seeds
 * commitCardInfo, and each row's text watcher then overwrites its item's entry as the user types.
 * Row clicks and focus changes go through OnItemClickListener to the view model, while the
 * header's right-text button sends all collected entries at once through inputContent. The adapter
 * exists only after onFinishInflate, so a list delivered before then is dropped.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.activity.businesscard.ChineseCharacterInputFilter
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.EmojiFilter
import com.tencent.wemeet.sdk.view.MaxBytesInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.sdk.view.setVisible

import kotlin.jvm.JvmOverloads

import account.binding.BusinessCardEditBinding
import account.binding.BusinessCardEditItemBinding

@WemeetModule(name = "account")
class BusinessCardEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * The map is keyed by item id, since bindItem looks it up with itemId; ids with no entry, such
     * as 4, get no length filter and keep whatever filters their field already had.
     */
    companion object {
        // 各项目 id 对应的最大输入长度
        private val maxLengthByType = mapOf(
            0 to Int.MAX_VALUE,
            1 to 36,
            2 to 50,
            3 to 50,
            5 to 50,
            6 to 50,
            7 to 20,
        )
    }

    val binding: BusinessCardEditBinding = BusinessCardEditBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: ViewHolderAdapter<Variant>? = null

    /**
     * Item id to latest text; entries are only added or overwritten, never removed, so ids missing
     * from a later list keep their old text.
     */
    val commitCardInfo = mutableMapOf<Int, String>()

    /**
     * Builds a new list on every read, with one single-entry map per item, in the insertion order
     * of the map; for example {1:"A", 6:"123"} gives [{1:"A"}, {6:"123"}].
     */
    private val inputContent: Variant.List
        get() {
            val newList = Variant.newList()
            for ((itemId, content) in commitCardInfo) {
                newList.add(Variant.ofMap(itemId.toLong() to content))
            }
            return newList
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(data: Variant.Map) {
                // Only the item with id 0 carries the full set of current inputs along with its
                // own fields when it is sent to the view model.
                if (data.getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId") == 0) {
                    data["new_info_list"] = inputContent
                }

                getViewModel().handle(
                    452395,
                    data
                )
            }
        }

        val onInputListener = object : OnInputListener {
            override fun onTextInput(itemId: Int, text: String) {
                commitCardInfo[itemId] = text
            }
        }

        // Inside this block, adapter refers to the RecyclerView's property, so the also call is
        // what stores the same instance in this view's field for onItemList.
        with(binding.detailList) {
            layoutManager = LinearLayoutManager(context)

            adapter = ViewHolderAdapter(
                { BusinessCardEditViewHolder(it, onItemClickListener, onInputListener) },
                R.layout.item_business_card_edit,
                Variant.newList()
            ).also {
                this@BusinessCardEditView.adapter = it
            }
        }

    }

    /**
     * Receives the header texts and wires the right-text button that submits the form.
     */
    @VMProperty(name = 331975)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: data=$data", null, "BusinessCardEditView.kt", "onInitData", 56)
        with(binding.headerView) {
            setLeftImage(R.drawable.wm_account_icon_header_back_normal)
            setMiddleText(data.getString("BusinessCardEditDataFields_kStringMiddleTitle"))
            setRightText(data.getString("BusinessCardEditDataFields_kStringRightTitle"))
            setRightTextImage(0)
            setRightTextSize(DimenUtil.getDimenPx(com.tencent.wemeet.module.base.R.dimen.schedule_common_text_size).toFloat())
            setRightTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_primary))
            // Hiding the keyboard first lets the input that is still focused be left before all
            // entries are sent.
            setRightTextClickLister {
                // 关闭键盘
                KeyboardUtil.hideKeyboard(this@with)
                this@BusinessCardEditView.getViewModel().handle(491172, inputContent)
            }
        }
    }

    /**
     * Replaces every row, then copies each item's content into commitCardInfo so the submit list
     * holds unedited values too.
     */
    @VMProperty(name = 1091312)
    fun onItemList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: list=$list", null, "BusinessCardEditView.kt", "onItemList", 81)
        adapter?.apply {
            replaceAll(list)
            items?.forEach {
                val id = it.asMap().getInteger("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId")
                val content = it.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemContent")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: id=$id, content=$content", null, "BusinessCardEditView.kt", "onItemList", 87)
                // A later list with the same id overwrites the earlier text; ids are narrowed to
                // Int to match the map key.
                commitCardInfo[id.toInt()] = content
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: Variant.Map)
    }

    interface OnInputListener {
        fun onTextInput(itemId: Int, text: String)
    }

    /**
     * Rows are recycled, so each bind has to reset visibility, filters and the text watcher that a
     * previous item may have left behind.
     */
    private class BusinessCardEditViewHolder(
        itemView: View,
        private val clickListener: OnItemClickListener,
        private val inputListener: OnInputListener,
    ) : BindableViewHolder<Variant>(itemView) {

        private val binding = BusinessCardEditItemBinding.bind(itemView)

        override fun onBind(position: Int, item: Variant) {
            bindItem(position, item as Variant)
        }

        protected fun bindItem(position: Int, item: Variant) {
            // Click and focus handlers use this map captured at bind time, and onItemClick may add
            // a "new_info_list" key to it.
            val data = item.asMap().copy()
            val map = item.asMap()
            val content = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemContent")
            val itemRemark = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemItemRemark")
            binding.itemTitleText.text = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemTitle")
            binding.headerNameText.text = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemTitle")
            binding.avatarTipsText.text = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemHint")
            val itemId = map.getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId")
            // item 点击事件
            itemView.setOnThrottleClickListener { v ->
                clickListener.onItemClick(data)
            }
            // Type 0 is an avatar row, type 1 an editable text row, and type 2 a header-only row;
            // each case sets all four parts so no visibility is left over from an earlier item.
            when (val itemType = map.getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemType")) {
                0 -> {
                    binding.headerLayout.setVisible(false)
                    binding.contentLayout.setVisible(true)
                    // 头像
                    binding.avatarView.setVisible(true)
                    binding.avatarView.setAvatar(content, itemRemark)
                    binding.contentText.setVisible(false)
                    // The tip text appears only when there is no avatar content, for example when
                    // content is "".
                    binding.avatarTipsText.setVisible(TextUtils.isEmpty(content))
                }
                1 -> {
                    binding.headerLayout.setVisible(false)
                    binding.contentLayout.setVisible(true)
                    binding.avatarView.setVisible(false)
                    binding.contentText.setVisible(true)
                    binding.avatarTipsText.setVisible(false)
                    // Type 1 rows react through their text field's focus instead of a row click.
                    itemView.isClickable = false
                }
                2 -> {
                    binding.headerLayout.setVisible(true)
                    binding.contentLayout.setVisible(false)
                    binding.avatarView.setVisible(false)
                    binding.contentText.setVisible(false)
                    binding.avatarTipsText.setVisible(false)
                }
                else -> {
                    // An unknown type only logs, so the row keeps the visibility from its previous
                    // binding.
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: invalid type = $itemType", null, "BusinessCardEditView.kt", "onBind", 187)
                }
            }

            // 输入字数处理
            maxLengthByType[itemId]?.run {
                // Inside run, this is the limit for the id; id 6 gets phone input capped at 50
                // characters, id 7 gets 20 bytes plus ChineseCharacterInputFilter, and id 1 gets
                // 36 characters.
                binding.contentText.inputType = InputType.TYPE_CLASS_TEXT
                when (itemId) {
                    6 -> {
                        binding.contentText.inputType = InputType.TYPE_CLASS_PHONE
                        binding.contentText.filters = arrayOf<InputFilter>(MaxCharInputFilter(this))
                    }
                    7 -> {
                        binding.contentText.filters = arrayOf<InputFilter>(MaxBytesInputFilter(this), ChineseCharacterInputFilter())
                    }
                    else -> binding.contentText.filters = arrayOf<InputFilter>(MaxCharInputFilter(this))
                }
            }
            // 输入内容处理
            // 过滤输入表情
            val filter: BaseInputFilter = EmojiFilter()
            // This runs after the filters array is set above, because that assignment replaces
            // every filter the field had.
            filter.addTo(binding.contentText)
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit reports the whole current text, so commitCardInfo always holds the
                // latest full value for the id this watcher captured.
                override fun afterTextChanged(s: Editable?) {
                    s?.also {
                        inputListener.onTextInput(itemId, it.toString())
                    }
                }
            }
            // The old watcher captured the previous item's id; if it were left attached, setting
            // the new content would store that text under the wrong id.
            if (binding.contentText.tag is TextWatcher) {
                binding.contentText.removeTextChangedListener(binding.contentText.tag as TextWatcher)
            }
            binding.contentText.hint = map.getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemHint")
            // The text is set before the new watcher is attached, so filling in content does not
            // echo back through onTextInput.
            binding.contentText.text = content.toEditable()
            // The watcher is kept in the tag so the next bind of this recycled view can find and
            // remove it.
            binding.contentText.addTextChangedListener(textWatcher)
            binding.contentText.tag = textWatcher
            // Gaining focus counts as a click on the row, so the view model hears about the row
            // being edited.
            binding.contentText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clickListener.onItemClick(data)
                    // 显示光标于最后
                    binding.contentText.post(Runnable {
                        // It is posted so it runs after the current focus handling instead of
                        // during it.
                        moveCursorToEnd(binding.contentText)
                    })
                }
            }
        }

        /**
         * Puts the caret after the last character; for "abc" the selection is set to 3.
         */
        private fun moveCursorToEnd(editText: EditText) {
            val length = editText.text.length
            editText.setSelection(length)
        }
    }

    /**
     * A fixed view-model type number that this view reports through MVVMView.
     */
    override val viewModelType: Int
        get() = 511128888
}
