/*
 * Holds RProperty IDs for three groups: setting groups, AI settings properties and virtual
 * background settings. Each group has a SOURCE-retained @IntDef so lint can check annotated ints.
 * The virtual background group has two annotations: one accepts every value, and one narrows to
 * panel types only. The class holds only constants and annotations.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    //
    // type: RProperty
    // name: SettingGroup
    //
    public static final int SettingGroup_kSettingGroupPayInfo = 100100;
    /**
     * Setting group IDs are 100100, 100101 and 100103. 100102 is not defined here, so the IDs
     * cannot be produced by counting up from the first one.
     */
    public static final int SettingGroup_kSettingGroupNormalSetting = 100101;
    public static final int SettingGroup_kSettingGroupAiSetting = 100103;

    /**
     * Lists exactly the three setting group IDs. A new group needs both a constant and an entry
     * here before lint accepts it.
     */
    @IntDef({SettingGroup_kSettingGroupPayInfo, SettingGroup_kSettingGroupNormalSetting, SettingGroup_kSettingGroupAiSetting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingGroupSettingGroup {}

    //
    // type: RProperty
    // name: AiSettingsVm
    //
    public static final int AiSettingsVm_kLowLightIsSupport = 100302;
    /**
     * Several AiSettingsVm entries pair a support flag with a state one higher. Low light uses
     * 100302 for support and 100303 for state, and video denoise, audio denoise, audio BWE and
     * audio smart follow the same pattern.
     */
    public static final int AiSettingsVm_kLowLightState = 100303;
    public static final int AiSettingsVm_kVideoDenoiseIsSupport = 100304;
    public static final int AiSettingsVm_kVideoDenoiseState = 100305;
    public static final int AiSettingsVm_kAudioDenoiseIsSupport = 100306;
    public static final int AiSettingsVm_kAudioDenoiseState = 100307;
    public static final int AiSettingsVm_kAudioBWEIsSupport = 100308;
    public static final int AiSettingsVm_kAudioBWEState = 100309;
    public static final int AiSettingsVm_kAudioSmartIsSupport = 100310;
    public static final int AiSettingsVm_kAudioSmartState = 100311;
    public static final int AiSettingsVm_kFaceBeautyIsSupport = 100312;
    public static final int AiSettingsVm_kFaceBeautyLevel = 100313;
    public static final int AiSettingsVm_kDefaultCamera = 100314;
    public static final int AiSettingsVm_kPreviewFrame = 100315;
    public static final int AiSettingsVm_kPreviewFrameWithMediaFrame = 100316;
    /**
     * 100317 is skipped before this entry, so these IDs do not form a dense range and cannot be
     * used as offsets.
     */
    public static final int AiSettingsVm_kUiDataJoinMeeting = 100318;
    public static final int AiSettingsVm_kMirrorHorizSwitch = 100319;
    public static final int AiSettingsVm_kShowMediaNotAccessible = 100320;
    public static final int AiSettingsVm_kFilterLevel = 100321;
    public static final int AiSettingsVm_kBeautyLevel = 100322;
    public static final int AiSettingsVm_kPendantLevel = 100323;
    public static final int AiSettingsVm_kPendantDownloadInfo = 100324;
    public static final int AiSettingsVm_kBeautyInfo = 100325;
    public static final int AiSettingsVm_kCameraFrontFlag = 100326;
    public static final int AiSettingsVm_kBeautyFilterTotalSwitch = 100327;
    public static final int AiSettingsVm_kBeautyFilterTotalSwitchJoinMeeting = 100328;
    public static final int AiSettingsVm_kBeautyFilterIsLiteVersion = 100329;
    public static final int AiSettingsVm_kBeautyLiteInfo = 100330;
    public static final int AiSettingsVm_kBeautyIsUseDefault = 100331;
    public static final int AiSettingsVm_kCameraStateChangedInMultiWindow = 10332;
    public static final int AiSettingsVm_kBeautyIsImmersive = 100333;
    public static final int AiSettingsVm_kBeautyTabEnter = 100334;
    public static final int AiSettingsVm_kCenterStageSwitch = 100335;
    public static final int AiSettingsVm_kCenterStageSetting = 100336;
    public static final int AiSettingsVm_kBeautyMenuIndexSelected = 100337;
    /**
     * 100338 is skipped before this entry.
     */
    public static final int AiSettingsVm_kUiDataJoinMeetingAiSettings = 100339;
    public static final int AiSettingsVm_kRedDotInfo = 100340;
    public static final int AiSettingsVm_kMapPersmissionUI = 100341;
    public static final int AiSettingsVm_kTabClick = 100342;
    public static final int AiSettingsVm_kDefaultClickBeautyListType = 100343;
    public static final int AiSettingsVm_kUiButtonInfo = 100344;
    /**
     * Jumps from 100344 to 100355; the ten values in between are not defined in this class.
     */
    public static final int AiSettingsVm_kUiMirrorButtonInfo = 100355;

    /**
     * Lists every AiSettingsVm constant above. A constant left out of this list would be flagged
     * by lint wherever this annotation is applied.
     */
    @IntDef({AiSettingsVm_kLowLightIsSupport, AiSettingsVm_kLowLightState, AiSettingsVm_kVideoDenoiseIsSupport, AiSettingsVm_kVideoDenoiseState, AiSettingsVm_kAudioDenoiseIsSupport, AiSettingsVm_kAudioDenoiseState, AiSettingsVm_kAudioBWEIsSupport, AiSettingsVm_kAudioBWEState, AiSettingsVm_kAudioSmartIsSupport, AiSettingsVm_kAudioSmartState, AiSettingsVm_kFaceBeautyIsSupport, AiSettingsVm_kFaceBeautyLevel, AiSettingsVm_kDefaultCamera, AiSettingsVm_kPreviewFrame, AiSettingsVm_kPreviewFrameWithMediaFrame, AiSettingsVm_kUiDataJoinMeeting, AiSettingsVm_kMirrorHorizSwitch, AiSettingsVm_kShowMediaNotAccessible, AiSettingsVm_kFilterLevel, AiSettingsVm_kBeautyLevel, AiSettingsVm_kPendantLevel, AiSettingsVm_kPendantDownloadInfo, AiSettingsVm_kBeautyInfo, AiSettingsVm_kCameraFrontFlag, AiSettingsVm_kBeautyFilterTotalSwitch, AiSettingsVm_kBeautyFilterTotalSwitchJoinMeeting, AiSettingsVm_kBeautyFilterIsLiteVersion, AiSettingsVm_kBeautyLiteInfo, AiSettingsVm_kBeautyIsUseDefault, AiSettingsVm_kCameraStateChangedInMultiWindow, AiSettingsVm_kBeautyIsImmersive, AiSettingsVm_kBeautyTabEnter, AiSettingsVm_kCenterStageSwitch, AiSettingsVm_kCenterStageSetting, AiSettingsVm_kBeautyMenuIndexSelected, AiSettingsVm_kUiDataJoinMeetingAiSettings, AiSettingsVm_kRedDotInfo, AiSettingsVm_kMapPersmissionUI, AiSettingsVm_kTabClick, AiSettingsVm_kDefaultClickBeautyListType, AiSettingsVm_kUiButtonInfo, AiSettingsVm_kUiMirrorButtonInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAiSettingsVmAiSettingsVm {}

    //
    // type: RProperty
    // name: VirtualBgSettingsVm
    //
    public static final int VirtualBgSettingsVm_kVbgPanel = 0;
    /**
     * Panel types count up from the vbg panel at 0 to the user name badge at 6, unlike the 1001xx
     * to 1004xx IDs used elsewhere in this class.
     */
    public static final int VirtualBgSettingsVm_kTemplatePanel = 1;
    public static final int VirtualBgSettingsVm_kFacebeautyPanel = 2;
    public static final int VirtualBgSettingsVm_kFilterPanel = 3;
    public static final int VirtualBgSettingsVm_kPendantPanel = 4;
    public static final int VirtualBgSettingsVm_kVideoDecorationPanel = 5;
    public static final int VirtualBgSettingsVm_kUserNameBadge = 6;
    /**
     * The mirror switch is a property ID, not a panel. It is distinct from the AiSettingsVm mirror
     * switch (100319), so the two IDs are not interchangeable.
     */
    public static final int VirtualBgSettingsVm_kMirrorHorizSwitch = 100408;

    /**
     * Accepts all eight VirtualBgSettingsVm values: the seven panel types plus the mirror switch.
     */
    @IntDef({VirtualBgSettingsVm_kVbgPanel, VirtualBgSettingsVm_kTemplatePanel, VirtualBgSettingsVm_kFacebeautyPanel, VirtualBgSettingsVm_kFilterPanel, VirtualBgSettingsVm_kPendantPanel, VirtualBgSettingsVm_kVideoDecorationPanel, VirtualBgSettingsVm_kUserNameBadge, VirtualBgSettingsVm_kMirrorHorizSwitch})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVm {}

    /**
     * Narrower set holding only the seven panel types, so lint flags 100408 wherever a panel type
     * is expected.
     */
    @IntDef({VirtualBgSettingsVm_kVbgPanel, VirtualBgSettingsVm_kTemplatePanel, VirtualBgSettingsVm_kFacebeautyPanel, VirtualBgSettingsVm_kFilterPanel, VirtualBgSettingsVm_kPendantPanel, VirtualBgSettingsVm_kVideoDecorationPanel, VirtualBgSettingsVm_kUserNameBadge})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVmPanelType {}

}
