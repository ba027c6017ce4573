/*
 * Picks a description text color: wm_b3 when the flag is true, otherwise schedule_desc_text_color,
 * resolved through ResourcesCompat from the given resources.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
private object DescColorResolver : (Boolean, Resources) -> Int {
  override fun invoke(isDefault: Boolean, resources: Resources): Int {
    val descColorRes =
      if (isDefault) R.color.wm_b3 else R.color.schedule_desc_text_color
    // The null theme means the color is resolved without any theme's attributes.
    return ResourcesCompat.getColor(resources, descColorRes, null)
  }
}
