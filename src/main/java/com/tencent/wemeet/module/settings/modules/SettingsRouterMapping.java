package com.tencent.wemeet.module.settings.modules;

import com.tencent.wemeet.module.settings.activity.AppCacheCleanActivity;
import com.tencent.wemeet.module.settings.activity.CalendarActivity;
import com.tencent.wemeet.module.settings.activity.CalendarSettingGuideActivity;
import com.tencent.wemeet.module.settings.activity.CalendarSyncHomeActivity;
import com.tencent.wemeet.module.settings.activity.LanguageSelectListActivity;
import com.tencent.wemeet.module.settings.activity.NetworkProxyActivity;
import com.tencent.wemeet.module.settings.activity.PersonalMeetingChangeRoomNameActivity;
import com.tencent.wemeet.module.settings.activity.PersonalMeetingInfoSettingActivity;
import com.tencent.wemeet.module.settings.activity.PersonalMeetingPasswordSettingActivity;
import com.tencent.wemeet.module.settings.activity.PersonalMeetingSettingActivity;
import com.tencent.wemeet.module.settings.activity.PmiUploadImageBrowserActivity;
import com.tencent.wemeet.module.settings.activity.SettingActivity;
import com.tencent.wemeet.module.settings.activity.SettingAlertActivity;
import com.tencent.wemeet.module.settings.activity.SettingInMeetingActivity;
import com.tencent.wemeet.module.settings.activity.SettingNetworkDetectorActivity;
import com.tencent.wemeet.module.settings.activity.SpeakerEnhanceSettingActivity;
import com.tencent.wemeet.module.settings.activity.VocalEnhancementPermissionActivity;
import com.tencent.wemeet.module.settings.activity.VoicePrintDetectNoiseActivity;
import com.tencent.wemeet.module.settings.activity.VoicePrintEarPhoneModelActivity;
import com.tencent.wemeet.module.settings.activity.VoicePrintRecodActivity;
import com.tencent.wemeet.module.settings.fragment.SettingBleAuthorizeGuideFragment;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Singleton mapping object. It holds no per-instance state, so every caller shares the one static
 * table.
 */
public final class SettingsRouterMapping extends RouterMapping {
    /**
     * The only instance, because the constructor is private. Callers use this rather than
     * constructing their own.
     */
    public static final SettingsRouterMapping INSTANCE = new SettingsRouterMapping();

    /**
     * Private so that INSTANCE stays the sole object of this class.
     */
    private SettingsRouterMapping() {
    }

    /**
     * Kotlin's mapOf keeps the insertion order of the pairs. If two pairs share a key, the later
     * pair's value replaces the earlier one, so adding a URI that already exists silently
     * overrides the old target. Keys are whole URI strings, so "personal_meeting_setting" and
     * "personal_meeting_setting/upload_image" are separate entries. The raw Map type means values
     * are not typed to a target class.
     */
    private static final Map ROUTER_TARGETS = MapsKt.mapOf(
            TuplesKt.to("wemeet://page/inmeeting/setting_for_mobile", new RouterActivityTarget(SettingInMeetingActivity.class)),
            TuplesKt.to("wemeet://page/setting", new RouterActivityTarget(SettingActivity.class)),
            TuplesKt.to("wemeet://page/personal_meeting_setting", new RouterActivityTarget(PersonalMeetingSettingActivity.class)),
            TuplesKt.to("wemeet://page/language_select", new RouterActivityTarget(LanguageSelectListActivity.class)),
            TuplesKt.to("wemeet://page/setting_sync_calendar", new RouterActivityTarget(CalendarActivity.class)),
            TuplesKt.to("wemeet://page/setting_sync_calendar_home", new RouterActivityTarget(CalendarSyncHomeActivity.class)),
            TuplesKt.to("wemeet://page/calendar_setting_guide", new RouterActivityTarget(CalendarSettingGuideActivity.class)),
            TuplesKt.to("wemeet://page/vocal_enhancement_permission", new RouterActivityTarget(VocalEnhancementPermissionActivity.class)),
            TuplesKt.to("wemeet://page/setting_activity_alert", new RouterActivityTarget(SettingAlertActivity.class)),
            TuplesKt.to("wemeet://page/app_cache_clean", new RouterActivityTarget(AppCacheCleanActivity.class)),
            TuplesKt.to("wemeet://page/network_proxy_setting", new RouterActivityTarget(NetworkProxyActivity.class)),
            TuplesKt.to("wemeet://page/personal_meeting_password_setting", new RouterActivityTarget(PersonalMeetingPasswordSettingActivity.class)),
            TuplesKt.to("wemeet://page/personal_meeting_info_setting", new RouterActivityTarget(PersonalMeetingInfoSettingActivity.class)),
            TuplesKt.to("wemeet://page/personal_meeting_mobile_room_name_setting", new RouterActivityTarget(PersonalMeetingChangeRoomNameActivity.class)),
            TuplesKt.to("wemeet://page/personal_meeting_setting/upload_image", new RouterActivityTarget(PmiUploadImageBrowserActivity.class)),
            TuplesKt.to("wemeet://page/network_detect", new RouterActivityTarget(SettingNetworkDetectorActivity.class)),
            TuplesKt.to("wemeet://page/speaker_enhance_setting", new RouterActivityTarget(SpeakerEnhanceSettingActivity.class)),
            TuplesKt.to("wemeet://page/voice_print_detect_noise", new RouterActivityTarget(VoicePrintDetectNoiseActivity.class)),
            TuplesKt.to("wemeet://page/voice_print_recording", new RouterActivityTarget(VoicePrintRecodActivity.class)),
            TuplesKt.to("wemeet://page/voice_print_earphone_model", new RouterActivityTarget(VoicePrintEarPhoneModelActivity.class)),
            TuplesKt.to("wemeet://page/settings_ble_authorized_guide", new RouterFragmentTarget(SettingActivity.class, SettingBleAuthorizeGuideFragment.class)),
            TuplesKt.to("wemeet://page/inmeeting_settings_ble_authorized_guide", new RouterFragmentTarget(SettingInMeetingActivity.class, SettingBleAuthorizeGuideFragment.class))
    );

    /**
     * Returns the same static map object on every call rather than a fresh copy, so all callers
     * see one shared table.
     */
    @Override
    public Map getSCHEME_MAP() {
        return ROUTER_TARGETS;
    }

}
