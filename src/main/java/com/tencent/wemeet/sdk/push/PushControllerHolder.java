/*
 * Singleton that exposes one shared PushController, set to QCloudPushController.INSTANCE during
 * class initialization; the static field and getController return that same object.
 */
package com.tencent.wemeet.sdk.push;

public final class PushControllerHolder {
    public static final PushControllerHolder INSTANCE = new PushControllerHolder();

    public static final PushController controller;

    static {
        controller = QCloudPushController.INSTANCE;
    }

    private PushControllerHolder() {
    }

    public PushController getController() {
        return controller;
    }
}
