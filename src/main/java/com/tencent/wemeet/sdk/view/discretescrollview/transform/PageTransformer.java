/*
 * Declares one callback that adjusts a view according to a float position.
 */
package com.tencent.wemeet.sdk.view.discretescrollview.transform;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float position);
}
