// Stand-in for the device-id SDK (qsea; no id is issued here: results are empty): an id pair.
package com.ola.qsea.sdk;

public class Qsea {
    private final String qsea16;
    private final String qsea36;

    public Qsea(String qsea16, String qsea36) {
        this.qsea16 = qsea16;
        this.qsea36 = qsea36;
    }

    public String getQsea16() { return qsea16; }
    public String getQsea36() { return qsea36; }
    public boolean isEmpty() { return (qsea16 == null || qsea16.isEmpty()) && (qsea36 == null || qsea36.isEmpty()); }
}
