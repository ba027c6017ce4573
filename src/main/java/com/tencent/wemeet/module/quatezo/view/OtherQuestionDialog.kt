/*
 * Shows a full-screen, transparent dialog where the user writes an "other question" and can toggle
 * tags in a two-column grid. The text lives in two views: tvQuestion is a read-only mirror of the
 * typed text, and etQuestion is the editor. Tapping tvQuestion or the keyboard opening switches to
 * the editor, and a keyboard height of zero switches back and re-shows the tag grid. Text changes,
 * tag toggles, submit, close, question taps and keyboard hiding go to the QuestionListener from
 * setListener, and every call uses ?. so events before setListener are dropped.
 */
package com.tencent.wemeet.module.quatezo.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.module.quatezo.R
import com.tencent.wemeet.module.quatezo.activity.CloseMeetingContainerActivity
import quatezo.databinding.QuateZoConclusionBinding
import quatezo.databinding.QuateZoTitleBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardHeightListener
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.show
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * 描述：其它问题填写页面视图
 */
@SuppressLint("ClickableViewAccessibility")
class OtherQuestionDialog(
    ctx: Context,
    msg: String,
    index: Int
) : Dialog(ctx, R.style.wm_after_meeting_conclusion_dialog), KeyboardHeightListener {
    /**
     * Holds the TagItem rows shown in rvTagList; each row inflates the select layout and is bound
     * by a TagViewHolder.
     */
    private val tagAdapter: ViewHolderAdapter<TagItem> = ViewHolderAdapter<TagItem>(
        { TagViewHolder(it) },
        R.layout.wm_after_meeting_feedback_question_select
    )

    /**
     * Kept from setUiData so onKeyboardHeightChanged can swap etQuestion's hint between two keys;
     * while null, those swaps are skipped.
     */
    private var mUiData: Variant.Map? = null
    private var onListener: QuestionListener? = null
    private var onBottomSheetDialogDismiss: QuateZoViewCallback? = null
    /**
     * Last keyboard height seen; it starts at 0, so a first report of 0 is treated as no change
     * and ignored.
     */
    private var mKeyBoardHeight: Int = 0
    /**
     * Set only when ctx resolves to a BaseActivity; while null, keyboard observing, content
     * positioning and the outside-touch close all do nothing.
     */
    private var mActivity: BaseActivity? = null

    // dataBinding
    private val binding: QuateZoConclusionBinding

    /**
     * isSelected is a var flipped in place by select, so selection state lives in the item objects
     * the adapter holds.
     */
    data class TagItem(
        val title: String, val id: String, var isSelected: Boolean
    )

    private inner class TagViewHolder(itemView: View) : BindableViewHolder<TagItem>(itemView) {
        private val binding: QuateZoTitleBinding = QuateZoTitleBinding.bind(itemView)
        override fun onBind(position: Int, item: TagItem) {
            bindItem(position, item!!)
        }

        /**
         * Routes the adapter's item-changed callback into onItemClick, which runs the base
         * handling and then toggles the item.
         */
        override fun onItemChanged(position: Int, item: TagItem) {
            onItemClick(position, item!!)
        }

        protected fun bindItem(
            position: Int,
            item: TagItem,
        ) {
            // The selected flag drives the row view's selected state, so its drawable state
            // follows the item.
            itemView.isSelected = item.isSelected
            binding.title.text = item.title
        }

        fun onItemClick(position: Int, item: TagItem) {
            // Base handling runs first; select then flips the flag, refreshes every row and
            // reports the change.
            super.onItemChanged(position, item)
            select(item)
        }
    }

    /**
     * Sizes and anchors llTag. When split windows are supported it spans the full width with its
     * top constraint unset; otherwise it is 420dp wide, pinned to the parent's top and uses the
     * pad background.
     */
    public fun updateContentViewLocation() {
        mActivity?.let { activity ->
            val contentLayout: View = binding.llTag
            //窗口分屏适配
            if (SplitWindowManager.isActivitySplitSupported(activity)) {
                contentLayout.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                val toTop: Int = ConstraintLayout.LayoutParams.UNSET
                val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = toTop
                contentLayout.setBackgroundResource(R.drawable.wm_after_meeting_feedback_bg)
            } else {
                //大屏
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "am_tag: is_pad", null,
                    "QuateZoFeedBackDialog.kt", "updateContentViewLocation", 122
                )
                contentLayout.layoutParams.width = DensityUtil.dpToPx(420)
                val toTop: Int = ConstraintLayout.LayoutParams.PARENT_ID
                val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = toTop
                contentLayout.setBackgroundResource(R.drawable.wm_after_meeting_feedback_pad_bg)
            }
        }
    }

    /**
     * Order matters here: mActivity must be set and binding bound before any listener setup,
     * initView or updateContentViewLocation reads them.
     */
    init {
        ctx.asActivity()?.let {
            if (it is BaseActivity) {
                mActivity = it
            }
        }
        setContentView(R.layout.wm_after_meeting_feedback_other_question_view)
        // The !! throws if the layout has no layoutRoot view.
        val rootView = findViewById<ConstraintLayout>(R.id.layoutRoot)!!
        binding = QuateZoConclusionBinding.bind(rootView)

        // show() leaves the dialog cancelable but not on outside touch, so this cancel path comes
        // from the back key.
        setOnCancelListener {
            onBottomSheetDialogDismiss?.onStop()
        }

        /*
       设置onTouchListener是为了阻止父view拦截输入框区域的触摸事件
       */
        binding.etQuestion.setOnTouchListener { v, event ->
            //对父view请求不处理触摸事件
            v.parent.requestDisallowInterceptTouchEvent(true)

            //处理触摸事件的操作
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                // On ACTION_UP the parent may intercept again, so only the gesture in progress is
                // kept away from it.
                MotionEvent.ACTION_UP ->
                    //对所有的view请求进行处理触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(false)

                else -> {}
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            false
        }

        binding.llFeedback.setClickRectStateListener(object :
            QuateZoConclusionTargetView.ClickRectStateListener {

            // llTag's on-screen rect moved up by the navigation bar height; for example top 800
            // and bottom 1600 with a 120px bar gives 680 to 1480.
            override fun getClickRect(): Rect {
                val resultArea = Rect()
                this@OtherQuestionDialog.binding.llTag.getGlobalVisibleRect(resultArea)
                resultArea.top -= NavigationBarUtil.getNavigationBarHeight()
                resultArea.bottom -= NavigationBarUtil.getNavigationBarHeight()
                return resultArea
            }

            override fun getClickViews(): ArrayList<View> {
                return arrayListOf()
            }

            // A touch outside the target never dismisses the dialog; it only closes the meeting
            // when the host is a CloseMeetingContainerActivity, and otherwise it only logs.
            override fun notifyOutsideTouch(inTarget: Boolean) {
                if (!inTarget) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "am_tag: click dialog dismissBg", null,
                        "QuateZoFeedBackDialog.kt", "isInTargetRec", 75
                    )
                    if (mActivity is CloseMeetingContainerActivity) {
                        (mActivity as CloseMeetingContainerActivity).closeMeeting()
                    }
                }
            }
        })
        initView(msg, index)
        updateWindowStyle()
        updateContentViewLocation()
    }

    private fun initView(msg: String, index: Int) {

        // The grid stays hidden until setTagList shows it.
        binding.rvTagList.hide()
        binding.etQuestion.setText(msg)
        // Only a positive index moves the cursor; it must not exceed msg's length, or setSelection
        // throws.
        if (index > 0) {
            binding.etQuestion.setSelection(index)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "msg:${msg} index:${index}", null,
            "QuateZoFeedBackDialog.kt", "initView", 137
        )
        binding.etQuestion.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Reports the text with the cursor position, then mirrors the text into tvQuestion
                // so the read-only view matches when the editor hides.
                onListener?.onTextChanged(s.toString(), binding.etQuestion.selectionStart)
                binding.tvQuestion.text = s.toString()
                updateQuestionLocation()
            }
        })

        // With the editor open, the first tap only hides the keyboard, which leads back to display
        // mode via onKeyboardHeightChanged. A second tap dismisses. onSubmit is reported both
        // times.
        binding.ibSubmit.setOnClickListener { it ->
            onListener?.onSubmit()
            if (binding.tvQuestion.isVisible) {
                dismiss()
            } else {
                KeyboardUtil.hide(it)
            }
        }
        binding.vLayoutFeedbackMeetingExperienceTitleView.closeBtn.expandTouchArea()
        // Same two-step pattern as submit: hide the keyboard while editing, dismiss once in
        // display mode.
        binding.vLayoutFeedbackMeetingExperienceTitleView.closeBtn.setOnClickListener {
            onListener?.onClose()
            if (binding.tvQuestion.isVisible) {
                dismiss()
            } else {
                KeyboardUtil.hide(it)
            }
        }
        binding.rvTagList.apply {
            this.layoutManager = GridLayoutManager(context, 2)
            adapter = tagAdapter
        }

        // The dialog starts in display mode: the mirror is shown and the editor hidden.
        binding.etQuestion.hide()
        binding.tvQuestion.show()
        // Posted, so it runs after the current message; onDetachedFromWindow later restarts
        // observation for the activity.
        binding.etQuestion.post {
            mActivity?.let { SoftInputKeyboardHelper.stopObserving(it) }
        }

        // Switches to the editor: hides tags and mirror, opens the keyboard and focuses
        // etQuestion, then reports the tap.
        binding.tvQuestion.setOnClickListener {
            binding.rvTagList.hide()
            binding.tvQuestion.hide()
            binding.etQuestion.gravity = Gravity.START
            binding.etQuestion.show()
            showSoftInput(context)
            binding.etQuestion.requestFocus()
            onListener?.onQuestionClicked()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(item: TagItem) {
        // Flips the flag in place; notifyDataSetChanged then rebinds every row, and the listener
        // gets the item's id with its new state.
        item.isSelected = !item.isSelected
        tagAdapter.notifyDataSetChanged()
        onListener?.onTagSelected(item.id, item.isSelected)
    }

    private fun showSoftInput(mContext: Context) {
        val inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state; it is called only from the tvQuestion tap,
        // while the editor is hidden.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun updateQuestionLocation() {
        // Centers both views only when there is no text and the grid is shown; any text, or a
        // hidden grid, aligns them to the start.
        if (binding.tvQuestion.text.isEmpty() && binding.rvTagList.isVisible) {
            binding.tvQuestion.gravity = Gravity.CENTER
            binding.etQuestion.gravity = Gravity.CENTER
        } else {
            binding.tvQuestion.gravity = Gravity.START
            binding.etQuestion.gravity = Gravity.START
        }
    }

    /**
     * Makes the window full-screen and transparent, so the visible card is placed only by llTag's
     * constraints.
     */
    private fun updateWindowStyle() {
        var window = window
        var attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        window?.statusBarColor = Color.TRANSPARENT
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        // Hides the keyboard through the focused TextView's window token before super.dismiss
        // removes the window.
        currentFocus?.let {
            if (it is TextView) {
                context.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
                    if (imm is InputMethodManager) {
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                }
            }
        }
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keyboard height changes reach onKeyboardHeightChanged only while attached;
        // onDetachedFromWindow removes this listener.
        mActivity?.let { SoftInputKeyboardHelper.addListener(it, this) }
    }

    /**
     * The dismiss callback's onStart is called after the base back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBottomSheetDialogDismiss?.onStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops and restarts keyboard observation for the activity once the dialog leaves the
        // window.
        mActivity?.let {
            SoftInputKeyboardHelper.stopObserving(it)
            SoftInputKeyboardHelper.startObserving(it)
        }
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Read before any view changes, so the collapse branch uses the line count from while
        // editing.
        val lineCount = binding.etQuestion.lineCount
        // Repeated reports of the same height return early, so each switch runs once per change.
        if (mKeyBoardHeight != height) {
            mKeyBoardHeight = height
        } else {
            return
        }
        /**
         * 如果键盘高度小于等于0，说明键盘已经收起，这时候需要把输入区域切换回来
         * 如果键盘高度大于0，说明键盘已经弹出，这时候需要把输入区域切换成输入框
         */
        if (height > 0) {
            // Keyboard up: the editor grows to its max height, and the grid and mirror are hidden.
            binding.etQuestion.layoutParams.height = DimenUtil.getPixelSize(
                R.dimen.wm_after_meeting_experience_et_question_max_height
            )
            binding.rvTagList.hide()
            binding.etQuestion.gravity = Gravity.START
            binding.tvQuestion.hide()
            binding.etQuestion.show()
            binding.etQuestion.requestFocus()
            mUiData?.let {
                binding.etQuestion.hint = it["QuateZoFeedbackFeedbackStateUiDataFields_kStringOtherQuestionPlaceholder"].asString()
            }
        } else {
            // Keyboard down: the grid returns before updateQuestionLocation, so its visibility
            // check sees the grid as shown.
            onListener?.onKeyboardHidden()
            binding.rvTagList.show()
            updateQuestionLocation()
            // Shrinks the editor to its min height only for a single line; multi-line text keeps
            // the taller height.
            if (lineCount == 1) {
                binding.etQuestion.layoutParams.height = DimenUtil.getPixelSize(
                    R.dimen.wm_after_meeting_experience_et_question_min_height
                )
            }
            binding.tvQuestion.show()
            binding.etQuestion.hide()
            mUiData?.let {
                binding.etQuestion.hint = it["QuateZoFeedbackFeedbackStateUiDataFields_kStringEditContentHintText"].asString()
            }
        }
    }

    public fun setEditHint(msg: String) {
        binding.etQuestion.hint = msg
    }

    public fun setEditLengthMax(lengthMax: Int) {
        // Installs a filter with twice the given count, for example 100 gives 200.
        MaxCharInputFilter(lengthMax * 2).addTo(binding.etQuestion)
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public fun setListener(onListener: QuestionListener): OtherQuestionDialog {
        this.onListener = onListener
        return this
    }

    fun setOnBottomSheetDialogDismiss(listener: QuateZoViewCallback): OtherQuestionDialog {
        onBottomSheetDialogDismiss = listener
        return this
    }

    public fun setSubmitButtonText(msg: String, enable: Boolean) {
        binding.ibSubmit.text = msg
        binding.ibSubmit.isEnabled = enable
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTagList(data: Variant.List) {
        binding.rvTagList.show()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data\uff1a${data}", null,
            "QuateZoFeedBackDialog.kt", "setTagList", 305
        )
        tagAdapter.replaceAll(data.mapIndexed { _, it ->
            TagItem(it.asMap()["id"].asString(), it.asMap()["message"].asString(), false)
        }.toMutableList())
    }

    /**
     * Sets the title and the mirror's hint, and keeps the map for the hint swaps on keyboard
     * changes.
     */
    fun setUiData(data: Variant.Map) {
        mUiData = data
        binding.vLayoutFeedbackMeetingExperienceTitleView.title.text =
            data["QuateZoFeedbackFeedbackStateUiDataFields_kStringTitle"].asString()
        binding.tvQuestion.hint =
            data["QuateZoFeedbackFeedbackStateUiDataFields_kStringEditContentHintText"].asString()
    }

    override fun show() {
        super.show()
        // Set after super.show: back cancels the dialog, outside taps do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Callbacks the dialog fires from its view and keyboard events.
     */
    interface QuestionListener {
        fun onKeyboardHidden()
        fun onTagSelected(id: String, enabled: Boolean)
        fun onSubmit()
        fun onClose()
        fun onTextChanged(text: String, selectionStart: Int)
        fun onQuestionClicked()
    }
}
