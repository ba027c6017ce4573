/*
 * Bundles the network, storage factory, task and log interfaces passed to the constructor into
 * read-only properties, so one object can carry all four services together.
 */
package app.services

import com.tencent.raft.standard.log.IRLog
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.raft.standard.task.IRTask

class ServiceHolder(
    netInterface: IRNetwork,
    storageFactory: IRStorage.IRStorageFactory,
    taskInterface: IRTask,
    logInterface: IRLog
) {
    val network: IRNetwork = netInterface
    val storageFactory: IRStorage.IRStorageFactory = storageFactory
    val task: IRTask = taskInterface
    val log: IRLog = logInterface
}
