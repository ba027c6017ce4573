/*
 * Builds the red packet payment screen as a ConstraintLayout bound to a StatefulViewModel, with a
 * header, two pay-type tabs, a tips area and two BonusPayFragments in one container: one for
 * landscape and one for portrait. Only the fragment that matches the current orientation is shown,
 * and bonusPayFragment points at it. VMProperty setters push view-model data into the header and
 * into that fragment, and ViewModelBridgeListener sends the fragments' edits and submits back to
 * the view model. setupFragmentsAndHeader, called from onFinishInflate, must run before any
 * setter, because it first assigns bonusPayFragment. State changes drive login, the payment
 * cashier and the delayed close after success.
 */
package com.tencent.wemeet.module.redpacket.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import app.pay.WeChatPayHelper
import auth.oauth.OAuth2Param
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.activity.BonusPayActivity
import com.tencent.wemeet.module.redpacket.activity.BonusPayFragment
import com.tencent.wemeet.module.redpacket.activity.LandBonusPayFragment
import com.tencent.wemeet.module.redpacket.activity.PortraitBonusPayFragment
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.FragmentStack
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.showToastDefault
import com.tencent.wemeet.sdk.base.showToastTextDefault
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.bindToView as attach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import redpacket.binding.BonusPayBinding

@WemeetModule(name = "red_packet")
class BonusPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated with this view as parent, so the layout's children are attached at construction;
     * every later method reaches its widgets through this binding.
     */
    val binding: BonusPayBinding = BonusPayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 0 拼手气, 1, 普通
     */
    private var payType: Int = 0

    /**
     * Fixed id that the MVVMView contract exposes for this view's view model; the value is not
     * interpreted anywhere in this class.
     */
    override val viewModelType get(): Int {
        return 523669662
    }

    /**
     * 是否展示 tips 的延迟时长
     */
    private val tipsDuration = 500L

    /**
     * Both fragments are nullable but are assigned in setupFragmentsAndHeader, so every later !!
     * depends on onFinishInflate having already run.
     */
    private var landFragment: LandBonusPayFragment? = null
    private var portraitFragment: PortraitBonusPayFragment? = null
    /**
     * Lazy, so the landscape and portrait fragments share the same bridge instance.
     */
    private val mBonusViewModelListener: BonusPayFragment.Listener by lazy {
        ViewModelBridgeListener(this)
    }
    /**
     * Reassigned by selectCurrentFragment to landFragment or portraitFragment; reading it before
     * setupFragmentsAndHeader throws UninitializedPropertyAccessException.
     */
    private lateinit var bonusPayFragment: BonusPayFragment


    /**
     * Labels for the tvRedPacket switcher, set by setStatelessUiData; until then refreshPayTypeUi
     * shows empty text.
     */
    private var normalChangeAction: String = ""

    private var luckyChangeAction: String = ""
    /**
     * Runs in a set order: orientation-specific visibility, tab refresh, reselecting
     * bonusPayFragment, swapping the visible fragment, then a fixed notification to the view
     * model. A null newConfig does nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            updateLayoutForOrientation(it)
            //切换横竖屏之后仍然需求显示切换类型按钮
            refreshPayTypeUi()
            //切换横竖屏需要选择对应的fragment
            selectCurrentFragment()
            //切换横竖屏，需要处理不同的Fragment展示隐藏
            switchFragmentByOrientation()

            viewModel.handle(1171448613)
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come before switchFragmentByOrientation, which dereferences both fragments with !!.
        setupFragmentsAndHeader()

        /**
         * 切换横竖屏，需要处理不同的Fragment展示隐藏
         */
        switchFragmentByOrientation()
    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // tvRedPacket toggles the pay type. The layout is applied here for the current
        // configuration because onConfigurationChanged only covers later rotations.
        findViewById<TextView>(R.id.tvRedPacket).setOnClickListener { onPayTypeClick(this, it) }
        updateLayoutForOrientation(resources.configuration)
    }

    /**
     * Reads every label from one map. The header left click installed here replaces the back
     * handler from setupFragmentsAndHeader, so from now on it also notifies the view model. The
     * change-action labels are stored before refreshPayTypeUi so that tvRedPacket picks them up.
     */
    @VMProperty(name = 500198071)
    fun setStatelessUiData(data: Variant.Map) {
        val title = data.getString("title")
        val backText = data.getString("back_text")
        val headerView = binding.bonusPayHeaderView
        headerView.setMiddleText(title)
        headerView.setLeftOnlyText(backText)
        headerView.setLeftClickListener { onHeaderCloseClick(this, it) }
        binding.bonusPayRandomTxt.text = data.getString("lucky_red_packet_name")
        binding.bonusPayNormalTxt.text = data.getString("normal_red_packet_name")
        bonusPayFragment.setData(data)
        bonusPayFragment.setMoneyTitleByType(payType)
        normalChangeAction = data.getString("normal_red_packet_change_action")
        luckyChangeAction = data.getString("lucky_red_packet_change_action")
        refreshPayTypeUi()
    }

    /**
     * Overloaded by parameter type: the String version sets the fragment message, while the Int
     * version further down sets the people count.
     */
    @VMProperty(name = 912542087)
    fun updateMoneyNumber(text: String) {
        bonusPayFragment.setMessage(text)
    }

    @VMProperty(name = 1119027139)
    fun updateEnable(data: Boolean) {
        bonusPayFragment.setPayEnabled(data)
    }

    @VMProperty(name = 644948291)
    fun updateMoneyInput(data: Variant.Map) {
        // Money and its title come from the same map, so both update together.
        bonusPayFragment.setPayMoney(data.getString("money"))
        bonusPayFragment.setMoneyTitle(data.getString("title"))
    }

    @VMProperty(name = 632363816)
    fun updateMoneyNumber(number: Int) {
        bonusPayFragment.setPeopleCount(number)
    }

    @VMProperty(name = 788507692)
    fun updateMoneySummary(data: String) {
        bonusPayFragment.setSummary(data)
    }


    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State 0 opens the invite/login dialog, 1 launches payment with the data map, and 3
        // closes after success; any other state value is ignored.
        when (value.getInt("state")) {
            0 -> {
                // Each dialog outcome becomes a view-model action: cancel, selection, and the
                // OAuth callback, which forwards the auth code with "from" set to 0.
                InviteDialogFactory.fromView(this@BonusPayView)
                    .onCancel {
                        viewModel.handle(808779096)
                    }
                    .onSelected {
                        viewModel.handle(88149287)
                    }
                    .callbacks.setCallback {
                        viewModel.handle(928738529, Variant.ofMap("auth_code" to (it as OAuth2Param).authCode, "from" to 0))

                    }
            }

            1 -> {
                handlePayOrder(value.get("data").asMap())
            }

            3 -> {
                // The coroutine works on copy() of the data map; a missing map yields null, which
                // skips the toast and only closes.
                val data = value.getMap("data")?.copy()
                // Timing with tipsDuration 500: when is_in_meeting is true, wait 500 ms, show the
                // toast, wait 500 ms more, then finish, about 1000 ms in total; otherwise finish
                // after 500 ms. The job is passed to attach, the alias of bindToView.
                MainScope.async(Dispatchers.Default) {
                    delay(tipsDuration)
                    // 仍在会议中时先提示支付成功，再关闭页面
                    if (data != null && data.getBoolean("is_in_meeting")) {
                        withContext(Dispatchers.Main) {
                            SystemToast.makeToast(
                                AppGlobals.application,
                                R.string.pay_success
                            ).show()
                        }
                        delay(tipsDuration)
                    }
                    getActivity().finish()
                }.attach(this@BonusPayView)
            }
        }
    }

    /**
     * 切换视图的可见性，可以关闭，同样也能展示
     * @param activity 动画依赖的环境
     * @param view 为了计算判断是否可见，需要传入View
     * @param isToShow 是展示还是不展示
     * @param duration 整个动画执行的时长
     */
    private fun animateViewVisibility(
        activity: Activity,
        view: View,
        isToShow: Boolean,
        duration: Long
    ) {
        // Show path: measures the view against the display pixel size and clamps the result. With
        // an item size of 120, a measured 200 gives 120, a measured 0 gives 120 and a measured 80
        // gives 80, so the end height never exceeds red_packet_common_item_size.
        if (isToShow) {
            val resource = resources
            val defaultHeight = activity.resources.displayMetrics
            view.measure(defaultHeight.widthPixels, defaultHeight.heightPixels)
            val targetHeight = view.measuredHeight
            val startHeight = 0
            val endHeight: Int = if (targetHeight > getDimensionOffset(
                    resource,
                    R.dimen.red_packet_common_item_size
                ) || targetHeight <= 0
            ) {
                getDimensionOffset(resource, R.dimen.red_packet_common_item_size)
            } else {
                targetHeight
            }
            startHeightAnimation(
                view,
                startHeight,
                endHeight,
                isToShow,
                duration
            )
        } else {
            // Hide path: shrinks from the current layout height to 0; the view becomes GONE only
            // when the animation ends.
            startHeightAnimation(view, view.layoutParams.height, 0, isToShow, duration)
        }
    }

    /**
     * 展示文本框提示语动画
     */
    private fun startHeightAnimation(
        view: View,
        startHeight: Int,
        endHeight: Int,
        isToShow: Boolean,
        duration: Long
    ) {
        // Each frame writes the animated value into the same LayoutParams object through
        // onHeightAnimationUpdate.
        val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        val params = view.layoutParams
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            onHeightAnimationUpdate(
                params,
                view,
                isToShow,
                animation
            )
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Only hiding changes visibility at the end; showing sets VISIBLE on the first
                // frame with a positive height.
                if (!isToShow) {
                    view.visibility = GONE
                }
            }
        })
        valueAnimator.duration = duration
        valueAnimator.start()
    }

    override fun onClick(v: View) {
        // Only the two tab ids change payType; a click from any other view still refreshes the
        // tabs unchanged.
        when (v.id) {
            R.id.bonusPayRandomTxt -> {
                this.payType = 0
            }

            R.id.bonusPayNormalTxt -> {
                this.payType = 1
            }
        }
        refreshPayTypeUi()
    }

    /**
     * 切换横竖屏需要选择对应的fragment
     */
    private fun selectCurrentFragment() {
        // Reads the current resources configuration, so it must run after the configuration has
        // been applied.
        this.bonusPayFragment = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landFragment!!
        } else {
            this.portraitFragment!!
        }
    }

    /**
     * 横竖屏切换，切换展示的Fragment
     */
    private fun switchFragmentByOrientation() {
        // Hides the fragment that does not match the orientation and shows the one that does, in
        // one transaction; commit() schedules it rather than running it immediately.
        val isLandOrientation = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        (getActivity() as BonusPayActivity).supportFragmentManager.beginTransaction().hide(
            if (isLandOrientation) portraitFragment!! else landFragment!!
        ).show(if (isLandOrientation) landFragment!! else portraitFragment!!).commit()
    }

    private fun refreshPayTypeUi() {
        // Clears both tabs, then highlights the selected one. The value sent is the opposite of
        // payType: payType 0 sends 1 and payType 1 sends 0.
        resetTabColors()
        binding.tvRedPacket.text = if (this.payType == 0) luckyChangeAction else normalChangeAction
        when (this.payType) {
            0 -> {
                binding.bonusPayRandomLine.visibility = View.VISIBLE
                binding.bonusPayRandomTxt.setTextColor(
                    ContextCompat.getColor(
                        binding.bonusPayRandomTxt.context,
                        UtilR.color.wm_color_text_septenary
                    )
                )
                viewModel.handle(711051702, Variant.ofInt(1))
            }

            1 -> {
                binding.bonusPayNormalLine.visibility = View.VISIBLE
                binding.bonusPayNormalTxt.setTextColor(
                    ContextCompat.getColor(
                        binding.bonusPayRandomTxt.context,
                        UtilR.color.wm_color_text_septenary
                    )
                )
                viewModel.handle(711051702, Variant.ofInt(0))
            }
        }
        // Keeps the money title in the active fragment in step with the selected type.
        bonusPayFragment.setMoneyTitleByType(this.payType)
    }

    private fun setupFragmentsAndHeader() {
        val activity = getActivity() as BonusPayActivity
        val fragmentStack = FragmentStack
        // Reuses fragments already registered in FragmentStack, for example after the activity is
        // recreated, and creates new ones only when none exist.
        val landExistingFragment =
            fragmentStack.findFragment(LandBonusPayFragment::class.java) as LandBonusPayFragment?
        val portraitExistingFragment =
            fragmentStack.findFragment(PortraitBonusPayFragment::class.java) as PortraitBonusPayFragment?
        // 横屏的Fragment
        this.landFragment = landExistingFragment ?: LandBonusPayFragment.newInstance()
        // 竖屏的Fragment
        this.portraitFragment = portraitExistingFragment ?: PortraitBonusPayFragment.newInstance()
        landFragment!!.setListener(mBonusViewModelListener)
        portraitFragment!!.setListener(mBonusViewModelListener)
        // The isAdded checks keep a reused fragment from being added a second time; each fragment
        // is added to the same container in its own transaction.
        if (!landFragment!!.isAdded) {
            // 添加横屏状态的Fragment
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.bonusPayFragmentView, landFragment!!).commit()
        }
        if (!portraitFragment!!.isAdded) {
            // 添加竖屏状态的Fragment
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.bonusPayFragmentView, portraitFragment!!).commit()
        }
        selectCurrentFragment()
        binding.bonusPayHeaderView.apply {
            // Initial back handler, which only finishes the activity; setStatelessUiData later
            // replaces it.
            setLeftClickListener { onHeaderBackClick(activity, it) }
            setMiddleTextSize(resources.getDimension(com.tencent.wemeet.module.base.R.dimen.textSize16dp))
            setMiddleTextColor(resources.getColor(UtilR.color.wm_color_text_primary))
            setLeftOnlyTextSize(resources.getDimension(com.tencent.wemeet.module.base.R.dimen.textSize16dp))
            setLeftOnlyTextColor(resources.getColor(UtilR.color.wm_color_text_secondary))
        }
        binding.bonusPayRandomTxt.setOnClickListener(this)
        binding.bonusPayNormalTxt.setOnClickListener(this)
    }

    private fun updateLayoutForOrientation(configuration: Configuration) {
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape hides the tab row and indicator and shows the tvRedPacket switcher and
        // landImg; portrait does the reverse.
        binding.bonusPayTagContent.visibility = if (isLandscape) View.GONE else View.VISIBLE
        binding.bonusPayIndicator.visibility = if (isLandscape) View.GONE else View.VISIBLE
        binding.tvRedPacket.visibility = if (isLandscape) View.VISIBLE else View.GONE
        binding.landImg.visibility = if (isLandscape) View.VISIBLE else View.GONE

        // The tips area collapses in landscape or when it has no content, and expands in portrait
        // when it has content.
        if (isLandscape || binding.bonusPayTips.content.isEmpty()) setTipsVisible(false) else setTipsVisible(true)

        // Landscape has no tips area, so existing tips text is shown as a delayed toast instead.
        if (isLandscape && binding.bonusPayTips.content.isNotEmpty()) {
            showTipsDelayed(binding.bonusPayTips.content.toString())
        }
    }

    /**
     * 拉起微信收银台支付订单
     */
    private fun handlePayOrder(orderMap: Variant.Map) {
        val activity = getActivity()
        val baseActivity = activity as BaseActivity
        // The loading indicator is shown only when WechatSdk reports WeChat as installed.
        if (WechatSdk.isWxInstalled()) {
            baseActivity.showLoadingDefault()
        }
        WeChatPayHelper.launchWeChatCashier(baseActivity, orderMap) { code, msg ->
            viewModel.handle(1208270261, Variant.ofMap("code" to code, "msg" to (msg ?: "")))
            baseActivity.dismissLoading()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "launchWeChatCashier code: $code",
                null,
                "BonusPayView.kt",
                "invoke",
                248
            )
            // -2 shows the cancelled toast and -1 the failed toast; any other code shows no toast.
            when (code) {
                -2 -> {
                    baseActivity.showToastDefault(R.string.pay_cancelled)
                }

                -1 -> {
                    baseActivity.showToastDefault(R.string.pay_failed)
                }
            }
        }
    }

    /**
     * 重置顶部Tab的样式效果
     */
    private fun resetTabColors() {
        // Puts both tabs back into the unselected state so that refreshPayTypeUi can highlight
        // exactly one.
        binding.bonusPayRandomLine.visibility = View.GONE
        binding.bonusPayNormalLine.visibility = View.GONE
        binding.bonusPayRandomTxt.setTextColor(
            ContextCompat.getColor(
                binding.bonusPayRandomTxt.context,
                UtilR.color.wm_color_text_secondary
            )
        )
        binding.bonusPayNormalTxt.setTextColor(
            ContextCompat.getColor(
                binding.bonusPayNormalTxt.context,
                UtilR.color.wm_color_text_secondary
            )
        )
    }

    /**
     * 通知页面关闭
     */
    @VMProperty(name = 114319084)
    fun handleCloseView(data: Boolean) {
        // The Boolean is ignored; both true and false close the page.
        getActivity().finish()
    }

    fun requestInitData() {
        // Public entry points; each sends one fixed action to the view model and carries no data.
        viewModel.handle(382811965)
    }

    /**
     * 请求刷新页面
     */
    fun requestRefresh() {
        viewModel.handle(172708278)
    }

    /**
     * 设置是否可见
     *
     * @param visible  可见
     */
    private fun setTipsVisible(visible: Boolean) {
        val activity: Activity = getActivity()
        val view: View = binding.bonusPayTips
        // The tips height animation always lasts tipsDuration.
        animateViewVisibility(activity, view, visible, tipsDuration)
    }

    /**
     * 显示一个延迟的 tips
     */
    private fun showTipsDelayed(tips: String) {
        // Checks the keyboard state on the main thread, waits tipsDuration on the default
        // dispatcher, then returns to the main thread to show the text as a toast.
        MainScope.async(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                KeyboardUtil.isKeyboardShowing(getActivity())
            }

            delay(tipsDuration)
            withContext(Dispatchers.Main) {
                (getActivity() as BonusPayActivity).showToastTextDefault(tips)
            }
        }.attach(this)
    }

    @VMProperty(name = 620172919)
    fun updateTips(data: Variant.Map) {
        val tips = data.getString("tips")
        // The input state is set on whichever fragment is currently active.
        this.bonusPayFragment.setInputState(data.getInt("type"))

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape the tips area is hidden at once, without animation, and non-empty
                // tips are shown as a toast.
                binding.bonusPayTips.visible = false
                if (tips.isNotEmpty()) {
                    showTipsDelayed(tips)
                }
            }

            else -> {
                setTipsVisible(tips.isNotEmpty())
            }
        }

        // Stored last, so a later rotation in updateLayoutForOrientation sees the newest tips
        // text.
        binding.bonusPayTips.content = tips
    }

    /**
     * 将 Fragment 的事件转发给 ViewModel
     */
    private class ViewModelBridgeListener(private val bonusView: BonusPayView) : BonusPayFragment.Listener {
        override fun onValueChanged(data: Variant.Map) {
            bonusView.viewModel.handle(512501788, data)
        }

        override fun onSubmit() {
            bonusView.viewModel.handle(1026125056)
        }
    }

    companion object {
        private fun getDimensionOffset(resources: Resources, id: Int): Int {
            // getDimensionPixelOffset truncates the dimension to an int pixel value.
            return resources.getDimensionPixelOffset(id)
        }

        private fun onHeightAnimationUpdate(
            params: ViewGroup.LayoutParams,
            v: View,
            isToShow: Boolean,
            animation: ValueAnimator
        ) {
            // Called once per frame. The view only becomes VISIBLE when showing and the height has
            // moved above 0, so a zero-height first frame stays hidden.
            val value = animation.animatedValue as Int
            params.height = value
            v.layoutParams = params
            v.requestLayout()
            if (isToShow && value > 0) {
                v.visibility = VISIBLE
            }
        }

        private fun onHeaderBackClick(activity: BonusPayActivity, view: View) {
            activity.finish()
        }

        private fun onPayTypeClick(bonusPayView: BonusPayView, view: View) {
            // Toggles the type: 0 becomes 1, and any other value becomes 0.
            bonusPayView.payType = if (bonusPayView.payType == 0) {
                1
            } else {
                0
            }
            bonusPayView.refreshPayTypeUi()
        }

        private fun onHeaderCloseClick(bonusPayView: BonusPayView, view: View) {
            // Finishes the activity first, then notifies the view model of the close.
            bonusPayView.getActivity().finish()
            bonusPayView.viewModel.handle(1016294109)
        }
    }
}
