package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle

/**
 * Bundles a router target and its scheme with optional extras; params stays null when the
 * destination needs no arguments.
 */
class RouterFragmentParams(
    /**
     * fragment target.
     */
    val target: RouterFragmentTarget,

    /**
     * the scheme value of router fragment.
     */
    val scheme: String,

    /**
     * extras, the params should be send to the destination fragment.
     */
    val params: Bundle? = null,
)
