/*
 * Row view for an invite option with a title, a count text and a toggle text. It inflates its
 * layout into itself once at construction; each setter then looks up one child by id and updates
 * only that view, so the setters can be called in any order afterwards.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class ScheduleInviteOptionViewToggle @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {

  init {
    // Passing this as root attaches the layout's children directly to this ConstraintLayout, which
    // is what lets the setters find them by id.
    inflate(ctx, R.layout.schedule_invite_option_view_toggle, this)
  }

  fun setTitle(title: CharSequence?) {
    findViewById<TextView>(R.id.option_title).text = title
  }

  fun setCountText(text: CharSequence?) {
    findViewById<TextView>(R.id.option_count_text).text = text
  }

  fun setToggleVisible(visible: Boolean) {
    // GONE also removes the toggle's space from the layout, unlike INVISIBLE.
    findViewById<TextView>(R.id.option_toggle).visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setToggleText(text: CharSequence?) {
    findViewById<TextView>(R.id.option_toggle).text = text
  }

  /**
   * The listener goes on the toggle text only, so taps elsewhere on the row do not trigger it.
   */
  fun setToggleClickListener(l: OnClickListener) {
    findViewById<TextView>(R.id.option_toggle).setOnClickListener(l)
  }
}
