/*
 * Declares an empty abstract base type that cannot be instantiated directly.
 */
package com.tencent.wemeet.module.caption.activity;

public abstract class CaptionBaseActivity {
}
