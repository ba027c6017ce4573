// Stand-in for the privacy-compliance monitor SDK: the call type of a hook hit (field a, e.g. "normal").
package com.tencent.qmethod.pandoraex.api;

public class d_2 {
    public String a = "normal";

    @Override
    public String toString() { return "type=" + a; }
}
