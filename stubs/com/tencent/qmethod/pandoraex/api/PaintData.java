// Stand-in for the privacy-compliance monitor SDK: a monitored item (group and name).
package com.tencent.qmethod.pandoraex.api;

public class PaintData {
    public String group;
    public String name;
}
