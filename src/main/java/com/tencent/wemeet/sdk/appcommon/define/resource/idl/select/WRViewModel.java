package com.tencent.wemeet.sdk.appcommon.define.resource.idl.select;

/*****************************
 Descriptor of the view model
*****************************/
// interface SelectVM
// {
//     1: kUIData UIDataFields;                            // ui data
//     2: kNavigationArea NavigationAreaFields;            // area of navigation
//     3: kContent ContentFields;                          // content area
//     4: kClose int;                                      // press close button
//     5: kSelect SelectFields;                            // select data
// }

public class WRViewModel {

    ///////////////////////////////////////////////////////////////////////////
    // Region: properties
    ///////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    // Prop: UIDataFields

    // Prop_Select_UIDataFields_kStringTitle : string
    // ui title
    public static final String Prop_Select_UIDataFields_kStringTitle = "SelectUIDataFields_kStringTitle";
    // Prop_Select_UIDataFields_kBooleanListSelected : bool
    // list item is selected
    public static final String Prop_Select_UIDataFields_kBooleanListSelected = "SelectUIDataFields_kBooleanListSelected";
    // Prop_Select_UIDataFields_kListTagIconTipsData : string
    // tag biz_icon data
    public static final String Prop_Select_UIDataFields_kListTagIconTipsData = "SelectUIDataFields_kListTagIconTipsData";
    // Prop_Select_UIDataFields_kIntegerListId : int
    // list item id
    public static final String Prop_Select_UIDataFields_kIntegerListId = "SelectUIDataFields_kIntegerListId";
    // Prop_Select_UIDataFields_kMapList : map<string,string>
    // list items
    public static final String Prop_Select_UIDataFields_kMapList = "SelectUIDataFields_kMapList";
    // Prop_Select_UIDataFields_kBooleanListDisable : bool
    // list item is disable
    public static final String Prop_Select_UIDataFields_kBooleanListDisable = "SelectUIDataFields_kBooleanListDisable";
    // Prop_Select_UIDataFields_kStringListTagIconBizGuideScene : string
    // tag biz_icon scene
    public static final String Prop_Select_UIDataFields_kStringListTagIconBizGuideScene = "SelectUIDataFields_kStringListTagIconBizGuideScene";
    // Prop_Select_UIDataFields_kStringListTitle : string
    // list title
    public static final String Prop_Select_UIDataFields_kStringListTitle = "SelectUIDataFields_kStringListTitle";
    // Prop_Select_UIDataFields_kStringListSubtitle : string
    // list subtitle
    public static final String Prop_Select_UIDataFields_kStringListSubtitle = "SelectUIDataFields_kStringListSubtitle";
    // Prop__Select_UIData : ui data
    public static final int Prop_Select_kMapUIData = 106622;

    ////////////////////////////////////////////////////
    // Prop: NavigationAreaFields

    // Prop_Select_NavigationAreaFields_kStringTitle : string
    // navigation title
    public static final String Prop_Select_NavigationAreaFields_kStringTitle = "SelectNavigationAreaFields_kStringTitle";
    // Prop_Select_NavigationAreaFields_kStringCancel : string
    // cancel button title
    public static final String Prop_Select_NavigationAreaFields_kStringCancel = "SelectNavigationAreaFields_kStringCancel";
    // Prop__Select_NavigationArea : area of navigation
    public static final int Prop_Select_kMapNavigationArea = 1040298;

    ////////////////////////////////////////////////////
    // Prop: ContentFields

    // Prop_Select_ContentFields_kBooleanListSelected : bool
    public static final String Prop_Select_ContentFields_kBooleanListSelected = "SelectContentFields_kBooleanListSelected";
    // Prop_Select_ContentFields_kListTagIconTipsData : string
    public static final String Prop_Select_ContentFields_kListTagIconTipsData = "SelectContentFields_kListTagIconTipsData";
    // Prop_Select_ContentFields_kIntegerListId : int
    public static final String Prop_Select_ContentFields_kIntegerListId = "SelectContentFields_kIntegerListId";
    // Prop_Select_ContentFields_kMapList : map<string,string>
    public static final String Prop_Select_ContentFields_kMapList = "SelectContentFields_kMapList";
    // Prop_Select_ContentFields_kBooleanListDisable : bool
    public static final String Prop_Select_ContentFields_kBooleanListDisable = "SelectContentFields_kBooleanListDisable";
    // Prop_Select_ContentFields_kStringListTagIconBizGuideScene : string
    public static final String Prop_Select_ContentFields_kStringListTagIconBizGuideScene = "SelectContentFields_kStringListTagIconBizGuideScene";
    // Prop_Select_ContentFields_kStringListTitle : string
    public static final String Prop_Select_ContentFields_kStringListTitle = "SelectContentFields_kStringListTitle";
    // Prop_Select_ContentFields_kStringListSubtitle : string
    public static final String Prop_Select_ContentFields_kStringListSubtitle = "SelectContentFields_kStringListSubtitle";
    // Prop__Select_Content : content area
    public static final int Prop_Select_kMapContent = 824394;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: properties
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // Region: actions
    ///////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    // Action: SelectFields
    
    // SelectFields_kIntegerId : int
    // list item id
    public static final String Action_Select_SelectFields_kIntegerId = "SelectSelectFields_kIntegerId";

    // Action_Select_kMapSelect : map<string,SelectFields>
    // select data
    public static final int Action_Select_kMapSelect = 381422;
    // Action_Select_kMapClose : map<string,int>
    // press close button
    public static final int Action_Select_kMapClose = 172512;

    ///////////////////////////////////////////////////////////////////////////
    // EndRegion: actions
    ///////////////////////////////////////////////////////////////////////////
}
