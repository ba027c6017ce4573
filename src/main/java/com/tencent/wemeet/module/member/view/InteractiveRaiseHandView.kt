/*
 * A raise-hand control laid out as a ConstraintLayout: it inflates its binding when inflation
 * finishes and, once a view model attaches, forwards its clicks to that view model. The view model
 * drives it back through the annotated property methods, which set the label, visibility,
 * emoji-guide state on the hosting InMeetingScreen, and opacity. A visibility change is also
 * posted on the EventBus. Inflation must come before updateText runs, because it writes to the
 * lateinit binding.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import app.model.RaiseHandViewVisibleChangedEvent
import app.torvirio.MVVMViewUtils
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch
import viewbinding.InteractiveRaiseHandBinding

@WemeetModule(name = "member")
class InteractiveRaiseHandView : ConstraintLayout, MVVMStatefulView {
  private lateinit var binding: InteractiveRaiseHandBinding
  // true from inflation until the first view model attach
  private var pendingVisible = false

  constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)
  constructor(ctx: Context) : this(ctx, null)
  constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

  override val viewModelMetadata get(): ViewModelMetadata {
    return ViewModelMetadata(444877616)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    pendingVisible = true
    // The layout is inflated with this view as its parent.
    binding = InteractiveRaiseHandBinding.inflate(LayoutInflater.from(context), this)
  }

  override fun onViewModelAttached(vm: StatefulViewModel) {
    super.onViewModelAttached(vm)
    // The click listener is set inside this coroutine, so clicks reach the view model only after a
    // view model has attached.
    viewModelScope.launch {
      // Clearing the flag afterwards means only the first attach after inflation sends the true
      // value.
      if (pendingVisible) {
        this@InteractiveRaiseHandView.getViewModel().handle(
          74305102,
          Variant.ofBoolean(true)
        )
        pendingVisible = false
      }
      setOnThrottleClickListener {
        this@InteractiveRaiseHandView.getViewModel().handle(342795624)
      }
    }
  }

  @VMProperty(name = 1071703189)
  fun updateText(content: String) {
    // Blank text is ignored, so the label keeps its previous value.
    if (content.isBlank()) return
    binding.raiseHand.text = content
  }

  @VMProperty(name = 535594213)
  fun updateStateVisible(visible: Boolean) {
    visibility = if (visible) {
      VISIBLE
    } else {
      GONE
    }
    LoggerHolder.log(
      6,
      LogTag.DEFAULT.name,
      "more menu layout RaiseHandBtn_kPropHandsupVisible=$visible",
      null,
      "InteractiveRaiseHandView.kt",
      "updateStateVisible",
      71
    )
    // The event is posted on every call, even when the new visibility matches the current one.
    EventBus.getDefault().post(RaiseHandViewVisibleChangedEvent(visible))
  }

  @VMProperty(name = 101109767)
  fun updateEmojiGuideState(isShow: Boolean) {
    // The InMeetingScreen is resolved through the activity that hosts this view.
    val inMeetingView = ProviderRegistry.Accessor(InMeetingScreen::class.java)
      .resolve(MVVMViewUtils.getBaseActivity(this))
    // The screen is paused before its muted state is set to the guide flag.
    inMeetingView.pause()
    inMeetingView.setMuted(isShow)
  }

  @VMProperty(name = 220734600)
  fun updateBtnState(data: Variant.Map) {
    LogTag.DEFAULT
    // If the key is absent, the current alpha is left as it is.
    if (!data.has("allow_audience_hands_up")) {
      return
    }
    val allowAudienceHandsUp = data.getBoolean("allow_audience_hands_up")
    // If audience hands-up is off, the control is drawn at 0.4 opacity instead of 1.0. It stays
    // visible and keeps its click listener.
    alpha = if (allowAudienceHandsUp) {
      1.0f
    } else {
      0.4f
    }
  }
}
