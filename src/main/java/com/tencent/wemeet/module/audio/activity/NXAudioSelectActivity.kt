/*
 * Shows the audio selection screen as a view-bound activity that slides up when it opens and down
 * when it closes. initViewBinding inflates and installs the layout. onContentCreated then makes a
 * tap on the container close the screen, and on API 28 and later lets content extend into
 * short-edge cutouts.
 */
package com.tencent.wemeet.module.audio.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import audio.binding.AudioSelectBinding
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXAudioSelectActivity : NXUIHostActivity() {

    /**
     * Assigned in initViewBinding and read in onContentCreated, so initViewBinding must run first
     * or the lateinit access throws.
     */
    private lateinit var binding: AudioSelectBinding

    private var backEnabled: Boolean = true

    fun isBackEnabled(): Boolean {
        return backEnabled
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_audio_select_activity
    }

    override fun isTranslucent(): Boolean {
        return false
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        super.onContentCreated(savedInstanceState)
        // Plays the slide-up enter animation and passes 0 for the other animation slot.
        transitionWithVersionCheck(
            TransitionType.OPEN,
            com.tencent.wemeet.module.base.R.anim.activity_anim_enter_up,
            0
        )
        binding.constraintContainer.setOnClickListener {
            onCloseClicked(it)
        }

        // 刘海屏上允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let {
                it.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = AudioSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The close transition is requested right after super.finish so that the slide-down exit
     * animation plays for this screen.
     */
    override fun finish() {
        super.finish()
        transitionWithVersionCheck(
            TransitionType.CLOSE,
            0,
            com.tencent.wemeet.module.base.R.anim.activity_anim_exit_down
        )
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
