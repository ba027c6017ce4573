/*
 * Starts the app, then creates and binds the app-common service and checks that a callback set on
 * the returned AppService receives the view-model interface within five seconds. It then gets a
 * ViewModelInterface from the server binder factory, creates view model type 2 through it, and
 * sends action 5 with null params. The server's private static viewModels map is read by
 * reflection to reach the holder for the returned id. Through the holder's view model shadow, the
 * test checks that the action arrived as an empty map.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import kotlin.Unit;

/** A web page's process that binds the app-common service after the app has started gets the core's interfaces. */
@RunWith(RobolectricTestRunner.class)
public class AppCommonServiceTest {
    @Test
    @SuppressWarnings("unchecked")
    public void aServiceBoundAfterStartupHandsOutTheCoreInterfaces() throws Exception {
        AppStart.acceptPrivacy();
        // The service check below depends on this flag already being set at startup.
        assertTrue("app common is loaded at start", AppCommonStates.INSTANCE.getAppCommonLoaded());

        AppCommonService service = Robolectric.buildService(AppCommonService.class).create().get();
        // Counted down when the interface is handed out, so await returns false after five seconds
        // instead of hanging if that never happens.
        CountDownLatch handedOut = new CountDownLatch(1);
        ((AppService) service.onBind(null)).setAppCommonLoadedCallback(new AppCommonLoadedCallback.Default() {
            @Override
            public void setViewModelInterface(ViewModelInterface viewModels) {
                handedOut.countDown();
            }
        });
        assertTrue("the bound process gets the view-model interface", handedOut.await(5, TimeUnit.SECONDS));

        // A web page's action sent with no params (the interface allows null) reaches its view model as an empty map.
        ViewModelInterface[] server = new ViewModelInterface[1];
        // The factory reports its binder through the lambda. The one-element array carries it out,
        // and the lambda returns Unit to fit the Kotlin function type.
        new ViewModelServerBinderFactory().createBinder(null, binder -> {
            server[0] = ViewModelInterface.Stub.asInterface(binder);
            return Unit.INSTANCE;
        });
        // Filled by onViewModelCreated and read only after the looper idles, so creation has had
        // its chance to call back.
        int[] id = {0};
        server[0].createViewModel(2, new ViewModelCallbackInterface.Stub() {
            @Override public void onViewModelCreated(int viewModelId) { id[0] = viewModelId; }
            @Override public void onPropChanged(int name, Map<Object, Object> newValue) {}
            @Override public void showToast(Map<Object, Object> param) {}
        });
        shadowOf(getMainLooper()).idle();
        server[0].handle(id[0], 5, null);
        shadowOf(getMainLooper()).idle();
        // viewModels is private and static, so it is read with a null receiver after
        // setAccessible.
        Field held = ViewModelServer.class.getDeclaredField("viewModels");
        held.setAccessible(true);
        ViewModelHolder holder = ((Map<Integer, ViewModelHolder>) held.get(null)).get(id[0]);
        // AppStart.last returns the most recent action recorded on the holder's view model shadow.
        ShadowLocalStatefulViewModel.Action sent = AppStart.last(Shadow.extract(holder.getViewModel()));
        assertEquals(5, sent.action);
        assertEquals(Collections.emptyMap(), sent.params);
    }
}
