/*
 * Holds int identifiers for six style and theme resources of the invite module, in static fields
 * of a final class that cannot be instantiated.
 */
package com.tencent.wemeet.module.invite;

public final class R$style {
    public static int InviteBottomSheetStyle = 2131755771;
    public static int InviteBottomSheetStyleWrapper = 2131755772;
    public static int InviteMraDivideStyle = 2131755686;
    public static int InviteWeworkInmeetingContinueButtonStyle = 2131755759;
    public static int TranslucentNoDimDialogTheme = 2131755691;
    public static int invite_meeting_info_attendee_avatar_style = 2131755713;

    private R$style() {
    }
}
