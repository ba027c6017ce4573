/*
 * One shared instance, with all behavior inherited from IRemoteExtensionViewLifecycle.Stub.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle

internal object RemoteExtensionViewLifecycleStub : IRemoteExtensionViewLifecycle.Stub()
