// Stand-in for the hot-patch framework's patch reporter interface.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
