package com.tencent.wemeet.components.webcore;

import static org.junit.Assert.assertEquals;

import android.webkit.CookieManager;
import com.tencent.wemeet.runner.AppStart;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cookies the core hands over for a page: each named value is set for the page's site, empty ones are skipped. */
@RunWith(RobolectricTestRunner.class)
public class CookieUtilTest {
    private static final String URL = "https://meeting.example.com/page";

    @Test
    public void namedValuesAreSetAndEmptyOnesSkipped() {
        AppStart.acceptPrivacy();
        Map<String, String> raw = new LinkedHashMap<>();
        raw.put("uid", "42");
        raw.put("token", null);
        CookieUtil.INSTANCE.setCookieByMap(URL, raw, true, null);
        assertEquals("uid=42", CookieManager.getInstance().getCookie("https://meeting.example.com/other"));
    }
}
