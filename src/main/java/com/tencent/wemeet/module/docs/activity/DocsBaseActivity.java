/*
 * Empty abstract type: it declares no members and cannot be instantiated.
 */
package com.tencent.wemeet.module.docs.activity;

public abstract class DocsBaseActivity {
}
