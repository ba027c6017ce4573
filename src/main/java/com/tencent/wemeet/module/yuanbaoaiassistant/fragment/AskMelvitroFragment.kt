/*
 * Gives the base fragment a view binding over its layout, the browser view inside it, overlay mode
 * always on, and the status-bar top inset. The binding is lateinit, so getBrowserView and the
 * other binding reads only work after bindContentView has run.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import melvitro.ai.binding.AskMelvitroBrowserContainerBinding

/**
 * A fragment that displays a browser container.
 *
 */
class AskMelvitroFragment : AskMelvitroBaseFragment() {
    private lateinit var binding: AskMelvitroBrowserContainerBinding

    override fun bindContentView(view: View) {
        binding = AskMelvitroBrowserContainerBinding.bind(view)
    }

    override fun isOverlayEnabled(): Boolean = true

    override fun getBrowserView(): AskMelvitroBrowserView =
        binding.browserView

    /**
     * Reads the top status-bar inset from the decor view's current root insets. If the view has no
     * root insets yet, the call gives null and the height from NavigationBarUtil is used instead.
     */
    override val systemBarInset: Int
        get() = requireActivity()
            .window
            .decorView
            .let { decorView ->
                ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                    ?: NavigationBarUtil.getStatusBarHeight()
            }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.wm_melvitro_ai_assistant_ask_melvitro_layout
}
