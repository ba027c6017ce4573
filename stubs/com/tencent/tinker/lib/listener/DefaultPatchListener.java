// Stand-in for the hot-patch framework's default listener: checks that the patch file is there;
// no patch service is started.
package com.tencent.tinker.lib.listener;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class DefaultPatchListener implements PatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    @Override
    public int onPatchReceived(String path) {
        return checkPackageAndRunPatchService(path, false);
    }

    protected int checkPackageAndRunPatchService(String path, boolean useEmergencyMode) {
        return patchCheck(path, null);
    }

    protected int patchCheck(String path, String patchMd5) {
        return SharePatchFileUtil.isLegalFile(new File(path)) ? 0 : -2;
    }
}
