package com.tencent.wemeet.module.chat.view.record;

import com.tencent.wemeet.sdk.appcommon.Variant;

/**
 * Receives recording permission changes and recording results.
 */
public interface RecordViewListener {
    /**
     * 设置允许当前的录音状态
     * @param allow 是否允许录音
     */
    void setRecording(boolean allow);

    /**
     * 录音回调
     * @param result 录音相关参数
     */
    void onRecordResult(Variant.Map result);
}
