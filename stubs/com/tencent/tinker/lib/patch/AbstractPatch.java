// Stand-in for the hot-patch framework's patch processor base.
package com.tencent.tinker.lib.patch;

import android.content.Context;

import com.tencent.tinker.lib.service.PatchResult;

public abstract class AbstractPatch {
    public abstract boolean tryPatch(Context context, String tempPatchPath, boolean useEmergencyMode, PatchResult patchResult);
}
