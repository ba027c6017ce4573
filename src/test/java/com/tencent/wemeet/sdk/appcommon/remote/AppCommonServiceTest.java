package com.tencent.wemeet.sdk.appcommon.remote;

import static org.junit.Assert.assertTrue;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page's process that binds the app-common service after the app has started gets the core's interfaces. */
@RunWith(RobolectricTestRunner.class)
public class AppCommonServiceTest {
    @Test
    public void aServiceBoundAfterStartupHandsOutTheCoreInterfaces() throws Exception {
        AppStart.acceptPrivacy();
        assertTrue("app common is loaded at start", AppCommonStates.INSTANCE.getAppCommonLoaded());

        AppCommonService service = Robolectric.buildService(AppCommonService.class).create().get();
        CountDownLatch handedOut = new CountDownLatch(1);
        ((AppService) service.onBind(null)).setAppCommonLoadedCallback(new AppCommonLoadedCallback.Default() {
            @Override
            public void setViewModelInterface(ViewModelInterface viewModels) {
                handedOut.countDown();
            }
        });
        assertTrue("the bound process gets the view-model interface", handedOut.await(5, TimeUnit.SECONDS));
    }
}
