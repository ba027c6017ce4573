/*
 * Shows a swipeable onboarding guide whose pages come from a view model, with a page-dot
 * indicator, a skip button and an enter button whose image can change per page. The view model
 * pushes the page list, UI flags and skip label through the VMProperty methods. Page swipes arrive
 * through the list's page-change listener, which updates currentPage, the indicator and the enter
 * button, then reports the selection back. Clicks on skip or enter are forwarded to the view model
 * as actions, and the enter action carries the current page index. When a state update with state
 * 2 arrives, the view routes onward by scheme or opens SplashWebActivity for a URL, then finishes
 * the hosting activity.
 */
package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.module.splash.view.NewUserGuideRecycleView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import splash.binding.NewUserGuideBinding

@WemeetModule(name = "splash")
class NewUserGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>,
    View.OnClickListener {

    /**
     * Bound in onFinishInflate and read by every other method, so none of them may run before
     * inflation finishes.
     */
    private lateinit var binding: NewUserGuideBinding
    /**
     * Fallback enter-button image for the last page, set by initUi and used only when the page's
     * own item has no button_item_path.
     */
    private var newVersionButtonPath: String = ""
    /**
     * Set from initUi; in this class it is read only by the enter-click log line.
     */
    var hasUrl: Boolean = false
    /**
     * Index of the selected page, written by onPageSelected; isLastPage and the enter click both
     * read it.
     */
    var currentPage = 0

    /**
     * Shows the enter button on the last page or whenever the page supplies its own image path,
     * and hides it otherwise. A page path wins over newVersionButtonPath: on page 2 of 3 with no
     * path the button is gone, while on page 3 of 3 with no path it loads newVersionButtonPath.
     * Both loads show wm_splash_btn while loading and on error.
     */
    private fun loadButtonImage(path: String) {
        val isLastPage = isLastPage()
        val hasPath = path.isNotEmpty()
        binding.ivSplashEnter.visibility = if (isLastPage || hasPath) View.VISIBLE else View.GONE
        // Visibility is already set above; this only skips starting an image load when the
        // activity is finishing or destroyed, or when nothing should be shown.
        if (getActivity().isFinishing || getActivity().isDestroyed || (!isLastPage && !hasPath)
        ) {
            return
        }

        if (hasPath) {
            Glide.with(context).load(path)
                .placeholder(R.drawable.wm_splash_btn)
                .error(R.drawable.wm_splash_btn)
                .into(binding.ivSplashEnter)
            return
        }
        if (isLastPage) {
            Glide.with(context).load(newVersionButtonPath)
                .placeholder(R.drawable.wm_splash_btn)
                .error(R.drawable.wm_splash_btn)
                .into(binding.ivSplashEnter)
        }
    }

    private fun refreshIndicator(currentPage: Int, count: Int) {
        LoggerHolder.e("userGuide , current=$currentPage|count=$count")
        // With zero or one page the indicator is hidden; more pages show it again.
        if (count > 1) {
            binding.pageDotView.visibility = View.VISIBLE
            binding.pageDotView.onIndicatorChanged(IndicatorData(count, currentPage))
        } else {
            binding.pageDotView.visibility = View.GONE
        }
    }

    /**
     * True only when the adapter has items and currentPage is the last index, e.g. 3 items and
     * currentPage 2; a missing or empty adapter gives false.
     */
    private fun isLastPage(): Boolean {
        val itemCount = binding.userGuideList.adapter?.itemCount ?: 0
        LoggerHolder.e("itemCount:$itemCount, currentPage$currentPage")
        return itemCount > 0 && currentPage == itemCount - 1
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSkip -> {
                getViewModel().handle(1098646)
            }
            // The enter action carries the current page index under "index" so the view model
            // knows which page was tapped.
            R.id.ivSplashEnter -> {
                LoggerHolder.e("userGuide , item  click , isLastPage=${isLastPage()}  hasUrl=$hasUrl")
                getViewModel().handle(
                    916999, Variant.ofMap("index" to currentPage)
                )
            }
        }
    }

    override val viewModelType = 871493222

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = NewUserGuideBinding.bind(this)
        // Indicator dots use separate drawables for the current page and for the others.
        binding.pageDotView.apply {
            setCurrentPageDrawable(R.drawable.wm_splash_bg_indicator_splash_use_state)
            setOtherPageDrawable(R.drawable.wm_splash_bg_indicator_splash_un_use_state)
            //针对小屏适配，底部距离是按照正常667像素高度计算，按照实际屏幕高度缩放
            val bottomMargin = DimenUtil.dp2px(116F + 14F) *
                    (DensityUtil.getScreenHeight().toFloat() / DimenUtil.dp2px(667F))
            LoggerHolder.e("userGuide , indicator bottomMargin=$bottomMargin")
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin.toInt()
        }
        // Each page change stores currentPage first, so refreshIndicator and the isLastPage check
        // inside loadButtonImage see the new index. Only then is select_page reported to the view
        // model.
        binding.userGuideList.mPageChangeListener = (
            object : NewUserGuideRecycleView.PageChangeListener {
                override fun onPageSelected(
                    position: Int,
                    count: Int,
                    item: Variant.Map
                ) {
                    currentPage = position
                    refreshIndicator(currentPage, count)
                    // A page without button_item_path passes an empty path, which leaves
                    // loadButtonImage to decide by last-page status alone.
                    val buttonItemPath =
                        if (item.has("button_item_path")) item.getString("button_item_path") else ""
                    loadButtonImage(buttonItemPath)
                    //touch change select page index
                    getViewModel().handle(
                        1076331,
                        Variant.ofMap("select_page" to currentPage)
                    )
                }
            }
        )
        // Posted so the first page's button is set after the list has been laid out; if
        // setPathList has not filled the adapter by then, nothing is loaded.
        binding.userGuideList.post {
            loadFirstButtonPath()
        }
        binding.btnSkip.setOnClickListener(this)
        binding.ivSplashEnter.setOnClickListener(this)
    }

    /**
     * Acts only when state is 2. It builds router params that carry main_ui_style only when the
     * data has it, then navigates according to reason. After that it finishes the activity for
     * every reason, including reasons with no branch.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.e("userGuide, state=$value")
        if (value.getInt("state") == 2) {
            val data = value.get("data").asMap()
            val scheme = data.getString("scheme")
            val url = data.getString("url")
            val routerParams = if (data.has("main_ui_style")) {
                Variant.ofMap("main_ui_style" to data.getInt("main_ui_style"))
            } else {
                Variant.ofMap()
            }
            // Reasons 2 and 6 navigate by scheme only when the scheme is non-empty. Reason 7
            // copies time_stamp and scheme_router_action from router_data into the params before
            // navigating.
            when (data.getInt("reason")) {
                2 -> {
                    if (scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    }
                }
                6 -> {
                    if (scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    }
                }
                7 -> {
                    val schemeRouterParams =
                        data.get("router_data")
                            .asMap()
                    val cacheParams = Variant.ofMap(
                        "time_stamp" to (schemeRouterParams.getInteger("time_stamp")),
                        "scheme_router_action" to schemeRouterParams.getInteger("scheme_router_action")
                    ).apply {
                        putAll(routerParams)
                    }
                    ModuleRuntime.app
                        .routerService.navigate(scheme, cacheParams)
                }
                // A non-empty url takes precedence and opens SplashWebActivity with url, scheme
                // and the params as a Bundle; only when url is empty is the scheme navigated
                // directly.
                3 -> {
                    if (url.isEmpty() && scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme, routerParams)
                    } else if (url.isNotEmpty()) {
                        val schemeIntent =
                            Intent(getActivity(), SplashWebActivity::class.java).apply {
                                putExtra("url", url)
                                putExtra("scheme", scheme)
                                putExtra("router_params", routerParams.toBundle())
                            }
                        getActivity().startActivity(schemeIntent)
                    }
                }
            }
            getActivity().finish()
        }
    }

    /**
     * Reads both fields from the map the view model sends; a new newVersionButtonPath affects only
     * button loads made after this call.
     */
    @VMProperty(name = 137693)
    fun initUi(newValue: Variant.Map) {
        LoggerHolder.e("$newValue")
        hasUrl = newValue.getBoolean("SplashUiDataFields_kBooleanHasUrl")
        newVersionButtonPath = newValue.getString("SplashUiDataFields_kStringNewVersionButtonPath")
    }

    /**
     * Replaces all pages with the received list, storing each entry after copy(), and resets the
     * indicator to page 0 of the new count; an empty or one-item list hides the indicator.
     */
    @VMProperty(name = 231604)
    fun setPathList(list: Variant.List) {
        LoggerHolder.e("$list")
        val pathList = arrayListOf<Variant.Map>()
        list.forEach {
            LoggerHolder.e("$it")
            pathList.add(it.copy().asMap())
        }
        binding.userGuideList.replaceData(pathList)
        refreshIndicator(0, list.sizeDeprecated())
    }

    /**
     * Applies the same path lookup as onPageSelected to item 0; an empty adapter leaves the enter
     * button untouched.
     */
    private fun loadFirstButtonPath() {
        val list = binding.userGuideList.mAdapter.items
        if (list.isNotEmpty()) {
            val buttonItemPath =
                if (list[0].has("button_item_path")) list[0].getString("button_item_path") else ""
            loadButtonImage(buttonItemPath)
        }
    }

    /**
     * Sets the skip button label to whatever string the view model sends.
     */
    @VMProperty(name = 864981)
    fun setSkipText(skipBtnText: String) {
        LoggerHolder.e(skipBtnText)
        binding.btnSkip.text = skipBtnText
    }
}
