package com.tencent.wemeet.df.oat;

import android.content.Context;
import android.os.Build;

import com.tencent.wemeet.sdk.libraryloader.relinker.ABIUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Compiles dex or apk files into an optimized directory, one after the other. The output of each
 * file is named after it with ".dex" as the extension, as the pre-O runtime names it. With
 * interpretOnly the system dex2oat runs with the interpret-only filter, which is quick; otherwise
 * the runtime's own optimize runs through DexFile.loadDex.
 */
public final class Dex2OatCompiler {

    public interface CompileListener {
        void onStart(File dexFile, File optimizedDir);

        void onSuccess(File dexFile, File optimizedDir, File oatFile);

        void onFailed(File dexFile, File optimizedDir, Throwable e);
    }

    private Dex2OatCompiler() {
    }

    /**
     * A failing file is reported to onFailed and the next one is compiled; an exception thrown by
     * the listener itself goes to the caller.
     */
    public static void compile(Context context, List<File> dexFiles, File optimizedDir,
                               boolean interpretOnly, CompileListener listener) {
        if (!optimizedDir.exists()) {
            optimizedDir.mkdirs();
        }
        for (File dexFile : dexFiles) {
            File oatFile = oatFileFor(dexFile, optimizedDir);
            if (listener != null) {
                listener.onStart(dexFile, optimizedDir);
            }
            Throwable error = null;
            try {
                String isa = instructionSet();
                if (interpretOnly && isa != null) {
                    runDex2Oat(dexFile, oatFile, isa);
                } else {
                    DexFile.loadDex(dexFile.getAbsolutePath(), oatFile.getAbsolutePath(), 0).close();
                }
            } catch (Throwable t) {
                error = t;
            }
            if (listener == null) {
                continue;
            }
            if (error == null) {
                listener.onSuccess(dexFile, optimizedDir, oatFile);
            } else {
                listener.onFailed(dexFile, optimizedDir, error);
            }
        }
    }

    private static File oatFileFor(File dexFile, File optimizedDir) {
        String name = dexFile.getName();
        if (!name.endsWith(".dex")) {
            int dot = name.lastIndexOf('.');
            name = (dot < 0 ? name : name.substring(0, dot)) + ".dex";
        }
        return new File(optimizedDir, name);
    }

    private static void runDex2Oat(File dexFile, File oatFile, String isa) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("dex2oat");
        command.add("--dex-file=" + dexFile.getAbsolutePath());
        command.add("--oat-file=" + oatFile.getAbsolutePath());
        command.add("--instruction-set=" + isa);
        command.add("--compiler-filter=interpret-only");
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            // The output is drained so the process cannot block on a full pipe.
            byte[] buffer = new byte[4096];
            while (process.getInputStream().read(buffer) != -1) {
                // discard
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IOException("dex2oat exited with " + exitCode + " for " + dexFile);
            }
        } finally {
            process.destroy();
            process.getOutputStream().close();
            process.getInputStream().close();
        }
    }

    /**
     * The runtime's instruction set for the ABI this process runs, or null when it is unknown.
     */
    private static String instructionSet() {
        String abi = ABIUtils.INSTANCE.getSelectedAbi();
        if (abi.isEmpty() && Build.SUPPORTED_ABIS.length > 0) {
            abi = Build.SUPPORTED_ABIS[0];
        }
        if (abi.startsWith("arm64")) {
            return "arm64";
        } else if (abi.startsWith("armeabi")) {
            return "arm";
        } else if (abi.equals("x86_64") || abi.equals("x86")) {
            return abi;
        }
        return null;
    }
}
