/*
 * Declares another empty final class, with no fields or methods.
 */
package com.tencent.wemeet.ipc;

public final class IpcMarkerTwo {

}
