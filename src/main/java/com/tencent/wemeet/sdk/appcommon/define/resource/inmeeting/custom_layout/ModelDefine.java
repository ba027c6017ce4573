package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constant holder only. Each group prefix forms its own numbering space, so call-func ids and
 * event ids reuse the same small integers and are told apart only by which group and kind they are
 * passed as.
 */
public class ModelDefine {

    // MeetingCustomBackground 自定义背景

    // 1.Function params: none, app set one listener for this callback.
    // 2.Return params:ret:int, url:string, 0 success both url and image is empty means background is default; 1 success url isn't empty; 2 fail none param.
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundImage = 0;
    // 1.Function params: none, cancel last image download progress.
    // 2.Return params: none.
    public static final int MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage = 1;
    // 1.Function params: none.
    // 2.Return params: urlSource:string.
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundUrl = 2;
    // 1.Function params: rect info
    // 2.Return params: none
    public static final int MeetingCustomBackground_kCallFuncSetBackgroundLayoutRect = 3;
    // 1.Function params: none
    // 2.Return params: rect info
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundLayoutRect = 4;
    // 1.Function params: none
    // 2.Return params ret:bool
    public static final int MeetingCustomBackground_kCallFuncClearBackgroundLayoutRect = 5;

    // 1.Params: params:Map<String, Object>
    // 2.Remark: 自定义背景发生变化.
    public static final int MeetingCustomBackground_kEventCustomBackgroundChange = 0;

    // 1.Params: params:Map<String, Object>
    // 2.Remark: 自定义背景图层发生变化.
    public static final int MeetingCustomBackground_kEventCustomBackgroundLayoutChange = 1;

    // 1.Params: params:Map<String, Object>
    // 2.Remark: 传递切换按钮尺寸及位置.
    public static final int MeetingCustomBackground_kEventSetSwitchButtonInfo = 2;

    /**
     * SOURCE retention means the tag is dropped at compile time. It only documents which int set a
     * parameter takes and does no checking at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundCallFunc {}

    /**
     * Tags the event ids of this group. They start again at 0 and overlap the call-func ids above,
     * so the two must not be mixed up.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundMeetingCustomBackgroundEvent {}


    // MeetingCustomLayoutStoredList 自定义布局存储列表

    // 1.Function params: none.
    // 2.Return params: stored list info.
    // 3.Remark:  获取当前自定义布局列表.
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo = 0;

    // 1.Return params: none.
    // 2.Remark: 刷新自定义布局列表, 对外提供.
    public static final int MeetingCustomLayoutStoredList_kCallFuncRefreshList = 1;

    // 1.Params: (String)jsonStr.
    // 2.Remark: 布局列表变化触发事件.
    public static final int MeetingCustomLayoutStoredList_kEventListInfoChange = 0;

    // 1.Params: (bool)success, (String)msg.
    // 2.Remark: 重置默认布局返回事件.
    public static final int MeetingCustomLayoutStoredList_kEventResetResult = 1;

    // 1.Params: (bool)isSuccess, (String)msg.
    // 2.Remark: 使用模板.
    public static final int MeetingCustomLayoutStoredList_kEventSelectResult = 2;

    // 1.Function params: layoutTemplateId(String)
    // 2.Return params: none.
    // 3.Remark: 通过模板 id 选择某个模板.
    public static final int MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID = 3;

    // 1.Function params: none.
    // 2.Return params: none.
    // 3.Remark:  重置默认布局.
    public static final int MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout = 2;

    // 1.Params: (bool)success, (String)msg.
    // 2.Remark: 预览.
    public static final int MeetingCustomLayoutStoredList_kEventSwitchResult = 3;

    // 1.Params: (int)layoutType  预览的布局枚举值.
    // 2.Remark: 布局预览切换事件.
    public static final int MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts = 4;

    // 1.Function params: layoutType.
    // 2.Return params: none.
    // 3.Remark:  是否选择了自定义布局.
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout = 4;

    // 1.Function params: none.
    // 2.Return params: none.
    // 3.Remark:  需要打开摄像头事件.
    public static final int MeetingCustomLayoutStoredList_kEventNeedOpenCamera = 5;

    // 1.Function params: JSONString.
    // 2.Return params: none.
    // 3.Remark:  设置默认布局的额外信息.
    public static final int MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo = 5;

    // 1.Function params: none.
    // 2.Return params: JSONString.
    // 3.Remark:  获取默认布局的额外信息.
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo = 6;

    // 1.Params: (bool)success, (String)msg
    // 2.Remark: 检查所选布局的结果.
    public static final int MeetingCustomLayoutStoredList_kEventCheckSelectLayoutResult = 6;

    // 1.Function params: none
    // 2.Return params: none
    // 3.Remark:  layout pro func enabled 返回是否授权 布局-合并画廊功能.
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled = 8;

    // 1.Params: JSONString
    // 2.Remark: layout pro func authority 授权到期或者到位回调.
    public static final int MeetingCustomLayoutStoredList_kEventTogetherModeProFeatureChanged = 7;

    // 1.Params: none
    // 2.Remark: set id not in list error callback.
    public static final int MeetingCustomLayoutStoredList_kEventIdNotInList = 8;

    // 1.Function params: JSONString
    // 2.Return params: none
    // 3.Remark:  切换到默认布局.
    public static final int MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts = 7;

    /**
     * These ids carry no parameter notes. They continue the call-func sequence after 8 without
     * gaps, so a new call func takes 19 next.
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncOpenCamera = 9;
    public static final int MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutInfo = 10;
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutInfo = 11;
    public static final int MeetingCustomLayoutStoredList_kCallFuncSetIsCustomLayoutChangePerson = 12;
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetIsCustomLayoutChangePerson = 13;
    public static final int MeetingCustomLayoutStoredList_kCallFuncCheckSelectedLayout = 14;
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetSelfSelectTogetherModel = 15;
    public static final int MeetingCustomLayoutStoredList_kCallFuncResetSelfSelectTogetherModel = 16;
    public static final int MeetingCustomLayoutStoredList_kCallFuncReportTogetherModelExposure = 17;
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfoFromController = 18;

    /**
     * The stored-list events run from 0 to 8 and the call funcs from 0 to 18. Because the
     * constants are declared interleaved, matching numbers appear next to each other; check the
     * prefix before reusing a number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent {}

    /**
     * Tags the stored-list call-func ids. Call func 3 selects by id, and event 8 reports an id
     * that is not in the list.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListCallFunc {}


    // CustomLayoutBiz 自定义布局业务

    // 【调用】获取当前页的发言人数据信息
    // 【输入】无
    // 【返回】上次调用返回后有变化 则返回值 否则为空
    public static final int CustomLayoutBiz_kCallFuncGetSpeakerUserId = 0;

    // 【调用】用当前页的用户数据驱动该页的资源更新, 同时设置下发的userlist是否纯自动布局用户列表
    // 【输入】userList - 用户列表, bUserListFromAutoLayout - 是否来源于自动布局
    // 【返回】无
    public static final int CustomLayoutBiz_kCallFuncUpdateCurPageUserList = 1;

    // 【调用】获取当前页的自动填充信息
    // 【输入】无
    // 【返回】上次调用返回后有变化 则返回值 否则为空
    public static final int CustomLayoutBiz_kCallFuncGetAutoFillUserId = 2;

    // 【调用】获取当前页的所有大小画面用户信息
    // 【输入】无
    // 【返回】上次调用返回后列表有变化 则返回列表 否则 列表为空
    public static final int CustomLayoutBiz_kCallFuncGetGridVideoUserList = 3;

    // 【调用】获取当前页是否有指定类型的席位
    // 【输入】int seatType - 席位类型
    // 【返回】true/false
    public static final int CustomLayoutBiz_kCallFuncCurPageHasSeatType = 4;

    // 【调用】根据座席id获取模板坐席信息
    // 【输入】String seatId - 座位id
    // 【返回】TemplateSeat - 模板坐席信息
    public static final int CustomLayoutBiz_kCallFuncGetTemplateSeatInfo = 5;

    // 【调用】根据TemplateSeat获取streamSizeType
    // 【输入】(int seatType - 座位类型, int seatIndex - 当前json模板中某类型座位当前页索引)
    // 【返回】int 流大小类型
    public static final int CustomLayoutBiz_kCallFuncGetStreamSizeTypeFromSeatInfo = 6;

    // 【调用】处理弹出另一个画廊之间的通知
    // 【输入】int cmd - 1：通知WebApp出现了/2：通知WebApp消失了
    // 【返回】无
    public static final int CustomLayoutBiz_kCallFuncNotifyPopTogetherPage = 7;

    // 【调用】获取自动轮询席位列表
    // 【输入】无
    // 【返回】上次调用返回后有变化 则返回列表 否则 列表为空
    public static final int CustomLayoutBiz_kCallFuncGetAutoRollUserId = 8;

    // 【调用】获取当前页指定席位的用户信息列表
    // 【输入】int seatType - 席位大类
    // 【返回】上次调用返回后列表有变化 则返回列表 否则 列表为空
    public static final int CustomLayoutBiz_kCallFuncGetSpecifiedRollUserInfo = 9;

    // 【调用】获取当前页指定席位大类里的所有席位id
    // 【输入】int seatType - 席位大类
    // 【返回】有变化时返回 ids，否则 ids 为空
    public static final int CustomLayoutBiz_kCallFuncGetSeatIdsBySeatTypeInCurPage = 10;

    // 【调用】根据用户id获取用户对象
    // 【输入】user_id : 三端用户id
    // 【返回】user:对象，bOutSeat: 是否在席位上，seats: 所在的所有座位json列表，seat_ids_in_json: 座位id列表，seat_ids是内部座位id
    public static final int CustomLayoutBiz_kCallFuncGetUserInfoByUserId = 11;

    // 【调用】确认要展现的用户是否全部被席位固定
    // 【输入】userlist:三端用户id
    // 【返回】true 是被固定了 不用展示 在模板内 false 不是全部被固定 显示在模板外
    public static final int CustomLayoutBiz_kCallFuncIsFixedIncludeUser = 12;

    // 【调用】获取用户个性化布局显示的页数
    // 【输入】无
    // 【返回】用户个性化布局显示的页数
    public static final int CustomLayoutBiz_kCallFuncGetVisiblePageNum = 13;

    // 【调用】设置用户个性化布局显示的页数
    // 【输入】页数
    // 【返回】无
    public static final int CustomLayoutBiz_kCallFuncSetVisiblePageNum = 14;

    // 【调用】获取来自json的有效座位类型列表
    // 【输入】无
    // 【返回】更新座位且之前调用成功过后 列表有变化则返回 否则为空列表
    public static final int CustomLayoutBiz_kCallFuncGetSeatTypes = 15;

    // Biz模块
    // 【事件】发言人席位用户信息发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventSpeakerSeatUserChanged = 0;

    // 【事件】自动填充席位用户信息发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventAutoFillSeatUsersChanged = 1;

    // 【事件】大小画面用户信息发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventGridVideoUserListChanged = 2;

    // 【事件】通知另一个画廊直接弹出
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventNotifyPopTogetherPage = 3;

    // 【事件】用户自定义可见的user列表发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventCustomVisibleUserListChanged = 4;

    // 【事件】自动轮询席位用户信息发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventAutoRollSeatUsersChanged = 5;

    // 【事件】指定轮询席位用户信息发生变化
    // 【参数】jsonString
    public static final int CustomLayoutBiz_kEventSpecifiedRollSeatUsersChanged = 6;

    // 【事件】自动轮询的拉流列表改变
    // 【参数】无
    public static final int CustomLayoutBiz_kEventAutoRollSeatStreamsChanged = 7;

    // 【事件】最新的自动轮询拉流列表改变,需要往列表里的用户发起预拉流
    // 【参数】无
    public static final int CustomLayoutBiz_kEventAutoRollSeatPrePullStreamsChanged = 8;

    /**
     * Tags the CustomLayoutBiz call-func ids, which run from 0 to 15 with no gaps. Several getters
     * return empty when nothing has changed since the last call, so an empty result does not mean
     * there is no data.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutBizCallFunc {
    }

    /**
     * Tags the CustomLayoutBiz event ids, 0 to 8. They share numbers with the call funcs but form
     * a separate space.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutBizCustomLayoutBizEvent {
    }


    // CustomLayout 自定义布局

    // 【调用】模板页面json解析成组件对象
    // 【输入】pageConfig:templateJson
    // 【返回】无
    public static final int CustomLayout_kCallFuncGetLayoutTemplate = 0;

    // 【调用】检查自定义布局配置 有变化时更新页面
    // 【输入】pageConfig:tempJson templateId
    // 【返回】无 根据比较更新页面
    public static final int CustomLayout_kCallFuncCheckCustomLayout = 1;

    // 【调用】获取大小画面信息
    // 【输入】无
    public static final int CustomLayout_kCallGetPageLayoutInfoList = 2;

    // 【调用】判断当前页面是否为自定义布局
    // 【输入】无
    // 【返回】boolean true: 自定义布局
    public static final int CustomLayout_kCallFuncIsCustomLayout = 3;

    // 【调用】根据用户id获取用户对象
    // 【输入】user_id : 三端用户id
    // 【返回】user:对象，bInSeat: 是否在席位上，seats: 所在的所有座位json列表，seat_ids_in_json: 座位id列表，seat_ids是内部座位id
    public static final int CustomLayout_kCallGetUserInfoByUserId = 4;

    // 【调用】根据座位id获取座位信息
    // 【输入】seat_id座位id
    // 【返回】sub_seat 顶层座位对象 seat填入的当前座位，parent_seat使用时存在的父座位 如manager sub_seat填入当前座位 seat是manager.sub_seat parent_seat是manager
    public static final int CustomLayout_kCallGetSeatInfoById = 5;

    // 【调用】获取当前页面总数
    // 【输入】无
    // 【返回】int 当前页面个数
    public static final int CustomLayout_kCallGetPageLayoutTotalNum = 6;

    // 【调用】设置服务端下发时选中的模板id
    // 【输入】templateId:int 下发的模板id
    // 【返回】无
    public static final int CustomLayout_kCallSetCurrentCustomTemplateId = 7;

    // 【调用】合并画廊模式信息
    // 【输入】无
    // 【返回】List<JSONObject> list 合并画廊模式信息数据列表
    public static final int CustomLayout_kCallGetTogetherModeInfo = 8;

    // 【调用】用户是否在合并画廊中
    // 【输入】无
    // 【返回】boolean
    public static final int CustomLayout_kCallIsTogetherMode = 9;

    // 【调用】获取布局模板的座位信息
    // 【输入】无
    // 【返回】JSONObject 座位信息
    public static final int CustomLayout_kCallFuncGetLayoutTemplateSeats = 10;

    // 【调用】布局变化由前端控制的还是服务器下发控制，是由前端控制则通知开始布局变化，是服务端控制不做操作
    // 【输入】无
    // 【返回】true 前端控制 false不是前端控制
    public static final int CustomLayout_kCallStartChangingToTogetherModeRet = 11;

    // 【调用】设置合并画廊模式切换状态
    // 【输入】无
    // 【返回】无
    public static final int CustomLayout_kCallSetTogetherModeChangeState = 12;

    // 【调用】需要时上报布局变化
    // 【输入】无
    public static final int CustomLayout_kCallFuncReportLayoutChangeIfNeed = 13;

    // 【调用】由pageLayoutInfoList 重新计算分页逻辑
    // 【输入】无
    // 【返回】总页数
    public static final int CustomLayout_kCallGetPageLayoutCount = 14;

    // 【调用】获取当前布局名称
    // 【输入】无
    // 【返回】当前布局名字
    public static final int CustomLayout_kCallGetCurrentCustomLayoutName = 15;

    // 【调用】获取是否有个性化定制布局
    // 【输入】无
    // 【返回】是否有个性化定制布局（true or false）
    public static final int CustomLayout_kCallFuncHasPersonalLayout = 16;

    // 【调用】获取自定义布局最大席位数
    // 【输入】无
    // 【返回】自定义布局的最大席位数
    public static final int CustomLayout_kCallFuncGetCustomLayoutMaxSeatLimit = 17;

    // 【调用】初始化清空页面信息
    // 【输入】初始页面个数和页面编号
    // 【返回】无
    public static final int CustomLayout_kCallFuncInitCustomLayoutPage = 18;

    // 【调用】跳转到指定页
    // 【输入】页号
    public static final int CustomLayout_kCallFuncJumpToPage = 19;

    //---------------event sign--------------------

    // 【事件】所有画廊信息即将发生变化
    // 【参数】无
    public static final int CustomLayout_kEventCustomLayoutInfoWillChange = 0;

    // 【事件】所有画廊信息发生变化
    // 【参数】无
    public static final int CustomLayout_kEventCustomLayoutInfoChange = 1;

    // 【事件】当前自定义模板id发生变化
    // 【参数】templateId：int, isCustom:boolean
    public static final int CustomLayout_kEventCurrentCustomTemplateId = 2;

    // 【事件】合并画廊模式变化 即离开或进入合并画廊通知
    // 【参数】JSONObject bTogetherMode 是否在合并页面 seat合并的座位json
    public static final int CustomLayout_kEventTogetherModeInfoChange = 3;

    // 【事件】合并画廊模式变化过程 是否进入合并页面的状态机通知
    // 【参数】CustomLayoutTogetherModeChangingStates 0 等待上次状态结束 1 正在变化 2 结束了
    public static final int CustomLayout_kEventTogetherModeChangeStatesChanged = 4;

    // 【事件】自定义轮询席位设置发生变化
    // 【参数】seat：String 座位id jsonString内含有该座位roll的用户列表
    public static final int CustomLayout_kEventCutomRollSeatSettingsChanged = 5;

    // 【事件】合并模式加载状态变化
    // 【参数】JsonString
    public static final int CustomLayout_kEventTogetherModeLoadingStatusChanged = 6;

    // 【事件】切页事件
    // 【参数】int page:页号
    public static final int CustomLayout_kEventJumpToPage = 7;

    // CustomLayoutSeatType 座位类型
    public static final int CustomLayout_kCustomLayoutSeatTypeUser = 0;
    /**
     * The seat types are contiguous from 0. Unknown is 7, the last value, so a new type inserted
     * before it would shift Unknown.
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeScreen = 1;
    public static final int CustomLayout_kCustomLayoutSeatTypeWebApp = 2;
    public static final int CustomLayout_kCustomLayoutSeatTypeSpeaker = 3;
    public static final int CustomLayout_kCustomLayoutSeatTypeAutoFill = 4;
    public static final int CustomLayout_kCustomLayoutSeatTypeAutoRoll = 5;
    public static final int CustomLayout_kCustomLayoutSeatTypeSpecifiedRoll = 6;
    public static final int CustomLayout_kCustomLayoutSeatTypeUnknown = 7;

    /**
     * Tags the seat-type ints above. This is the seatType taken by the has-seat-type and seat-id
     * lookups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutSeatType {
    }

    // CustomLayoutTogetherModeChangingStates 合并画廊模式切换状态
    // 【0】等待上次状态结束
    public static final int CustomLayout_kCustomLayoutTogetherModeChangingStatesNone = 0;
    // 【1】正在变化中
    public static final int CustomLayout_kCustomLayoutTogetherModeChangingStatesStarted = 1;
    // 【2】结束了
    public static final int CustomLayout_kCustomLayoutTogetherModeChangingStatesEnd = 2;

    /**
     * Tags the together-mode changing states 0 to 2. These are the values carried by event 4 of
     * CustomLayout.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutTogetherModeChangingStates {
    }

    /**
     * Tags the CustomLayout call-func ids, 0 to 19. Note that some names use kCallFunc and others
     * use kCall.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCallFunc {
    }

    /**
     * Tags the CustomLayout event ids, 0 to 7. Event 5 keeps the spelling "Cutom" in its name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutEvent {
    }

    // CustomLayout 最大总席位个数定义
    public static final int CustomLayout_kMaxVideoTileCountLowPerformance = 9;
    /**
     * These are counts rather than ids. They give the tile limit chosen for the low-performance
     * and high-performance cases: 9 for low, as a 3x3 grid, and 25 for high, as 5x5.
     */
    public static final int CustomLayout_kMaxVideoTileCountHighPerformance = 25;

    // 【49】
    public static final int CustomLayout_kMaxVideoTileCountFortyNine = 49;

    /**
     * Tags the tile-count values 9, 25 and 49. These are not a 0-based enum, so do not use them as
     * indexes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutVideoTileCount {
    }

}
