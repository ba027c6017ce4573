/*
 * Supplies fourteen int identifiers, seven prefixed Prop_ and seven Action_, followed by ten
 * groups of String keys, each introduced by a comment naming an enum. The class has no methods or
 * state, so it only hands out values. Each group's name repeats the stem of one int constant, as
 * DeviceTitleFields does with kMapDeviceTitle and DeviceListFields with kArrayDeviceList, and that
 * shared name is the only link between them here. All fields are literal static finals, so Java
 * compiles their values into any class that reads them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_multi_device_manage;

public class WRViewModel {

    /**
     * The int values are neither sorted nor sequential: 365273 is followed by 680835 and then
     * 515008. All fourteen differ, so no two constants here share an ID. This kStringTitle is an
     * int ID. It is separate from the String key DeviceTitleFields_kStringTitle below, although
     * both names end the same way.
     */
    public static final int Prop_InmeetingDevice_kStringTitle = 365273;         // kStringTitle
    /**
     * The type word in a name, here kString, is not enforced: this field is an int, like every
     * Prop_ and Action_ constant in the class.
     */
    public static final int Prop_InmeetingDevice_kStringDeviceNameHoverTipsVisible = 680835;                 // kStringDeviceNameHoverTipsVisible
    public static final int Prop_InmeetingDevice_kMapCommonUiStyle = 515008;    // kMapCommonUiStyle
    /**
     * kMapDeviceBaseInfo and kMapDeviceOperatingInfo share stems with the DeviceBaseInfoFields and
     * DeviceOperatingInfoFields key groups. The same two stems also appear as kDeviceItemBaseInfo
     * and kDeviceItemOperatingInfo inside the device-list and action key groups.
     */
    public static final int Prop_InmeetingDevice_kMapDeviceBaseInfo = 618194;         // kMapDeviceBaseInfo
    public static final int Prop_InmeetingDevice_kMapDeviceOperatingInfo = 1024207;         // kMapDeviceOperatingInfo
    public static final int Prop_InmeetingDevice_kMapDeviceTitle = 191680;         // kMapDeviceTitle
    /**
     * kArrayDeviceList is the only Array-named constant. Its stem matches DeviceListFields, whose
     * ten field suffixes are repeated by four of the action key groups below.
     */
    public static final int Prop_InmeetingDevice_kArrayDeviceList = 519892;                         // kArrayDeviceList


    /**
     * kClose and kLostFocus are the two Action_ IDs with no matching key group; each of the other
     * five Action_ names has a group of String keys below.
     */
    public static final int Action_InmeetingDevice_kClose = 842873;      // kClose
    public static final int Action_InmeetingDevice_kLostFocus = 628489;                          // kLostFocus
    /**
     * kMapDeviceNameHover matches DeviceNameHoverFields, the smallest key group, which has only
     * kBooleanIsHover and kStringDeviceId.
     */
    public static final int Action_InmeetingDevice_kMapDeviceNameHover = 227206;                        // kMapDeviceNameHover
    public static final int Action_InmeetingDevice_kMapButtonClick = 283401;                        // kMapButtonClick
    /**
     * The extra spaces before = only align the text; the value is 728368, and the name matches the
     * UnfoldFields group.
     */
    public static final int Action_InmeetingDevice_kMapUnfold    = 728368;                      // kMapUnfold
    /**
     * kMapMultiDeviceJoin and kMapSwitchDeviceJoin differ only in their first word and in their
     * values, 785976 and 631894. Their key groups carry the same ten suffixes, but every value
     * embeds its own group name, so a key from one group never equals a key from the other.
     */
    public static final int Action_InmeetingDevice_kMapMultiDeviceJoin = 785976;                    // kMapMultiDeviceJoin
    public static final int Action_InmeetingDevice_kMapSwitchDeviceJoin = 631894;                   // kMapSwitchDeviceJoin


    // Prop_InmeetingDeviceCommonUiStyleFields_enum
    public static final String Prop_InmeetingDevice_CommonUiStyleFields_kStringItemBackgroundColor = "InmeetingDeviceCommonUiStyleFields_kStringItemBackgroundColor";                            // kStringItemBackgroundColor
    /**
     * Every key value in this class follows one rule: drop Prop_ or Action_, drop the underscore
     * after InmeetingDevice, and keep the rest. Here
     * Prop_InmeetingDevice_CommonUiStyleFields_kStringSignOutBtnPressBackgroundColor yields
     * "InmeetingDeviceCommonUiStyleFields_kStringSignOutBtnPressBackgroundColor". The trailing
     * comment repeats only the part after Fields_.
     */
    public static final String Prop_InmeetingDevice_CommonUiStyleFields_kStringSignOutBtnPressBackgroundColor = "InmeetingDeviceCommonUiStyleFields_kStringSignOutBtnPressBackgroundColor";                            // kStringSignOutBtnPressBackgroundColor


    // Prop_InmeetingDeviceDeviceBaseInfoFields_enum
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kStringDeviceName = "InmeetingDeviceDeviceBaseInfoFields_kStringDeviceName";                                     // kStringDeviceName
    /**
     * The doubled Device in "InmeetingDeviceDeviceBaseInfoFields" comes from joining the
     * InmeetingDevice stem with the group name DeviceBaseInfoFields. The same doubling occurs in
     * the DeviceOperatingInfo, DeviceTitle, DeviceList and DeviceNameHover keys.
     */
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kStringInstanceName = "InmeetingDeviceDeviceBaseInfoFields_kStringInstanceName";                                 // kStringInstanceName
    /**
     * Of the thirteen DeviceBaseInfoFields keys, kIntegerInstanceType is the only one named
     * Integer. Four are named String and the remaining eight Boolean.
     */
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kIntegerInstanceType = "InmeetingDeviceDeviceBaseInfoFields_kIntegerInstanceType";                                 // kIntegerInstanceType
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kStringStatus = "InmeetingDeviceDeviceBaseInfoFields_kStringStatus";                                           // kStringStatus
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kStringMeetingSubject = "InmeetingDeviceDeviceBaseInfoFields_kStringMeetingSubject";                                           // kStringMeetingSubject
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanCurrentDeviceVisible = "InmeetingDeviceDeviceBaseInfoFields_kBooleanCurrentDeviceVisible";                                        // kBooleanCurrentDeviceVisible
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanAudioVisible = "InmeetingDeviceDeviceBaseInfoFields_kBooleanAudioVisible";                                             // kBooleanAudioVisible
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanVideoVisible = "InmeetingDeviceDeviceBaseInfoFields_kBooleanVideoVisible";                                             // kBooleanVideoVisible
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanDotVisible = "InmeetingDeviceDeviceBaseInfoFields_kBooleanDotVisible";                                               // kBooleanDotVisible
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanShowFoldBtn = "InmeetingDeviceDeviceBaseInfoFields_kBooleanShowFoldBtn";                                            // kBooleanShowFoldBtn
    /**
     * kBooleanIsUnfold is a String key in this group. It is separate from the int Action_
     * kMapUnfold and from the UnfoldFields keys, although all three share the Unfold stem.
     */
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanIsUnfold = "InmeetingDeviceDeviceBaseInfoFields_kBooleanIsUnfold";                                              // kBooleanIsUnfold
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanUpAudioOn = "InmeetingDeviceDeviceBaseInfoFields_kBooleanUpAudioOn";                                              // kBooleanUpAudioOn
    public static final String Prop_InmeetingDevice_DeviceBaseInfoFields_kBooleanUpVideoOn = "InmeetingDeviceDeviceBaseInfoFields_kBooleanUpVideoOn";                                              // kBooleanUpVideoOn

    // Prop_InmeetingDeviceDeviceOperatingInfoFields_enum
    public static final String Prop_InmeetingDevice_DeviceOperatingInfoFields_kIntegerBtnType = "InmeetingDeviceDeviceOperatingInfoFields_kIntegerBtnType";                                           // kIntegerBtnType
    /**
     * DeviceOperatingInfoFields holds five keys. Its kStringBtnText value,
     * "InmeetingDeviceDeviceOperatingInfoFields_kStringBtnText", differs from the audio-hint
     * class's kStringBtnText key because each value embeds its own group prefix.
     */
    public static final String Prop_InmeetingDevice_DeviceOperatingInfoFields_kBooleanBtnVisible = "InmeetingDeviceDeviceOperatingInfoFields_kBooleanBtnVisible";                                         // kBooleanBtnVisible
    public static final String Prop_InmeetingDevice_DeviceOperatingInfoFields_kBooleanBtnEnable = "InmeetingDeviceDeviceOperatingInfoFields_kBooleanBtnEnable";                                          // kBooleanBtnEnable
    public static final String Prop_InmeetingDevice_DeviceOperatingInfoFields_kStringBtnText = "InmeetingDeviceDeviceOperatingInfoFields_kStringBtnText";                                            // kStringBtnText
    public static final String Prop_InmeetingDevice_DeviceOperatingInfoFields_kStringToast = "InmeetingDeviceDeviceOperatingInfoFields_kStringToast";                                             // kStringToast

    // Prop_InmeetingDeviceDeviceTitleFields_enum
    public static final String Prop_InmeetingDevice_DeviceTitleFields_kStringTitle = "InmeetingDeviceDeviceTitleFields_kStringTitle";                                                         // kStringTitle
    /**
     * DeviceTitleFields has three keys: two named String and kBooleanVisible, the only
     * Boolean-named one.
     */
    public static final String Prop_InmeetingDevice_DeviceTitleFields_kStringDesktopBottomHint = "InmeetingDeviceDeviceTitleFields_kStringDesktopBottomHint";                                           // kStringDesktopBottomHint
    public static final String Prop_InmeetingDevice_DeviceTitleFields_kBooleanVisible = "InmeetingDeviceDeviceTitleFields_kBooleanVisible";                                                   // kBooleanVisible

    // Prop_InmeetingDeviceDeviceListFields_enum
    public static final String Prop_InmeetingDevice_DeviceListFields_kStringDeviceItemDeviceId = "InmeetingDeviceDeviceListFields_kStringDeviceItemDeviceId";                           // kStringDeviceItemDeviceId
    /**
     * DeviceListFields sets out the ten suffixes that ButtonClickFields, UnfoldFields,
     * MultiDeviceJoinFields and SwitchDeviceJoinFields repeat. Here the four identifier keys come
     * first, followed by base info, operating info, operating info list and then mic state.
     */
    public static final String Prop_InmeetingDevice_DeviceListFields_kStringDeviceItemUniqueId = "InmeetingDeviceDeviceListFields_kStringDeviceItemUniqueId";                           // kStringDeviceItemUniqueId
    public static final String Prop_InmeetingDevice_DeviceListFields_kStringDeviceItemUserId = "InmeetingDeviceDeviceListFields_kStringDeviceItemUserId";                              // kStringDeviceItemUserId
    public static final String Prop_InmeetingDevice_DeviceListFields_kStringDeviceItemProductId = "InmeetingDeviceDeviceListFields_kStringDeviceItemProductId";                           // kStringDeviceItemProductId
    /**
     * kDeviceItemBaseInfo, kDeviceItemOperatingInfo and kDeviceItemOperatingInfoList carry no type
     * word, unlike the other seven keys in the group.
     */
    public static final String Prop_InmeetingDevice_DeviceListFields_kDeviceItemBaseInfo = "InmeetingDeviceDeviceListFields_kDeviceItemBaseInfo";                                        // kDeviceItemBaseInfo
    public static final String Prop_InmeetingDevice_DeviceListFields_kDeviceItemOperatingInfo = "InmeetingDeviceDeviceListFields_kDeviceItemOperatingInfo";                                    // kDeviceItemOperatingInfo
    public static final String Prop_InmeetingDevice_DeviceListFields_kDeviceItemOperatingInfoList = "InmeetingDeviceDeviceListFields_kDeviceItemOperatingInfoList";                             // kDeviceItemOperatingInfoList
    /**
     * kIntegerDeviceItemMicState is the group's only Integer-named key. In the four action groups
     * the same suffix moves to fifth place, which changes nothing, since declaration order affects
     * no value.
     */
    public static final String Prop_InmeetingDevice_DeviceListFields_kIntegerDeviceItemMicState = "InmeetingDeviceDeviceListFields_kIntegerDeviceItemMicState";                               // kIntegerDeviceItemMicState
    public static final String Prop_InmeetingDevice_DeviceListFields_kBooleanDeviceItemSignOutBtnVisible = "InmeetingDeviceDeviceListFields_kBooleanDeviceItemSignOutBtnVisible";                   // kBooleanDeviceItemSignOutBtnVisible
    public static final String Prop_InmeetingDevice_DeviceListFields_kBooleanDeviceItemDividingLineVisible = "InmeetingDeviceDeviceListFields_kBooleanDeviceItemDividingLineVisible";                  // kBooleanDeviceItemDividingLineVisible

    // Action_InmeetingDeviceButtonClickFields_enum
    public static final String Action_InmeetingDevice_ButtonClickFields_kStringDeviceItemDeviceId = "InmeetingDeviceButtonClickFields_kStringDeviceItemDeviceId";                           // kStringDeviceItemDeviceId
    /**
     * Action key values drop the Action_ prefix too, so
     * "InmeetingDeviceButtonClickFields_kStringDeviceItemUniqueId" holds no Prop or Action marker.
     * Only the group name tells a click key from a device-list key with the same suffix.
     */
    public static final String Action_InmeetingDevice_ButtonClickFields_kStringDeviceItemUniqueId = "InmeetingDeviceButtonClickFields_kStringDeviceItemUniqueId";                           // kStringDeviceItemUniqueId
    public static final String Action_InmeetingDevice_ButtonClickFields_kStringDeviceItemUserId = "InmeetingDeviceButtonClickFields_kStringDeviceItemUserId";                              // kStringDeviceItemUserId
    public static final String Action_InmeetingDevice_ButtonClickFields_kStringDeviceItemProductId = "InmeetingDeviceButtonClickFields_kStringDeviceItemProductId";                           // kStringDeviceItemProductId
    public static final String Action_InmeetingDevice_ButtonClickFields_kIntegerDeviceItemMicState = "InmeetingDeviceButtonClickFields_kIntegerDeviceItemMicState";                               // kIntegerDeviceItemMicState
    /**
     * The same suffix gives a different string in each group. kDeviceItemBaseInfo appears in five
     * groups, producing "InmeetingDeviceDeviceListFields_kDeviceItemBaseInfo",
     * "InmeetingDeviceButtonClickFields_kDeviceItemBaseInfo" and three more, so a key copied from
     * another group will not match.
     */
    public static final String Action_InmeetingDevice_ButtonClickFields_kDeviceItemBaseInfo = "InmeetingDeviceButtonClickFields_kDeviceItemBaseInfo";                                        // kDeviceItemBaseInfo
    public static final String Action_InmeetingDevice_ButtonClickFields_kDeviceItemOperatingInfo = "InmeetingDeviceButtonClickFields_kDeviceItemOperatingInfo";                                    // kDeviceItemOperatingInfo
    public static final String Action_InmeetingDevice_ButtonClickFields_kDeviceItemOperatingInfoList = "InmeetingDeviceButtonClickFields_kDeviceItemOperatingInfoList";                             // kDeviceItemOperatingInfoList
    public static final String Action_InmeetingDevice_ButtonClickFields_kBooleanDeviceItemSignOutBtnVisible = "InmeetingDeviceButtonClickFields_kBooleanDeviceItemSignOutBtnVisible";                   // kBooleanDeviceItemSignOutBtnVisible
    public static final String Action_InmeetingDevice_ButtonClickFields_kBooleanDeviceItemDividingLineVisible = "InmeetingDeviceButtonClickFields_kBooleanDeviceItemDividingLineVisible";                  // kBooleanDeviceItemDividingLineVisible


    // Action_InmeetingDeviceUnfoldFields_enum
    public static final String Action_InmeetingDevice_UnfoldFields_kStringDeviceItemDeviceId = "InmeetingDeviceUnfoldFields_kStringDeviceItemDeviceId";                           // kStringDeviceItemDeviceId
    /**
     * UnfoldFields repeats the ten ButtonClickFields suffixes in the same order, and its values
     * differ from theirs only in the group name, as in
     * "InmeetingDeviceUnfoldFields_kStringDeviceItemUniqueId".
     */
    public static final String Action_InmeetingDevice_UnfoldFields_kStringDeviceItemUniqueId = "InmeetingDeviceUnfoldFields_kStringDeviceItemUniqueId";                           // kStringDeviceItemUniqueId
    public static final String Action_InmeetingDevice_UnfoldFields_kStringDeviceItemUserId = "InmeetingDeviceUnfoldFields_kStringDeviceItemUserId";                              // kStringDeviceItemUserId
    public static final String Action_InmeetingDevice_UnfoldFields_kStringDeviceItemProductId = "InmeetingDeviceUnfoldFields_kStringDeviceItemProductId";                           // kStringDeviceItemProductId
    public static final String Action_InmeetingDevice_UnfoldFields_kIntegerDeviceItemMicState = "InmeetingDeviceUnfoldFields_kIntegerDeviceItemMicState";                               // kIntegerDeviceItemMicState
    public static final String Action_InmeetingDevice_UnfoldFields_kDeviceItemBaseInfo = "InmeetingDeviceUnfoldFields_kDeviceItemBaseInfo";                                        // kDeviceItemBaseInfo
    public static final String Action_InmeetingDevice_UnfoldFields_kDeviceItemOperatingInfo = "InmeetingDeviceUnfoldFields_kDeviceItemOperatingInfo";                                    // kDeviceItemOperatingInfo
    public static final String Action_InmeetingDevice_UnfoldFields_kDeviceItemOperatingInfoList = "InmeetingDeviceUnfoldFields_kDeviceItemOperatingInfoList";                             // kDeviceItemOperatingInfoList
    public static final String Action_InmeetingDevice_UnfoldFields_kBooleanDeviceItemSignOutBtnVisible = "InmeetingDeviceUnfoldFields_kBooleanDeviceItemSignOutBtnVisible";                   // kBooleanDeviceItemSignOutBtnVisible
    public static final String Action_InmeetingDevice_UnfoldFields_kBooleanDeviceItemDividingLineVisible = "InmeetingDeviceUnfoldFields_kBooleanDeviceItemDividingLineVisible";                  // kBooleanDeviceItemDividingLineVisible


    // Action_InmeetingDeviceMultiDeviceJoinFields_enum
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kStringDeviceItemDeviceId = "InmeetingDeviceMultiDeviceJoinFields_kStringDeviceItemDeviceId";                           // kStringDeviceItemDeviceId
    /**
     * MultiDeviceJoinFields uses the same ten-suffix layout. Each group is its own list of
     * literals, so a field added to one group appears in no other.
     */
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kStringDeviceItemUniqueId = "InmeetingDeviceMultiDeviceJoinFields_kStringDeviceItemUniqueId";                           // kStringDeviceItemUniqueId
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kStringDeviceItemUserId = "InmeetingDeviceMultiDeviceJoinFields_kStringDeviceItemUserId";                              // kStringDeviceItemUserId
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kStringDeviceItemProductId = "InmeetingDeviceMultiDeviceJoinFields_kStringDeviceItemProductId";                           // kStringDeviceItemProductId
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kIntegerDeviceItemMicState = "InmeetingDeviceMultiDeviceJoinFields_kIntegerDeviceItemMicState";                               // kIntegerDeviceItemMicState
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kDeviceItemBaseInfo = "InmeetingDeviceMultiDeviceJoinFields_kDeviceItemBaseInfo";                                        // kDeviceItemBaseInfo
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kDeviceItemOperatingInfo = "InmeetingDeviceMultiDeviceJoinFields_kDeviceItemOperatingInfo";                                    // kDeviceItemOperatingInfo
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kDeviceItemOperatingInfoList = "InmeetingDeviceMultiDeviceJoinFields_kDeviceItemOperatingInfoList";                             // kDeviceItemOperatingInfoList
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kBooleanDeviceItemSignOutBtnVisible = "InmeetingDeviceMultiDeviceJoinFields_kBooleanDeviceItemSignOutBtnVisible";                   // kBooleanDeviceItemSignOutBtnVisible
    public static final String Action_InmeetingDevice_MultiDeviceJoinFields_kBooleanDeviceItemDividingLineVisible = "InmeetingDeviceMultiDeviceJoinFields_kBooleanDeviceItemDividingLineVisible";                  // kBooleanDeviceItemDividingLineVisible


    // Action_InmeetingDeviceSwitchDeviceJoinFields_enum
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kStringDeviceItemDeviceId = "InmeetingDeviceSwitchDeviceJoinFields_kStringDeviceItemDeviceId";                           // kStringDeviceItemDeviceId
    /**
     * SwitchDeviceJoinFields is the last ten-key group; its values start with
     * "InmeetingDeviceSwitchDeviceJoinFields_", as in
     * "InmeetingDeviceSwitchDeviceJoinFields_kStringDeviceItemUniqueId".
     */
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kStringDeviceItemUniqueId = "InmeetingDeviceSwitchDeviceJoinFields_kStringDeviceItemUniqueId";                           // kStringDeviceItemUniqueId
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kStringDeviceItemUserId = "InmeetingDeviceSwitchDeviceJoinFields_kStringDeviceItemUserId";                              // kStringDeviceItemUserId
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kStringDeviceItemProductId = "InmeetingDeviceSwitchDeviceJoinFields_kStringDeviceItemProductId";                           // kStringDeviceItemProductId
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kIntegerDeviceItemMicState = "InmeetingDeviceSwitchDeviceJoinFields_kIntegerDeviceItemMicState";                               // kIntegerDeviceItemMicState
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kDeviceItemBaseInfo = "InmeetingDeviceSwitchDeviceJoinFields_kDeviceItemBaseInfo";                                        // kDeviceItemBaseInfo
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kDeviceItemOperatingInfo = "InmeetingDeviceSwitchDeviceJoinFields_kDeviceItemOperatingInfo";                                    // kDeviceItemOperatingInfo
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kDeviceItemOperatingInfoList = "InmeetingDeviceSwitchDeviceJoinFields_kDeviceItemOperatingInfoList";                             // kDeviceItemOperatingInfoList
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kBooleanDeviceItemSignOutBtnVisible = "InmeetingDeviceSwitchDeviceJoinFields_kBooleanDeviceItemSignOutBtnVisible";                   // kBooleanDeviceItemSignOutBtnVisible
    public static final String Action_InmeetingDevice_SwitchDeviceJoinFields_kBooleanDeviceItemDividingLineVisible = "InmeetingDeviceSwitchDeviceJoinFields_kBooleanDeviceItemDividingLineVisible";                  // kBooleanDeviceItemDividingLineVisible


    // Action_InmeetingDeviceDeviceNameHoverFields_enum
    public static final String Action_InmeetingDevice_DeviceNameHoverFields_kBooleanIsHover = "InmeetingDeviceDeviceNameHoverFields_kBooleanIsHover";                                // kBooleanIsHover
    /**
     * This key ends in kStringDeviceId rather than the kStringDeviceItemDeviceId used by the other
     * groups, giving "InmeetingDeviceDeviceNameHoverFields_kStringDeviceId". It is the group's
     * second and last key, after kBooleanIsHover.
     */
    public static final String Action_InmeetingDevice_DeviceNameHoverFields_kStringDeviceId = "InmeetingDeviceDeviceNameHoverFields_kStringDeviceId";
}
