// Stand-in for the performance-monitor SDK: the id of a watched object.
package com.tencent.rmonitor.base.meta;

public class InspectUUID {
    public String className;
    public String uuid;
    public String digest;
}
