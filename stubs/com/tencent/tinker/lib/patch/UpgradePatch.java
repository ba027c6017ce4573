// Stand-in for the hot-patch framework's upgrade patch: there is no patch engine, so it never patches.
package com.tencent.tinker.lib.patch;

import android.content.Context;

import com.tencent.tinker.lib.service.PatchResult;

public class UpgradePatch extends AbstractPatch {
    @Override
    public boolean tryPatch(Context context, String tempPatchPath, boolean useEmergencyMode, PatchResult patchResult) {
        return false;
    }
}
