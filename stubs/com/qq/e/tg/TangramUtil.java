// Stand-in for the ad SDK (no ads here): user-data settings. There is no ad key here, so user data is handed back as given.
package com.qq.e.tg;

public class TangramUtil {
    private static boolean noLoginPersonalAdRecommend = true;
    private static String userAdInterestLabel = "";

    public static String encryptUserData(String source) { return source; }
    public static void setNoLoginPersonalAdRecommendStatus(boolean enabled) { noLoginPersonalAdRecommend = enabled; }
    public static boolean getNoLoginPersonalAdRecommendStatus() { return noLoginPersonalAdRecommend; }
    public static void setUserAdInterestLabel(String label) { userAdInterestLabel = label; }
}
