package com.tencent.wemeet.sdk.appcommon.jni;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Native objects: one that owns its native pointer is tracked with that pointer, so the finalizer can free it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeObjectTest {
    @Test
    public void anOwningNativeObjectIsTrackedWithItsPointer() {
        // The project has no concrete subclass, so an anonymous one stands for a wrapper the core hands out.
        NativeObject object = new NativeObject(0x5eedL, true, pointer -> { }) { };
        // The finalizer's reference records the pointer to release, not 0.
        assertEquals(0x5eedL, object.getReference().getPointer());
    }
}
