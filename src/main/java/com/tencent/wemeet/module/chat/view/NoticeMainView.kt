/*
 * A notice screen driven by a view model, with an edit mode and a read mode. The view model pushes
 * onUiData for labels and onNoticeInfo for mode and content; onNoticeInfo sets type, which later
 * decides the left button's action, the keyboard and whether links are added. User actions go back
 * through getViewModel().handle with integer codes, sending the edit field's text where needed.
 * onFinishInflate wires the listeners once, and onNoticeInfo may run many times, switching the
 * layout between modes each time. The view model can close the screen through dismissSelf, which
 * goes through the activity's back handling.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.binding.NoticeBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMViewState

@WemeetModule(name = "chat")
internal class NoticeMainView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * 0 means edit mode and 1 means read mode. It stays 0 until onNoticeInfo first runs, so early
     * actions take the edit-mode branches.
     */
    var type: Int = 0
    val binding: NoticeBinding = NoticeBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 735596122

    private fun backPressedAndHideSoftInput() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showChatNotice onBackPressed this=${this@NoticeMainView}", null,
            "NoticeMainView.kt", "backPressedAndHideSoftInput", 99
        )
        KeyboardUtil.hideSoftInput(this@NoticeMainView)
        this@NoticeMainView.getActivity().onBackPressed()
    }

    /**
     * Read mode leaves editBtn alone because onNoticeInfo sets its visibility from canEdit right
     * after this call.
     */
    private fun showReadMode() {
        KeyboardUtil.hideSoftInput(this)
        binding.noticeEditViewLl.visibility = View.GONE
        binding.noticeDetailViewLl.visibility = View.VISIBLE
        binding.ivLeft.visibility = View.VISIBLE
        binding.tvLeft.visibility = View.GONE
        binding.pushBtn.visibility = View.GONE
    }

    private fun showEditMode() {
        binding.noticeEditViewLl.visibility = View.VISIBLE
        binding.noticeDetailViewLl.visibility = View.GONE
        binding.ivLeft.visibility = View.GONE
        binding.tvLeft.visibility = View.VISIBLE
        binding.pushBtn.visibility = View.VISIBLE
        binding.editBtn.visibility = View.GONE
    }

    /**
     * Each item's text is appended in order, and spanStart/spanEnd cover just that item. For
     * example, "Hi " then a content-type-2 item "link" gives "Hi link" with a span over 3..7.
     * Links are added only when type is 1, and a click passes that item's text to the view model.
     */
    private fun buildNoticeText(content: Variant.List): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            content.forEach {
                val spanStart = this.length
                val map = it.asMap()
                map.getString("MeetingNoticeMeetingNoticeInfoFields_kStringNoticeContentContent").let { itemTxt ->
                    this.append(itemTxt)
                    val spanEnd = this.length
                    when {
                        type == 1 -> {
                            // Content type 2 is shown as a clickable link
                            when (map.getInt("MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeContentType")) {
                                2 -> {
                                    this.setSpan(
                                        TextLinkSpan(itemTxt, getColor(R.color.wm_color_text_septenary)) {
                                            this@NoticeMainView.getViewModel()
                                                .handle(861783, Variant.ofString(it))
                                        },
                                        spanStart,
                                        spanEnd,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendNotice(notice: NoticeMainView, it: View) {
        val txt = notice.binding.noticeEditEt.text
        notice.getViewModel().handle(312581, Variant.ofString(txt.toString()))
    }

    private fun cancelEdit(notice: NoticeMainView, it: View) {
        notice.getViewModel().handle(766712)
        KeyboardUtil.showSoftInput(notice.binding.noticeEditEt)
    }

    /**
     * In edit mode this sends the current text with its own code; otherwise it hides the keyboard
     * and goes back.
     */
    private fun onEditClick(notice: NoticeMainView, it: View) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showChatNotice dismiss this=$notice", null,
            "NoticeMainView.kt", "onFinishInflate\$lambda\$3", 78
        )
        if (notice.type == 0) {
            val txt = notice.binding.noticeEditEt.text
            notice.getViewModel().handle(369554, Variant.ofString(txt.toString()))
        } else {
            notice.backPressedAndHideSoftInput()
        }
    }

    /**
     * In read mode focus is cleared as well as the keyboard hidden, so the field cannot bring the
     * keyboard back.
     */
    private fun updateKeyboard(notice: NoticeMainView) {
        if (notice.type == 0) {
            KeyboardUtil.showSoftInput(notice.binding.noticeEditEt)
        } else {
            notice.binding.noticeEditEt.clearFocus()
            KeyboardUtil.hideSoftInput(notice.binding.noticeEditEt)
        }
    }

    /**
     * Back from NoticeActivity: hides the keyboard and closes the screen; it does not call the
     * activity's onBackPressed again, which would come back here.
     */
    fun onBackPressed() {
        KeyboardUtil.hideSoftInput(this)
        getActivity().finish()
    }

    @VMProperty(name = 189194)
    fun dismissSelf() {
        backPressedAndHideSoftInput()
    }

    /**
     * The field takes focus here, and the keyboard decision is posted so it runs after this pass,
     * using whatever type holds by then.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.noticeEditEt.requestFocus()
        binding.pushBtn.setOnClickListener { sendNotice(this, it) }
        binding.noticeEditEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onNoticeInfo calls setText before disabling pushBtn, so loaded content leaves
                // the button disabled and only a later change re-enables it.
                if (binding.pushBtn.viewState == WMViewState.STATE_DISABLED) {
                    binding.pushBtn.viewState = WMViewState.STATE_NORMAL
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.editBtn.setOnClickListener { cancelEdit(this, it) }
        binding.layoutLeft.setOnClickListener { onEditClick(this, it) }
        post { updateKeyboard(this) }
        setBackgroundColor(getColor(R.color.wm_color_background_quaternary))
    }

    @VMProperty(name = 415870)
    fun onNoticeInfo(data: Variant.Map) {
        type =
            if (data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit")) 0 else 1
        // The list is copied, and both branches below read it again when building text.
        val contentList =
            data.get("MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent").asList().copy()
        val canEdit = data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit")
        if (type == 0) {
            binding.tvNoticeEmpty.visibility = View.GONE
            val maxLength =
                data.getInteger("MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength").toInt()
            // The whole filter array is replaced, so any other filters on the field are dropped.
            binding.noticeEditEt.filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength, context))

            showEditMode()
            // An empty list leaves the field's current text in place.
            if (contentList.sizeDeprecated() > 0) {
                buildNoticeText(contentList).let { builder ->
                    binding.noticeEditEt.setText(builder)
                }
            }
            binding.pushBtn.viewState = WMViewState.STATE_DISABLED
        } else {
            val haveNoticeContent =
                data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent")
            showReadMode()
            if (canEdit) {
                binding.editBtn.visibility = View.VISIBLE
            } else {
                binding.editBtn.visibility = View.GONE
            }
            // Details are shown only when there is content and the flag agrees; otherwise the
            // detail block is hidden and the empty label is shown.
            if (contentList.sizeDeprecated() > 0 && haveNoticeContent) {
                data.get("sender").asMap().copy().apply {
                    val name = getString("nick_name")
                    val time =
                        data.getString("MeetingNoticeMeetingNoticeInfoFields_kStringSendTimeStr")
                    binding.noticeDetailNameTv.text = name
                    binding.noticeDetailTimeTv.text = time
                    // The copied sender map is passed as is to the avatar view.
                    binding.noticeDetailAv.setUser(this)
                }
                binding.tvNoticeEmpty.visibility = View.GONE
                buildNoticeText(contentList).let { builder ->
                    binding.noticeDetailContent.text = builder
                    // The link movement method is needed so TextLinkSpan clicks in this TextView
                    // reach their handler.
                    binding.noticeDetailContent.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                binding.noticeDetailViewLl.visibility = View.GONE
                binding.tvNoticeEmpty.visibility = View.VISIBLE
            }

        }
    }

    @VMProperty(name = 219612)
    fun onUiData(data: Variant.Map) {
        // Only labels and the hint are set here; mode and content come from onNoticeInfo.
        data.apply {
            val title = getString("MeetingNoticeUiDataFields_kStringTitleStr")
            val cancel = getString("MeetingNoticeUiDataFields_kStringCancelStr")
            val edit = getString("MeetingNoticeUiDataFields_kStringEditStr")
            val send = getString("MeetingNoticeUiDataFields_kStringSendStr")
            val placeholder = getString("MeetingNoticeUiDataFields_kStringPlaceholderStr")
            val setTopDisplay = getString("MeetingNoticeUiDataFields_kStringSetTopDisplayStr")

            binding.run {
                tvTitle.text = title
                tvLeft.text = cancel
                pushBtn.text = send
                editBtn.text = edit
                noticeEditEt.hint = placeholder
                noticeEditTop.title = setTopDisplay
            }

        }


    }


}
