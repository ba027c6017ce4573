package com.tencent.wemeet.sdk.meeting.inmeeting.view

/**
 * The meeting state the top panel reads from StateFlowHolderL: the meeting's code as shown, the
 * platform and tenant version it runs on and whether compliance lets the code stand alone.
 */
data class MeetingState(val competeMeetingInfo: CompeteMeetingInfo = CompeteMeetingInfo())

data class CompeteMeetingInfo(
    val platform: Platform = Platform.Default,
    val meetingDisplayCode: String = "",
    val complianceAllowed: Boolean = true,
    val tenantVersion: TenantVersion = TenantVersion.Default
)

enum class Platform { Default, TWorks }

enum class TenantVersion { Default, TenantState }

/** The text when this is true, else an empty text. */
fun Boolean.yes(value: String): String = if (this) value else ""
