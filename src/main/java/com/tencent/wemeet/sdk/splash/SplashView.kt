/*
 * Renders a splash screen driven by a view model. Property updates fill in the skip text, the
 * background and enter images, an ad label and whether the images are clickable. Taps on the skip
 * text, background or enter image go back to the view model as actions. When the view model
 * reports state 2, onStateChange routes through the app router or opens a web page, then finishes
 * the hosting activity. Views are found once and kept in a lazily created map, so repeated
 * property updates avoid repeated findViewById calls.
 */
package com.tencent.wemeet.sdk.splash

import com.tencent.wemeet.module.splash.activity.SplashWebActivity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.splash.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView
import com.tencent.wemeet.sdk.glide.GlideApp
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.StatusBarUtil

@WemeetModule(name = "app")
class SplashView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Created on first use by findCachedViewById. A null entry is looked up again on the next
     * request for that id.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    override val viewModelType: Int get() = 185;

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The skip text gets a top margin equal to the status bar height so it sits below the bar.
        // This cast requires its layout params to be MarginLayoutParams.
        val topMargin = StatusBarUtil.statusBarHeight()

        findCachedViewById<TextView>(R.id.tv_skip).apply {
            val layout = (this@apply.layoutParams as ViewGroup.MarginLayoutParams)
            layout.topMargin = topMargin
            setOnThrottleClickListener(this@SplashView)
        }
        // All three views share this class as a throttled click listener, and onClick tells them
        // apart by id.
        findCachedViewById<ImageView>(R.id.iv_slash_enter).setOnThrottleClickListener(this)
        findCachedViewById<ImageView>(R.id.iv_splash_background).apply {
            setOnThrottleClickListener(this@SplashView)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_skip -> {
                viewModel.handle(WRViewModel.Action_Splash_kClickSkip)
            }
            R.id.iv_splash_background -> {
                viewModel.handle(WRViewModel.Action_Splash_kClickBackground)
            }
            R.id.iv_slash_enter -> {
                viewModel.handle(WRViewModel.Action_Splash_kClickButton)
            }

        }
    }

    /**
     * 状态机状态变化时调用
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        WeMeetLog.i("Log", "splash res, state=$value")

        // Any other state is only logged. Reasons 1, 2 and 6 navigate by scheme alone. Reason 7
        // also passes time_stamp and scheme_router_action from router_data, converted to longs.
        // Reasons 3 and 4 open the web activity, and other reasons navigate nowhere.
        if (value.getInt("state") == 2) {
            val data = value.get("data").asMap()
            val reason = data.getInt("reason");
            when(reason) {
                // 直接跳转
                1, 2 -> {
                    ModuleRuntime.app.routerService.navigate(data.getString("scheme"))
                }
                // 跳转 web
                3, 4 -> {

                    activity.startActivity(Intent(activity, SplashWebActivity::class.java).apply {
                        putExtra("url", data.getString("url"))
                        putExtra("scheme", data.getString("scheme"))
                    })
                    // Returns right after finishing, so the shared finish below does not run again
                    // for this case.
                    return activity.finish()
                }
                6 -> {
                    ModuleRuntime.app.routerService.navigate(data.getString("scheme"))
                }
                7 -> {
                    val routerData = data.get("router_data").asMap()
                    val params = Variant.ofMap(
                        "time_stamp"
                                to routerData.getInteger("time_stamp").toLong(),
                        "scheme_router_action"
                                to routerData.getInteger("scheme_router_action").toLong()
                    );
                    ModuleRuntime.app.routerService.navigate(data.getString("scheme"), params)
                }
                else -> {}
            }
            // Reached for every reason except 3 and 4, so each state-2 path finishes the activity
            // exactly once.
            activity.finish()
        }
    }

    /**
     * 设置跳过按钮文字
     */
    @VMProperty(name = WRViewModel.Prop_Splash_kStringSkipButtonText)
    fun setSkipText(skipBtnText: String) {
        WeMeetLog.i("Log", "splash res , $skipBtnText")
        findCachedViewById<TextView>(R.id.tv_skip).text = skipBtnText
    }

    @VMProperty(name = WRViewModel.Prop_Splash_kMapUiData)
    fun initUi(newValue: Variant.Map) {
        WeMeetLog.i("Log", "splash res , $newValue")

        // A background path that is not valid, or an enter image that is wanted but has a path
        // that is not valid, reports a load failure. Rendering still goes on with whichever paths
        // are valid.
        val hasEnter = newValue.getBoolean(820016L)
        val imgPathValid = FileUtil.isValidPath(newValue.getString(820020L))
        val enterImgPathValid = FileUtil.isValidPath(newValue.getString(820017L))
        if(!imgPathValid || (hasEnter && !enterImgPathValid))  {
            WeMeetLog.e("Log", "splash res error, path invalid");
            viewModel.handle(WRViewModel.Action_Splash_kLoadResourceFailed);
        }
        if(imgPathValid)
            GlideApp.with(this).load("file://" + newValue.getString(820020L)).into(findCachedViewById<ImageView>(R.id.iv_splash_background))
        if(hasEnter && enterImgPathValid)
            GlideApp.with(this).load("file://" + newValue.getString(820017L)).into(findCachedViewById<ImageView>(R.id.iv_slash_enter))
        // Visibility follows the flag alone, even when the enter image was not loaded.
        findCachedViewById<ImageView>(R.id.iv_slash_enter).visibility = if (hasEnter) View.VISIBLE else View.GONE

        val isAd = newValue.getInteger(820014L)
        findCachedViewById<WaterMarkTextView>(R.id.tv_ad).text = newValue.getString(820015L)
        // The label text is always set, but the label shows only when the value is exactly 1.
        findCachedViewById<WaterMarkTextView>(R.id.tv_ad).visibility = if (isAd == 1L) View.VISIBLE else View.GONE

        val clickable = newValue.getBoolean(820021L)
        findCachedViewById<ImageView>(R.id.iv_splash_background).isClickable = clickable
        // The skip text stays clickable whatever this flag says.
        findCachedViewById<ImageView>(R.id.iv_slash_enter).isClickable = clickable
    }

    /**
     * Returns the cached view for the id, calling findViewById on a miss and storing the result.
     * The unchecked cast relies on the caller asking for the right view type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedViewById(id: Int): T {
        val views = cachedViews ?: HashMap<Int, View?>().also { cachedViews = it }
        var ans = views[id]
        if (ans == null) {
            ans = findViewById(id)
            views[id] = ans
        }
        return ans as T
    }
}
