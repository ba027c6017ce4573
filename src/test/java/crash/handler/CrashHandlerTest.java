package crash.handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.tencent.wemeet.sdk.app.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** Crash handling in the web process: a crash is counted for the service-worker preload even when the previous handler ends the process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {
    @Test
    public void aWebProcessCrashIsCountedBeforeTheProcessEnds() {
        // The app's web process; its full startup needs the main process, so only the globals the handler reads are set up.
        ShadowApplication.setProcessName("com.tencent.wemeet.app:wemeet.web");
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler ends the process, so it returns to no one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { throw new IllegalStateException("process ended"); });
        try {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler()); // as App.onCreate does
            try {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("renderer gone"));
            } catch (IllegalStateException ended) {
                // the process is gone here
            }
            // The crash was counted before the previous handler ended the process.
            assertEquals(1, app.getSharedPreferences("service_worker_sp_1", Context.MODE_PRIVATE)
                    .getInt("service_worker_exception_count", 0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
