// Stand-in for the config-delivery framework's service interfaces: network requests.
package com.tencent.raft.standard.net;

public interface IRNetwork {
}
