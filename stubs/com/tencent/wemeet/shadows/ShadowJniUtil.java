// Stand-in for the whiteboard engine behind com.tencent.tmboard.sdk.util.JniUtil (the native
// whiteboard library is not in the project): a Robolectric shadow for the one native whose null
// its caller would iterate. Nothing is drawn on the stand-in, so no board tab holds writing.
package com.tencent.wemeet.shadows;

import com.tencent.tmboard.sdk.util.JniUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(JniUtil.class)
public class ShadowJniUtil {
    @Implementation
    protected int[] getWrittenBoardTabArray() {
        return new int[0];
    }
}
