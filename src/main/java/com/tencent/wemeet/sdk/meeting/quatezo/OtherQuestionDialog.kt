/*
 * A bottom-sheet dialog for answering a feedback question with free text and selectable tags. It
 * switches between a read-only preview (tvQuestion) and an editing view (etQuestion) as the soft
 * keyboard appears and disappears. Tapping the preview toggles the keyboard. The keyboard-height
 * callback, registered while the dialog is attached, then hides the tags and shows an enlarged
 * EditText, and a zero height reverses this. Each edit is mirrored into the preview and reported
 * with the cursor position through OtherQuestionListener, while QuateZoListener hears of cancels,
 * a hidden sheet and back presses; the hint swaps need setUiData to have been called first.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardHeightListener
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.show
import app.binding2.FeedbackBinding
import app.binding2.LayoutFeedbackMeetingExperienceTitleViewBinding
import app.binding2.TitleBinding

// FeedbackBinding and LayoutFeedbackMeetingExperienceTitleViewBinding name the views by role; this dialog uses the layout ids.
private val FeedbackBinding.etQuestion get() = questionInput
private val FeedbackBinding.tvQuestion get() = questionText
private val FeedbackBinding.rvTagList get() = tagList
private val LayoutFeedbackMeetingExperienceTitleViewBinding.closeBtn get() = closeButton
private val LayoutFeedbackMeetingExperienceTitleViewBinding.titleText get() = title

/**
 * Callers build it with ctx, the starting text msg and the cursor index, then chain setListener
 * and setOnBottomSheetDialogDismiss.
 */
@SuppressLint("ClickableViewAccessibility")
class OtherQuestionDialog constructor(
        ctx: Context,
        msg: String,
        index: Int
) : BottomSheetDialog(ctx, R.style.GoogleBottomSheetStyle), KeyboardHeightListener {

    /**
     * Events the host receives: button and close taps, the switch into editing, a return to
     * preview when the keyboard closes, per-tag toggles, and every text change together with the
     * caret offset.
     */
    interface OtherQuestionListener {
        fun onSubmitClick()
        fun onCloseClick()
        fun onKeyboardHidden()
        fun onEditClick()
        fun onTagSelected(id: String, isSelected: Boolean)
        fun onTextChanged(text: String, currentIndex: Int)
    }

    private var onListener: OtherQuestionListener? = null
    /**
     * Receives onClose when the dialog is cancelled or the sheet reaches STATE_HIDDEN, and onRetry
     * after a back press.
     */
    private var onBottomSheetDialogDismiss: QuateZoListener? = null
    /**
     * Last keyboard height seen in portrait; starting at 0 means an initial report of 0 is ignored
     * as unchanged.
     */
    private var mKeyBoardHeight = 0

    /**
     * Centers both views only while the text is empty and the tag list is showing; for example ""
     * with tags visible gives CENTER, and typing "a" gives START.
     */
    private fun updateQuestionLocation() {
        val texData = this.binding.tvQuestion.text
        val isTextEmpty = (texData.isEmpty())
        if (isTextEmpty && binding.rvTagList.isVisible) {
            binding.tvQuestion.gravity = Gravity.CENTER
            binding.etQuestion.gravity = Gravity.CENTER
        } else {
            binding.tvQuestion.gravity = Gravity.START
            binding.etQuestion.gravity = Gravity.START
        }
    }

    /**
     * Because isSelected is a var included in equals and hashCode, an item's hash changes each
     * time select toggles it.
     */
    class TagItem constructor(
        val title: String,
        var id: String,
        var isSelected: Boolean
    ) {
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("TagItem(title=").append(title)
            sb.append(", id=").append(id)
            sb.append(", isSelected=").append(isSelected)
            sb.append(")")
            return sb.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagItem) return false
            if (title != other.title) return false
            if (id != other.id) return false
            if (isSelected != other.isSelected) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }
    }

    /**
     * Inner so rows can call the dialog's select when the adapter reports a change.
     */
    private inner class TagViewHolder constructor(itemView: View) : BindableViewHolder<TagItem>(itemView) {
        private val binding = TitleBinding.bind(itemView)
        override fun onBind(position: Int, item: TagItem) {
            bindItem(position, item as TagItem)
        }

        /**
         * Runs the base change handling and then toggles the item through select.
         */
        override fun onItemChanged(position: Int, payload: TagItem) {
            onItemClick(position, payload as TagItem)
        }

        /**
         * Row selection state comes from the model on every bind, so a full rebind after select
         * refreshes all rows.
         */
        protected fun bindItem(position: Int, item: TagItem) {
            itemView.isSelected = item.isSelected
            binding.titleView.text = item.title
            binding.titleView.setTextColor(itemView.getColor(if (itemView.isSelected) com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary else com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
        }

        fun onItemClick(position: Int, item: TagItem) = super.onItemChanged(position, item).also {
            select(item)
        }
    }

    /**
     * Kept so onKeyboardHeightChanged can swap hints later; while null, the hints are left
     * unchanged.
     */
    private var mUiData: Variant.Map? = null
    private val tagAdapter = ViewHolderAdapter<TagItem>({
        TagViewHolder(it)
    }, R.layout.item_feedback_meeting_experience_question_select)
    /**
     * Assigned in init; property initializers and the init block run in source order, so init must
     * stay below these declarations, or the mActivity = null initializer would overwrite what init
     * sets.
     */
    private val binding: FeedbackBinding
    private var mActivity: BaseActivity? = null

    private fun initView(msg: String, index: Int) {

        binding.rvTagList.hide()

        binding.etQuestion.setText(msg)
        // Places the caret, e.g. msg "hello world" with index 5 puts it after "hello"; 0 or
        // negative keeps the default position.
        if (index > 0) {
            binding.etQuestion.setSelection(index)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "msg:$msg index:$index", null, "QuateZoFeedbackMeetingDialog.kt", "initView", 126)

        binding.etQuestion.addTextChangedListener(object : TextWatcherAdapter() {
            // Reports the text with the caret, then copies it into the preview before recomputing
            // gravity, so the emptiness check sees the new text.
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                onListener?.onTextChanged(s.toString(), binding.etQuestion.selectionStart)
                binding.tvQuestion.text = s.toString()
                updateQuestionLocation()
            }
        })

        // In preview mode the tap dismisses; in edit mode it only hides the keyboard, and the
        // resulting zero-height report switches back to the preview.
        binding.submitButton.setOnClickListener {
            onListener?.onSubmitClick()
            if (binding.tvQuestion.isVisible) {
                dismiss()
            } else {
                KeyboardUtil.hideKeyboard(it)
            }
        }
        binding.titleBar.closeBtn.expandTouchArea()
        binding.titleBar.closeBtn.setOnClickListener {
            onListener?.onCloseClick()
            dismiss()
        }

        // Two tag columns.
        binding.rvTagList.layoutManager = GridLayoutManager(binding.rvTagList.context, 2)
        binding.rvTagList.adapter = tagAdapter

        // Starts in preview mode; the EditText appears only once a keyboard height arrives.
        binding.etQuestion.hide()
        binding.tvQuestion.show()

        // Posted so it runs after the current queued work; onDetachedFromWindow restarts
        // observation.
        binding.etQuestion.post() {
            mActivity?.let {
                SoftInputKeyboardHelper.stopObserving(it)
            }
        }

        // Toggles the keyboard rather than showing the EditText directly; the swap to edit mode
        // happens when the positive height is reported.
        binding.tvQuestion.setOnClickListener() {
            showSoftInput(context)
            onListener?.onEditClick()
        }
    }

    fun setListener(onListener: OtherQuestionListener): OtherQuestionDialog {
        this.onListener = onListener
        return this
    }

    fun setOnBottomSheetDialogDismiss(listener: QuateZoListener): OtherQuestionDialog {
        this.onBottomSheetDialogDismiss = listener
        return this
    }

    /**
     * super.show() runs onStart, which sets hideable true; the setHideable(false) here comes after
     * it and wins for the shown sheet. Cancelable with no outside-touch cancel means back cancels
     * but taps outside do not.
     */
    override fun show() {
        super.show()
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet as FrameLayout)
        behavior.setHideable(false)
    }

    init {
        val activity = ctx.asActivity()
        if (activity is BaseActivity) {
            mActivity = activity
        }

        setContentView(R.layout.dialog_feedback_meeting_experience_other_question_view)
        binding = FeedbackBinding.from(findViewById<View>(R.id.llTag)!! as LinearLayoutCompat)

        setupBottomSheet(this)
        // The sheet view exists only after showing, so the STATE_HIDDEN callback is attached in
        // the show listener.
        setOnShowListener { dialog ->
            val sheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(sheet as FrameLayout)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            onBottomSheetDialogDismiss?.onClose()
                        }
                    }
                }
            })
        }
        setOnCancelListener {
            onBottomSheetDialogDismiss?.onClose()
        }

        // While a finger is on the EditText, the parent is told not to intercept, so the text can
        // scroll inside the sheet. Returning false leaves normal EditText handling intact.
        binding.etQuestion.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true);
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        initView(msg, index)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(item: TagItem) {
        item.isSelected = !item.isSelected
        tagAdapter.notifyDataSetChanged()
        onListener?.onTagSelected(item.id, item.isSelected)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTagList(data: Variant.List) {
        binding.rvTagList.show()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data：${data}", null, "QuateZoFeedbackMeetingDialog.kt", "setTagList", 290)
        tagAdapter.replaceAll(
            data.map {
                TagItem(
                    title = it.get("message").asString(),
                    id = it.get("id").asString(),
                    isSelected = false
                )
            }.toMutableList()
        )
    }

    fun setSubmitButtonText(msg: String, isEnable: Boolean) {
        binding.submitButton.setText(msg)
        binding.submitButton.isEnabled = isEnable
    }

    fun setEditHint(msg: String) {
        binding.etQuestion.setHint(msg)
    }

    fun setEditLengthMax(length: Int) {
        // The filter receives twice the given length, e.g. 100 becomes MaxCharInputFilter(200).
        MaxCharInputFilter(length * 2).addTo(binding.etQuestion)
    }

    /**
     * Sets the title and preview hint now; the stored map also supplies hints on each keyboard
     * swap.
     */
    fun setUiData(data: Variant.Map) {
        mUiData = data
        binding.titleBar.titleText.text = data.get("ExperimentFeedbackFeedbackStateUiDataFields_kStringTitle").asString()
        binding.tvQuestion.setHint(data.get("ExperimentFeedbackFeedbackStateUiDataFields_kStringEditContentHintText").asString())
    }


    /**
     * Registers for keyboard height reports only while attached, and only when the context
     * resolved to a BaseActivity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mActivity?.let {
            SoftInputKeyboardHelper.addListener(it, this)
        }
    }

    /**
     * Pairs with the stopObserving call in initView, handing keyboard observation back to the
     * activity once the dialog leaves the window; the dialog's own listener is removed first.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mActivity?.let {
            SoftInputKeyboardHelper.stopObserving(it)
            SoftInputKeyboardHelper.startObserving(it)
        }
    }

    /**
     * Runs on each start and expands the sheet without skipping the collapsed state.
     */
    override fun onStart() {
        // configure the bottom sheet behavior each time the dialog starts
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        BottomSheetBehavior.from(sheet as FrameLayout).apply {
            setState(3)
            setSkipCollapsed(false)
            setHideable(true)
        }
    }

    /**
     * The keyboard is closed before super.dismiss while the focused view still has its window
     * token.
     */
    override fun dismiss() {
        currentFocus?.let {
            when (it) {
                is TextView -> {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        it.windowToken,
                        0
                    )
                }
            }
        }
        super.dismiss()
    }

    /**
     * Toggles rather than forces, so a tap while the keyboard is already open may close it.
     */
    private fun showSoftInput(mContext: Context) {
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * With the dialog cancelable, the base handling cancels it, so the cancel listener's onClose
     * fires before onRetry.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBottomSheetDialogDismiss?.onRetry()
    }


    /**
     * Acts only in portrait and only on a new height; e.g. 0→800 enters edit mode, 800→800 is
     * ignored, 800→0 returns to preview. Landscape reports are dropped without updating
     * mKeyBoardHeight.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Read before any visibility or height change.
        val lines = binding.etQuestion.lineCount
        if (orientation == Configuration.ORIENTATION_PORTRAIT && mKeyBoardHeight != height) {
            mKeyBoardHeight = height;
            if (mKeyBoardHeight <= 0) {
                onListener?.onKeyboardHidden()
                // Tags are shown before updateQuestionLocation so its visibility check can choose
                // CENTER.
                binding.rvTagList.show()
                updateQuestionLocation()

                // A single-line answer shrinks back to the minimum height; longer text keeps the
                // max height set in edit mode.
                if (lines == 1) {
                    binding.etQuestion.layoutParams.height =
                        DimenUtil.getPixelSize(R.dimen.feedback_meeting_experience_et_question_min_height)
                }

                binding.tvQuestion.show()
                binding.etQuestion.hide()
                mUiData?.let {
                    binding.etQuestion.hint = it.get("ExperimentFeedbackFeedbackStateUiDataFields_kStringEditContentHintText").asString()
                }
            } else {
                // Edit mode: a taller EditText with the tags hidden and left-aligned text, plus
                // the placeholder hint in place of the preview hint.
                binding.etQuestion.layoutParams.height =
                    DimenUtil.getPixelSize(R.dimen.feedback_meeting_experience_et_question_max_height)

                binding.rvTagList.hide()
                binding.etQuestion.gravity = Gravity.START
                binding.tvQuestion.hide()
                binding.etQuestion.show()
                binding.etQuestion.requestFocus()
                mUiData?.let {
                    binding.etQuestion.hint = it.get("ExperimentFeedbackFeedbackStateUiDataFields_kStringOtherQuestionPlaceholder").asString()
                }
            }
        }
    }
}
