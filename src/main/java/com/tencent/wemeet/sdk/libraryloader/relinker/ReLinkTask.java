/*
 * Wraps one library-load request as a Runnable so it can be handed to a thread or executor. run
 * forwards the stored instance, context, library name, variant and listener to
 * ReLinkerInstance.loadLibraryInternal.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker;

import android.content.Context;

public final class ReLinkTask implements Runnable {
    public final ReLinkerInstance instance;
    public final Context context;
    public final String libraryName;
    public final String variant;
    private final ReLinker.ReLinkListener listener;

    /**
     * Stores the arguments without checks, so a null reaches loadLibraryInternal only once run is
     * called.
     */
    public ReLinkTask(ReLinkerInstance instance,
                       Context context,
                       String libraryName,
                       String variant,
                       ReLinker.ReLinkListener listener) {
        this.instance = instance;
        this.context = context;
        this.libraryName = libraryName;
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is passed on, so the outcome is reported through a callback.
        ReLinkerInstance.loadLibraryInternal(instance, context, libraryName, variant, listener);
    }
}
