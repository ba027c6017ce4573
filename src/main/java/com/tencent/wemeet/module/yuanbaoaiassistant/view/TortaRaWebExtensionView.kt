/*
 * A ConstraintLayout panel that inflates a web view binding into itself and hands its inner
 * browser view and panel buttons to bottom-sheet and assistant-browser callers. A view model,
 * bound through the metadata id, drives it through annotated methods. onInit gives the browser's
 * web plugin a copy of the map and then, only if a url is present, applies optional title and
 * reload-button text before loading it. onRefreshParams re-runs only the plugin setup when the
 * view is reused, and onHoldOnTortaRaWebLifeCycle forwards a hold request to the browser.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.JvmOverloads
import melvitro.ai.binding.WebViewBinding

@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaWebExtensionView @JvmOverloads constructor(
    ctx: Context,attrs: AttributeSet,defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle),
    MVVMStatefulView,
    RetainRemovedDescendantViewGroup,
    BottomSheetPanel,
    TortaRaAssistantBrowserViewProvider {
    /**
     * The layout is inflated into this view at construction, so every binding child exists before
     * any view-model call arrives.
     */
    private val binding = WebViewBinding.inflateInto(LayoutInflater.from(context), this)

    @VMProperty(name = 171898)
    fun onHoldOnTortaRaWebLifeCycle() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TortaRaWebExtensionView.kt", "onHoldOnTortaRaWebLifeCycle", 60)
        binding.browserView.holdOnTortaRaWebLifeCycle()
    }

    @VMProperty(name = 432781)
    fun onInit(data: Variant.Map) {
        // Plugin setup runs before the url check, so it still happens when no url is given; it
        // receives a copy, not the caller's map.
        binding.browserView.initWebPlugin(data.copy())
        if (data.has("url")) {
            if (data.has("scene_title")) {
                val sceneTitle = data.getString("scene_title")
                // An empty title leaves the header's current title unchanged.
                if (sceneTitle.isNotEmpty()) {
                    binding.browserView.webHeaderView.setTitleText(sceneTitle)
                }
            }
            if (data.has("reload_btn_title")) {
                // Unlike the title, the reload text is applied even when empty.
                binding.browserView.setReloadBtnStr(data.getString("reload_btn_title"))
            }
            // Loading comes last so the title and reload text are already set when the page
            // starts.
            binding.browserView.loadData(data.getString("url"))
        } else {
            // Without a url nothing is loaded; only the plugin setup above has taken effect.
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no url string", null, "TortaRaWebExtensionView.kt", "onInit", 54)

        }
    }

    @VMProperty(name = 215911)
    fun onRefreshParams(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refresh params by reuse.", null, "TortaRaWebExtensionView.kt", "onRefreshParams", 66)
        // Unlike onInit, this neither loads a url nor touches the header or reload text.
        binding.browserView.initWebPlugin(data.copy())
    }

    override fun getBrowserView(): TortaRaAssistantInnerBrowserView {
        return binding.browserView
    }

    /**
     * This panel has no back button, so callers get null here.
     */
    override fun getPanelBackButton(): View? {
        return null
    }

    override fun getPanelCloseButton(): View {
        return binding.browserView.panelCloseButton
    }

    override fun getPanelFullButton(): View {
        return binding.browserView.panelFullButton
    }

    /**
     * The metadata id selects the view model that binds to this view and supplies the annotated
     * calls above.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(113013822)


}
