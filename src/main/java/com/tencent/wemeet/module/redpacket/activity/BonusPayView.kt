/*
 * Hosts the red-packet payment screen. It adds a landscape and a portrait fragment into one
 * container, shows the one that matches the current orientation, and forwards view-model property
 * updates to whichever fragment `bonusPayFragment` points at. Tab clicks change `selectedTab`,
 * which `refreshUi` turns into tab styling, a change-action label, a view-model event and the
 * fragment's pay type. In portrait the tips bar animates its height; in landscape the tips appear
 * as a delayed toast instead. `initViews` must run before anything reads the lateinit fragment
 * fields.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.AppContext

import auth.WeChatAuth

import com.tencent.wemeet.sdk.base.BaseActivity
import base.LoadingPolicy

import cashier.WeChatCashier

import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.InputMethodUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable

import com.tencent.wemeet.module.redpacket.activity.BonusPayFragment
import com.tencent.wemeet.module.redpacket.activity.LandBonusPayFragment
import com.tencent.wemeet.module.redpacket.activity.PortraitBonusPayFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import com.tencent.wemeet.sdk.base.app.BaseSDKContext

import com.tencent.wemeet.sdk.uikit.toast.WmToast

import viewbinding.BonusPayViewBinding

@WemeetModule(name = "red_packet")
class BonusPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated into this layout at construction, so every binding view exists before
     * `onFinishInflate` runs.
     */
    val binding: BonusPayViewBinding = BonusPayViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Points to either `landBounsPayFragment` or `portraitBonusPayFragment`, depending on the
     * orientation seen by the last `selectFragmentForOrientation` call; all property updates go
     * through it.
     */
    private lateinit var bonusPayFragment: BonusPayFragment
    /**
     * Serves both as the tips height-animation length and as the wait time in the coroutines
     * below.
     */
    private val animationDuration = 500L
    /**
     * Filled by `setStatelessUiData`; `refreshUi` shows it when `selectedTab` is 1, and
     * `luckyChangeAction` when it is 0.
     */
    private var normalChangeAction: String = ""
    private var luckyChangeAction: String = ""

    /**
     * 0 selects the random (lucky) tab and 1 selects the normal tab; `refreshUi` reports these to
     * the view model inverted, as 1 and 0.
     */
    private var selectedTab = 0

    private lateinit var landBounsPayFragment: LandBonusPayFragment
    private lateinit var portraitBonusPayFragment: PortraitBonusPayFragment

    override val viewModelType get(): Int = 523669662

    /**
     * `initViews` must come first, because `showActiveFragment` hides and shows the fragments that
     * it creates.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        showActiveFragment()
    }

    /**
     * Both fragments go into the same container and stay added; which one is visible is decided
     * only by hide/show. `commitNowAllowingStateLoss` attaches them synchronously, so the
     * hide/show transaction that follows finds them already added.
     */
    private fun initViews() {
        val activity = getActivity(this) as BonusPayActivity
        val transaction = activity.supportFragmentManager.beginTransaction()
        landBounsPayFragment = LandBonusPayFragment.newInstance()
        portraitBonusPayFragment = PortraitBonusPayFragment.newInstance()
        landBounsPayFragment.setListener(mBonusViewModelListener)
        portraitBonusPayFragment.setListener(mBonusViewModelListener)
        transaction.add(R.id.bonusPayFragmentView, landBounsPayFragment)
            .add(R.id.bonusPayFragmentView, portraitBonusPayFragment)
            .commitNowAllowingStateLoss()

        selectFragmentForOrientation()

        binding.bonusPayHeader.apply {
            // Temporary back handler; `setStatelessUiData` later replaces it with one that also
            // notifies the view model.
            setLeftClickListener {
                activity.finish()
            }
            setMiddleTextSize(resources.getDimension(BaseR.dimen.textSize16dp))
            setMiddleTextColor(resources.getColor(BaseR.color.wm_text_primary_light))
            setLeftOnlyTextSize(resources.getDimension(BaseR.dimen.textSize16dp))
            setLeftOnlyTextColor(resources.getColor(BaseR.color.wm_k7))
        }

        binding.bonusPayRandomTxt.setOnClickListener(this)
        binding.bonusPayNormalTxt.setOnClickListener(this)
    }

    /**
     * Restyles the layout for the new orientation, refreshes tab state, repoints
     * `bonusPayFragment`, swaps the visible fragment, then sends an event to the view model.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            applyOrientation(it)
            refreshUi()
            selectFragmentForOrientation()
            showActiveFragment()
            getViewModel(this).handle(1171448613)
        }
    }

    /**
     * For example, in landscape the portrait fragment is hidden and the landscape fragment is
     * shown, in one synchronous commit.
     */
    private fun showActiveFragment() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val activity = getActivity(this) as BonusPayActivity
        activity.supportFragmentManager.beginTransaction()
            .hide(if (isLandscape) portraitBonusPayFragment else landBounsPayFragment)
            .show(if (isLandscape) landBounsPayFragment else portraitBonusPayFragment)
            .commitNowAllowingStateLoss()
    }

    private fun selectFragmentForOrientation() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        bonusPayFragment = if (isLandscape) landBounsPayFragment else portraitBonusPayFragment
    }

    /**
     * Created once on first access, in `initViews`, and shared by both fragments.
     */
    private val mBonusViewModelListener: BonusPayFragment.Listener by lazy { BonusPayViewListener(this) }

    fun notifyRefresh() {
        getViewModel(this).handle(382811965)
    }

    fun notifyBackPressed() {
        getViewModel(this).handle(172708278)
    }

    /**
     * `tvRedPacket` toggles between the two tabs, 0 to 1 or 1 to 0. `applyOrientation` runs here
     * so the initial layout and tips match the starting orientation.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        findViewById<TextView>(R.id.tvRedPacket).setOnClickListener {
            selectedTab = if (selectedTab == 0) {
                1
            } else {
                0
            }
            refreshUi()
        }

        applyOrientation(resources.configuration)
    }

    /**
     * Both branches animate the height of `bonusPayTips`; the flag only chooses growing or
     * collapsing.
     */
    private fun setTipsVisible(visible: Boolean) {
        if (visible) {
            animateTips(getActivity(this), binding.bonusPayTips, true, animationDuration)
        } else {
            animateTips(getActivity(this), binding.bonusPayTips, false, animationDuration)
        }
    }

    /**
     * A click on any other id leaves `selectedTab` unchanged but still refreshes the UI.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bonusPayRandomTxt -> {
                selectedTab = 0

            }
            R.id.bonusPayNormalTxt -> {
                selectedTab = 1
            }
        }

        refreshUi()
    }

    /**
     * Clears both tabs, so `refreshUi` can highlight just the selected one.
     */
    private fun resetTabStyles() {
        binding.bonusPayRandomIndicator.visibility = View.GONE
        binding.bonusPayNormalIndicator.visibility = View.GONE
        binding.bonusPayRandomTxt.setTextColor(ContextCompat.getColor(binding.bonusPayRandomTxt.context, BaseR.color.wm_text_primary_light))
        binding.bonusPayNormalTxt.setTextColor(ContextCompat.getColor(binding.bonusPayNormalTxt.context, BaseR.color.wm_text_primary_light))
    }

    /**
     * Example: with `selectedTab` 0, the label shows `luckyChangeAction`, the random indicator and
     * colour are shown, and the view model gets 1. For any value other than 0 or 1, the label
     * shows `normalChangeAction`, no tab is highlighted and no event is sent, but the fragment
     * still receives the value.
     */
    private fun refreshUi() {
        resetTabStyles()
        binding.bonusPayChangeTxt.text = when (selectedTab) {
            0 -> luckyChangeAction
            else -> normalChangeAction
        }

        when (selectedTab) {
            0 -> {
                binding.bonusPayRandomIndicator.visibility = View.VISIBLE
                binding.bonusPayRandomTxt.setTextColor(ContextCompat.getColor(binding.bonusPayRandomTxt.context, BaseR.color.wm_b3))
                getViewModel(this).handle(711051702, Variant.ofInt(1))
            }

            1 -> {
                binding.bonusPayNormalIndicator.visibility = View.VISIBLE
                binding.bonusPayNormalTxt.setTextColor(ContextCompat.getColor(binding.bonusPayRandomTxt.context, BaseR.color.wm_b3))
                getViewModel(this).handle(711051702, Variant.ofInt(0))
            }
        }

        // Uses whatever `bonusPayFragment` points to at this moment.
        bonusPayFragment.setPayType(selectedTab)
    }

    /**
     * Landscape hides the tab row and dividers and shows the change label; portrait does the
     * reverse. The tips styling is reapplied on each call.
     */
    private fun applyOrientation(config: Configuration) {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.bonusPayTabLayout.visibility = if (isLandscape) GONE else VISIBLE
        binding.bonusPayHeaderDivider.visibility = if (isLandscape) GONE else VISIBLE
        binding.bonusPayTabDivider.visibility = if (isLandscape) GONE else VISIBLE
        binding.bonusPayChangeTxt.visibility = if (isLandscape) VISIBLE else GONE
        binding.bonusPayChangeLayout.visibility = if (isLandscape) VISIBLE else GONE
        binding.bonusPayTips.setBackgroundColor(
            ContextCompat.getColor(getActivity(this), BaseR.color.wm_tips_background_alert)
        )
        binding.bonusPayTips.contentTextView.setTextColor(
            ContextCompat.getColor(getActivity(this), BaseR.color.wm_tips_text_color_alert)
        )
        binding.bonusPayTips.setIconResource(BaseR.drawable.warning_default)

        // In landscape this always collapses the tips bar, and the text moves to a toast below
        // instead.
        setTipsVisible(!isLandscape && binding.bonusPayTips.content.isNotEmpty())

        if (isLandscape) {
            if (binding.bonusPayTips.content.isNotEmpty()) {
                showTipsDelayed(binding.bonusPayTips.content.toString())
            }
        }
    }

    /**
     * Runs on `GlobalScope`, with the job tied to this view through `asAutoDisposable`. The soft
     * keyboard is hidden on the main thread first, and the toast appears only after
     * `animationDuration`.
     */
    private fun showTipsDelayed(tips: String) {
        GlobalScope.async {
            withContext(Dispatchers.Main) {
                InputMethodUtil.hideSoftInput(getActivity(this@BonusPayView))
            }
            delay(animationDuration)
            withContext(Dispatchers.Main) {
                (getActivity(this@BonusPayView) as BonusPayActivity).showToastText(tips)
            }
        }.asAutoDisposable(this)
    }

    /**
     * Showing grows the view from 0 to its measured height. Hiding shrinks it from its current
     * `layoutParams` height to 0.
     */
    private fun animateTips(context: Activity, v: View, isToShow: Boolean, duration: Long) {
        if (isToShow) {
            val mScreenWidth = context.resources.displayMetrics.widthPixels
            val mScreenHeight = context.resources.displayMetrics.heightPixels

            // Raw pixel sizes are passed as measure specs, so the mode is UNSPECIFIED
            v.measure(mScreenWidth, mScreenHeight)
            // Example: if the measured height is 120 px and the item size is 96 px, the target
            // becomes 96; a measured height of 0 also becomes 96.
            var targetHeight = v.measuredHeight

            // Never taller than one item; fall back to the item height when nothing was measured
            if (targetHeight > getDimenOffset(resources, R.dimen.red_packet_common_item_size) || targetHeight <= 0) {
                targetHeight = getDimenOffset(resources, R.dimen.red_packet_common_item_size)
            }

            runHeightAnimation(v, 0, targetHeight, isToShow, duration)
        } else {
            runHeightAnimation(v, v.layoutParams.height, 0, isToShow, duration)
        }
    }

    /**
     * Each animation frame writes the animated value into the view's height and requests layout. A
     * growing view becomes visible as soon as the height is positive, and `TipsAnimationListener`
     * sets a shrinking view to GONE at the end.
     */
    private fun runHeightAnimation(v: View, start: Int, end: Int, isToShow: Boolean, duration: Long) {
        val tempHeightAnimator = ValueAnimator.ofInt(start, end)
        val layoutParam: ViewGroup.LayoutParams = v.layoutParams
        tempHeightAnimator.addUpdateListener { animator: ValueAnimator ->
            layoutParam.height = animator.animatedValue as Int
            v.layoutParams = layoutParam
            v.requestLayout()

            val temp = animator.animatedValue as Int

            if (isToShow && temp > 0) {
                v.visibility = View.VISIBLE
            }
        }
        tempHeightAnimator.addListener(TipsAnimationListener(isToShow, v))
        tempHeightAnimator.duration = duration
        tempHeightAnimator.start()
    }

    private fun getDimenOffset(resources: Resources, id: Int): Int {
        return resources.getDimensionPixelOffset(id)
    }

    /**
     * State 0 starts WeChat authorization, state 1 launches the cashier with the `data` map, state
     * 3 closes the screen, and any other state is ignored. For state 0, cancel and error each send
     * their own event, and success sends the auth code with `from` 0.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            0 -> {
                WeChatAuth.from(this)
                    .onCancel {
                        getViewModel(this@BonusPayView).handle(808779096)
                    }
                    .onError {
                        getViewModel(this@BonusPayView).handle(88149287)
                    }
                    .withDefaultAppId()
                    .start {
                        getViewModel(this@BonusPayView).handle(
                            928738529,
                            Variant.ofMap(
                                "auth_code" to it.authCode,
                                "from" to 0
                            )
                        )
                    }
            }

            1 -> {
                launchWeChatCashier(value.get("data").asMap())
            }
            3 -> {
                // Copied before the coroutine starts, because the coroutine only reads it after
                // the delay.
                val data = value.getMap("data")?.copy()

                GlobalScope.async {
                    delay(animationDuration)

                    // With no data, or when `is_in_meeting` is false, the activity finishes after
                    // one delay and no toast is shown. Otherwise it shows the pay-success toast,
                    // waits a second delay, then finishes.
                    if (data == null) {
                        getActivity(this@BonusPayView).finish()
                        return@async
                    }

                    if (!data.getBoolean("is_in_meeting")) {
                        getActivity(this@BonusPayView).finish()
                        return@async
                    }

                    withContext(Dispatchers.Main) {
                        WmToast.makeText(AppContext.getContext(), R.string.pay_success).show()
                    }

                    delay(animationDuration)
                    getActivity(this@BonusPayView).finish()
                }.asAutoDisposable(this)
            }
        }
    }

    /**
     * Finishes the activity whether `data` is true or false.
     */
    @VMProperty(name = 114319084)
    fun handleCloseView(data: Boolean) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "handleCloseView $data", null, "BonusPayActivity.kt", "handleCloseView", 378)
        }
        getActivity(this).finish()
    }

    /**
     * Sets header texts and tab names, and hands the whole map to the active fragment. The
     * change-action strings are stored before `refreshUi` so the label shows the new text.
     */
    @VMProperty(name = 500198071)
    fun setStatelessUiData(data: Variant.Map) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "data $data", null, "BonusPayActivity.kt", "setStatelessUiData", 384)
        }

        val title: String = data.getString("title")
        val backText: String = data.getString("back_text")

        binding.bonusPayHeader.apply {
            setMiddleText(title)
            setLeftOnlyText(backText)
            // Replaces the listener from `initViews`; here the view model is notified after
            // `finish` is called.
            setLeftClickListener {
                getActivity(this@BonusPayView).finish()
                getViewModel(this@BonusPayView).handle(1016294109)
            }
        }
        binding.bonusPayRandomTxt.text = data.getString("lucky_red_packet_name")
        binding.bonusPayNormalTxt.text = data.getString("normal_red_packet_name")
        bonusPayFragment.setUiData(data)
        bonusPayFragment.setPayType(selectedTab)
        normalChangeAction = data.getString("normal_red_packet_change_action")
        luckyChangeAction = data.getString("lucky_red_packet_change_action")

        refreshUi()
    }

    /**
     * This and the following setters update only the fragment that `bonusPayFragment` points to
     * when the property arrives.
     */
    @VMProperty(name = 1119027139)
    fun updateEnable(data: Boolean) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "data $data", null, "BonusPayActivity.kt", "updateEnable", 426)
        }
        bonusPayFragment.setSendEnabled(data)
    }

    @VMProperty(name = 788507692)
    fun updateMoneySummary(data: String) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "data $data", null, "BonusPayActivity.kt", "updateMoneySummary", 408)
        }
        bonusPayFragment.setMoneySummary(data)
    }

    /**
     * Shares its name with the `String` overload below; the two differ by property id and
     * parameter type.
     */
    @VMProperty(name = 632363816)
    fun updateMoneyNumber(number: Int) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "number: $number", null, "BonusPayActivity.kt", "updateMoneyNumber", 414)
        }

        bonusPayFragment.setMoneyNumber(number)
    }

    @VMProperty(name = 912542087)
    fun updateMoneyNumber(str: String) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "str: $str", null, "BonusPayActivity.kt", "updateMoneyNumber", 420)
        }

        bonusPayFragment.setMoneyNumberText(str)
    }

    @VMProperty(name = 644948291)
    fun updateMoneyInput(data: Variant.Map) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "data $data", null, "BonusPayActivity.kt", "updateMoneyInput", 432)
        }

        bonusPayFragment.setMoney(data.getString("money"))
        bonusPayFragment.setMoneyTitle(data.getString("title"))
    }

    /**
     * Passes the tips type to the fragment, then shows the text by orientation: a toast in
     * landscape, the animated bar in portrait.
     */
    @VMProperty(name = 620172919)
    fun updateTips(data: Variant.Map) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, "data: $data", null, "BonusPayActivity.kt", "updateTips", 439)
        }

        val tips = data.getString("tips")
        bonusPayFragment.setTipsType(data.getInt("type"))

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.bonusPayTips.setVisible(false)

            if (tips.isNotEmpty()) {
                showTipsDelayed(tips)
            }
        } else {
            setTipsVisible(tips.isNotEmpty())
        }

        // The content is stored even in landscape, so a later `applyOrientation` can decide from
        // it whether to show the tips.
        binding.bonusPayTips.setContent(tips)
    }

    /**
     * Loading is shown only when `LoadingPolicy` allows it, while `hideLoading` runs on every
     * callback. The result code and message are forwarded, with a null message sent as an empty
     * string.
     */
    private fun launchWeChatCashier(value: Variant.Map) {
        (getActivity(this) as BaseActivity).apply {
            if (LoadingPolicy.isEnabled()) {
                showLoading()
            }

            WeChatCashier.launch(this, value) { code, msg ->
                getViewModel(this@BonusPayView).handle(
                    1208270261,
                    Variant.ofMap(
                        "code" to code,
                        "msg" to (msg ?: "")
                    )
                )
                hideLoading()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "launchWeChatCashier code: $code", null, "BonusPayActivity.kt", "invoke", 369)
                // Code -1 shows the failure toast and -2 shows the cancelled toast; any other code
                // shows no toast.
                when (code) {
                    -1 -> showToastRes(R.string.pay_failed)
                    -2 -> showToastRes(R.string.pay_cancelled)
                }
            }
        }
    }
}
