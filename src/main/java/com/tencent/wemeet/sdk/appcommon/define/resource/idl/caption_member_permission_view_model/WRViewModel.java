/*
 * Lists int ids for caption member permission properties and the click actions that go with them.
 * The properties come in four groups: caption, transcription, industry domain and voice source.
 * Each group has a title and Boolean visible and check flags, and only transcription adds tips and
 * an enable flag. A separate flash transcription flag and five action ids follow.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_member_permission_view_model;

public class WRViewModel {
    public static final int Prop_CaptionMemberPermission_kStringCaptionPermissionTitle = 764321;
    public static final int Prop_CaptionMemberPermission_kBooleanCaptionPermissionVisible = 382226;
    public static final int Prop_CaptionMemberPermission_kBooleanCaptionPermissionCheck = 1062111;
    public static final int Prop_CaptionMemberPermission_kStringTranscriptionPermissionTitle = 837023;
    public static final int Prop_CaptionMemberPermission_kStringTranscriptionPermissionTips = 264013;
    public static final int Prop_CaptionMemberPermission_kBooleanTranscriptionPermissionVisible = 983056;
    public static final int Prop_CaptionMemberPermission_kBooleanTranscriptionPermissionCheck = 441962;
    public static final int Prop_CaptionMemberPermission_kBooleanTranscriptionPermissionEnable = 132242;
    public static final int Prop_CaptionMemberPermission_kStringIndustryDominPermissionTitle = 498411;
    public static final int Prop_CaptionMemberPermission_kBooleanIndustryDominPermissionVisible = 450965;
    public static final int Prop_CaptionMemberPermission_kBooleanIndustryDominPermissionCheck = 766145;
    public static final int Prop_CaptionMemberPermission_kStringVoiceSourcePermissionTitle = 850291;
    public static final int Prop_CaptionMemberPermission_kBooleanVoiceSourcePermissionCheck = 951166;
    public static final int Prop_CaptionMemberPermission_kBooleanVoiceSourcePermissionVisible = 751314;
    /**
     * This flag stands apart from the four groups and has no title id of its own.
     */
    public static final int Prop_CaptionMemberPermission_kBooleanFlashTranscriptionPermissionItem = 463857;

    /**
     * One click action per group follows, in the same order as the property groups, then a flash
     * check action.
     */
    public static final int Action_CaptionMemberPermission_kClickCaptionPermission = 176692;
    public static final int Action_CaptionMemberPermission_kClickTranscriptionPermission = 509760;
    public static final int Action_CaptionMemberPermission_kClickIndustryDominPermission = 380326;
    public static final int Action_CaptionMemberPermission_kClickVoiceSourcePermission = 786146;
    public static final int Action_CaptionMemberPermission_kIsTranscriptionFlashChecked = 105004;
}
