/*
 * Click callback that forwards its stored URL to the schedule view's view model, calling handle
 * with action 62 and the URL wrapped as a string Variant; the clicked view is not used.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
private class UrlClickHandler(
  private val url: String,
  private val scheduleView: ScheduleView,
  private val builder: SpannableStringBuilder
) : (View) -> Unit {
  override fun invoke(view: View) {
    scheduleView.getViewModel().handle(
      62, Variant.ofString(url)
    )
  }
}
