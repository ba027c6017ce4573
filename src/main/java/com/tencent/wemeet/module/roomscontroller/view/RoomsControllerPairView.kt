/*
 * Runs the rooms controller pairing screen. It shows a pair-code input, a pair button, a clear
 * button, an introduce link and a max-device tip, and a view model pushes in their texts and the
 * tip's visibility. User actions go back to that view model as numbered handle calls, and the pair
 * action sends the current code in a map under "pair_code". After inflation the view wires
 * throttled clicks and input listeners, then, on a posted callback, collects an Int? state flow
 * looked up for the base activity. Each non-null value schedules a bottom-padding recalculation
 * for the BLE devices list.
 */
package com.tencent.wemeet.module.roomscontroller.view

import databinding.RoomsControllerPairBinding
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

import app.torvirio.MVVMViewUtils
import com.tencent.wemeet.sdk.appcommon.define.RoomsControllerSchemeDefine
import com.tencent.wemeet.sdk.provider.StateFlowProvider
import router.openSchemeUrl

@WemeetModule(name = "rooms_controller")
@QAPMInstrumented
class RoomsControllerPairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated with attachToRoot true during construction, so the bound children exist before
     * onFinishInflate wires them.
     */
    val binding = RoomsControllerPairBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last max-device tip received; it is set together with the tip's TextView.
     */
    var maxTips = ""
    override val viewModelType: Int get() {
        return 288509691
    }

    /**
     * Receives the UI data map and fills one text per string key, including the max-device tip.
     */
    @VMProperty(name = 112786)
    fun onBindMapUiData(uiData: Variant.Map) {
        binding.tvPairTitle.text =
            uiData.getString("RoomsControllerPairUiDataFields_kStringPairBtnTitle")
        binding.tvPairSubTitle.text =
            uiData.getString("RoomsControllerPairUiDataFields_kStringPairBtnSubTitle")
        binding.btnRoomsControllerPair.text =
            uiData.getString("RoomsControllerPairUiDataFields_kStringPairBtnStartTitle")
        binding.tvRoomsControllerGuide.text =
            uiData.getString("RoomsControllerPairUiDataFields_kStringPairBtnIntroduceTitle")
        maxTips = uiData.getString("RoomsControllerPairUiDataFields_kStringPairMaxDeviceTips")
        binding.tvPairMaxTips.text = maxTips
    }

    @VMProperty(name = 777805)
    fun onShowPairMaxTips(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden tip takes no layout space.
        binding.layoutPairMaxTips.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * The three clickable controls share this handler, each registered with a 1000 ms throttle;
     * any other id is ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.btnRoomsControllerPair -> {
                submitPairCode()
            }
            R.id.ibClearPairCode -> {
                binding.etPairCode.setText("")
            }
            R.id.tvRoomsControllerGuide -> {
                // The keyboard is hidden before the view model handles the introduce action;
                // onIntroductionClick repeats the same two steps.
                hideKeyboard()
                getViewModel().handle(407520)
            }
        }


    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.btnRoomsControllerPair.setOnThrottleClickListener(this, 1000)
        binding.ibClearPairCode.setOnThrottleClickListener(this, 1000)
        binding.tvRoomsControllerGuide.setOnThrottleClickListener(this, 1000)
        // Sets the clear button's first visibility from the current text, which also requests
        // focus on the input.
        updateClearButtonVisibility()
        initPairCodeEditText()
        // The left header button finishes the whole activity, not just this view.
        binding.headerView.setLeftClickListener {
            getActivity().finish()
        }
        binding.headerView.setLeftOnlyText(binding.headerView.context.getString(R.string.cancel))
        binding.headerView.setRightTextImage(0)
        // Deferred with post, so the provider lookup and collection start on a later main-loop
        // pass instead of during inflation.
        post {
            observeViewModel()
        }
    }

    /**
     * Holds the view and the target Y so the padding work can be posted as a plain Runnable.
     */
    private class BottomPaddingRunnable(
        private val view: RoomsControllerPairView,
        private val bottomY: Int
    ) : Runnable {
        /**
         * Sets padding to the list's on-screen top Y minus bottomY; for example, a top of 1400 and
         * a bottomY of 1100 give 300 px of bottom padding. A difference of zero or less leaves the
         * existing padding unchanged.
         */
        override fun run() {
            val intArray = IntArray(2)
            view.binding.bleDevicesRecyclerView.getLocationOnScreen(intArray)
            // Index 1 of getLocationOnScreen is the Y of the view's top edge on screen.
            val bleDevicesRecyclerViewBottomYMode = intArray[1]
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "RoomsControllerPairView bleDevicesRecyclerViewBottomYMode ${bleDevicesRecyclerViewBottomYMode - bottomY}",
                null, "RoomsControllerPairView.kt", "run", 85
            )
            if (bleDevicesRecyclerViewBottomYMode - bottomY > 0) {
                view.binding.bleDevicesRecyclerView.setPadding(
                    0, 0, 0,
                    bleDevicesRecyclerViewBottomYMode - bottomY
                )
            }
        }
    }

    private fun observeViewModel() {
        // The cast is unchecked, so the Int? element type is assumed and not verified at this
        // point.
        @Suppress("UNCHECKED_CAST")
        val pairViewModel = ProviderRegistry.Lookup(StateFlowProvider::class.java)
            .get(MVVMViewUtils.getBaseActivity(this)) as StateFlowProvider<Int?>
        // Collection lasts as long as the view model scope, and null values are skipped.
        getViewModelScope().launch {
            pairViewModel.stateFlow.collect { y ->
                y?.let {
                    // Posted to the list instead of run inline, so its position is read on a later
                    // pass of the main loop.
                    binding.bleDevicesRecyclerView.post(
                        BottomPaddingRunnable(
                            this@RoomsControllerPairView,
                            y
                        )
                    )
                }
            }
        }
    }


    private fun focusPairCodeInput() {
        // Focus is requested before the soft input is shown, so the keyboard targets this field.
        binding.etPairCode.requestFocus()
        KeyboardUtil.showSoftInput(binding.etPairCode)
    }

    private fun updateClearButtonVisibility() {
        binding.ibClearPairCode.visibility =
            if (binding.etPairCode.text.isNullOrEmpty()) GONE else VISIBLE
        // Every visibility update also moves focus back to the input, including the one after each
        // code change.
        binding.etPairCode.requestFocus()
    }

    private fun submitPairCode() {
        // The map's only entry is the getCastCode text under pair_code.
        val map = Variant.CREATOR.newMap()
        map.set(
            "pair_code",
            binding.etPairCode.getCastCode().toString()
        )
        getViewModel().handle(402434, map)
    }

    private fun initPairCodeEditText() {
        binding.etPairCode.setInputListener(object : CastCodeEditText.InputListener {
            override fun onCodeChanged(castCode: String, isComplete: Boolean) {
                updateClearButtonVisibility()
                // Every edit, complete or not, calls setProgressEnable(false) on the pair button;
                // isComplete is unused.
                binding.btnRoomsControllerPair.setProgressEnable(false)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "setInputListener text: $castCode isEnabled: ${this@RoomsControllerPairView.isEnabled}",
                    null, "RoomsControllerPairView.kt", "inputChanged", 129
                )
            }
        })
        binding.etPairCode.setOnKeyListener { v, keyCode, event ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "setOnKeyListener keyCode: $keyCode action: ${event.action}",
                null, "RoomsControllerPairView.kt", "initPairCodeEditText\$lambda\$7", 133
            )
            // Returning false leaves each key to the default handling; this listener only logs.
            false
        }
        binding.etPairCode.setOnEditorActionListener { v, actionId, event ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "actionId: $actionId isEnabled: $isEnabled",
                null, "RoomsControllerPairView.kt", "initPairCodeEditText\$lambda\$10", 137
            )
            // Done or Enter-up submits the code while the pair button is enabled. The action counts as handled only while
            // the pair button is enabled; otherwise the default IME behaviour runs.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                val buttonView = binding.btnRoomsControllerPair
                if (buttonView.isEnabled) submitPairCode()
                return@setOnEditorActionListener buttonView.isEnabled
            }
            false
        }
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideSoftInput(this)
    }

    fun notifyCancelPair() {
        // Cancel and refresh send bare handle calls with no map, unlike submitPairCode.
        getViewModel().handle(327158)
    }

    fun notifyPairCodeRefresh() {
        getViewModel().handle(1018422)
    }

    /** The guide's install link opens the rooms controller install helper page. */
    fun onInstallRoomsClick() {
        // Opens the scheme through this view's context without going through the view model.
        context.openSchemeUrl(RoomsControllerSchemeDefine.SCHEME_ROOMS_CONTROLLER_INSTALL_HELPER)
    }

    /** The guide's introduction link takes the same path as this view's introduce control. */
    fun onIntroductionClick() {
        hideKeyboard()
        getViewModel().handle(407520)
    }

    fun postFocusPairCode() {
        // Focus and keyboard are requested 100 ms later through the input's message queue rather
        // than at once.
        binding.etPairCode.postDelayed({ focusPairCodeInput() }, 100)
    }
}
