package com.tencent.wemeet.sdk.appcommon.define.resource.idl.schedule_select;

/*****************************
 Descriptor of the view model
*****************************/
// struct ScheduleSelectConfirmFields
// {
//     1:kIntegerType int;
// }
// struct ScheduleSelectSelectItemsFields
// {
//     1:kBooleanScheduleSelectItemSelected bool;
//     2:kIntegerScheduleSelectItemType int;
//     3:kStringScheduleSelectItemDesc string;
//     4:kStringScheduleSelectItemSubTitle string;
//     5:kStringScheduleSelectItemTagIconScenePath string;
//     6:kStringScheduleSelectItemTitle string;
//     7:kBooleanScheduleSelectItemShowSign bool;
// }
// struct ScheduleSelectUiDataFields
// {
//     1:kStringCancelText string;
//     2:kStringConfirmText string;
//     3:kStringTitle string;
// }
// interface ScheduleSelectVM
// {
//     1:kBooleanNeedBindWechat bool;
//     2:kUiData ScheduleSelectUiDataFields;
//     3:kSelectItems [ScheduleSelectSelectItemsFields];
//     4:kShowScheduleWindow int;    // 1 - 显示按时按点预约会议窗口, 0 - 隐藏 
//     5:kUpdateSelect int;    // 按时按点预约会议选中的属性
//     6:kConfirm ScheduleSelectConfirmFields;
//     7:kCancel int;
// }

public class WRViewModel {

    ///////////////////////////////////////////////////////////////////////////
    // Region: properties
    ///////////////////////////////////////////////////////////////////////////

    // Prop_ScheduleSelect_kBooleanNeedBindWechat : bool
    // 是否需要绑定微信
    public static final int Prop_ScheduleSelect_kBooleanNeedBindWechat = 698422;
    // Prop_ScheduleSelect_kIntegerShowScheduleWindow : int
    // 1 - 显示按时按点预约会议窗口, 0 - 隐藏 
    public static final int Prop_ScheduleSelect_kIntegerShowScheduleWindow = 456622;
    // Prop_ScheduleSelect_kIntegerUpdateSelect : int
    // 按时按点预约会议选中的属性
    public static final int Prop_ScheduleSelect_kIntegerUpdateSelect = 247337;
    // Prop_ScheduleSelect_kArraySelectItems : [ScheduleSelectSelectItemsFields]
    public static final int Prop_ScheduleSelect_kArraySelectItems = 938646;
    // Prop_ScheduleSelect_kMapUiData : map<string,ScheduleSelectUiDataFields>
    // dict(title:string,confirmText:string,cancelText:string...)
    public static final int Prop_ScheduleSelect_kMapUiData = 946605;

    ////////////////////////////////////////////////////
    // Prop: ScheduleSelectSelectItemsFields

    // 是否显示水印icon
    public static final String Prop_ScheduleSelect_SelectItemsFields_kBooleanScheduleSelectItemShowSign = "ScheduleSelectSelectItemsFields_kBooleanScheduleSelectItemShowSign";
    // 是否选中
    public static final String Prop_ScheduleSelect_SelectItemsFields_kBooleanScheduleSelectItemSelected = "ScheduleSelectSelectItemsFields_kBooleanScheduleSelectItemSelected";
    // 整型数据，选项类型，1-按时, 0-按点
    public static final String Prop_ScheduleSelect_SelectItemsFields_kIntegerScheduleSelectItemType = "ScheduleSelectSelectItemsFields_kIntegerScheduleSelectItemType";
    // 选项描述
    public static final String Prop_ScheduleSelect_SelectItemsFields_kStringScheduleSelectItemDesc = "ScheduleSelectSelectItemsFields_kStringScheduleSelectItemDesc";
    // 选项子标题描述
    public static final String Prop_ScheduleSelect_SelectItemsFields_kStringScheduleSelectItemSubTitle = "ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSubTitle";
    // 选项标签路径, 目前 : bizGuide/schedule_timed_icon.svg - 获会议时间icon
    public static final String Prop_ScheduleSelect_SelectItemsFields_kStringScheduleSelectItemTagIconScenePath = "ScheduleSelectSelectItemsFields_kStringScheduleSelectItemTagIconScenePath";
    // 选项标题
    public static final String Prop_ScheduleSelect_SelectItemsFields_kStringScheduleSelectItemTitle = "ScheduleSelectSelectItemsFields_kStringScheduleSelectItemTitle";


    ////////////////////////////////////////////////////
    // Prop: ScheduleSelectUiDataFields

    // 取消按钮文字
    public static final String Prop_ScheduleSelect_UiDataFields_kStringCancelText = "ScheduleSelectUiDataFields_kStringCancelText";
    // 确认按钮文字
    public static final String Prop_ScheduleSelect_UiDataFields_kStringConfirmText = "ScheduleSelectUiDataFields_kStringConfirmText";
    // 标题
    public static final String Prop_ScheduleSelect_UiDataFields_kStringTitle = "ScheduleSelectUiDataFields_kStringTitle";
    

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: properties
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // Region: actions
    ///////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    // Action: ScheduleSelectConfirmFields
    
    // 整型数据，选项类型，1-按时, 0-按点
    public static final String Action_ScheduleSelect_ConfirmFields_kIntegerType = "ScheduleSelectConfirmFields_kIntegerType";

    // Action_ScheduleSelect_kMapConfirm : map<string,ScheduleSelectConfirmFields>
    // dict(type:int,...)
    public static final int Action_ScheduleSelect_kMapConfirm = 177767;
    // Action_ScheduleSelect_kMapCancel : map<string,int>
    public static final int Action_ScheduleSelect_kMapCancel = 592757;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: actions
    ///////////////////////////////////////////////////////////////////////////
}
