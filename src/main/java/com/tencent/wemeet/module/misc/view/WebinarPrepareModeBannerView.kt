/*
 * Renders the webinar preparation banner from one map property of the bound view model: an
 * optional icon, a tips line, a dimmer audience sub-line, an action button and a coloured
 * background. onFinishInflate hides every descendant, looks up the child views by id and sizes the
 * content for the current orientation, so the banner stays empty until the first update.
 * onUpdateDate then either shows and fills the children or hides them all again.
 * onConfigurationChanged applies the width rule again, and a tap on the button is passed back to
 * the view model as an action.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation_banner.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.view.ReverseLinearLayout
import com.tencent.wemeet.sdk.view.ViewUtils

/*
    WebinarPreparationBannerUpdateItemInfoFields
 */
@WemeetModule(name = "misc")
class WebinarPrepareModeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ReverseLinearLayout(context, attrs, style), MVVMStatefulView,
    View.OnClickListener {

    // === Views ===
    private var contentView: View? = null
    private var icon: View? = null
    private var tipsView: View? = null
    private var label: TextView? = null
    private var audienceLabel: TextView? = null
    private var button: TextView? = null

    /**
     * Walks the whole subtree depth first and hides every descendant, including containers such as
     * the content and tips views. Anything hidden here comes back only when onUpdateDate makes it
     * visible, so a child with no field of its own below stays hidden.
     */
    private fun hideChildren(v: ViewGroup) {
        for (i in 0 until v.childCount) {
            v.getChildAt(i)?.let {
                ViewUtils.setVisible(it, false)
                if (it is ViewGroup) {
                    hideChildren(it)
                }
            }
        }
    }

    /*
        Banner 宽度适配
        横屏包裹内容
        竖屏全长度
     */
    private fun adjustContentWidth(orientation: Int?) {
        // Treats the screen as landscape when it is wider than tall or when the given orientation
        // is landscape. A null orientation falls back to the screen size alone, so 1080x2340 with
        // null gives MATCH_PARENT. The width is written into the existing layout params in place,
        // and nothing changes while contentView or its params are null.
        if (DensityUtil.getScreenWidth() > DensityUtil.getScreenHeight() || (orientation != null && orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            contentView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            contentView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onClick(v: View?) {
        // Only the button registered in onFinishInflate forwards its tap, and the fixed action
        // code goes to the view model unchanged.
        if (v?.id == R.id.prepareModeButton) {
            getViewModel().handle(1073937202)
        }
    }

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.of(408560866)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        adjustContentWidth(newConfig?.orientation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Hides the children before any data is bound, so placeholder content from the layout
        // never shows before the first update.
        hideChildren(this)
        contentView = findViewById(R.id.prepareModeContentView)
        icon = findViewById(R.id.prepareModeIcon)
        tipsView = findViewById(R.id.prepareModeTipsView)
        label = findViewById(R.id.prepareModeLabel)
        audienceLabel = findViewById(R.id.prepareModeAudienceLabel)
        button = findViewById<TextView>(R.id.prepareModeButton)?.apply {
            setOnClickListener(this@WebinarPrepareModeBannerView)
        }
        // 横屏或竖屏适配
        adjustContentWidth(resources.configuration.orientation)
    }

    /*
    struct WebinarPreparationBannerUpdateItemInfoFields {
      bool kBooleanItemInfoTipsVisible;
      bool kBooleanItemInfoIconVisible;
      bool kBooleanItemInfoButtonVisible;
      int kIntegerItemInfoTipsTextColor;
      int kIntegerItemInfoTipsBgColor;
      int kIntegerItemInfoButtonTextColor;
      string kStringItemInfoPreparationTipsText;
      string kStringItemInfoButtonText;
      string kStringItemInfoPreparationSubTipsText;
    };
 */
    @VMProperty(name = WRViewModel.Prop_WebinarPreparationBanner_kMapUpdateItemInfo)
    fun onUpdateDate(data: Variant.Map) {
        // 是否展示
        val tipsVisible =
            data.getBoolean("WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoTipsVisible")
        // 具体字段
        if (tipsVisible) {
            // The icon is shown only when both the tips flag and its own icon flag are true.
            icon?.let {
                ViewUtils.setVisible(
                    it,
                    data.getBoolean("WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoIconVisible")
                )
            }
            contentView?.let { ViewUtils.setVisible(it, tipsVisible) }
            tipsView?.let { ViewUtils.setVisible(it, tipsVisible) }
            label?.let {
                ViewUtils.setVisible(it, tipsVisible)
                if (tipsVisible) {
                    it.text =
                        data.getString("WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoPreparationTipsText")
                    it.setTextColor(
                        data.getInt("WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoTipsTextColor")
                    )
                }
            }
            audienceLabel?.let {
                ViewUtils.setVisible(it, tipsVisible)
                if (tipsVisible) {
                    it.text =
                        data.getString("WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoPreparationSubTipsText")
                    it.setTextColor(
                        data.getInt("WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoTipsTextColor")
                    )
                    // Keeps the tips colour from the map but replaces its alpha with 204 (255 *
                    // 0.8, truncated), so the sub-line reads dimmer than the main label.
                    it.setTextColor(it.textColors.withAlpha((255 * 0.8).toInt()))
                }
            }
            // The button has its own visibility flag, separate from the tips flag, and its text
            // and colour are written only when it is shown.
            button?.let {
                val buttonVisible =
                    data.getBoolean("WebinarPreparationBannerUpdateItemInfoFields_kBooleanItemInfoButtonVisible")
                ViewUtils.setVisible(it, buttonVisible)
                if (buttonVisible) {
                    it.text =
                        data.getString("WebinarPreparationBannerUpdateItemInfoFields_kStringItemInfoButtonText")
                    it.setTextColor(
                        data.getInt("WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoButtonTextColor")
                    )
                }
            }
            // Set BG color
            (background?.mutate() as? GradientDrawable)?.setColor(
                data.getInt("WebinarPreparationBannerUpdateItemInfoFields_kIntegerItemInfoTipsBgColor")
            )
        } else {
            // When tips are off, every descendant is hidden, but the banner itself and its
            // background colour stay as they were.
            hideChildren(this)
        }
    }
}
