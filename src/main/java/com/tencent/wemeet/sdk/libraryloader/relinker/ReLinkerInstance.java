package com.tencent.wemeet.sdk.libraryloader.relinker;

import android.content.Context;

import java.io.File;

/**
 * One configured library loader of the app's ReLinker fork. Loading hands on to the library
 * delegate (System.loadLibrary). With the check on (e(true)) the library's file in the app's
 * native library directory is looked up first, and a library that is not there is reported to the
 * install listener as missing.
 */
public class ReLinkerInstance {

    /** Install listener: a() once a library has been handled, b() the path of its installed file, c() before it loads. */
    public interface b_2 {
        void a(String library, String version, InstallLibraryResult result);

        String b(String library);

        void c(String library);
    }

    /** Where a library's file stands after an install check, and how the check went. */
    public static final class InstallLibraryResult {
        public enum Code {
            INSTALLED(0),
            MISSING(1);

            public final int value;

            Code(int value) {
                this.value = value;
            }
        }

        public final File libraryFile;
        public final Code code;

        public InstallLibraryResult(File libraryFile, Code code) {
            this.libraryFile = libraryFile;
            this.code = code;
        }

        @Override
        public String toString() {
            return "InstallLibraryResult(" + libraryFile + ", " + code + ")";
        }
    }

    private final ReLinker.LibraryDelegate libraryDelegate = new DefaultLibraryDelegate();
    private ReLinker.ReLinkLogger logger;
    private b_2 installListener;
    private boolean check;

    public ReLinkerInstance withLogger(ReLinker.ReLinkLogger logger) {
        this.logger = logger;
        return this;
    }

    /** Back to the defaults: no install listener, no check. */
    public ReLinkerInstance withDefaults() {
        installListener = null;
        check = false;
        return this;
    }

    /** Sets the install listener. */
    public ReLinkerInstance k(b_2 listener) {
        installListener = listener;
        return this;
    }

    /** Turns the install check before each load on or off. */
    public ReLinkerInstance e(boolean check) {
        this.check = check;
        return this;
    }

    /** Loads library of the given version. */
    public void l(Context context, String library, String version) {
        loadLibraryInternal(this, context, library, version, null);
    }

    /** The library's file in the app's native library directory; nothing is extracted. */
    public InstallLibraryResult installLibraryIfNeeded(Context context, String library, String version) {
        File file = new File(context.getApplicationInfo().nativeLibraryDir, libraryDelegate.mapLibraryName(library));
        InstallLibraryResult.Code code = file.exists() ? InstallLibraryResult.Code.INSTALLED : InstallLibraryResult.Code.MISSING;
        log("install " + library + " " + version + ": " + code);
        return new InstallLibraryResult(file, code);
    }

    public static void loadLibraryInternal(ReLinkerInstance instance, Context context, String library,
                                           String version, ReLinker.ReLinkListener listener) {
        try {
            instance.log("load " + library + " " + version);
            b_2 installListener = instance.installListener;
            if (installListener != null) installListener.c(library);
            InstallLibraryResult result = null;
            if (instance.check) {
                InstallLibraryResult installed = instance.installLibraryIfNeeded(context, library, version);
                // only a library that is not where it belongs is reported
                if (installed.code != InstallLibraryResult.Code.INSTALLED) result = installed;
            }
            instance.libraryDelegate.loadLibrary(library);
            if (installListener != null) installListener.a(library, version, result);
            if (listener != null) listener.onSuccess();
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            if (listener == null) throw e;
            listener.onError(e);
        }
    }

    private void log(String message) {
        if (logger != null) logger.log(message);
    }
}
