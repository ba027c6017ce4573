/*
 * Covers two reports that the patch flow makes to the application view model. First, it sets a
 * property pointing at a cache path with no patch in it, and expects the last action to carry suc
 * false and reason copy_failed. Then it writes the result files a finished patch run leaves in the
 * files directory, calls the result service directly, and waits for a new action. It expects suc
 * true, the flag file deleted, and function 2 as the last call on a module service.
 */
package com.tencent.wemeet.app.rdm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.service.SampleResultService;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.shadows.ShadowService;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Hot patch: a patch the core hands over that cannot be copied is reported failed; a patch the patch process applied is reported done, its result consumed, and a restart asked for. */
@RunWith(RobolectricTestRunner.class)
public class HotPatchTest {
    @Test
    public void failedAndAppliedPatchesAreReportedToTheCore() throws Exception {
        Application app = AppStart.acceptPrivacy();
        ShadowLocalStatefulViewModel vm = Shadow.extract(AppInitializer.INSTANCE.getApplicationVm());
        Map<String, Object> update = new HashMap<>();
        update.put("path", new File(app.getCacheDir(), "patch-1").getAbsolutePath()); // holds no patch.apk
        update.put("md5", "0123abcd");
        update.put("is_continue_patch", false);
        // Setting this property hands the patch over; the idle below lets its handling run before
        // the checks.
        vm.setProp(1879048248, update);
        shadowOf(getMainLooper()).idle();
        assertEquals(67, AppStart.last(vm).action);
        assertEquals(false, ((Map<?, ?>) AppStart.last(vm).params).get("suc"));
        assertEquals("copy_failed", ((Map<?, ?>) AppStart.last(vm).params).get("reason"));

        // the patch process applied a patch: its result files, then Tinker's result service
        new File(app.getFilesDir(), "patch_result.lock").createNewFile();
        new File(app.getFilesDir(), "patch_result.flag").createNewFile();
        try (FileWriter info = new FileWriter(new File(app.getFilesDir(), "patch_result.info"))) {
            info.write("patch_version=v2\nsuccess=1\nemergency_mode=0\ntotal_cost_time=5\ndex_cost_time=1\nso_cost_time=1\n"
                    + "res_cost_time=1\ndex_opt_time=1\noat_generated=0\nthrowable=\nraw_file_path=\n");
        }
        // Counts the actions now, so the loop below can tell when a new one arrives.
        int before = vm.getActions().size();
        new SampleResultService().onPatchResult(new PatchResult());
        // Polls up to 500 times, sleeping 10 ms and idling the main looper each time, so the wait
        // lasts about five seconds at most. If no action arrives, the assertions below see the
        // earlier copy_failed action and fail.
        for (int i = 0; i < 500 && vm.getActions().size() == before; i++) { Thread.sleep(10); shadowOf(getMainLooper()).idle(); }
        assertEquals(67, AppStart.last(vm).action);
        assertEquals(true, ((Map<?, ?>) AppStart.last(vm).params).get("suc"));
        // The flag file's removal shows the result was consumed.
        assertFalse(new File(app.getFilesDir(), "patch_result.flag").exists());
        // Reads the calls recorded on the shadowed service and checks the newest one.
        List<ShadowService.Call> calls = ShadowService.getCalls(ModuleRuntime.Companion.getApp().getService(43));
        assertEquals(2, calls.get(calls.size() - 1).func); // restart needed
    }
}
