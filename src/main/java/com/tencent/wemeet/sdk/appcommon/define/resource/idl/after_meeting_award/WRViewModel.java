/*
 * Ids and map keys for the QuateZoAward view model: int property ids, String keys for the fields
 * of its data map, and int action ids for loading data and for button clicks. All are compile-time
 * constants inlined into callers, so changing a value needs every user rebuilt. Nothing here holds
 * state or sets an order of calls.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_meeting_award;

public class WRViewModel {
    /**
     * This is an int id like the others, but its trailing note gives its value as a String rather
     * than a map.
     */
    public static final int Prop_QuateZoAward_kPreLoadDataByStyle = 431789; //String: 根据不同样式取不同dataKey
    /**
     * The DataFields keys below carry the Data group name that this id's name ends with.
     */
    public static final int Prop_QuateZoAward_kMapData = 547155; //map(empty)
    /**
     * Each key is "QuateZoAward" plus the field part of the constant name; the string, not
     * the Java name, is what must match the producer.
     */
    public static final String Prop_QuateZoAward_DataFields_kStringContentColor = "QuateZoAwardDataFields_kStringContentColor"; //String: 内容字体颜色
    /**
     * An image can have up to four keys, a url and a local path, each in a full and a Small size.
     * For example, the button background has BtnTextBackgroundUrl, BtnTextBackgroundUrlSmall,
     * BtnTextBackgroundPath and BtnTextBackgroundPathSmall.
     */
    public static final String Prop_QuateZoAward_DataFields_kStringBtnText = "QuateZoAwardDataFields_kStringBtnText"; //String: 按钮文字
    public static final String Prop_QuateZoAward_DataFields_kStringBtnTextBackgroundPathSmall = "QuateZoAwardDataFields_kStringBtnTextBackgroundPathSmall"; //String: 按钮倾斜背景本地地址
    /**
     * IvBackground has only the two url keys and no local path pair.
     */
    public static final String Prop_QuateZoAward_DataFields_kStringIvBackgroundUrlSmall = "QuateZoAwardDataFields_kStringIvBackgroundUrlSmall"; //String: 背景小地址
    public static final String Prop_QuateZoAward_DataFields_kStringBackgroundUrl = "QuateZoAwardDataFields_kStringBackgroundUrl"; //String
    /**
     * The second button has only text and link keys, while the main button also has colour, width,
     * height and background keys.
     */
    public static final String Prop_QuateZoAward_DataFields_kStringSecondBtnText = "QuateZoAwardDataFields_kStringSecondBtnText"; //String: 第二假按钮文字
    public static final String Prop_QuateZoAward_DataFields_kStringBackgroundPathSmall = "QuateZoAwardDataFields_kStringBackgroundPathSmall"; //String: 背景小地址本地地址
    public static final String Prop_QuateZoAward_DataFields_kStringTitleColor = "QuateZoAwardDataFields_kStringTitleColor"; //String: 标题字体颜色
    public static final String Prop_QuateZoAward_DataFields_kStringBackgroundPath = "QuateZoAwardDataFields_kStringBackgroundPath"; //String: 背景本地地址
    public static final String Prop_QuateZoAward_DataFields_kStringBtnTextBackgroundUrlSmall = "QuateZoAwardDataFields_kStringBtnTextBackgroundUrlSmall"; //String: 按钮倾斜背景小地址
    public static final String Prop_QuateZoAward_DataFields_kStringTitle = "QuateZoAwardDataFields_kStringTitle"; //String
    /**
     * There are four Integer keys: the button's width and height and the background image's
     * original width and height. Every other key here holds a String.
     */
    public static final String Prop_QuateZoAward_DataFields_kIntegerBtnHeight = "QuateZoAwardDataFields_kIntegerBtnHeight"; //Integer: 按钮高度
    public static final String Prop_QuateZoAward_DataFields_kStringContent = "QuateZoAwardDataFields_kStringContent"; //String: 内容
    public static final String Prop_QuateZoAward_DataFields_kStringIvBackgroundUrl = "QuateZoAwardDataFields_kStringIvBackgroundUrl"; //String: 背景缩略图地址
    /**
     * The list is carried as a single String value, not under a nested map or array key.
     */
    public static final String Prop_QuateZoAward_DataFields_kStringItemList = "QuateZoAwardDataFields_kStringItemList"; //String: 列表数据
    public static final String Prop_QuateZoAward_DataFields_kStringBackgroundUrlSmall = "QuateZoAwardDataFields_kStringBackgroundUrlSmall"; //String: 背景小地址
    public static final String Prop_QuateZoAward_DataFields_kStringSecondOpenUrl = "QuateZoAwardDataFields_kStringSecondOpenUrl"; //String: 第二假按钮链接
    public static final String Prop_QuateZoAward_DataFields_kStringBtnTextColor = "QuateZoAwardDataFields_kStringBtnTextColor"; //String: 按钮字体颜色
    public static final String Prop_QuateZoAward_DataFields_kStringBtnTextBackgroundPath = "QuateZoAwardDataFields_kStringBtnTextBackgroundPath"; //String: 按钮倾斜背景本地地址
    public static final String Prop_QuateZoAward_DataFields_kIntegerBackgroundHeight = "QuateZoAwardDataFields_kIntegerBackgroundHeight"; //Integer: 背景原图高度
    public static final String Prop_QuateZoAward_DataFields_kIntegerBtnWidth = "QuateZoAwardDataFields_kIntegerBtnWidth"; //Integer: 按钮宽度
    public static final String Prop_QuateZoAward_DataFields_kStringBtnTextBackgroundUrl = "QuateZoAwardDataFields_kStringBtnTextBackgroundUrl"; //String: 按钮倾斜背景地址
    public static final String Prop_QuateZoAward_DataFields_kIntegerBackgroundWidth = "QuateZoAwardDataFields_kIntegerBackgroundWidth"; //Integer: 背景原图宽度
    public static final String Prop_QuateZoAward_DataFields_kStringId = "QuateZoAwardDataFields_kStringId"; //String
    public static final String Prop_QuateZoAward_DataFields_kStringOpenUrl = "QuateZoAwardDataFields_kStringOpenUrl"; //String: 按钮链接

    /**
     * There are three load actions and three click actions. The click ids cover the main, second
     * and close buttons, and the main and second buttons get their text and link keys from the
     * data group above.
     */
    public static final int Action_QuateZoAward_kLoadQuateZoThreeItemData = 744370; //map(empty)  //进入老带新填写页获取发送人和时间数据
    public static final int Action_QuateZoAward_kLoadQuateZoAwardData = 446384; //map(empty)  //进入老带新优惠领取页获取奖励数据
    public static final int Action_QuateZoAward_kLoadQuateZoPictureData = 622549; //map(empty)  //进入老带新领优惠券弹框进来获取优惠券图片
    public static final int Action_QuateZoAward_kClickSecondButton = 184857; //map(empty)
    public static final int Action_QuateZoAward_kClickCloseButton = 721329; //map(empty)
    public static final int Action_QuateZoAward_kClickMainButton = 728343; //map(empty)

}
