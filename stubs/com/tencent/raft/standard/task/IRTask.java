// Stand-in for the config-delivery framework's service interfaces: task scheduling.
package com.tencent.raft.standard.task;

public interface IRTask {
    enum TaskType { SIMPLE_TASK, NETWORK_TASK, IO_TASK }

    void startTask(TaskType type, Runnable task);
}
