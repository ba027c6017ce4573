/*
 * Empty abstract class without members; only concrete subclasses can be instantiated.
 */
package com.tencent.wemeet.module.account.view;

public abstract class AccountViewBase
{
};
