/*
 * Holds view and key IDs, all in the 0x7f09 range. After a layout is inflated, findViewById uses
 * one of these values to reach a child view. A value can also be the key for View.setTag(int,
 * Object), which accepts only resource IDs as keys. Different layouts may give the same ID to
 * different views, so a lookup only means something within one inflated tree. The fields are not
 * final, so callers read the value at run time instead of having it fixed in at compile time.
 */
package com.tencent.wemeet.uikit;

/**
 * Fields are in name order, not value order: clWMMsg is 0x7f090c0f yet sits between bottomPadding
 * (0x7f0900d1) and closeBtn (0x7f090215). Treat each ID as an opaque key and compare it only for
 * equality.
 */
public final class R$id {
    public static int actionLayout=0x7f09003a;
    public static int addIcon=0x7f090061;
    public static int alert_primary=0x7f090067;
    public static int alert_secondary=0x7f090068;
    public static int alert_text=0x7f090069;
    public static int bottomDivider=0x7f0900cd;
    public static int bottomLayout=0x7f0900cf;
    public static int bottomPadding=0x7f0900d1;
    public static int clWMMsg=0x7f090c0f;
    public static int closeBtn=0x7f090215;
    public static int descDivider=0x7f090253;
    public static int descSpace=0x7f090256;
    public static int dialogMessage=0x7f090264;
    public static int dialogTitle=0x7f090265;
    public static int disabled=0x7f09026d;
    public static int divider=0x7f090271;
    /**
     * doubleButtonLayout (0x7f090fbc), singleButtonLayout (0x7f0910b8) and thirdButtonLayout
     * (0x7f0910ec) lie far from most other IDs, so no ID may be derived from another by adding an
     * offset.
     */
    public static int doubleButtonLayout=0x7f090fbc;
    public static int editMenuContentLayout=0x7f090282;
    public static int endSpace=0x7f09028e;
    public static int error=0x7f090292;
    public static int etPassword=0x7f0902a3;
    public static int etSearch=0x7f0902ae;
    public static int etText=0x7f0902b1;
    public static int expandLayout=0x7f0902b7;
    public static int icon=0x7f090329;
    public static int iconArrow=0x7f09032a;
    public static int imageClose=0x7f090336;
    public static int imageSearch=0x7f090338;
    public static int info=0x7f09037c;
    /**
     * infoBtn (0x7f090c13) and infoButton (0x7f09037d) are distinct IDs, so a lookup with one
     * never finds a view that carries the other.
     */
    public static int infoBtn=0x7f090c13;
    public static int infoBtnSpace=0x7f091a66;
    public static int infoButton=0x7f09037d;
    public static int infoSpace=0x7f090c14;
    public static int itemSwitch=0x7f090397;
    public static int ivArrow=0x7f0903ab;
    public static int ivCheckBox=0x7f0903b8;
    public static int ivClose=0x7f0903ba;
    public static int ivIcon=0x7f0903c6;
    public static int ivImage=0x7f0903c7;
    public static int ivIndicator=0x7f0903cc;
    public static int ivInfo=0x7f0903cd;
    public static int ivLeftImage=0x7f0913ff;
    public static int ivLoading=0x7f0903d9;
    public static int ivSelected=0x7f0903fc;
    public static int ivShowPassword=0x7f090402;
    public static int ivSwitch=0x7f090405;
    public static int large=0x7f090457;
    public static int layoutInput=0x7f090466;
    public static int layoutItem=0x7f090468;
    public static int layoutTable=0x7f09047a;
    public static int leftIconSpace=0x7f090487;
    public static int leftImageIcon=0x7f090488;
    public static int loading=0x7f0904d5;
    public static int mainButton=0x7f0904f4;
    public static int measureHelper=0x7f0904fb;
    public static int medium=0x7f0904fc;
    public static int mediumSpace=0x7f0904fd;
    public static int normal=0x7f09056d;
    public static int popupBubbleLayout=0x7f0905aa;
    public static int primary=0x7f0905af;
    public static int redDot=0x7f0905fc;
    public static int rightIconSpace=0x7f09060b;
    public static int rightImageIcon=0x7f09060c;
    public static int sbDynamic=0x7f091565;
    public static int secondButton=0x7f09068f;
    public static int secondary=0x7f090690;
    public static int secondaryButton=0x7f090691;
    public static int singleButtonLayout=0x7f0910b8;
    public static int singleLineBottomSpace=0x7f0906c1;
    public static int small=0x7f0906c4;
    public static int success=0x7f0906f2;
    public static int tagIcon=0x7f091a1f;
    public static int tagIconView=0x7f091a20;
    public static int text=0x7f090724;
    public static int textLayout=0x7f09072a;
    public static int text_field_divider=0x7f0918f0;
    public static int thirdButton=0x7f09073a;
    public static int thirdButtonLayout=0x7f0910ec;
    public static int topArea=0x7f090754;
    public static int topDivider=0x7f090755;
    public static int tvAction=0x7f090769;
    public static int tvAreaButton=0x7f090770;
    public static int tvBottomAction=0x7f090777;
    public static int tvCheckBox=0x7f090783;
    public static int tvCollapse=0x7f090787;
    public static int tvContent=0x7f09078a;
    public static int tvContentTitle=0x7f09078c;
    public static int tvDesc=0x7f090795;
    public static int tvExpand=0x7f0907ae;
    public static int tvExpandDesc=0x7f0907b0;
    public static int tvExpandMore=0x7f0907b1;
    public static int tvGuide=0x7f0915dc;
    public static int tvHintText=0x7f0907c5;
    public static int tvItemSubText=0x7f0915e8;
    public static int tvItemText=0x7f0907df;
    public static int tvKnown=0x7f0907e7;
    public static int tvMessage=0x7f090830;
    public static int tvPushButton=0x7f09086f;
    public static int tvRadioButtonBottomTitle=0x7f09087e;
    public static int tvRadioButtonTitle=0x7f09087f;
    public static int tvRightAction=0x7f09089d;
    public static int tvStateText=0x7f0908c7;
    public static int tvText=0x7f0908d2;
    public static int tvTextLength=0x7f0908d3;
    public static int tvTitle=0x7f0908db;
    /**
     * The five type IDs happen to be consecutive, 0x7f090949 to 0x7f09094d, but each should still
     * be referenced by its field rather than by arithmetic on another.
     */
    public static int type_doing=0x7f090949;
    public static int type_error=0x7f09094a;
    public static int type_finish=0x7f09094b;
    public static int type_new=0x7f09094c;
    public static int type_special=0x7f09094d;
    public static int verticalDivider=0x7f0909a3;
    public static int warning=0x7f0909f3;
    /**
     * An ID like these three can key View.setTag(int, Object), which lets a view carry extra
     * objects under separate resource IDs without clashing with other tags.
     */
    public static int wm_uikit_coroutine_job=0x7f090a31;
    public static int wm_uikit_loading_animating=0x7f090a32;
    public static int wm_uikit_loading_animator=0x7f090a33;
    /**
     * Private, so the class only serves as a namespace for its static fields.
     */
    private R$id() {
    }
}
