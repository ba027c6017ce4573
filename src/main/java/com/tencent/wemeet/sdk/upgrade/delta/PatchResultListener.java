/*
 * A plain in-process callback that receives a PatchResult, with no Binder plumbing.
 */
package com.tencent.wemeet.sdk.upgrade.delta;

public interface PatchResultListener {
    void onPatchResult(PatchResult result);
}
