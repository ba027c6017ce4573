package app.listcontrol

import android.view.View
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList

/**
 * A banner inside a [WebinarBannerList]: the list hands itself in when the banner is added, and
 * shows or hides the banner's bottom separator so that only the last visible banner has none.
 */
interface BottomSeparatorProvider {

    /** The separator line under the banner; null when it has none. */
    val bottomSeparator: View?
        get() = null

    fun setBannerList(list: WebinarBannerList?)
}
