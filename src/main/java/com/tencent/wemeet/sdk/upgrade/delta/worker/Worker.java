package com.tencent.wemeet.sdk.upgrade.delta.worker;

import com.tencent.wemeet.sdk.upgrade.delta.PatchParam;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Each worker turns a PatchParam into a WorkerResult, and I/O and digest failures propagate to the
 * caller.
 */
public interface Worker {

    /**
     * name of the worker
     *
     * @return name of the worker
     */
    String getName();

    /**
     * param process
     */
    WorkerResult doAction(PatchParam param) throws IOException, NoSuchAlgorithmException;
}
