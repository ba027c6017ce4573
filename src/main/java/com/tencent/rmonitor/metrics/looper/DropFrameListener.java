package com.tencent.rmonitor.metrics.looper;

import com.tencent.rmonitor.base.meta.DropFrameResultMeta;

/**
 * 丢帧监控
 */
interface DropFrameListener {

    /**
     * 丢帧回调
     * @param dropFrameResultMeta 丢帧结果
     */
    void onDropFrame(DropFrameResultMeta dropFrameResultMeta, String scene);

}
