/*
 * Defines int ids and string field keys for a capacity card list view. It covers a title, an array
 * of card entries, button texts, a selected card and index, and a downloaded background image
 * record. It also covers the confirm, close, init and select actions. Keys for a grouped property
 * are declared right after its int id. Each key's text is its own constant name without the Prop_
 * or Action_ prefix and without the underscore after CapacityCardList.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.capacity_card_list;

public class WRViewModel {
    public static final int Prop_CapacityCardList_kStringListTitle = 280891;
    /**
     * The nine CardListUiFields keys below share this array's CardListUi name part, each beginning
     * with CardUiData, as in CardUiDataCardId.
     */
    public static final int Prop_CapacityCardList_kArrayCardListUi = 669728;
    public static final String Prop_CapacityCardList_CardListUiFields_kStringCardUiDataCardId = "CapacityCardListCardListUiFields_kStringCardUiDataCardId";
    public static final String Prop_CapacityCardList_CardListUiFields_kStringCardUiDataCardTitleMain = "CapacityCardListCardListUiFields_kStringCardUiDataCardTitleMain";
    public static final String Prop_CapacityCardList_CardListUiFields_kStringCardUiDataCardTitleSub = "CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSub";
    public static final String Prop_CapacityCardList_CardListUiFields_kStringCardUiDataCardTitleSource = "CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSource";
    public static final String Prop_CapacityCardList_CardListUiFields_kStringCardUiDataBgImgUrl = "CapacityCardListCardListUiFields_kStringCardUiDataBgImgUrl";
    public static final String Prop_CapacityCardList_CardListUiFields_kBooleanCardUiDataWillExpireSoon = "CapacityCardListCardListUiFields_kBooleanCardUiDataWillExpireSoon";
    public static final String Prop_CapacityCardList_CardListUiFields_kIntegerCardUiDataUpgradeCapacity = "CapacityCardListCardListUiFields_kIntegerCardUiDataUpgradeCapacity";
    public static final String Prop_CapacityCardList_CardListUiFields_kIntegerCardUiDataItemIndex = "CapacityCardListCardListUiFields_kIntegerCardUiDataItemIndex";
    public static final String Prop_CapacityCardList_CardListUiFields_kPtrCardUiDataCardItem = "CapacityCardListCardListUiFields_kPtrCardUiDataCardItem";

    public static final int Prop_CapacityCardList_kMapButtonText = 427409;
    public static final String Prop_CapacityCardList_ButtonTextFields_kStringCancel = "CapacityCardListButtonTextFields_kStringCancel";
    public static final String Prop_CapacityCardList_ButtonTextFields_kStringOk = "CapacityCardListButtonTextFields_kStringOk";

    /**
     * Two SelectedCardFields keys follow: a String card id and a kPtr card item.
     */
    public static final int Prop_CapacityCardList_kMapSelectedCard = 406176;
    public static final String Prop_CapacityCardList_SelectedCardFields_kStringSelectedCardCardId = "CapacityCardListSelectedCardFields_kStringSelectedCardCardId";
    public static final String Prop_CapacityCardList_SelectedCardFields_kPtrSelectedCardCardItem = "CapacityCardListSelectedCardFields_kPtrSelectedCardCardItem";
    /**
     * Selection is declared in two forms, as this integer index and as the SelectedCard map above.
     */
    public static final int Prop_CapacityCardList_kIntegerSelectedIndex = 598853;

    /**
     * Its two keys name a downloaded image file path and an integer card index.
     */
    public static final int Prop_CapacityCardList_kMapDownloadedBgImgCard = 224758;
    public static final String Prop_CapacityCardList_DownloadedBgImgCardFields_kStringDownloadedImageFilePath = "CapacityCardListDownloadedBgImgCardFields_kStringDownloadedImageFilePath";
    public static final String Prop_CapacityCardList_DownloadedBgImgCardFields_kIntegerDownloadedImageCardIndex = "CapacityCardListDownloadedBgImgCardFields_kIntegerDownloadedImageCardIndex";

    public static final int Action_CapacityCardList_kConfirm = 702800;
    public static final int Action_CapacityCardList_kCloseWindow = 353932;
    /**
     * Of the four actions, only Init has field keys: a String selected card id and a kPtr card
     * list.
     */
    public static final int Action_CapacityCardList_kMapInit = 921642;
    public static final String Action_CapacityCardList_InitFields_kStringSelectedCardId = "CapacityCardListInitFields_kStringSelectedCardId";
    public static final String Action_CapacityCardList_InitFields_kPtrCardList = "CapacityCardListInitFields_kPtrCardList";
    /**
     * Unlike the map-tagged Init action, this action's name carries the Integer tag.
     */
    public static final int Action_CapacityCardList_kIntegerSelect = 176778;
}
