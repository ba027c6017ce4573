/*
 * Exposes an IUiListener to callers through a single getter.
 */
package com.tencent.wemeet.sdk.sharing;

import com.tencent.tauth.IUiListener;

public interface UiListenerProvider {
    IUiListener getUiListener();
}
