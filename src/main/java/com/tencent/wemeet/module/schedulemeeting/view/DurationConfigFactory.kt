/*
 * Factory function object that returns a new default DurationConfig on each invocation.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import app.picker.DurationConfig

private object DurationConfigFactory : () -> DurationConfig {
    override fun invoke(): DurationConfig {
        return DurationConfig()
    }
}
