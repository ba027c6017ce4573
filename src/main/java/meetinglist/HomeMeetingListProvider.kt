package meetinglist

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.premeeting.home.EmptyStateListener

/**
 * The home screen's meeting list, as HomeListContainerView records it for HomeMainView.
 */
interface HomeMeetingListProvider {
    fun setMeetingListEmptyListener(listener: EmptyStateListener)

    /** Binds the footer (the logo area) below the list with the given data. */
    fun onBindFootView(footView: View, footData: Variant.Map)
}
