/*
 * Callback with two no-argument void methods; an implementer must define both, as neither has a
 * default body.
 */
package com.tencent.wemeet.module.quatezo.view;

public interface QuateZoViewCallback {
    void onStart();

    void onStop();
}
