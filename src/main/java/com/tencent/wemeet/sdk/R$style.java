/*
 * Maps style and theme names to int resource ids in public static, non-final fields, on a class
 * that cannot be instantiated. Callers read the ints by field name.
 */
package com.tencent.wemeet.sdk;

public final class R$style {
        /**
         * The values are not in declaration order: AvatarImagePreview holds 2131755699, the
         * highest here, while the AppTheme variants stay between 2131755018 and 2131755026.
         */
        public static int AnimActivity = 2131755011;
        public static int AppTheme = 2131755018;
        public static int AppTheme_Dialog = 2131755019;
        public static int AppTheme_Dialog_BonusPay = 2131755020;
        public static int AppTheme_InMeetingActivity = 2131755022;
        public static int AppTheme_Launcher = 2131755023;
        public static int AppTheme_MeetingQrCode = 2131755024;
        public static int AppTheme_MeetingSummary = 2131755025;
        public static int AppTheme_NoActionBar = 2131755026;
        public static int AvatarImagePreview = 2131755699;
        public static int BottomSheetStyle = 2131755219;
        public static int DialogActivity = 2131755224;
        public static int FadeInOutTheme = 2131755225;
        public static int GoogleBottomSheetStyle = 2131755226;
        public static int NetLoadingProgressBar = 2131755232;
        public static int RedPacketGallery = 2131755289;
        public static int RedPacketGalleryDetail = 2131755290;
        public static int RedPacketGalleryTranslucent = 2131755291;
        public static int ScanQRCode = 2131755309;
        public static int SheetStyle = 2131755311;
        public static int TabLayoutTextStyle = 2131755314;
        public static int TranslucentDialogTheme = 2131755472;
        public static int VerticalPopAnimationStyle = 2131755473;
        public static int WemeetCustomSwitch = 2131755504;
        public static int alpha_text_left = 2131755661;
        public static int alpha_text_right = 2131755662;
        public static int bottomSheetStyleWrapper = 2131755664;
        public static int cloud_record_finish_animate_dialog = 2131755665;
        public static int subject_detail_anim_fade = 2131755676;
        public static int unipay_text = 2131755677;
        public static int unipay_toast = 2131755678;

        /**
         * Private and empty, so no other class can create an instance.
         */
        private R$style() {
        }
    }
