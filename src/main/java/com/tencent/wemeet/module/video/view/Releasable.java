/*
 * Contract with one no-argument method, release(), which returns nothing.
 */
package com.tencent.wemeet.module.video.view;

public interface Releasable {
    void release();
}
