package com.tencent.wemeet.nxui.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Views implementing this accept Kotlin callbacks for selection and text layout changes.
 */
public interface TextLayoutListenerHost {

    void setOnSelectionChangedListener(Function2 listener);

    void setOnTextLayoutListener(Function1 listener);
}
