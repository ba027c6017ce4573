package com.tencent.wemeet.sdk.base.router

import com.tencent.wemeet.sdk.app.ActivityRecord

/**
 * 获取页面记录中保存的RouteId，没有时返回null
 */
fun ActivityRecord.getRouteId(): Int? =
    if (userExtras?.containsKey("route_id") == true) userExtras?.getInt("route_id") else null
