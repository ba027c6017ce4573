/*
 * Holds the switch of a toggle row, looked up once when the row's view is created so each bind can
 * reuse it.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView

internal class MuteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val muteSwitch: WmSwitchView = view.findViewById(R.id.muteSwitch)
}
