package com.tencent.wemeet.sdk.appcommon.modularization

/**
 * What a router path leads to: an activity, a fragment in its parent activity, or a custom target.
 */
sealed class RouterTarget
