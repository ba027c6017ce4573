package com.tencent.wework.foundation.logic.wwlink.view.list.repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * T is the result a page load hands to its success callback; the error callback gets a code and a
 * message.
 */
public abstract class ListRepository<T> {

    public abstract void refresh(Object params, Function1<T, Unit> onSuccessed, Function2<Object, Object, Unit> onError);
    public abstract void fetch(Object params, Object lastData, Function1<T, Unit> onSuccessed, Function2<Object, Object, Unit> onError);

    public final ListRepository<T> self () {
        return this;
    }
}
