/*
 * A ConstraintLayout that hosts a red-packet payment screen and links it to a StatefulViewModel.
 * On inflate it creates a landscape and a portrait fragment, gives both the same listener, and
 * keeps whichever matches the current orientation in bonusPayFragment. Every @VMProperty push from
 * the view model is applied only to that active fragment. User actions go back to the view model
 * through integer handle codes. onStateChange starts the WeChat cashier, the auth-code flow or a
 * delayed close. selectedTab is shared between tab clicks, the landscape tvRedPacket toggle and
 * refreshTabs.
 */
package com.tencent.wemeet.sdk.bonus.pay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import app.pay.WeChatPayHelper as PayManager
import com.tencent.wemeet.sdk.session.SessionManager
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout
import com.tencent.wemeet.sdk.uikit.toast.UiKitToast
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.view.bindToView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The hosting activity must be a BonusPayActivity, because initFragments, switchFragments and
 * showToast cast to it and fail with a ClassCastException otherwise.
 */
@WemeetModule(name = "app")
class BonusPayView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Always one of the two fragments below, and it is reassigned by updateActiveFragment. It is
     * lateinit, so any property push before initFragments runs throws.
     */
    private lateinit var bonusPayFragment: BonusPayFragment
    private lateinit var landBounsPayFragment: LandBonusPayFragment
    private lateinit var portraitBonusPayFragment: PortraitBonusPayFragment
    /**
     * Used both as the wait before a toast or a close and as the duration of the tips height
     * animation.
     */
    private val delayMillis = 500L

    /**
     * Both stay empty until setStatelessUiData fills them; refreshTabs shows one of them on
     * tvRedPacket depending on selectedTab.
     */
    private var normalChangeAction = ""
    private var luckyChangeAction = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both fragment fields must be assigned before switchFragments, which reads them.
        initFragments()
        switchFragments()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Nothing is updated when the configuration is null. updateActiveFragment runs before
        // refreshTabs so that the tab state reaches the fragment for the new orientation.
        newConfig?.let { config ->
            updateLayoutForOrientation(config)
            updateActiveFragment()
            refreshTabs()
            switchFragments()
            viewModel.handle(21)
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelVisibilityChanged(visibility: Boolean) {
        super.onViewModelVisibilityChanged(visibility)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // tvRedPacket is only visible in landscape, where the two tab labels are hidden; each tap
        // flips selectedTab between 0 and 1.
        findViewById<TextView>(R.id.tvRedPacket)
            .setOnClickListener {
                selectedTab = if (selectedTab == 0) {
                    1
                } else {
                    0
                }
                refreshTabs()
            }
        // Applies the layout for the orientation current at attach time, since
        // onConfigurationChanged only covers later changes.
        updateLayoutForOrientation(resources.configuration)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    fun onBackClicked() {
        viewModel.handle(19)
    }

    fun onConfirmClicked() {
        viewModel.handle(18)
    }

    /**
     * Landscape hides the tab row, indicator and divider and shows tvRedPacket and landImg;
     * portrait does the reverse.
     */
    private fun updateLayoutForOrientation(config: Configuration) {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

        findViewById<LinearLayout>(R.id.bonusPayTagContent)?.run {
            visibility = if (isLandscape) GONE else VISIBLE
        }
        findViewById<LinearLayout>(R.id.bonusPayIndicator)?.run {
            visibility = if (isLandscape) GONE else VISIBLE
        }
        findViewById<View>(R.id.bottomViewDivider)?.run {
            visibility = if (isLandscape) GONE else VISIBLE
        }
        findViewById<TextView>(R.id.tvRedPacket)?.run {
            visibility = if (isLandscape) VISIBLE else GONE
        }

        findViewById<View>(R.id.landImg)?.run {
            visibility = if (isLandscape) {
                VISIBLE
            } else {
                GONE
            }
        }

        // The alert colours and warning icon are applied again on every orientation update.
        findViewById<TipsLayout>(R.id.bonusPayTips).run {
            setBackgroundColor(
                ContextCompat.getColor(this@BonusPayView.activity, R.color.wm_tips_background_alert))
            contentTextView.setTextColor(
                ContextCompat.getColor(this@BonusPayView.activity, R.color.wm_tips_text_color_alert))
            setIconResource(R.drawable.warning_default)
        }
        // Existing tips content is shown as the animated strip in portrait but as a toast in
        // landscape, so it survives rotation without new data. In landscape showTips(false)
        // collapses the strip to height 0 and then hides it.
        showTips(!isLandscape && findViewById<TipsLayout>(R.id.bonusPayTips).content.isNotEmpty())
        if (isLandscape && findViewById<TipsLayout>(R.id.bonusPayTips).content.isNotEmpty()) {
            showToast(findViewById<TipsLayout>(R.id.bonusPayTips).content.toString())
        }
    }

    private fun updateActiveFragment() {
        // For example, a landscape configuration makes landBounsPayFragment the target of all
        // later property updates; any other orientation selects the portrait fragment.
        bonusPayFragment = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> landBounsPayFragment
            else -> portraitBonusPayFragment
        }
    }

    private fun switchFragments() {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Needs initFragments to have created both fragments and the host to be a
        // BonusPayActivity; the transaction is built fresh on each call.
        val manager = (activity as BonusPayActivity).supportFragmentManager.beginTransaction()
        if (isLandscape) {
            manager.b(portraitBonusPayFragment)
            manager.c(landBounsPayFragment)
        } else {
            manager.b(landBounsPayFragment)
            manager.c(portraitBonusPayFragment)
        }
        manager.e()
    }

    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
        // Only state values 1, 0 and 3 are handled; any other value is ignored.
        when (state.getInt("state")) {
            1 -> {
                launchWeChatCashier(state.get("data").asMap())
            }

            // Reports logout and login errors to the view model, and forwards an obtained auth
            // code with "from" set to 0.
            0 -> {
                // 获取授权码
                SessionManager.switchFrom(this)
                    .onLogout {
                        viewModel.handle(6)
                    }
                    .onLoginError {
                        viewModel.handle(7)
                    }
                    .subscribe()
                    .onAuthCodeSuccess { event ->
                        viewModel.handle(
                            5,
                            Variant.ofMap("auth_code" to event.value, "from" to 0)
                        )
                    }
            }

            3 -> {
                val data = state.getMap("data")
                // 延迟后关闭页面；会议中时先提示支付成功
                val dataCopy = data?.copy()

                // Timing example: outside a meeting the activity finishes about 500 ms after this
                // state; inside a meeting a success toast appears at 500 ms and the activity
                // finishes at about 1000 ms.
                GlobalScope.async {
                    delay(delayMillis)
                    if (dataCopy == null || dataCopy.getBoolean("is_in_meeting").not()) {
                        activity.finish()
                    } else {
                        withContext(Dispatchers.Main) {
                            UiKitToast
                                .buildSuccess(AppContextHolder.getAppContext(), R.string.pay_success)
                                .show()
                        }
                        delay(delayMillis)
                        activity.finish()
                    }
                }.bindToView(this)
            }
        }
    }

    /**
     * A loading indicator is shown before the cashier starts and dismissed in its callback.
     */
    private fun launchWeChatCashier(data: Variant.Map) {
        val baseActivity = activity as BaseActivity
        baseActivity.showLoadingModePatternA()
        PayManager.launchWeChatCashier(baseActivity, data) { code, msg ->
            viewModel.handle(4, Variant.ofMap("code" to code, "msg" to (msg ?: "")))
            baseActivity.dismissLoadingModePatternA()
            WeMeetLog.i("Log", "launchWeChatCashier code: $code")
            // Only -2 (cancelled) and -1 (failed) produce a toast; any other code shows nothing
            // here.
            when (code) {
                -2 -> {
                    baseActivity.showToast(R.string.pay_cancelled)
                }

                -1 -> {
                    baseActivity.showToast(R.string.pay_failed)
                }
            }
        }
    }

    @VMProperty(name = 220015)
    fun handleCloseView(close: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "handleCloseView $close")
        }
        activity.finish()
    }

    @VMProperty(name = 220008)
    fun setStatelessUiData(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data $data")
        }
        val (title, backText) = data.run {
            Pair(getString("title"), getString("back_text"))
        }
        val mHeaderView = findViewById<HeaderView>(R.id.bonusPayHeaderView)
        mHeaderView.setMiddleText(title)
        mHeaderView.setLeftOnlyText(backText)
        // This back handler finishes the activity and also reports code 3 to the view model,
        // unlike the one set in initFragments.
        mHeaderView.setLeftClickListener {
            activity.finish()
            viewModel.handle(3)
        }

        //拼手气红包
        val mBonusPayRandomView = findViewById<TextView>(R.id.bonusPayRandomTxt)
        mBonusPayRandomView.text = data.getString("lucky_red_packet_name")

        //普通红包
        val mBonusPayNormalView = findViewById<TextView>(R.id.bonusPayNormalTxt)
        mBonusPayNormalView.text = data.getString("normal_red_packet_name")

        bonusPayFragment.setRedPacketData(data)
        bonusPayFragment.updateTabStates(selectedTab)
        // The change-action texts are stored before refreshTabs so that tvRedPacket shows the text
        // for the current tab right away.
        normalChangeAction = data.getString("normal_red_packet_change_action")
        luckyChangeAction = data.getString("lucky_red_packet_change_action")
        refreshTabs()
    }

    @VMProperty(name = 220010)
    fun updateMoneySummary(data: String) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data $data")
        }
        // Like the setters below, this forwards straight to the fragment for the current
        // orientation.
        bonusPayFragment.updateMoneySummary(data)
    }

    @VMProperty(name = 220013)
    fun updateMoneyNumber(number: Int) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "number: $number")
        }
        bonusPayFragment.updateButtonMoneyNumber(number)
    }

    @VMProperty(name = 220014)
    fun updateMoneyNumber(str: String) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "str: $str")
        }
        bonusPayFragment.updateTextConfirmNumber(str)
    }

    @VMProperty(name = 220012)
    fun updateEnable(data: Boolean) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data $data")
        }
        bonusPayFragment.updateButtonStates(data)
    }

    @VMProperty(name = 220009)
    fun updateMoneyInput(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data $data")
        }
        bonusPayFragment.updateTipsMoney(data.getString("money"))
        bonusPayFragment.updateTextPublicTitle(data.getString("title"))
    }

    @VMProperty(name = 220011)
    fun updateTips(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "data: $data")
        }
        val tips = data.getString("tips")
        val fromType = data.getInt("type")
        bonusPayFragment.updateTipsCorner(fromType)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<TipsLayout>(R.id.bonusPayTips).setVisible(false)
            if (tips.isNotEmpty()) {
                showToast(tips)
            }
        } else {
            showTips(tips.isNotEmpty())
        }
        // The content is stored last in every case so that updateLayoutForOrientation can replay
        // it after rotation.
        findViewById<TipsLayout>(R.id.bonusPayTips).setContent(tips)
    }

    private fun showTips(show: Boolean) {
        // Both branches make the same call and differ only in the show flag.
        if (show) {
            animateTipsVisibility(activity,
                findViewById<TipsLayout>(R.id.bonusPayTips), true, delayMillis)
        } else {
            animateTipsVisibility(activity,
                findViewById<TipsLayout>(R.id.bonusPayTips), false, delayMillis)
        }
    }

    /**
     * Animates the view's layout height from from to to over millis, writing each frame into the
     * same LayoutParams instance.
     */
    private fun animateViewHeight(view: View, from: Int, to: Int, visible: Boolean, millis: Long) {
        val mValueAnimator = ValueAnimator.ofInt(from, to)
        val layoutParams = view.layoutParams
        mValueAnimator.addUpdateListener(HeightAnimatorUpdateListener(layoutParams, view, visible))

        // 设置属性动画的监听器
        mValueAnimator.addListener(TipsAnimatorListener(view, visible))
        mValueAnimator.duration = millis
        mValueAnimator.start()
    }

    @WemeetModule(name = "app")
    internal class TipsAnimatorListener(private val view: View, private val visible: Boolean) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (visible.not()) {
                view.visibility = View.GONE
            }
        }
    }

    @WemeetModule(name = "app")
    internal class HeightAnimatorUpdateListener(private val layoutParams: ViewGroup.LayoutParams, private val view: View, private val visible: Boolean) : ValueAnimator.AnimatorUpdateListener {
        /**
         * When expanding, the view becomes VISIBLE on the first frame with a positive height,
         * which brings back a view left GONE by an earlier collapse.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            layoutParams.height = value
            view.layoutParams = layoutParams
            view.requestLayout()
            if (visible && value > 0) {
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun animateTipsVisibility(context: Activity, view: View, show: Boolean, millis: Long) {
        // Expanding starts from height 0, and the target height is capped at
        // schedule_common_item_size.
        if (show) {
            // 逐渐变大
            fun Resources.getDimen(id: Int) = getDimensionPixelOffset(id)
            val res = resources
            val displayMetrics = context.resources.displayMetrics
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val measuredHeight = view.measuredHeight
            // 测量高度超出或无效时使用默认条目高度
            val height = when {
                measuredHeight > res.getDimen(R.dimen.schedule_common_item_size) || measuredHeight <= 0 ->
                    res.getDimen(R.dimen.schedule_common_item_size)
                else -> measuredHeight
            }
            animateViewHeight(view, 0, height, show, millis)
        } else {
            // Collapsing starts from whatever height the layout params currently hold.
            animateViewHeight(view, view.layoutParams.height, 0, show, millis)
        }
    }

    /**
     * Created lazily and shared by both fragments, so tab picks and confirm-number clicks reach
     * the view model the same way in either orientation.
     */
    private val mBonusViewModelListener by lazy { object : BonusPayFragment.Listener {
        override fun onTabSelected(tabInfo: Variant.Map) {
            viewModel.handle(1, tabInfo)
        }

        override fun onTextConfirmNumberClick() {
            viewModel.handle(2)
        }
    } }

    /**
     * Creates both fragments, attaches the shared listener, and adds both to bonusPayFragmentView
     * in one transaction before choosing the active one.
     */
    private fun initFragments() {
        val bonusPayActivity = activity as BonusPayActivity
        val beginTransaction =
            bonusPayActivity.supportFragmentManager.beginTransaction()

        landBounsPayFragment = LandBonusPayFragment.newInstance()
        portraitBonusPayFragment = PortraitBonusPayFragment.newInstance()
        landBounsPayFragment.setListener(mBonusViewModelListener)
        portraitBonusPayFragment.setListener(mBonusViewModelListener)
        beginTransaction.a(R.id.bonusPayFragmentView, landBounsPayFragment)
        beginTransaction.a(R.id.bonusPayFragmentView, portraitBonusPayFragment)
        beginTransaction.e()


        updateActiveFragment()

        // 标题栏：返回关闭页面，设置文字样式
        findViewById<HeaderView>(R.id.bonusPayHeaderView).apply {
            // This back handler only finishes the activity; setStatelessUiData later sets one that
            // also notifies the view model.
            setLeftClickListener { bonusPayActivity.finish() }
        }.run {
            setMiddleTextSize(resources.getDimension(R.dimen.textSize16dp))
            setMiddleTextColor(resources.getColor(R.color.wm_text_primary_light))
            setLeftOnlyTextSize(resources.getDimension(R.dimen.textSize16dp))
            setLeftOnlyTextColor(resources.getColor(R.color.wm_k7))
        }
        findViewById<TextView>(R.id.bonusPayRandomTxt)
            .setOnClickListener(this@BonusPayView)
        findViewById<TextView>(R.id.bonusPayNormalTxt)
            .setOnClickListener(this@BonusPayView)
    }

    /**
     * Tab 0 is the lucky (random) packet and tab 1 the normal packet, as set in onClick.
     */
    private var selectedTab = 0

    override fun onClick(v: View) {
        // Clicks from any other view leave selectedTab unchanged but still refresh the tabs.
        when (v.id) {
            R.id.bonusPayRandomTxt -> {
                selectedTab = 0
            }
            R.id.bonusPayNormalTxt -> {
                selectedTab = 1
            }
        }
        refreshTabs()
    }

    /**
     * Clears both underlines and resets both label colours so that refreshTabs can highlight
     * exactly one tab.
     */
    private fun resetTabColors() {
        findViewById<View>(R.id.bonusPayRandomLine).visibility = View.GONE
        findViewById<View>(R.id.bonusPayNormalLine).visibility = View.GONE
        //拼手气
        findViewById<TextView>(R.id.bonusPayRandomTxt)
            .setTextColor(ContextCompat.getColor(findViewById<TextView>(R.id.bonusPayRandomTxt).context,
                R.color.wm_text_primary_light))
        //普通
        findViewById<TextView>(R.id.bonusPayNormalTxt)
            .setTextColor(ContextCompat.getColor(findViewById<TextView>(R.id.bonusPayNormalTxt).context,
                R.color.wm_text_primary_light))
    }

    /**
     * Runs on every tab change, rotation and UI-data push, and reports the selection to the view
     * model each time. Example: selectedTab 0 shows the random underline, colours that label
     * wm_b3, shows luckyChangeAction and sends handle(0, 1); selectedTab 1 shows the normal
     * underline, shows normalChangeAction and sends handle(0, 0).
     */
    private fun refreshTabs() {
        resetTabColors()

        findViewById<TextView>(R.id.tvRedPacket).text =
            if (selectedTab == 0) luckyChangeAction else normalChangeAction

        // 选中状态
        when (selectedTab) {
            0 -> {
                findViewById<View>(R.id.bonusPayRandomLine).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bonusPayRandomTxt)
                    .setTextColor(ContextCompat.getColor(
                        findViewById<TextView>(R.id.bonusPayRandomTxt).context, R.color.wm_b3))

                viewModel.handle(0, Variant.ofInt(1))
            }

            1 -> {
                findViewById<View>(R.id.bonusPayNormalLine).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bonusPayNormalTxt)
                    .setTextColor(ContextCompat.getColor(
                        findViewById<TextView>(R.id.bonusPayRandomTxt).context, R.color.wm_b3))

                viewModel.handle(0, Variant.ofInt(0))
            }
        }
        // The tab index is passed to the fragment only after the view model has been told.
        bonusPayFragment.updateTabStates(selectedTab)
    }

    private fun showToast(tips: String) {
        // Hides the keyboard on the main thread, waits delayMillis, then shows the toast through
        // the BonusPayActivity on the main thread.
        GlobalScope.async {
            withContext(Dispatchers.Main) {
                InputUtils.hideKeyboard(activity)
            }
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                (activity as BonusPayActivity).showToast(tips)
            }
        }.bindToView(this)
    }

    override val viewModelType: Int
        get() = 94
}
