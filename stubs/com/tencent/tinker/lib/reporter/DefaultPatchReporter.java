// Stand-in for the hot-patch framework's default patch reporter (reports nothing).
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {
    protected final Context context;

    public DefaultPatchReporter(Context context) { this.context = context; }
}
