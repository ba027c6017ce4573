/*
 * Builder for a contact picker. Its setters return PickerBuilder, so calls can be chained before
 * getPicker or getCallbacks.
 */
package com.tencent.wemeet.sdk.loginutlis;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PickerBuilder {
    PickerBuilder onSelected(Function1<Object, Unit> onSelected);

    PickerBuilder clear();

    PickerBuilder onCancel(Function0<Unit> onCancel);

    ContactPicker getPicker();

    ContactsCallbackHolder getCallbacks();
}
