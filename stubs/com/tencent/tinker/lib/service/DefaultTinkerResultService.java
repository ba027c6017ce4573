// Stand-in for the hot-patch framework's result service: an IntentService that hands the
// PatchResult in its intent to onPatchResult.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

public class DefaultTinkerResultService extends IntentService {
    public static final String RESULT_EXTRA = "result_extra";

    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Object result = intent == null ? null : intent.getSerializableExtra(RESULT_EXTRA);
        if (result instanceof PatchResult) onPatchResult((PatchResult) result);
    }

    public void onPatchResult(PatchResult result) {}
}
