package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.activity_goods;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // InMeetingActivityGoods.active
    //  - 激活 InMeeting 分组功能
    public final static int InMeeting_ActivityGoods_kCallFuncActive = 0;
    // InMeetingActivityGoods.getTipsGoodsCardLayout
    //  - 获取 InMeeting Tips Goods CardLayout
    //  -- tips_goods_card: 用来返回 com.tencent.wemeet.module.inmeeting.ui.card.TipsGoodsCardLayout 类型的数据
    public final static int InMeeting_ActivityGoods_kCallFuncGetTipsGoodsCardLayout = 1;
    // InMeetingActivityGoods.getIMGoodsCardLayout
    //  - 获取 InMeeting IM Goods CardLayout
    //  -- im_goods_card: 用来返回 com.tencent.wemeet.module.inmeeting.ui.card.IMGoodsCardLayout 类型的数据
    public final static int InMeeting_ActivityGoods_kCallFuncGetIMGoodsCardLayout = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingActivityGoodsCallFunc {}
}
