/*
 * A ConstraintLayout screen for managing caption hot words that sends user actions to a
 * StatefulViewModel and redraws itself from the properties the view model pushes back. Typing,
 * focus changes, add, clear and delete each go out through viewModel.handle with a numeric action
 * id. The @VMProperty callbacks fill in labels, input state and the word list. Words sit in a
 * wrapping flexbox list fed by a ViewHolderAdapter, and every list update goes through
 * diffCallback. Tapping a word selects it and opens a delete popup, dismissing that popup clears
 * the selection, and a duplicate-word property makes the matching word blink.
 */
package com.tencent.wemeet.module.caption.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.util.R as SdkR

import databinding.CaptionHotWordsBinding
import databinding.HotWordItemBinding
import databinding.PopupTipBinding

/**
 * Implements MVVMView so the view-model framework can bind it by viewModelType and route property
 * updates to the annotated methods below.
 */
@WemeetModule(name = "caption")
class CaptionHotWordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Holds at most one popup; showTipPopup replaces it on each tap and onDetachedFromWindow
     * dismisses and clears it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Built on first use in onFinishInflate; each row is inflated from the label layout and
     * wrapped in a HotWordViewHolder.
     */
    private val adapter: ViewHolderAdapter<Item> by lazy {
        ViewHolderAdapter(
            { itemView: View -> HotWordViewHolder(itemView) },
            R.layout.wm_caption_keyword_label_item
        )
    }

    // Items are matched by their text; a change of blinking or selection state rebinds the item
    private val diffCallback = object : BaseBindableAdapter.DiffItemCallback {
        // The casts hold because every list passed to updateItems here is built from Item, in
        // onLoadDataList and onDuplicateHotWordData.
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean = (oldItem as Item).text == (newItem as Item).text

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem
    }

    /**
     * Passing this as the parent puts the layout's views under this ConstraintLayout during
     * construction, so binding is ready before onFinishInflate.
     */
    private val binding: CaptionHotWordsBinding = CaptionHotWordsBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Popup label text, replaced whenever onBindUiData runs.
     */
    private var deleteButtonText: String = ""

    /**
     * Paints a word's card from its Item state and owns the blink animator for that card.
     */
    inner class HotWordViewHolder(itemView: View) : BindableViewHolder<Item>(itemView) {
        private val binding = HotWordItemBinding.bind(itemView)
        private var blinkAnimator: Animator? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                // Stops the blink when a row leaves the window; cancelling also fires
                // onAnimationEnd, which clears the item's blinking flag.
                override fun onViewDetachedFromWindow(v: View) {
                    blinkAnimator?.cancel()
                }
            })
        }

        /**
         * Sweeps the card colour tertiary to secondary and back; repeatCount 2 gives three 400 ms
         * passes, about 1200 ms in all.
         */
        private fun createBlinkAnimator(): Animator {
            return ValueAnimator.ofArgb(
                context.getColorCompat(SdkR.color.wm_color_outline_tertiary),
                context.getColorCompat(SdkR.color.wm_color_outline_secondary),
                context.getColorCompat(SdkR.color.wm_color_outline_tertiary)
            ).apply {
                duration = 400
                repeatCount = 2
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    binding.root.setCardBackgroundColor(it.animatedValue as Int)
                }
            }
        }

        /**
         * Holders are reused, so any animator from the previous binding is cancelled first;
         * otherwise it would keep repainting this card.
         */
        override fun onBind(position: Int, item: Item) {
            binding.textLabel.text = item.text
            blinkAnimator?.cancel()
            if (item.blinking) {
                blinkAnimator = createBlinkAnimator().apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Clears the flag on the shared Item so a later rebind of the same
                            // word does not restart the blink.
                            item.blinking = false
                            binding.root.setCardBackgroundColor(
                                context.getColorCompat(SdkR.color.wm_color_outline_tertiary)
                            )
                        }
                    })
                    start()
                }
            } else {
                binding.root.setCardBackgroundColor(context.getColorCompat(SdkR.color.wm_color_outline_tertiary))
            }
            // Runs after the blink branch, so selection decides the resting background; a running
            // blink animator repaints the card on its next frame.
            if (item.isSelected) {
                binding.root.setCardBackgroundColor(context.getColorCompat(SdkR.color.wm_color_outline_secondary))
            } else {
                binding.root.setCardBackgroundColor(context.getColorCompat(SdkR.color.wm_color_outline_tertiary))
            }
        }
    }

    /**
     * blinking and isSelected are mutated in place by the holder, the click listener and the popup
     * dismiss listener; being a data class, equality covers all three fields.
     */
    data class Item(val text: String, var blinking: Boolean, var isSelected: Boolean)

    private fun hideKeyboard() = KeyboardUtil.hideSoftInput(this)

    /**
     * Dismissing here keeps the popup from outliving the window its anchor is attached to.
     */
    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDetachedFromWindow()
    }

    /**
     * Anchors a delete popup to the tapped card; text is the word to delete, and adapterPosition
     * is the row to deselect on dismiss.
     */
    private fun showTipPopup(itemView: View, text: String, adapterPosition: Int) {
        // 关闭之前的弹窗
        popupWindow?.dismiss()

        // The transparent background drawable, together with isOutsideTouchable, lets a tap
        // outside the popup dismiss it.
        popupWindow = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.wm_caption_popup_window_tips, null),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow?.isOutsideTouchable = true
        PopupTipBinding.bind(popupWindow!!.contentView).apply {
            textLabel.text = deleteButtonText
            root.setOnClickListener {
                popupWindow?.dismiss()
                hideKeyboard()
                // Sends the delete action with a one-element list holding this word.
                viewModel.handle(
                    591875,
                    Variant.ofMap(
                        "CaptionTranscriptionSettingsHotwordViewDeleteButtonClickedFields_kPtrTextArray" to Variant.ofList(
                            listOf(
                                text
                            )
                        )
                    )
                )
            }
            // Measured before showing so its size can be used for centring and for choosing above
            // or below.
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width = root.measuredWidth
            val height = root.measuredHeight
            val location = IntArray(2)
            itemView.getLocationInWindow(location)
            // Example: card top at 1800, card height 100, popup height 150 and screen height 2000
            // give 2050, not below 2000, so the popup opens above. With card width 200 and popup
            // width 120, xoff is 40, which centres it.
            if (location[1] + itemView.height + height < ScreenUtil.getScreenHeight(context)) {
                root.setBackgroundResource(R.drawable.wm_caption_popover_menu)
                popupWindow?.showAsDropDown(itemView, (itemView.width - width) / 2, DensityUtil.dp2px(-4))
            } else {
                root.setBackgroundResource(R.drawable.wm_caption_popover_menu_down)
                // The offset lifts the popup above the card's top edge, overlapping the card by 4
                // dp.
                popupWindow?.showAsDropDown(
                    itemView, (itemView.width - width) / 2, -(height + itemView.height - DensityUtil.dp2px(4))
                )
            }
        }
        // Runs on every dismissal, including outside taps, delete clicks, the next tap's dismiss
        // and detach. It deselects the row through the position captured at tap time.
        popupWindow?.setOnDismissListener {
            adapter.getItem(adapterPosition).isSelected = false
            adapter.notifyItemChanged(adapterPosition) // 取消背景
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Makes the status bar transparent for this activity's window.
        activity.window.statusBarColor = Color.TRANSPARENT
        binding.headerView.apply {
            setLeftImage(
                SdkR.drawable.back_normal, SdkR.string.abt_common_back
            )
            setLeftClickListener {
                activity.finish()
            }
        }

        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Programmatic setText calls, from the clear button or onInputUiData, also pass
            // through here, so the view model sees those edits too.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                binding.clearButton.setVisible(s.isNotEmpty())
                viewModel.handle(
                    184501, Variant.ofMap(
                        "CaptionTranscriptionSettingsHotwordViewInputStringChangedFields_kStringText" to s.toString()
                    )
                )
            }
        })
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.handle(654021, Variant.ofBoolean(hasFocus))
        }
        binding.clearButton.setOnClickListener {
            binding.inputEditText.setText("")
        }
        adapter.setItemClickListener(object : BaseBindableAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                item as Item
                // If the tapped row has no laid-out holder, nothing is selected and no popup
                // opens.
                val view = binding.flowList.findViewHolderForAdapterPosition(position)?.itemView ?: return
                hideKeyboard()
                // Selected before the popup opens so the card shows the secondary colour while the
                // delete option is up.
                item.isSelected = true
                adapter.notifyItemChanged(position)
                showTipPopup(view, item.text, position)
            }
        })
        binding.flowList.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.flowList.adapter = adapter
        // With no item animator, notifyItemChanged rebinds the card in place, so selection and
        // blink colours apply without a change animation.
        binding.flowList.itemAnimator = null
        binding.addButton.setOnClickListener {
            viewModel.handle(411639)
        }
        // Returning false lets the list still scroll and handle item clicks after the keyboard is
        // hidden.
        binding.flowList.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
        // Done on the keyboard goes through the add button's click listener, so it sends the same
        // add action.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.addButton.performClick()
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Identifier the framework uses to pick the view model type for this view.
     */
    override val viewModelType get(): Int {
        return 194749480
    }

    @VMProperty(name = 1094422)
    fun onBindUiData(data: Variant.Map) {
        // Sets the title, hint, add-button label and popup label from one property map.
        val addButtonText = data.getString("CaptionTranscriptionSettingsHotwordViewUiDataFields_kStringInputButtonText")
        val inputHintText = data.getString("CaptionTranscriptionSettingsHotwordViewUiDataFields_kStringInputPlaceholderText")
        val title = data.getString("CaptionTranscriptionSettingsHotwordViewUiDataFields_kStringTitle")
        binding.headerView.setMiddleText(title)
        binding.inputEditText.hint = inputHintText
        binding.addButton.text = addButtonText
        deleteButtonText = data.getString("CaptionTranscriptionSettingsHotwordViewUiDataFields_kStringDeleteButtonText")
    }

    /**
     * Each summary field is optional; a missing string falls back to an empty one.
     */
    @VMProperty(name = 738102)
    fun onTotalHotWordsData(data: Variant.Map) {
        val totalHotWordsCountText =
            if (data.has("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kStringTotalHotwords"))
                data.getString("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kStringTotalHotwords")
            else ""
        val highlightStart = data.has("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kIntegerHighlightStart")
        val highlightEnd = data.has("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kIntegerHighlightEnd")
        val tipText =
            if (data.has("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kStringManageTips"))
                data.getString("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kStringManageTips")
            else ""
        // Highlights only when both bounds are present. For "Total 12 / 100" with start 6 and end
        // 8, only "12" is recoloured.
        if (highlightStart && highlightEnd) {
            val start = data.getInteger("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kIntegerHighlightStart")
            val end = data.getInteger("CaptionTranscriptionSettingsHotwordViewHotwordsSummaryFields_kIntegerHighlightEnd")
            val spannable = SpannableString(totalHotWordsCountText).apply {
                setSpan(
                    ForegroundColorSpan(context.getColorCompat(SdkR.color.wm_color_text_septenary)), start.toInt(), end.toInt(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.totalHotWordsText.text = spannable
        } else {
            binding.totalHotWordsText.text = totalHotWordsCountText
        }
        binding.tipText.text = tipText
    }

    @VMProperty(name = 830265)
    @SuppressLint("NotifyDataSetChanged")
    fun onLoadDataList(data: Variant.List) {
        val items = mutableListOf<Item>()
        for (item in data) {
            items.add(Item(item.asString(), false, false))
        }
        adapter.updateItems(items, diffCallback)
    }

    /**
     * Each input field is optional: missing text or hint leaves the view unchanged, and a missing
     * enable flag counts as enabled.
     */
    @VMProperty(name = 118404)
    fun onInputUiData(data: Variant.Map) {
        val hasInputText = data.has("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kStringInputText")
        val inputText: String? =
            if (hasInputText) data.getString("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kStringInputText") else null
        val hasIsInputEnabled = data.has("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kBooleanInputEnable")
        val isInputEnabled: Boolean =
            if (hasIsInputEnabled) data.getBoolean("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kBooleanInputEnable") else true
        val hasInputPlaceholderText = data.has("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kStringPlaceholderText")
        val hintText: String? =
            if (hasInputPlaceholderText) data.getString("CaptionTranscriptionSettingsHotwordViewInputUiDataFields_kStringPlaceholderText")
            else null
        if (hintText != null) {
            binding.inputEditText.hint = hintText
        }
        if (inputText != null) {
            // This setText fires the TextWatcher, so the view model receives the text back as an
            // input-change action.
            binding.inputEditText.setText(inputText)
        }
        binding.inputLayout.isEnabled = isInputEnabled
        binding.inputEditText.isEnabled = isInputEnabled
        if (isInputEnabled) {
            binding.tipText.setTextColor(context.getColorCompat(SdkR.color.wm_color_text_disabled))
        } else {
            binding.tipText.setTextColor(context.getColorCompat(SdkR.color.wm_color_text_tertiary))
        }
    }

    @VMProperty(name = 699412)
    fun onAddButtonEnabledData(data: Boolean) {
        binding.addButton.isEnabled = data
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 1066714)
    fun onDuplicateHotWordData(data: String) {
        // An empty word is ignored.
        if (data.isEmpty()) {
            return
        }

        // indexOfLast picks the last row with this text when several match.
        val idx = adapter.items.indexOfLast { (it as Item).text == data }
        if (idx == -1) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "not found word $data", null,
                "CaptionHotWordsView.kt", "onDuplicateHotWordData", 275
            )
            return
        }
        // Scrolls to the word before rebuilding, so its row can come into view to blink.
        binding.flowList.scrollToPosition(idx)
        // Rebuilds every item, setting blinking only on rows whose text matches and clearing every
        // selection. For [a, b, c] with data "b", only b differs by content, so only b's row is
        // rebound and starts blinking.
        adapter.updateItems(adapter.items.map { item ->
            item as Item
            Item(item.text, item.text == data, false)
        }.toMutableList(), diffCallback)
    }
}
