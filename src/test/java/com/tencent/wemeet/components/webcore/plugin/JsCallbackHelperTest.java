/*
 * Pins down the exact javascript: URLs JsCallbackHelper builds. Callback scripts pass one
 * single-quoted JSON string of code, message, callId and data to the named function, while plain
 * calls join their arguments inside the parentheses. It runs under a bare Application, with no app
 * start.
 */
package com.tencent.wemeet.components.webcore.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scripts the browser's plugins send back to the page: the callback message and a plain call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsCallbackHelperTest {
    @Test
    public void callbackCarriesCodeMessageAndCallId() throws Exception {
        JsCallbackHelper h = JsCallbackHelper.INSTANCE;
        // Success gives code 1 and message success, and the data object is embedded after callId
        // as given.
        assertEquals("javascript:onDone('{\"code\":1,\"message\":\"success\",\"callId\":\"7\",\"data\":{\"a\":2}}')",
                h.buildCallbackScript("7", "onDone", true, new JSONObject().put("a", 2)));
        // Failure gives code 10001 and unknown fail, and a name already starting with javascript:
        // is not prefixed a second time.
        assertEquals("javascript:onDone('{\"code\":10001,\"message\":\"unknown fail\",\"callId\":\"7\",\"data\":{}}')",
                h.buildCallbackScript("7", "javascript:onDone", false, new JSONObject()));
    }

    @Test
    public void callbackKeepsAnApostropheInsideTheQuotedData() throws Exception {
        JsCallbackHelper h = JsCallbackHelper.INSTANCE;
        // The apostrophe in Bob's comes out backslash-escaped, so it cannot close the
        // single-quoted argument early.
        assertEquals("javascript:onDone('{\"code\":1,\"message\":\"success\",\"callId\":\"7\",\"data\":{\"name\":\"Bob\\'s\"}}')",
                h.buildCallbackScript("7", "onDone", true, new JSONObject().put("name", "Bob's")));
    }

    @Test
    public void callQuotesStringsOnlyAndPrefixesOnce() {
        JsCallbackHelper h = JsCallbackHelper.INSTANCE;
        // Only the string argument is quoted; 3 and true go in as literals, comma-separated with
        // no spaces.
        assertEquals("javascript:show('id',3,true)", h.buildJsCall("show", "id", 3, true));
        // A call with no arguments gives empty parentheses.
        assertEquals("javascript:show()", h.buildJsCall("javascript:show"));
    }
}
