/*
 * Incoming-ring screen that maps view-model property updates onto the inviter's name and avatar,
 * the headline texts and a ringtone player, and sends button taps back to the view model as
 * events. Ringing-state updates drive a single RingtonePlayer: starting creates one only if none
 * exists, and stopping stops it and clears the field so a later start makes a fresh one. Stateless
 * init supplies the button labels. A decline can come from the button or from outside callers
 * through requestDecline.
 */
package com.tencent.wemeet.module.ring.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.media.RingtonePlayer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.ringing.RingingViewBinding

@Suppress("UNUSED_PARAMETER")
@WemeetModule(name = "ring")
class RingingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), MVVMStatefulView {

    /**
     * Inflating with attachToParent true makes the layout this FrameLayout's child; click
     * listeners are wired once, at construction.
     */
    private val binding =
        RingingViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            acceptButton.setOnClickListener {
                onAcceptClick(it)
            }
            declineButton.setOnClickListener {
                onDeclineClick(it)
            }
        }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1199548624)

    /**
     * Non-null only while a ringtone is playing, and it is the guard that stops repeated ringing
     * updates from stacking players.
     */
    private var ringPlayer: RingtonePlayer? = null
    private fun startRinging(uri: String?) {
        // An existing player makes the call log and return, so a second ringing=true update
        // neither restarts the tone nor switches it.
        ringPlayer?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "already ringing: new uri = $uri", null, "RingingView.kt", "startRinging", 68)
            return
        }
        // The player always uses the default ringtone; the given uri is only logged.
        ringPlayer = RingtonePlayer(context, RingtonePlayer.buildRingtoneUri(context)).also {
            it.start()
        }
    }

    /**
     * With no player this does nothing; clearing the field lets the next start build a new player.
     */
    private fun stopRinging() {
        ringPlayer?.stop()
        ringPlayer = null
    }

    @VMProperty(name = 731115)
    fun onRingingStateUpdate(state: Variant.Map) {
        // A false flag stops and drops the player, so the sequence true, false, true gives start,
        // stop, then a fresh player.
        if (state.getBoolean("RingingPageRingingStateFields_kBooleanRinging")) {
            startRinging(state.getString("RingingPageRingingStateFields_kStringUri"))
        } else {
            stopRinging()
        }
    }

    @VMProperty(name = 387069)
    fun onInviterUpdate(inviter: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, inviter.toString(), null, "RingingView.kt", "onInviterUpdate", 46)
        inviter.let { d ->
            binding.nicknameText.text = d.getString("nickname")
            binding.avatarView.setUser(d)
        }
    }

    @VMProperty(name = 100091)
    fun onUiDataUpdate(data: Variant.Map) {
        data.let { d ->
            binding.headlineText.text = d.getString("RingingPageUiDataFields_kStringHeadline")
            binding.eyebrowHeadlineText.text = d.getString("RingingPageUiDataFields_kStringEyebrowHeadline")
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Each label feeds both the visible text and the button's content description, so screen
        // readers announce the same words.
        value.let { d ->
            d.getString("btn_accept_text").let { s ->
                binding.acceptButton.contentDescription = s
                binding.acceptText.text = s
            }
            d.getString("btn_decline_text").let { s ->
                binding.declineButton.contentDescription = s
                binding.declineText.text = s
            }
        }
    }

    // Accept-button event
    private fun onAcceptClick(view: View) {
        viewModel.handle(328598)
    }

    // Decline-button event
    private fun onDeclineClick(view: View) {
        viewModel.handle(267481)
    }

    /**
     * Sends the same event code as a decline tap, so code outside the view can decline without a
     * click.
     */
    fun requestDecline() {
        viewModel.handle(267481)
    }
}
