package com.tencent.wemeet.sdk.libraryloader.relinker;

import android.content.Context;

import java.io.File;

/**
 * Static entry points that hand out configured ReLinkerInstance objects; the class itself is
 * abstract and holds only nested interfaces.
 */
public abstract class ReLinker {

    /**
     * Creates a new ReLinkerInstance that reports through the given logger.
     *
     * @param logger an implementation for a logger
     * @return a configured ReLinkerInstance that has logging
     */
    public static ReLinkerInstance withLogger(ReLinkLogger logger) {
        // Only the logger is set here; withDefaults is not called on this path.
        return new ReLinkerInstance().withLogger(logger);
    }

    /**
     * Creates a new ReLinkerInstance.
     */
    public static ReLinkerInstance create() {
        // Applies the instance defaults and sets no logger.
        return new ReLinkerInstance().withDefaults();
    }

    /**
     * Receives the outcome of one library load: onSuccess once it is loaded, or onError with the
     * cause.
     */
    public interface ReLinkListener {
        void onSuccess();

        void onError(Throwable e);
    }

    /**
     * Performs the actual load, given the ABIs to try and a workaround file for the library.
     */
    public interface ReLinkLoader {
        void load(Context context, String[] supportedAbis, String libraryName, File workaroundFile, ReLinkerInstance reLinkerInstance);
    }

    /**
     * Maps library names to file names and back, and loads libraries.
     */
    public interface LibraryDelegate {

        String mapLibraryName(String libraryName);

        String unmapLibraryName(String mappedName);

        String[] getSupportedAbis();

        void loadAbsolute(String absPath);

        void loadLibrary(String libraryName);
    }

    /**
     * Sink for diagnostic text from the loading process.
     */
    public interface ReLinkLogger {
        void log(String message);
    }

}
