// Stand-in for the device-id SDK (no id is issued here: results are empty): its report channel id (a_2.b).
package com.tencent.qimei.w;

public class a_2 {
    public static final String b = "qimei_uin";
}
