/*
 * Forwards report data and a command code to U.a, after one-time static setup.
 */
package alsara;

import com.tencent.qimei.uin.U;

public abstract class AlsaraHelper{
    static{
        U.f(com.tencent.qimei.w.a_2.b);
    }

    public static void report(String data, int cmd){
        U.a(cmd, data);
    }
}
