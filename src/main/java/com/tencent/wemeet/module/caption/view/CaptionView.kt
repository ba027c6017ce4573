/*
 * Renders live captions as up to two rolling entries of original text and of translated text, each
 * tagged with a speaker avatar, and keeps the enclosing parent view shown or hidden. View-model
 * properties push data in: onCaptionReceived builds a CaptionItemData, showCaptionState picks
 * which lists receive it, and handleSentence merges or appends it and sets avatars before a
 * refresh scrolls to the newest entry. Five boolean fields, written by the property handlers and
 * by listeners registered in onViewModelAttached, decide the parent's visibility and which of the
 * two background views shows. Clicks and background visibility changes go back through
 * viewModel.handle.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import databinding.CaptionViewBinding
import kotlinx.coroutines.launch
import router.openSchemeUrl

@WemeetModule(name = "caption")
class CaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Created in the field initializer, so every handler and listener below can reach the child
     * views without a null check.
     */
    private val binding = CaptionViewBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 616960)
    fun onCaptionReceived(data: Variant.Map) {
        // is_end is optional and defaults to false, lastMsg starts as null, and user_info is
        // copied so the item holds its own map.
        val item = CaptionItemData(
            data.getString("seId"),
            data.getString("sentence"),
            true,
            false,
            data.get("user_info").asMap().copy(),
            null,
            if(data.has("is_end")) data.getBoolean("is_end") else false
        )

        // These two flags alone choose what is shown; translation_sentence is read even when only
        // the original is displayed.
        val showOriginal = data.getBoolean("original_sentence_visible")
        val showTarget = data.getBoolean("translation_sentence_visible")
        val targetSentence = data.getString("translation_sentence")

        showCaptionState(showOriginal, targetSentence, showTarget, item)
    }

    @VMProperty(name = 792638)
    fun simControlViewStatusUpdate(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateSimControlViewShow: $isShow", null,
            "CaptionView.kt", "simControlViewStatusUpdate", 183)
        // A true value here overrides every other flag in updateParentVisibility and keeps the
        // parent hidden.
        simControlShown = isShow
        updateParentVisibility()
    }

    @VMProperty(name = 853828)
    fun captionShowStartTips(tips: Variant.Map) {
        val showStartedTips = tips.getBoolean("is_caption_open")
        // An open tip counts on its own in updateParentVisibility, so the parent can show before
        // any caption arrives.
        captionOpen = showStartedTips
        updateParentVisibility()
        binding.captionTipView.setVisible(showStartedTips)
        if(showStartedTips) {
            binding.captionTipView.switchText(
                tips.getString("self_only_text"),
                tips.getString("show_tip_text")
            )
            // The callback runs later, so it returns early after detach, changing no state and
            // sending no event; otherwise captionOpen takes the callback's value and, while
            // captions are shown, only the background matching the multi-speaker mode is
            // recomputed.
            binding.captionTipView.setTipsDismissCallback {
                if (!isViewModelAttached()) return@setTipsDismissCallback
                captionOpen = it
                if (captionShown) {
                    if (multiSpeakerEnabled) {
                        binding.bgView.setVisible(false)
                        binding.bgViewNx.setVisible(isCaptionVisibleState())
                    } else {
                        binding.bgView.setVisible(isCaptionVisibleState())
                        binding.bgViewNx.setVisible(false)
                    }
                }
                updateParentVisibility()
                viewModel.handle(788275)
            }
        } else binding.captionTipView.cancelAnim()
    }

    @VMProperty(name = 671185)
    fun captionShowStatusUpdate(isShow: Boolean) {
        captionShown = isShow

        updateParentVisibility()
        // At most one background is visible: bgViewNx in multi-speaker mode, bgView otherwise, and
        // either only while captions are shown and the start tip is not open.
        if (multiSpeakerEnabled) {
            binding.bgView.setVisible(false)
            binding.bgViewNx.setVisible(isShow && !captionOpen)
        } else {
            binding.bgView.setVisible(isShow && !captionOpen)
            binding.bgViewNx.setVisible(false)
        }
        // Hiding empties both lists, so showing again starts with no stale sentences or avatars.
        clearHiddenAdapters(isShow)
    }

    @VMProperty(name = 870614)
    fun trialViewPathUpdate(path: Variant.Map) {
        binding.trialView.setPath(path.getString("path"))
    }

    @VMProperty(name = 637196)
    fun UpdateIsCaptionMultiSpeakerEnable(enable: Boolean) {
        // Only the click view and trial view react at once; the backgrounds follow the new mode on
        // the next captionShowStatusUpdate or tip dismissal.
        multiSpeakerEnabled = enable
        binding.bgViewNxClickView.setVisible(multiSpeakerEnabled)
        binding.trialView.setUseSimpleTrailingUI(multiSpeakerEnabled)
    }

    @VMProperty(name = 981240)
    fun onCaptionSettingShowStatusUpdate(show: Boolean) {
        // A false value does nothing; the page is only opened, never closed, from here.
        if (show) {
            context.openSchemeUrl("wemeet://page/caption/caption_setting")
        }
    }

    /**
     * Listeners are registered here rather than in the constructor because each of them calls
     * viewModel, which needs an attached view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Clicks on the background and on the start tip send the same event, throttled against
        // repeated taps.
        binding.bgView.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "CaptionView binding.bgView", null,
                "CaptionView.kt", "invoke", 64)
            viewModel.handle(205589)
        }
        binding.captionTipView.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "CaptionView binding.captionTipView", null,
                "CaptionView.kt", "invoke", 68)
            viewModel.handle(205589)
        }

        // captionVisible is true only when both flags reported by trialView are true.
        binding.trialView.setVisibleChangeListener { triviaL, triviaR ->
            captionVisible = triviaL && triviaR
            updateParentVisibility()
        }

        // In multi-speaker mode trialView tracks bgViewNx's laid-out height: shown when bottom
        // exceeds top, hidden at zero height.
        binding.bgViewNx.addOnLayoutChangeListener { view, left, top, right, bottom,
                                                     oldLeft, oldTop, oldRight, oldBottom ->
            if (multiSpeakerEnabled) binding.trialView.setVisible(bottom - top > 0)
        }

        // Reports true for VISIBLE and false for INVISIBLE or GONE, each posted as a coroutine on
        // viewModelScope.
        binding.bgViewNx.setVisibilityChangedListener { val view = this
            when (view.visibility) {
                VISIBLE -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[CaptionView] visible", null,
                        "CaptionView.kt", "invoke", 95)
                    viewModelScope.launch { viewModel.handle(549943, Variant.ofBoolean(true)) }
                }
                INVISIBLE, GONE -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[CaptionView] invisible", null,
                        "CaptionView.kt", "invoke", 101)
                    viewModelScope.launch { viewModel.handle(549943, Variant.ofBoolean(false)) }
                }
            }
        }
    }

    @VMProperty(name = 975452)
    fun initTipsView(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initTipsView: $data", null,
            "CaptionView.kt", "initTipsView", 175)
        val show = data.getBoolean("CaptionMeetingTextExceptionsTextFields_kBooleanShow")
        // In multi-speaker mode tvTips stays hidden whatever the show flag says, though its text
        // is still updated.
        binding.tvTips.setVisible(if (multiSpeakerEnabled) false else show)
        binding.tvTips.text = data.getString("CaptionMeetingTextExceptionsTextFields_kStringText")
    }

    private fun handleSentencePair(
        originalData: CaptionItemData,
        targetData: CaptionItemData
    ) {

        // Both lists get 102 because in the paired case either list may be the one that changes.
        handleOriginalSentence(originalData, 102)
        handleTargetSentence(targetData, 102)

    }

    // 字幕队列，分成 原文和译文
    private fun handleOriginalSentence(newData: CaptionItemData, sentenceFrom: Int) {

        val oAvatar = binding.originalFirstAvatar
        val oAvatar2 = binding.originalSecondAvatar
        handleSentence(newData, oAvatar, oAvatar2, binding.originalView, sentenceFrom)
    }

    /**
     * 处理字幕，同样的id更新文本，不同的id新的白底
     * sentenceFrom;是哪一行在发生了，传确定值是 只有原文/译文，不确定的时候是连表在发生变化
     * 100 -- 原文，101 -- 译文，102 -- 不确定
     */
    private fun handleSentence(
        newData: CaptionItemData,
        firstUserInfo: AvatarView,
        secondUserInfo: AvatarView,
        captionView: CaptionLanguageView,
        sentenceFrom: Int
    ) {
        // Blank text never creates, extends or replaces an entry.
        if (newData.msg.isBlank()) {
            return
        }
        // items is the adapter's own list and is changed in place; nothing is shown until
        // captionView.refresh() below.
        val captionItem = captionView.getAdapterCasted().items

        val lastCaption = captionItem.lastOrNull()
        if (lastCaption?.seqId == newData.seqId) {
            // 如果 是同一句话，更新 text
            if(newData.msg.isBlank() && newData.isSentenceEnd){//如果新的data是空且isend，说明是上一条已结束，此时清除上一条
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "handle sentence seqid:${newData.seqId} msg:${newData.msg} isEnd:${newData.isSentenceEnd} captionItem.size:${captionItem.size}",
                    null, "CaptionView.kt", "handleSentence", 207)
                val iterator = captionItem.iterator()
                while (iterator.hasNext()) {
                    if(iterator.next().seqId == lastCaption.seqId && lastCaption.msg.isBlank()) {
                        iterator.remove()
                    }
                }
                if(captionView.getAdapterCasted().items.size == 0){
                    when(sentenceFrom){
                        100 -> binding.originalLayout.setVisible(false)
                        101 -> binding.targetLayout.setVisible(false)
                    }
                    (parent as View).setVisible(false)
                    return
                }
                return
            }
            // Without lastMsg the whole text is replaced; with it only the trailing fragment is
            // swapped, e.g. msg "Hi there", lastMsg "there", new msg "there!" gives length 8 - 5 =
            // 3 and result "Hi there!".
            if (lastCaption.lastMsg == null) {
                lastCaption.msg = newData.msg
            } else {
                val oldText = lastCaption.msg
                val length = oldText.length - (lastCaption.lastMsg?.length ?: 0)
                lastCaption.msg = oldText.replaceRange(length, oldText.length, newData.msg).toString()
                lastCaption.lastMsg = newData.msg
            }
            lastCaption.userInfo = newData.userInfo.copy()
        } else {
            // 新的句子，有两种可能，同一个人连着说话，或者换人
            if (lastCaption?.userInfo != null && isSameUser(lastCaption, newData)) {

                // 同一个人说话，合并起来 即更新 seqid 合并文本即可
                lastCaption.seqId = newData.seqId
                // The sentence is appended and its seqId adopted, so later updates with that id
                // replace only this fragment through lastMsg, e.g. "Hi" plus " there" gives "Hi
                // there" with lastMsg " there".
                lastCaption.msg = lastCaption.msg + newData.msg
                lastCaption.userInfo = newData.userInfo.copy()
                lastCaption.lastMsg = newData.msg
            } else {
                // 换人说话，要增加新的句子
                captionItem.add(newData)
                // At most two entries are kept; a third speaker pushes out the oldest.
                if (captionItem.size > 2) {
                    captionItem.removeAt(0)
                }
            }
        }
        if (captionItem.isNotEmpty()) {
            captionView.visibility = VISIBLE
            firstUserInfo.visibility = VISIBLE
            // The first avatar always shows entry 0's speaker; for two entries by one speaker the
            // second avatar becomes INVISIBLE, which keeps its layout space but shows no duplicate
            // face.
            firstUserInfo.setUser(captionItem[0].userInfo)
            if (captionItem.size == 1) {
                secondUserInfo.visibility = GONE
            }
            if (captionItem.size == 2) {
                if (isSameUser(captionItem[0], captionItem[1])) {
                    firstUserInfo.visibility = VISIBLE
                    secondUserInfo.visibility = INVISIBLE
                } else {
                    secondUserInfo.visibility = VISIBLE
                    secondUserInfo.setUser(captionItem[1].userInfo)
                }
            }
            captionView.refresh()
        }
    }

    // 字幕队列，分成 原文和译文
    private fun handleTargetSentence(newData: CaptionItemData, sentenceFrom: Int) {

        val oAvatar = binding.targetFirstAvatar
        val oAvatar2 = binding.targetSecondAvatar
        handleSentence(newData, oAvatar, oAvatar2, binding.targetView, sentenceFrom)

    }

    private fun isSameUser(
        firstItem: CaptionItemData,
        secondItem: CaptionItemData
    ): Boolean {
        // An item lacking a valid user map, user_id or app_id is never treated as the same
        // speaker, so such sentences are never merged.
        if (!firstItem.userInfo.isValid() || !firstItem.userInfo["user_id"].isValid() || !firstItem.userInfo["app_id"].isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "first user invalid!", null,
                "CaptionView.kt", "isSameUser", 276)
            return false
        }
        if (!secondItem.userInfo.isValid() || !secondItem.userInfo["user_id"].isValid() || !secondItem.userInfo["app_id"].isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "second user invalid", null,
                "CaptionView.kt", "isSameUser", 280)
            return false
        }
        val firstUserId = firstItem.userInfo["user_id"].asString()
        val firstAppId = firstItem.userInfo["app_id"].asString()
        val secondUserId = secondItem.userInfo["user_id"].asString()
        val secondAppId = secondItem.userInfo["app_id"].asString()
        // Both ids must match; an equal user_id under a different app_id counts as a different
        // speaker.
        return firstUserId == secondUserId && firstAppId == secondAppId
    }

    private fun showCaptionState(
        showOriginal: Boolean,
        targetSentence: String,
        showTarget: Boolean,
        itemData: CaptionItemData
    ) {
        // 根据两个状态，来判断展示字幕最终状态， 原文/译文/原文和译文同时展示
        LogTag.DEFAULT.debug {
            "showCaptionState showOriginal $showOriginal, targetSentence $targetSentence, showTarget $showTarget"
        }
        // Flags map to 2 for original only, 3 for translation only, 4 for both and 1 for neither,
        // e.g. showOriginal false and showTarget true gives 3.
        val dispatchIndex = when {
            showOriginal && !showTarget -> 2
            !showOriginal && showTarget -> 3
            showOriginal && showTarget -> 4
            else -> 1
        }
        when (dispatchIndex) {
            1 -> {
                LogTag.DEFAULT.debug { "[CaptionView] do nothing." }
            }
            2 -> {
                binding.originalLayout.visibility = VISIBLE
                // 只显示原文时，隐藏译文
                binding.targetLayout.visibility = GONE
                handleOriginalSentence(itemData, 100)
                refreshOriginalList()
            }
            3 -> {
                // 仅展示译文
                binding.originalLayout.visibility = GONE
                binding.targetLayout.visibility = VISIBLE
                // The received item is reused for the translation list by overwriting its text
                // with the translated sentence.
                itemData.msg = targetSentence
                itemData.isTargetLang = true
                handleTargetSentence(itemData, 101)
                refreshTargetList()
            }
            4 -> {
                // 都要展示, 复用之前实现的逻辑
                binding.originalLayout.visibility = VISIBLE
                // An empty translation leaves targetLayout as it was; this branch never hides it.
                if (targetSentence.isNotEmpty())
                    binding.targetLayout.visibility = VISIBLE
                // The translated item is a separate CaptionItemData built from the original's
                // seqId, userInfo, lastMsg and end flag, so both lists merge by the same keys.
                handleSentencePair(
                    itemData,
                    CaptionItemData(
                        itemData.seqId, targetSentence, true, true,
                        itemData.userInfo, itemData.lastMsg,itemData.isSentenceEnd
                    )
                )
                refreshAllLists()
            }
        }

    }

    private fun clearHiddenAdapters(isShow: Boolean) {
        // 字幕列表隐藏的时候清空adapter数据
        if (!isShow) {
            // Each list is cleared only when its adapter is present.
            if (binding.originalView.getAdapterCasted() != null) {
                binding.originalView.clearItems()
            }
            if (binding.targetView.getAdapterCasted() != null) {
                binding.targetView.clearItems()
            }
        }
    }


    private fun refreshAllLists() {
        refreshOriginalList()
        refreshTargetList()
    }

    private fun refreshOriginalList() {
        val list = binding.originalView.getAdapterCasted().items
        // On an empty list this passes -1 (NO_POSITION), which the layout manager ignores.
        binding.originalView.smoothScrollToPosition(list.size - 1)
        // When the second of two entries overflows the view, the first avatar switches to that
        // entry's speaker.
        if (list.size == 2 && binding.originalView.isTextOverflowing(list[1].msg)) {
            binding.originalFirstAvatar.setUser(list[1].userInfo)
        }
    }

    /**
     * Written by trialView's visibility listener.
     */
    private var captionVisible = false
    /**
     * Written by captionShowStatusUpdate and read by the tip dismiss callback.
     */
    private var captionShown = false
    /**
     * Set from is_caption_open, then replaced by the value the tip's dismiss callback receives.
     */
    private var captionOpen = false
    /**
     * Written by simControlViewStatusUpdate.
     */
    private var simControlShown = false
    /**
     * Written by UpdateIsCaptionMultiSpeakerEnable; picks bgViewNx over bgView and hides tvTips.
     */
    private var multiSpeakerEnabled = false

    /**
     * The caption background shows while captions are on and the start tip is closed, the same
     * rule captionShowStatusUpdate applies.
     */
    private fun isCaptionVisibleState(): Boolean = captionShown && !captionOpen
    /**
     * The parent shows when any of captionVisible, captionShown or captionOpen is true and
     * simControlShown is false, e.g. captionShown true with simControlShown true hides it.
     */
    private fun updateParentVisibility() {
        (parent as View).setVisible(
            (captionVisible || captionShown || captionOpen) && !simControlShown
        )
    }

    /**
     * Same steps as refreshOriginalList, applied to the translation list and its first avatar.
     */
    private fun refreshTargetList() {
        val targetItem = binding.targetView.getAdapterCasted().items
        binding.targetView.smoothScrollToPosition(targetItem.size - 1)
        if (targetItem.size == 2 && binding.targetView.isTextOverflowing(targetItem[1].msg)) {
            binding.targetFirstAvatar.setUser(targetItem[1].userInfo)
        }
    }

    override val viewModelType get(): Int = 927781834

    companion object
}
