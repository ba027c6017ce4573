/*
 * Passes strings to TemplateJsMgr.JSCallNative and, after idling the main looper, checks what the
 * bridge callback collected. Each test builds its own manager through bridge(), wired to the
 * kernelBridge field.
 */
package com.tencent.wemeet.websdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.tencent.wemeet.websdk.internal.StringPairCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The template page's bridge: what reaches the kernel's bridge from the page, and what does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateJsMgrTest {
    /**
     * Each entry is the bridge name and the message joined by a pipe, in call order. JUnit makes a
     * new test instance per test, so the list starts empty in each.
     */
    private final List<String> received = new ArrayList<>();
    // the manager keeps its bridge weakly, as the kernel's owner holds it: so does the test
    private final StringPairCallback kernelBridge = (name, message) -> received.add(name + "|" + message);

    private TemplateJsMgr bridge() {
        TemplateJsMgr mgr = new TemplateJsMgr();
        mgr.setJsBridge(kernelBridge);
        return mgr;
    }

    @Test
    public void pageMessageGoesOnUnderTheBridgeNameButTheProbeStops() {
        TemplateJsMgr mgr = bridge();
        mgr.JSCallNative("{\"module\":\"Template\",\"method\":\"TemplateUpdateSuccess\"}");
        // A message with this probe text must not reach the bridge; the expected list below holds
        // only the first message.
        mgr.JSCallNative("checkJSCallJavaMgrExist in checking");
        // Runs any forwarding the manager posted to the main looper before the list is checked.
        shadowOf(getMainLooper()).idle();
        // The page's JSON reaches the bridge unchanged, under the name JSCallJavaMgr.
        assertEquals(List.of("JSCallJavaMgr|{\"module\":\"Template\",\"method\":\"TemplateUpdateSuccess\"}"), received);
    }

    @Test
    public void emptyMessageIsRejected() {
        TemplateJsMgr mgr = bridge();
        // The empty message throws from the call itself.
        assertThrows(IllegalStateException.class, () -> mgr.JSCallNative(""));
        shadowOf(getMainLooper()).idle();
        // Even after idling, nothing reached the bridge for the rejected message.
        assertEquals(List.of(), received);
    }
}
