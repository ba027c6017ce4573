/*
 * A concrete wheel view that adds no behavior; its one-argument constructor passes a null
 * attribute set to BaseWheelView.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends BaseWheelView {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
