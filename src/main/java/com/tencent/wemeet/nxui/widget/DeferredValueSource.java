/*
 * Gives access to a kotlinx coroutine Deferred and a separate Object result.
 */
package com.tencent.wemeet.nxui.widget;

import kotlinx.coroutines.Deferred;

interface DeferredValueSource {

    Deferred<Object> getDeferred();

    Object getResult();
}
