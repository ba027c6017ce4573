/*
 * Starts the memory quantile sampler by posting its start to VelleVelContext. The static flag
 * makes later start calls in the process do nothing, and stop does nothing at all.
 */
package com.tencent.rmonitor.metrics;

import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;

import g8.MemoryQuantileSampler;

import z6.VelleVelContext;

public class MemoryQuantileMonitor extends QAPMMonitorPlugin {
    /**
     * Set before posting and never reset, so the sampler is posted at most once, even across
     * several plugin instances.
     */
    private static boolean started = false;
    @Override
    public void start() {
        if (!started){
            started = true;
            VelleVelContext.INSTANCE.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            MemoryQuantileSampler.getInstance().start();
                        }
                    }
            );
        }
    }
    @Override
    public void stop() {}
}
