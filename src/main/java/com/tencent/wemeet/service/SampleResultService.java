/*
 * Receives the outcome of a Tinker patch install, logs the raw patch file path, and then asks
 * TinkerWmpService to run its patch check again on the main thread.
 */
package com.tencent.wemeet.service;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

/**
 * patch 安装结果回调
 */
public class SampleResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(PatchResult result) {
        ShareTinkerLog.i("Tinker.SampleResultService", "SampleResultService receive result:" + result.rawPatchFilePath);
        // Posting to the main looper makes launchPatchCheck run on the UI thread, whichever thread
        // delivered the result.
        new Handler(Looper.getMainLooper()).post(() -> TinkerWmpService.INSTANCE.launchPatchCheck(false));
    }
}
