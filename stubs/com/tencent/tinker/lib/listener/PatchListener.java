// Stand-in for the hot-patch framework's patch listener interface.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
    int onPatchReceived(String path);
}
