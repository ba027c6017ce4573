/*
 * Renders a vertical block for one user, made of a nickname icons row, an introduction badge and a
 * name badge, driven by a map the stateful view model pushes into onUpdateUi. onUpdateUi reads
 * flags and strings with fallbacks and uses an item list to decide which sections to show. It adds
 * display keys to a copy of the user info and passes that copy to whichever child views are
 * chosen. When the independent name badge flag is set, the name badge is hidden here, and its
 * visibility and user info are reported through a registered callback instead. The setters forward
 * user info, full-screen state, video level and window size to the view model, and the callback is
 * dropped when the view model detaches.
 */
package com.tencent.wemeet.components.namebadge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.setVisible
import binding.NameBadgeMixBinding
import style.NameBadgeStyleMapper

class NameBadgeMixView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 284

    private val binding = NameBadgeMixBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Throttled clicks on the introduction badge only report an event to the view model; the
        // view itself does not change here.
        binding.introductionNameBadge.setOnThrottleClickListener {
            getViewModel().handle(190277)
        }
    }

    /**
     * Held between set and clear, and also cleared in onViewModelDetached, so a detached view
     * stops reporting badge info.
     */
    private var independentNameBadgeCallback: IndependentNameBadgeCallback? = null

    interface IndependentNameBadgeCallback {
        fun onNameBadgeInfo(nameBadgeInfo: Variant.Map)
    }

    fun setIndependentNameBadgeCallback(independentNameBadgeCallback: IndependentNameBadgeCallback) {
        this.independentNameBadgeCallback = independentNameBadgeCallback
    }

    fun clearIndependentNameBadgeCallback() {
        this.independentNameBadgeCallback = null
    }

    @VMProperty(name = 286238)
    fun onUpdateUi(newValue: Variant.Map) {
        val fields = newValue.copy()
        // Every field falls back when its key is absent: false for flags, an empty string for
        // text, null for user info and an empty list for items.
        val showIndependentNameBadge: Boolean =
            if (fields.has("NameBadgeMixUpdateUiFields_kBooleanShowIndependentNameBadge")) fields.getBoolean("NameBadgeMixUpdateUiFields_kBooleanShowIndependentNameBadge") else false
        val showNameBadge: Boolean =
            if (fields.has("NameBadgeMixUpdateUiFields_kBooleanShowNameBadge")) fields.getBoolean("NameBadgeMixUpdateUiFields_kBooleanShowNameBadge") else false
        val useSmallIcons: Boolean =
            if (fields.has("NameBadgeMixUpdateUiFields_kBooleanUseSmallIcons")) fields.getBoolean("NameBadgeMixUpdateUiFields_kBooleanUseSmallIcons") else false
        val nickname: String =
            if (fields.has("NameBadgeMixUpdateUiFields_kStringNickname")) fields.getString("NameBadgeMixUpdateUiFields_kStringNickname") else ""
        val introduction: String =
            if (fields.has("NameBadgeMixUpdateUiFields_kStringIntroduction")) fields.getString("NameBadgeMixUpdateUiFields_kStringIntroduction") else ""
        val simLanguage: String =
            if (fields.has("NameBadgeMixUpdateUiFields_kStringSimLanguage")) fields.getString("NameBadgeMixUpdateUiFields_kStringSimLanguage") else ""
        val userInfo0: Variant.Map? =
            if (fields.has("user_info")) fields.getMap("user_info") else null
        // The user info is copied again before nickname, sim_language and use_small_icons are
        // written into it below.
        val userInfo: Variant.Map? = userInfo0?.copy()
        val itemList: List<Variant> =
            if (fields.has("NameBadgeMixUpdateUiFields_kStringItemList")) fields.get("NameBadgeMixUpdateUiFields_kStringItemList")
                .asList() else emptyList()
        // The item list names the sections to show, unknown entries are ignored and duplicates
        // just set the same flag again; for example ["icons", "name_badge"] shows the icons and
        // the name badge but hides the introduction.
        var isNameBadgeShow = false
        var isIconShow = false
        var isIntroductionShow = false
        for (item in itemList) {
            when (item.asString()) {
                "icons" -> isIconShow = true
                "introduction" -> isIntroductionShow = true
                "name_badge" -> isNameBadgeShow = true
                else -> {
                }
            }
        }
        // showNameBadge decides which icons view is used, iconsView when true and
        // oldOrderIconsView otherwise, and the other is hidden; the same choice is repeated below
        // for background, text colour and binding.
        if (isIconShow) {
            if (showNameBadge) {
                binding.iconsView.setVisible(true)
                binding.oldOrderIconsView.setVisible(false)
            } else {
                binding.iconsView.setVisible(false)
                binding.oldOrderIconsView.setVisible(true)
            }
            userInfo?.set("nickname", nickname)
            // An empty simLanguage leaves any sim_language already in the user info untouched.
            if (simLanguage.isNotEmpty()) {
                userInfo?.set("sim_language", simLanguage)
            }
            userInfo?.set("use_small_icons", useSmallIcons)

            // Without icons_display_style the visible icons view gets no style and no bindItem
            // call, so it keeps what an earlier update gave it.
            if (fields.has("icons_display_style")) {
                val style = NameBadgeStyleMapper.parseDisplayStyle(fields.getMap("icons_display_style"))
                if (style.backgroundStyle != null) {
                    if (showNameBadge) {
                        binding.iconsView.setBackgroundStyle(style.backgroundStyle!!)
                    } else {
                        binding.oldOrderIconsView.setBackgroundStyle(style.backgroundStyle!!)
                    }
                }
                val textColor = Color.parseColor(style.textColor)
                if (showNameBadge) {
                    binding.iconsView.setTextColor(textColor)
                    // bindItem is skipped when user_info was absent from the fields.
                    userInfo?.let { binding.iconsView.bindItem(it) }
                } else {
                    binding.oldOrderIconsView.setTextColor(textColor)
                    userInfo?.let { binding.oldOrderIconsView.bindItem(it) }
                }
            }
        } else {
            binding.iconsView.setVisible(false)
            binding.oldOrderIconsView.setVisible(false)
        }

        if (isIntroductionShow) {
            binding.introductionNameBadge.setVisible(true)
            binding.introductionNameBadge.setText(introduction)
            // Without introduction_display_style the text still updates, but the badge keeps its
            // previous style.
            if (fields.has("introduction_display_style")) {
                val style = fields.get("introduction_display_style").asMap()
                binding.introductionNameBadge.setStyle(NameBadgeStyleMapper.parseDisplayStyle(style))
            }
        } else {
            binding.introductionNameBadge.setVisible(false)
        }

        // For example, with name_badge listed and showIndependentNameBadge true, the badge is
        // hidden here and is_show is reported as true below.
        if (isNameBadgeShow && !showIndependentNameBadge) {
            binding.nameBadge.setVisible(true)
            userInfo?.let { binding.nameBadge.setUserInfo(it) }
        } else {
            binding.nameBadge.setVisible(false)
        }

        // Sent on every update, so the holder of the independent badge always receives the current
        // is_show; user_info is left out when absent.
        val nameBadgeInfo = Variant.newMap()
        nameBadgeInfo.set("is_show", showIndependentNameBadge && isNameBadgeShow)
        userInfo?.let { nameBadgeInfo.set("user_info", it) }
        independentNameBadgeCallback?.onNameBadgeInfo(nameBadgeInfo)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        clearIndependentNameBadgeCallback()
    }

    fun setUserInfo(userInfo: Variant.Map) {
        val userInfoCopy = userInfo.copy()
        // doOnAttach defers the view model call until the view is attached; the copy is taken at
        // call time.
        doOnAttach {
            getViewModel().handle(589163, userInfoCopy)
        }
    }

    fun setIsFullScreen(fullScreen: Variant) {
        // Unlike setUserInfo, this setter and the two below forward at once without waiting for
        // attachment.
        getViewModel().handle(597849, fullScreen)
    }

    fun setVideoItemLevel(videoItemLevel: Variant) {
        getViewModel().handle(967405, videoItemLevel)
    }

    fun setWindowSize(windowSize: Variant.Map) {
        getViewModel().handle(172676, windowSize)
    }

    private companion object

}
