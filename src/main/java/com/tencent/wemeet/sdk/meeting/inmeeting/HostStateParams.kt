/*
 * Carries an optional code, extras bundle and host for host state updates. The host is held
 * through a weak reference, so this object does not keep it alive and the reference may come back
 * empty.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import java.lang.ref.WeakReference

class HostStateParams(
    private val code: Int? = null,
    host: BottomSheetHost? = null,
    private val extras: Bundle? = null,
) {

    private val hostRef: WeakReference<BottomSheetHost>? = host?.let { WeakReference(it) }

    fun getCode() = code

    fun getHostRef() = hostRef

    fun getExtras() = extras
}
