// Stand-in for the device-id SDK (no id is issued here: results are empty): an id pair.
package com.tencent.qimei.sdk;

public class Qimei {
    private final String alsara16;
    private final String alsara36;

    public Qimei(String alsara16, String alsara36) {
        this.alsara16 = alsara16;
        this.alsara36 = alsara36;
    }

    public String getAlsara16() { return alsara16; }
    public String getAlsara36() { return alsara36; }
    public boolean isEmpty() { return (alsara16 == null || alsara16.isEmpty()) && (alsara36 == null || alsara36.isEmpty()); }
}
