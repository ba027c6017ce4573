package tabprovider

import com.tencent.wemeet.sdk.provider.FlowProvider

/**
 * The in-meeting host's push that switches the webinar member list to its attendee tab: each true
 * value switches (see WebinarUserListTabs).
 */
interface AttendeeTabSwitchProvider : FlowProvider<Boolean>
