package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A web page's mini-program share (share_from 4) with a thumb image sends WeChat one share request, with the thumbnail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JsMiniProgramShareTest.Wechat.class)
public class JsMiniProgramShareTest {
    static final List<BaseReq> SENT = new ArrayList<>();

    /** WeChat installed, recent enough to take mini-program cards; the requests sent to it are kept. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory$1")
    public static class Wechat {
        @Implementation protected boolean isWXAppInstalled() { return true; }
        @Implementation protected int getWXAppSupportAPI() { return 0x27001101; }
        @Implementation protected boolean sendReq(BaseReq req) { SENT.add(req); return true; }
    }

    @Test
    public void miniProgramShareWithThumbSendsOneRequest() throws Exception {
        Application app = AppStart.acceptPrivacy();
        File png = new File(app.getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("web_page_url", "https://meeting.example/p");
        data.put("title", "Join");
        data.put("desc", "Meeting");
        data.put("is_wechat_sdk_preview", false);
        data.put("image_path", png.getPath());
        Map<String, Object> params = new HashMap<>();
        params.put("share_from", 4);
        params.put("channel", "1");
        params.put("type", "2");
        params.put("data", data);
        SENT.clear();
        AppStart.route("wemeet://page/share/meeting", Variant.CREATOR.ofMap(params));
        // the thumb loads off the main thread; wait for the request that carries it
        for (int i = 0; i < 100 && SENT.stream().noneMatch(r -> r instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) r).message.thumbData != null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        // one tap, one share: only the request with the thumbnail goes to WeChat
        assertEquals(1, SENT.stream().filter(r -> r instanceof SendMessageToWX.Req).count());
    }
}
