/*
 * Event carrying an optional bundle for showing a specified host.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class ShowSpecifiedHost(var params: Bundle?)
