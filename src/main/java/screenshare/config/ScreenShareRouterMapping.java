/*
 * Maps five wemeet page scheme strings to router targets, and exposes them through one shared
 * instance by overriding getSCHEME_MAP from RouterMapping. Two schemes name an activity to open
 * directly. The other three name a fragment together with RoomsMeetingSettingActivity as the
 * activity that hosts it.
 */
package screenshare.config;

import com.tencent.wemeet.module.screenshare.activity.CooperationSettingActivity;
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity;
import com.tencent.wemeet.module.screenshare.view.NearbyBleAuthorizeGuideFragment;
import com.tencent.wemeet.module.screenshare.view.RoomsCastGuideFragment;
import com.tencent.wemeet.module.screenshare.view.RoomsCastIntroduceFragment;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ScreenShareRouterMapping extends RouterMapping {
    /**
     * Private, so callers outside the class use INSTANCE instead of building their own mapping.
     */
    private ScreenShareRouterMapping() {
    }

    /**
     * Static fields initialise in source order, so INSTANCE is created while schemeMap is still
     * null; the constructor must not read schemeMap.
     */
    public static final ScreenShareRouterMapping INSTANCE = new ScreenShareRouterMapping();

    // Built once and shared by every call.
    private static final Map schemeMap = MapsKt.mapOf(
            TuplesKt.to(
                    "wemeet://page/rooms_meeting_setting",
                    new RouterActivityTarget(RoomsMeetingSettingActivity.class)
            ),
            TuplesKt.to(
                    "wemeet://page/rooms_function_guide",
                    new RouterFragmentTarget(
                            RoomsMeetingSettingActivity.class, RoomsCastGuideFragment.class
                    )
            ),
            TuplesKt.to(
                    "wemeet://page/rooms_function_introduced",
                    new RouterFragmentTarget(
                            RoomsMeetingSettingActivity.class, RoomsCastIntroduceFragment.class
                    )
            ),
            TuplesKt.to(
                    "wemeet://page/bluetooth_authorized_guide_tips_window",
                    new RouterFragmentTarget(
                            RoomsMeetingSettingActivity.class, NearbyBleAuthorizeGuideFragment.class
                    )
            ),
            TuplesKt.to(
                    "wemeet://page/inmeeting/cooperation_setting",
                    new RouterActivityTarget(CooperationSettingActivity.class)
            )
    );

    /**
     * Raw Map whose keys are the scheme strings and whose values are RouterActivityTarget or
     * RouterFragmentTarget objects; Kotlin's mapOf keeps the entries in the order they are listed
     * above.
     */
    @NotNull
    @Override
    public Map getSCHEME_MAP() {
        // Returns the same map on every call, so the five scheme strings stay the exact keys
        // routing goes by; fragment targets all share RoomsMeetingSettingActivity as their host.
        return schemeMap;
    }
}
