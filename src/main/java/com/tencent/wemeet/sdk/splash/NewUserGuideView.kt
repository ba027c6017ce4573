/*
 * Hosts the first-run guide screen, which is a paging image list with a dot indicator and a skip
 * button, driven by a view model bound through MVVMView. The view model pushes skip text, image
 * paths and a UI flag into the @VMProperty setters, and setPathList fills the list and resets the
 * indicator. onFinishInflate must run before any paging, because it wires the list's page-change
 * and click listeners; these update currentPage, redraw the dots and send actions back to the view
 * model. When the view model's state reports 2, onStateChange picks a navigation target from the
 * data's reason and then finishes the activity.
 */
package com.tencent.wemeet.sdk.splash

import com.tencent.wemeet.module.splash.activity.SplashWebActivity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.splash.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ScreenUtil

@WemeetModule(name = "app")
class NewUserGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType = 200
    /**
     * Set from the UI map in initUi; onStateChange reads it to choose between opening
     * SplashWebActivity and going through the router for reason 3.
     */
    var hasUrl = false
    /**
     * Index of the page last reported by the list; onPageChanged keeps it current and isLastPage
     * compares against it.
     */
    var currentPage = 0//当前页数

    override fun onFinishInflate() {
        super.onFinishInflate()

        val indicator = findViewById<PageIndicatorDotView>(R.id.pageDotView)
        //设置圆点sSelector背景
        indicator.setCurrentPageDrawable(R.drawable.bg_indicator_splash_use_state)
        indicator.setOtherPageDrawable(R.drawable.bg_indicator_splash_un_use_state)

        //设置圆点底部距离,机型适配
        val deviceHeight = ScreenUtil.getScreenHeight(context)//屏幕设备高度
        // Scales a 130dp margin by screen height over a 667dp reference height: at 3 px per dp,
        // 390 px × (2400 / 2001) ≈ 467.8, stored as 467 px.
        val bottomMargin = (DensityUtil.dp2px(130f) * (deviceHeight.toFloat() / DensityUtil.dp2px(667f)))
        WeMeetLog.i("Log", "userGuide , indicator bottomMargin=$bottomMargin")
        (indicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin.toInt()
        }
        //点击事件和翻页监听
        findViewById<NewUserGuideRecycleView>(R.id.userGuideList).mPageChangeListener =
            object : NewUserGuideRecycleView.PageChangeListener {
                override fun onPageChanged(position: Int, count: Int) {
                    currentPage = position
                    showPageIndicator(currentPage, count)
                    // Every page change is also sent to the view model under the select_page key.
                    getViewModel<StatefulViewModel>()?.handle(
                        WRViewModel.Action_Splash_kSelectPageChanged,
                        Variant.ofMap("select_page" to currentPage))
                }
            }
        findViewById<NewUserGuideRecycleView>(R.id.userGuideList).mItemCLickListener =
            object : NewUserGuideRecycleView.ItemClickListener {
                override fun onItemClick(position: Int) {
                    WeMeetLog.i("Log", "userGuide , item  click , isLastPage=$isLastPage  hasUrl=$hasUrl")
                    // Taps on any page but the last are only logged.
                    if (isLastPage) {
                        //点击事件
                        getViewModel<StatefulViewModel>()?.handle(WRViewModel.Action_Splash_kClickBackground)
                    }
                }
            }
        findViewById<Button>(R.id.btn_skip).setOnClickListener(this)
    }

    private val isLastPage: Boolean
        get() {
            val rv = findViewById<NewUserGuideRecycleView>(R.id.userGuideList)
            val count = rv.adapter?.itemCount ?: 0
            // With 3 pages, currentPage 2 is the last page; with no adapter or no items the count
            // is 0 and the result is false.
            return count > 0 && currentPage == count - 1
        }

    @VMProperty(name = WRViewModel.Prop_Splash_kStringSkipButtonText)
    fun setSkipText(skipBtnText: String) {
        WeMeetLog.i("Log", skipBtnText)
        findViewById<Button>(R.id.btn_skip).text = skipBtnText
    }

    @VMProperty(name = WRViewModel.Prop_Splash_kArrayPathList)
    fun setPathList(list: Variant.List) {
        WeMeetLog.i("Log", list.toString())
        val dataList = ArrayList<Variant.Map>()
        list.forEach {
            WeMeetLog.i("Log", it.toString())
            // Only the path key of each entry is copied into a fresh map, which is the key
            // PageViewHolder reads.
            dataList.add(Variant.ofMap("path" to it.asMap().getString("path")))
        }
        findViewById<NewUserGuideRecycleView>(R.id.userGuideList).submitPages(dataList)
        // The dots start on the first page, and the total comes from the incoming list's size.
        showPageIndicator(0, list.sizeDeprecated())
    }

    @VMProperty(name = WRViewModel.Prop_Splash_kMapUiData)
    fun initUi(newValue: Variant.Map) {
        WeMeetLog.i("Log", newValue.toString())
        // Each new UI map overwrites the flag that decides the reason-3 branch in onStateChange.
        hasUrl = newValue.getBoolean(820021L)
    }

    private fun showPageIndicator(current: Int, count: Int) {
        WeMeetLog.i("Log", "userGuide , current=${current}|count=${count}")
        // With zero or one page, for example count 1, the dots are hidden; with 4 pages and
        // current 2, four dots show with the third one marked.
        if (count > 1) {
            val dots =
                IndicatorData(count, current)
            findViewById<PageIndicatorDotView>(R.id.pageDotView).visibility = View.VISIBLE
            findViewById<PageIndicatorDotView>(R.id.pageDotView).onIndicatorChanged(dots)
        } else {
            findViewById<PageIndicatorDotView>(R.id.pageDotView).visibility =
                View.GONE
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_skip) {
            //skip button click
            getViewModel<StatefulViewModel>()?.handle(WRViewModel.Action_Splash_kClickSkip)
        }
    }

    /**
     * These lifecycle overrides only delegate to the MVVMView defaults.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        WeMeetLog.i("Log", "userGuide, state=$value")
        val state = value.getInt("state")
        // Any other state value is only logged.
        if (state == 2) {
            //跳转
            val data = value.get("data").asMap()
            when (data.getInt("reason")) {
                2 -> ModuleRuntime.app.routerService.navigate(data.getString("scheme"))
                3 -> {
                    if (hasUrl) {
                        // The web activity gets both the url and the scheme as extras.
                        val intent = Intent(getActivity(), SplashWebActivity::class.java)
                        intent.putExtra("url", data.getString("url"))
                        intent.putExtra("scheme", data.getString("scheme"))
                        getActivity().startActivity(intent)

                    } else {
                        ModuleRuntime.app.routerService.navigate(
                            data.getString("scheme")
                        )
                    }
                }
                6 -> ModuleRuntime.app.routerService.navigate(data.getString("scheme"))

                7 -> {
                    val schemeData = data.get("router_data").asMap()
                    // Both integers are widened to Long in the map passed along with the scheme.
                    val routerData = Variant.ofMap(
                        "time_stamp" to schemeData.getInteger("time_stamp").toLong(),
                        "scheme_router_action" to schemeData.getInteger("scheme_router_action")
                            .toLong()
                    )
                    ModuleRuntime.app.routerService.navigate(
                        data.getString("scheme"),
                        routerData
                    )
                }
            }
            // This runs for every reason under state 2, including reasons that no branch matches,
            // so the guide screen closes whenever this state arrives.
            getActivity().finish()
        }
    }

}
