package com.tencent.wemeet.sdk.upgrade;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.shadows.ShadowService;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Upgrade, delta patch: the core asks for a patch; a delta package that is not on disk is refused
 * by the patch service's checks, and a version whose patched package is already there with the
 * expected MD5 is reported ready without patching again; a downloaded package the core asks to
 * install opens the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageUpgradeServiceTest {
    @Test
    public void aMissingDeltaIsRefusedAndAnAlreadyPatchedVersionIsReady() throws Exception {
        Application app = AppStart.acceptPrivacy();
        Service upgrade = ModuleRuntime.Companion.getApp().getService(25);
        // the installed package, as the device's installer leaves it
        // (in the app's own files: the host's sourceDir is the build's resource package)
        app.getApplicationInfo().sourceDir = new File(app.getFilesDir(), "base.apk").getPath();
        File installed = new File(app.getApplicationInfo().sourceDir);
        installed.getParentFile().mkdirs();
        Files.write(installed.toPath(), "installed apk".getBytes(StandardCharsets.UTF_8));

        File missing = new File(app.getCacheDir(), "missing.delta");
        ShadowService.publish(upgrade, 2, request(missing.getPath(), "0123456789abcdef0123456789abcdef", "3.30.0"));
        Map<?, ?> refused = awaitResult(upgrade, 1);
        assertEquals(false, refused.get("apply_success"));
        assertEquals(8L, refused.get("err_code"));
        assertEquals("", refused.get("package_path"));

        File patched = new File(new File(app.getExternalCacheDir(), "delta_upgrade"), "app-3.31.0.apk");
        patched.getParentFile().mkdirs();
        byte[] apk = "patched apk".getBytes(StandardCharsets.UTF_8);
        Files.write(patched.toPath(), apk);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        ShadowService.publish(upgrade, 2, request(missing.getPath(), md5, "3.31.0"));
        Map<?, ?> ready = awaitResult(upgrade, 2);
        assertEquals(true, ready.get("apply_success"));
        assertEquals(patched.getCanonicalPath(), ready.get("package_path"));
        assertEquals("3.31.0", ready.get("package_version"));

        // the core asks to install a downloaded full package, staying in the app: the installer opens
        File download = new File(app.getCacheDir(), "app-3.32.0.apk");
        Files.write(download.toPath(), "downloaded apk".getBytes(StandardCharsets.UTF_8));
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.setLongVersionCode(Long.MAX_VALUE);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(download.getPath(), archive);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before the request are not the installer
        }
        Map<String, Object> install = new HashMap<>();
        install.put("package_path", download.getPath());
        install.put("exit_to_install", false);
        ShadowService.publish(upgrade, 1, install);
        shadowOf(getMainLooper()).idle();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertNotNull("no installer opened", installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    private static Map<String, Object> request(String delta, String md5, String version) {
        Map<String, Object> m = new HashMap<>();
        m.put("delta_package", delta);
        m.put("full_package_md5", md5);
        m.put("version", version);
        m.put("silent_patch", true);
        m.put("child_process_patch", false);
        return m;
    }

    /** Waits for the n-th patch result (function 6) the app hands back to the core. */
    private static Map<?, ?> awaitResult(Service service, int n) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            int seen = 0;
            for (ShadowService.Call c : ShadowService.getCalls(service)) {
                if (c.func == 6 && ++seen == n) return (Map<?, ?>) c.params;
            }
            Thread.sleep(10);
        }
        assertNotNull("no patch result", null);
        return null;
    }
}
