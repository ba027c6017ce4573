/*
 * Runnable that holds a ReLinkerInstance, a Context, a library name and a variant. Its run method
 * loads that library through ReLinkerInstance.loadLibraryInternal, so loading happens on whichever
 * thread runs the task.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker;

import android.content.Context;

public final class ReLinkTask implements Runnable {
    public final ReLinkerInstance instance;
    public final Context context;
    public final String libraryName;
    public final String variant;

    public ReLinkTask(ReLinkerInstance instance,
                       Context context,
                       String libraryName,
                       String variant,
                       ReLinker.ReLinkListener listener) {
        this.instance = instance;
        this.context = context;
        this.libraryName = libraryName;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // Any unchecked exception thrown by loadLibraryInternal leaves run and reaches the thread
        // that runs the task.
        ReLinkerInstance.loadLibraryInternal(instance, context, libraryName, variant, null);
    }
}
