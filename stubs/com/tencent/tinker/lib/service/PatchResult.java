// Stand-in for the hot-patch framework's patch result.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
    public String rawPatchFilePath;
    public long totalCostTime;
    public Throwable e;
    public String patchVersion;
    public boolean useEmergencyMode;
    public boolean isOatGenerated;
    public long dexCostTime;
    public long soCostTime;
    public long resCostTime;
    public long dexoptTriggerTime;
}
