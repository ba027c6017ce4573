/*
 * Empty annotation whose source retention means runtime code never sees it.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiscViewModelDefine$WebinarState {
}
