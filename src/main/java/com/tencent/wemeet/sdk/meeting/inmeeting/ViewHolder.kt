/*
 * Holds an optional View reference, null by default.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

internal class ViewHolder(val view: View? = null)
