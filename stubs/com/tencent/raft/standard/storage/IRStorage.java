// Stand-in for the config-delivery framework's service interfaces: key-value storage.
package com.tencent.raft.standard.storage;

public interface IRStorage {
    interface IRStorageFactory { IRStorage createIRStorage(String id); }

    String getString(String key, String defaultValue);
    void putString(String key, String value);
}
